package com.cynemex.ai46.entity;

/**
 * EventBus event: the free-use counts were fetched again.
 */
public class UseCountEventbus {
    public int type;

    public UseCountEventbus(int type) {
        this.type = type;
    }
}
