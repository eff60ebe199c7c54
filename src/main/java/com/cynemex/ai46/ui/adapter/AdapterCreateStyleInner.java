/*
 * Lists the contents of one chapter, each row showing a title and a dot that opens a popup of edit
 * options. PopupShowClickListener builds a new popup on each tap, stores it in the shared
 * popupWindow field and hands itself to each option listener. Each option dismisses that popup and
 * reports to itemListener three values: the tapped row, the chapter index fixed at construction,
 * and an option code. setItemListener has to be called before any option is tapped.
 */
package com.cynemex.ai46.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.ScreenUtils;
import com.caige.pptzhizhuodashi.R;
import com.yalantis.ucrop.util.DensityUtil;
import com.cynemex.ai46.entity.OutlineVo;
import com.cynemex.ai46.ui.BaseActivity;

import java.util.List;

public class AdapterCreateStyleInner extends BaseRecyclerAdapter<OutlineVo.Chapter> {
    public LayoutInflater inflater;
    public BaseActivity.EditModelListener itemListener;
    /**
     * Shared by all rows: each dot tap replaces it, and option listeners dismiss whatever popup it
     * holds at that moment.
     */
    public PopupWindow popupWindow;
    /**
     * Index of the parent chapter in the outer list, sent as parentPosition in every onChanged
     * call from this adapter.
     */
    public final int position;

    public AdapterCreateStyleInner(Context context, List<OutlineVo.Chapter> items, LayoutInflater inflater, int position) {
        super(context, items);
        this.inflater = inflater;
        this.position = position;
    }

    @Override
    public void onBindViewHolder(@NonNull BaseRecyclerAdapter.ViewHolder holder, int position) {
        OutlineVo.Chapter chapter = getItems().get(position);
        TextView tvTitle = holder.getRootView().findViewById(R.id.tvTitle);
        tvTitle.setText(chapter.chapterTitle);
        ImageView dot = holder.getRootView().findViewById(R.id.imgDot);
        dot.setOnClickListener(new PopupShowClickListener(position, dot));
    }

    public void setItemListener(BaseActivity.EditModelListener itemListener) {
        this.itemListener = itemListener;
    }

