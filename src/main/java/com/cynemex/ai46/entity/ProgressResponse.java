package com.cynemex.ai46.entity;

/**
 * Reply of the PPT service to a progress poll: process runs up to 100, and pptUrl is set once
 * the deck is done.
 */
public class ProgressResponse {

    private int code;
    private Data data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public static class Data {
        private int process;
        private String pptUrl;

        public int getProcess() {
            return process;
        }

        public void setProcess(int process) {
            this.process = process;
        }

        public String getPptUrl() {
            return pptUrl;
        }

        public void setPptUrl(String pptUrl) {
            this.pptUrl = pptUrl;
        }
    }
}
