/*
 * Keeps a list of themes and the index of the selected one, and marks the selected row's title
 * with a different background. Each thumbnail is loaded through ImageLoader. A tap doesn't change
 * the selection here: it is passed to ThemeSelectListener along with the old index, and the caller
 * then calls changeSelection to redraw both rows. Only setSelectedIndex and updateThemes also
 * write the theme key into MyApplication.
 */
package com.cynemex.ai46.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.caige.pptzhizhuodashi.R;
import com.cynemex.ai46.MyApplication;
import com.cynemex.ai46.net.common.dto.ThemeDto;

import java.util.ArrayList;
import java.util.List;

import image.ImageLoader;

import org.jetbrains.annotations.NotNull;

/**
 * Theme picker with one highlighted entry at selectedIndex. Setting a selection through
 * setSelectedIndex or updateThemes also stores that theme's key as the application's theme key.
 */
public class DataListResetAdapter extends RecyclerView.Adapter<DataListResetAdapter.ThemeViewHolder> {

    public final ThemeSelectListener listener;
    public List<ThemeDto> themes = new ArrayList<>();
    /**
     * Starts at 0. Each bound position is compared against it to choose the title background.
     */
    public int selectedIndex;

    /**
     * 主题选择监听器
     */
    public interface ThemeSelectListener {
        /**
         * 主题点击回调
         *
         * @param pos     当前点击位置
         * @param oldPos  之前选中的位置
         * @param theme   当前点击的主题对象
         */
        void onThemeClick(int pos, int oldPos, ThemeDto theme);
    }

    public DataListResetAdapter(ThemeSelectListener listener) {
        this.listener = listener;
    }


    /**
     * oldPos is read from selectedIndex before anything changes it, so the listener sees the
     * selection that was current at the tap.
     */
    private void dispatchThemeClick(int position, ThemeDto theme, View view) {
        if (listener != null) {
            listener.onThemeClick(position, selectedIndex, theme);
        }
    }

    @NotNull
    @Override
    public ThemeViewHolder onCreateViewHolder(@NonNull @NotNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.adapter_more_fun3_2, parent, false);
        return new ThemeViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull @NotNull ThemeViewHolder holder, final int position) {
        final ThemeDto theme = themes.get(position);

        holder.getTitleView().setText(theme.name);

        // Both branches set a background, so a recycled row never keeps another position's
        // highlight.
        if (selectedIndex == position) {
            holder.getTitleView().setBackgroundResource(R.drawable.shapebg_ff9c2d);
        } else {
            holder.getTitleView().setBackgroundResource(R.drawable.shape66000000);
        }

        // 加载缩略图（复用项目内 ImageLoader）
        ImageLoader.load(
                holder.getTitleView().getContext(),
                theme.thumbnail,
                holder.getThumbnailView(),
                12
        );


        // The lambda captures the position at bind time.
        holder.itemView.setOnClickListener(v -> dispatchThemeClick(position, theme, v));
    }


    /**
     * Redraws only the two affected rows and leaves themeKey untouched. Example: moving from 2 to
     * 5 rebinds rows 5 and 2; if to equals from, the same row is notified twice.
     */
    public void changeSelection(int to, int from) {
        selectedIndex = to;
        // 刷新被选中和取消选中的行
        notifyItemChanged(to);
        notifyItemChanged(from);
    }

    /**
     * index must lie within themes; otherwise get throws IndexOutOfBoundsException after the
     * redraw has already been requested.
     */
    public void setSelectedIndex(int index) {
        selectedIndex = index;
        notifyDataSetChanged();
        MyApplication.getInstance().themeKey = themes.get(selectedIndex).key;
    }

    @Override
    public int getItemCount() {
        return themes == null ? 0 : themes.size();
    }

    @Override
    public long getItemId(int position) {
        // The id is just the row position, so it changes when rows move.
        return position;
    }

    /**
     * Keeps the caller's list itself, not a copy. An empty list or an out-of-range selectedIndex
     * makes the key lookup throw.
     */
    public void updateThemes(List<ThemeDto> themes, int selectedIndex) {
        this.themes = themes;
        this.selectedIndex = selectedIndex;
        notifyDataSetChanged();
        MyApplication.getInstance().themeKey=themes.get(selectedIndex).key;
    }

    public static class ThemeViewHolder extends RecyclerView.ViewHolder {
        public TextView titleView;
        public ImageView thumbnailView;

        public ThemeViewHolder(@NonNull @NotNull View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.tvTitle);
            thumbnailView = itemView.findViewById(R.id.dialoghistory_algleft);
        }

        public TextView getTitleView() {
            return titleView;
        }

        public ImageView getThumbnailView() {
            return thumbnailView;
        }
    }
}
