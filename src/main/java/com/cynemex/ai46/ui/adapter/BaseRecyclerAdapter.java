/*
 * Base for list adapters that keep their rows in a list and expose each row's inflated root
 * through ViewHolder. Subclasses only inflate and bind; the item count and bulk replacement live
 * here.
 */
package com.cynemex.ai46.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseRecyclerAdapter<T> extends RecyclerView.Adapter<BaseRecyclerAdapter.ViewHolder> {
    public List<T> items;
    public Context context;

    /**
     * Builds a new inflater from the stored context on each call.
     */
    public LayoutInflater getInflater() {
        return LayoutInflater.from(context);
    }
    public List<T> getItems() {
        return items;
    }

    public BaseRecyclerAdapter(Context context, List<T> items) {
        this.context = context;
        // The caller's list is stored as given, so changes made to it outside show up once the
        // adapter is refreshed.
        this.items = items;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public View rootView;

        public ViewHolder(View rootView) {
            super(rootView);
            this.rootView = rootView;
        }

        public View getRootView() {
            return rootView;
        }
    }


    @Override
    public abstract BaseRecyclerAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType);
    @Override
    public abstract void onBindViewHolder(BaseRecyclerAdapter.ViewHolder holder, int position);

    /**
     * Copies into a new ArrayList so later edits to the caller's list don't change the rows shown,
     * then redraws every row.
     */
    public void replaceItems(List<T> items) {
        this.items = new ArrayList<>(items);
        notifyDataSetChanged();
    }

    public Context getContext() {
        return context;
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return this.items == null ? 0 : this.items.size();
    }
}
