package com.cynemex.ai46.ui.adapter;

import androidx.recyclerview.widget.RecyclerView;

import listener.OnSelectStateListener;

/**
 * RecyclerView 基类适配器
 */
public abstract class BaseAdapter<T, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {
    /**
     * 设置选中监听器
     */
    public void setOnSelectStateListener(OnSelectStateListener<T> listener) {
    }
}
