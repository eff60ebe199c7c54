package com.cynemex.ai46.net.event;

/**
 * Posted with the result of a payment order; screens refresh the entitlement they show when it
 * succeeded.
 */
public class PayResultEvent {

    private final boolean success;

    public PayResultEvent(boolean success) {
        this.success = success;
    }

    public boolean isSuccess() {
        return success;
    }
}
