package com.cynemex.ai46.util.pickvideo.callback;

import java.io.File;

/**
 * Picker row events. A null file in OnSelectStateChanged means the whole selection was cleared;
 * reset asks to preview the file, given with its mime type.
 */
public interface OnSelectStateListener<T> {
    void OnSelectStateChanged(boolean state, T file);

    void reset(File file, String mimeType);
}
