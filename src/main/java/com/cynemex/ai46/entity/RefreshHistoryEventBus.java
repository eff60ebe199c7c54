package com.cynemex.ai46.entity;

/**
 * EventBus event: a creation record was saved, so the history lists reload.
 */
public class RefreshHistoryEventBus {
}
