/*
 * Renders an outline as chapters, each row labelled with its 1-based number and title and holding
 * a nested list of that chapter's contents built by AdapterCreateStyleInner. Edit events from an
 * inner row's popup are passed on through this adapter's itemListener with the chapter index
 * attached. The chapter's own dot button opens the CommonUtils popup with the same listener.
 * setItemListener has to be called before any inner option is tapped, since the relay calls
 * itemListener directly.
 */
package com.cynemex.ai46.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.caige.pptzhizhuodashi.R;
import com.cynemex.ai46.entity.OutlineVo;
import com.cynemex.ai46.ui.BaseActivity;
import com.cynemex.ai46.util.CommonUtils;

import java.util.List;

public class AdapterCreateStyle extends BaseRecyclerAdapter<OutlineVo.Chapter> {
    public LayoutInflater inflater;
    /**
     * Reassigned on every bind of a chapter that has contents, so it holds only the inner adapter
     * of the most recently bound such chapter.
     */
    public AdapterCreateStyleInner adapterCreateStyleInner;
    public BaseActivity.EditModelListener itemListener;

    public AdapterCreateStyle(Context context, List<OutlineVo.Chapter> items, LayoutInflater inflater) {
        super(context, items);
        this.inflater = inflater;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        OutlineVo.Chapter chapter = getItems().get(position);
        TextView tvTitle = holder.getRootView().findViewById(R.id.tvTitle);
        TextView tvNameTitle = holder.getRootView().findViewById(R.id.tvNameTitle);
        RecyclerView recyclerViewInner = holder.getRootView().findViewById(R.id.recyclerViewInner);
        // The first chapter's viewDotVisible is made INVISIBLE rather than GONE, so it keeps its
        // layout space while every other row shows it.
        if (position == 0) {
            holder.getRootView().findViewById(R.id.viewDotVisible).setVisibility(View.INVISIBLE);
        } else {
            holder.getRootView().findViewById(R.id.viewDotVisible).setVisibility(View.VISIBLE);
        }
        tvNameTitle.setText(chapter.chapterTitle);
        // Numbering is 1-based: position 0 shows 章节1 and position 2 shows 章节3.
        tvTitle.setText("章节" + (position + 1));

        // A fresh inner adapter is built on each bind, carrying this chapter's position as its
        // parent index. A null or empty contents list hides the nested list with GONE, so a
        // recycled row shows no leftover contents.
        if (chapter.chapterContents != null && chapter.chapterContents.size() > 0) {
            adapterCreateStyleInner = new AdapterCreateStyleInner(getContext(), chapter.chapterContents, inflater, position);
            adapterCreateStyleInner.setItemListener(new BaseActivity.EditModelListener() {
                @Override
                public void onModeSelected(int mode) {
                }

                // Forwarded unchanged. position is the inner row, and parentPosition is the chapter
                // index the inner adapter was built with.
                @Override
                public void onChanged(int position, int parentPosition, int type) {
                    itemListener.onChanged(position, parentPosition, type);
                }
            });
            recyclerViewInner.setLayoutManager(new LinearLayoutManager(getContext()));
            recyclerViewInner.setAdapter(adapterCreateStyleInner);
            recyclerViewInner.setVisibility(View.VISIBLE);
        } else {
            recyclerViewInner.setVisibility(View.GONE);
        }
        ImageView dot = holder.getRootView().findViewById(R.id.imgDot);
        dot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The popup receives the chapter position captured at bind time together with the
                // outer itemListener.
                CommonUtils.showPopupMenu(dot,getContext(), getInflater(), position,itemListener);
            }
        });
    }

    public void setItemListener(BaseActivity.EditModelListener itemListener) {
        this.itemListener = itemListener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.adapter_style_create, parent, false);
        return new ViewHolder(view);
    }
}
