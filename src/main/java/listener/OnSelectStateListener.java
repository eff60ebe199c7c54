package listener;

/**
 * The picker's selection listener under the name BaseAdapter imports.
 */
public interface OnSelectStateListener<T> extends com.cynemex.ai46.util.pickvideo.callback.OnSelectStateListener<T> {
}
