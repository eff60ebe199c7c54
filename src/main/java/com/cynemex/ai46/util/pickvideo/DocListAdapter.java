/*
 * Binds the picker's NormalFile list to rows showing icon, name, size, date and a check mark taken
 * from each file's own selected flag. Selection state lives in the NormalFile objects, not in the
 * adapter, so refreshing with the same objects keeps it. Row taps go through onItemClick, which
 * flips flags, reports each change to the OnSelectStateListener and redraws every row. The preview
 * text only forwards the file and its mime type to the listener's reset.
 */
package com.cynemex.ai46.util.pickvideo;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.caige.pptzhizhuodashi.R;
import com.cynemex.ai46.util.CommonUtils;
import com.cynemex.ai46.util.pickvideo.beans.NormalFile;
import com.cynemex.ai46.util.pickvideo.callback.OnSelectStateListener;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * The picker's file list. A row tap selects or unselects the file; "预览" asks the listener to
 * preview it. Without isMultiSelect a new choice replaces the earlier one; with it, at most
 * maxNumber files are selected.
 */
public class DocListAdapter extends RecyclerView.Adapter<DocListAdapter.DocHolder> {
    protected final Context mContext;
    protected final boolean isMultiSelect;
    /**
     * Upper limit on selected files in multi-select mode; setCount can change it later, and a
     * limit that is already exceeded only blocks new picks.
     */
    protected int mMaxNumber;
    protected final List<NormalFile> mList = new ArrayList<>();
    protected OnSelectStateListener<NormalFile> mListener;

    public DocListAdapter(Context context, boolean isMultiSelect, int maxNumber) {
        this.mContext = context;
        this.isMultiSelect = isMultiSelect;
        this.mMaxNumber = maxNumber;
    }

    public void setOnSelectStateListener(OnSelectStateListener<NormalFile> listener) {
        this.mListener = listener;
    }

    public void setCount(int maxNumber) {
        this.mMaxNumber = maxNumber;
    }

    /**
     * Copies the given items into the adapter's own list, so later changes to the caller's list do
     * not show until the next refresh.
     */
    public void refresh(List<NormalFile> list) {
        mList.clear();
        mList.addAll(list);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public DocHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new DocHolder(LayoutInflater.from(mContext).inflate(R.layout.vw_doc_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull DocHolder holder, int position) {
        NormalFile file = mList.get(position);
        holder.ivIcon.setImageResource(CommonUtils.getFileIconRes(file.getPath()));
        holder.tvName.setText(file.getName());
        holder.tvInfo.setText(CommonUtils.formatFileSize(file.getSize()) + "  "
                + CommonUtils.formatDate(file.getDate(), "yyyy-MM-dd HH:mm"));
        holder.ivCheck.setImageResource(file.isSelected() ? R.mipmap.check_c : R.mipmap.check_n);
        // Listeners are set again on every bind, so a recycled holder always acts on the file now
        // at its position.
        holder.itemView.setOnClickListener(v -> onItemClick(file));
        holder.tvPreview.setOnClickListener(v -> {
            if (mListener != null) {
                mListener.reset(new File(file.getPath()), file.getMimeType());
            }
        });
    }

    /**
     * Four cases in order: a selected file is unselected; in single-select every other choice is
     * cleared first; in multi-select a full selection refuses the tap with a toast; otherwise the
     * file is added. Example with maxNumber 2 and two files picked: tapping a third shows the
     * toast and changes nothing, while tapping a picked one frees a slot.
     */
    protected void onItemClick(NormalFile file) {
        if (file.isSelected()) {
            file.setSelected(false);
            notifyChanged(false, file);
        } else if (!isMultiSelect) {
            for (NormalFile other : mList) {
                other.setSelected(false);
            }
            // Tells the listener the whole selection was cleared before reporting the new file.
            notifyChanged(false, null);
            file.setSelected(true);
            notifyChanged(true, file);
        } else if (selectedCount() >= mMaxNumber) {
            Toast.makeText(mContext, "最多只能选择" + mMaxNumber + "个文件", Toast.LENGTH_SHORT).show();
        } else {
            file.setSelected(true);
            notifyChanged(true, file);
        }
        // Redraws every row, since single-select may have unchecked rows other than the tapped
        // one.
        notifyDataSetChanged();
    }

    /**
     * Counts by scanning all files, so each multi-select tap costs time linear in the list size.
     */
    private int selectedCount() {
        int count = 0;
        for (NormalFile file : mList) {
            if (file.isSelected()) {
                count++;
            }
        }
        return count;
    }

    private void notifyChanged(boolean state, NormalFile file) {
        if (mListener != null) {
            mListener.OnSelectStateChanged(state, file);
        }
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public static class DocHolder extends RecyclerView.ViewHolder {
        final ImageView ivIcon;
        final TextView tvName;
        final TextView tvInfo;
        final TextView tvPreview;
        final ImageView ivCheck;

        DocHolder(View itemView) {
            super(itemView);
            ivIcon = itemView.findViewById(R.id.ivIcon);
            tvName = itemView.findViewById(R.id.tvName);
            tvInfo = itemView.findViewById(R.id.tvInfo);
            tvPreview = itemView.findViewById(R.id.tvPreview);
            ivCheck = itemView.findViewById(R.id.ivCheck);
        }
    }
}
