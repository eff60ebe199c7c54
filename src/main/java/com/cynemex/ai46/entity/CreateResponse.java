/*
 * Carries a service reply as a plain bean: a status code, a description and an optional Data block
 * with the deck's sid, cover image, titles and outline. Each field is reached through its getter
 * and setter pair.
 */
package com.cynemex.ai46.entity;

/**
 * Reply of the PPT service to a create, outline or outline-submit request.
 */
public class CreateResponse {

    /**
     * Defaults to 0 until set.
     */
    private int code;
    private String desc;
    /**
     * Stays null when the reply has no data block, so callers check it before reading sid or
     * outlineFormat.
     */
    private Data data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public static class Data {
        private String sid;
        private String coverImgSrc;
        private String title;
        private String subTitle;
        /**
         * Uses the same OutlineVo shape that is sent back to the service, so a received outline
         * can be edited and returned.
         */
        private OutlineVo outlineFormat;

        public String getSid() {
            return sid;
        }

        public void setSid(String sid) {
            this.sid = sid;
        }

        public String getCoverImgSrc() {
            return coverImgSrc;
        }

        public void setCoverImgSrc(String coverImgSrc) {
            this.coverImgSrc = coverImgSrc;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getSubTitle() {
            return subTitle;
        }

        public void setSubTitle(String subTitle) {
            this.subTitle = subTitle;
        }

        public OutlineVo getOutlineFormat() {
            return outlineFormat;
        }

        public void setOutlineFormat(OutlineVo outlineFormat) {
            this.outlineFormat = outlineFormat;
        }
    }
}
