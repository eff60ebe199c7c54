package com.cynemex.ai46.net.event;

/**
 * Posted when a payment ends; screens refresh the entitlement they show when it succeeded.
 */
public class PayEvent {

    private final boolean succeed;

    public PayEvent(boolean succeed) {
        this.succeed = succeed;
    }

    public boolean isSucceed() {
        return succeed;
    }
}
