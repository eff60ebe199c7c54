package com.cynemex.ai46.entity;

/**
 * EventBus event whose path tells the subscribers what happened.
 */
public class EventRefresh {
    /** The text result screen is left: the creation form closes too. */
    public static final int EVENTREFRESH1 = 1;
    /** The PPT wizard's inputs are to be cleared. */
    public static final int EVENTREFRESH15_FINISH2 = 15;
    /** A PPT download failed. */
    public static final int EVENTREFRESH25 = 25;
    /** A PPT download finished. */
    public static final int EVENTREFRESH26 = 26;
    /** The PPT result is done with: the one-screen PPT page closes. */
    public static final int EVENTREFRESH29FINISH = 29;

    public int path;

    public EventRefresh(int path) {
        this.path = path;
    }
}
