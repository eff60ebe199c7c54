package com.cynemex.ai46.util.pickvideo.callback;

import com.cynemex.ai46.util.pickvideo.beans.Directory;

import java.util.List;

/**
 * Receives a scan's result on the main thread, one Directory per folder holding matches.
 */
public interface FilterResultCallback<T> {
    void onResult(List<Directory<T>> directories);
}
