package com.cynemex.ai46.net.common.vo;

/**
 * How often the logged-in user has used one function, as counted by the backend.
 */
public class FreeUseCountVO {

    private String functionName;
    private Integer count;

    public String getFunctionName() {
        return functionName;
    }

    public Integer getCount() {
        return count;
    }
}