    @NonNull
    @Override
    public BaseRecyclerAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.adapter_style_create_inner, parent, false);
        return new BaseRecyclerAdapter.ViewHolder(view);
    }

    /**
     * Keeps the row index and its dot view so the popup can be anchored to that dot and the
     * options can report which row was tapped.
     */
    class PopupShowClickListener implements View.OnClickListener {

        private final int position;
        private final ImageView imgDot;

        public PopupShowClickListener(int position, ImageView imgDot) {
            this.position = position;
            this.imgDot = imgDot;
        }

        @Override
        public void onClick(View v) {
            // 创建popupwindow并显示
            View contentView = inflater.inflate(R.layout.pop_layout2, null);
            // Seven option views each get their own listener, and all of them read the row index
            // back from this listener.
            contentView.findViewById(R.id.linEdit).setOnClickListener(new PopupOption1ClickListener(this));
            contentView.findViewById(R.id.linEdit2).setOnClickListener(new PopupOption2ClickListener(this));
            contentView.findViewById(R.id.linEditAddChapter).setOnClickListener(new PopupAddChapterClickListener(this));
            contentView.findViewById(R.id.linEdit3).setOnClickListener(new PopupOption3ClickListener(this));
            contentView.findViewById(R.id.linEdit4).setOnClickListener(new PopupOption4ClickListener(this));
            contentView.findViewById(R.id.linEdit6).setOnClickListener(new PopupOption6ClickListener(this));
            contentView.findViewById(R.id.linEdit7).setOnClickListener(new PopupOption7ClickListener(this));
            LinearLayout linRoot = contentView.findViewById(R.id.linRoot);

            // The window sizes itself to the inflated content in both dimensions, and the true
            // argument makes it focusable from creation.
            popupWindow = new PopupWindow(contentView,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, true);
            popupWindow.setFocusable(true);
            popupWindow.setOutsideTouchable(true); // 点击外部popueWindow消失
            int[] location = new int[2];
            imgDot.getLocationOnScreen(location);
            // Placement depends on the screen height minus the dot's on-screen y, taken from
            // getLocationOnScreen.
            int screenHeight = ScreenUtils.getScreenHeight();
            int yLocation = location[1];
            // Both branches shift the popup 90dp left of the dot. When more than 800 px remain
            // below the dot, the popup's top sits 8dp above the dot's bottom edge with one
            // background. Otherwise it is pulled up 240dp with the other background. Example: on a
            // 2000 px screen with the dot at y 1300, 700 px remain, so the second branch applies.
            if (screenHeight - yLocation > 800) {
                linRoot.setBackgroundResource(R.drawable.shapebg_radioright);
                popupWindow.showAsDropDown(imgDot, -DensityUtil.dip2px(getContext(), 90), -DensityUtil.dip2px(getContext(), 8));
            } else {
                linRoot.setBackgroundResource(R.drawable.shapebg_radioright2);
                popupWindow.showAsDropDown(imgDot, -DensityUtil.dip2px(getContext(), 90), -DensityUtil.dip2px(getContext(), 240));
            }
        }
    }

    class PopupOption1ClickListener implements View.OnClickListener {
        private final PopupShowClickListener parent;

        public PopupOption1ClickListener(PopupShowClickListener parent) {
            this.parent = parent;
        }

        @Override
        public void onClick(View v) {
            // Dismisses through the shared field, which holds the most recently created popup.
            popupWindow.dismiss();
            // parent.position is the tapped row. The bare position is the enclosing adapter's
            // chapter field, because this class declares no position of its own. The linEdit
            // option sends code 5.
            itemListener.onChanged(parent.position, position, 5);
        }
    }

    class PopupOption2ClickListener implements View.OnClickListener {
        private final PopupShowClickListener parent;

        public PopupOption2ClickListener(PopupShowClickListener parent) {
            this.parent = parent;
        }

        @Override
        public void onClick(View v) {
            popupWindow.dismiss();
            // The same report as the linEdit option, with code 6 for linEdit2.
            itemListener.onChanged(parent.position, position, 6);
        }
    }

    class PopupAddChapterClickListener implements View.OnClickListener {
        private final PopupShowClickListener parent;

        public PopupAddChapterClickListener(PopupShowClickListener parent) {
            this.parent = parent;
        }

        @Override
        public void onClick(View v) {
            popupWindow.dismiss();
            // The linEditAddChapter option sends code 11 with the same row and chapter indexes.
            itemListener.onChanged(parent.position, position, 11);
        }
    }


    class PopupOption3ClickListener implements View.OnClickListener {
        private final PopupShowClickListener parent;

        public PopupOption3ClickListener(PopupShowClickListener parent) {
            this.parent = parent;
        }

        @Override
        public void onClick(View v) {
            popupWindow.dismiss();
            // The linEdit3 option sends code 7.
            itemListener.onChanged(parent.position, position, 7);
        }
    }

    class PopupOption4ClickListener implements View.OnClickListener {
        private final PopupShowClickListener parent;

        public PopupOption4ClickListener(PopupShowClickListener parent) {
            this.parent = parent;
        }

        @Override
        public void onClick(View v) {
            popupWindow.dismiss();
            // The linEdit4 option sends code 8.
            itemListener.onChanged(parent.position, position, 8);
        }
    }

    class PopupOption6ClickListener implements View.OnClickListener {
        private final PopupShowClickListener parent;

        public PopupOption6ClickListener(PopupShowClickListener parent) {
            this.parent = parent;
        }

        @Override
        public void onClick(View v) {
            popupWindow.dismiss();
            // The linEdit6 option sends code 99001.
            itemListener.onChanged(parent.position, position, 99001);
        }
    }

    class PopupOption7ClickListener implements View.OnClickListener {
        private final PopupShowClickListener parent;

        public PopupOption7ClickListener(PopupShowClickListener parent) {
            this.parent = parent;
        }

        @Override
        public void onClick(View v) {
            popupWindow.dismiss();
            // The linEdit7 option sends code 99002.
            itemListener.onChanged(parent.position, position, 99002);
        }
    }

}
