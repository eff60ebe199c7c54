package com.cynemex.ai46.net.event;

/**
 * Result of NetManager.logNet; on success the user is already cached.
 */
public class AutoLoginEvent {

    private final boolean success;
    private final String msg;

    public AutoLoginEvent(boolean success, String msg) {
        this.success = success;
        this.msg = msg;
    }

    public boolean isSuccess() {
        return success;
    }

    public String getMsg() {
        return msg;
    }
}
