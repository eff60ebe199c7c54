package com.cynemex.ai46.util.pickvideo;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.cynemex.ai46.util.pickvideo.beans.NormalFile;

/**
 * The picker's search hits: rows without a check mark, where a tap picks the file at once.
 */
public class DocSearchAdapter extends DocListAdapter {

    public DocSearchAdapter(Context context, boolean isMultiSelect, int maxNumber) {
        super(context, isMultiSelect, maxNumber);
    }

    @Override
    public void onBindViewHolder(@NonNull DocHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        holder.ivCheck.setVisibility(View.GONE);
    }

    @Override
    protected void onItemClick(NormalFile file) {
        if (mListener != null) {
            mListener.OnSelectStateChanged(true, file);
        }
    }
}
