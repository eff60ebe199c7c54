/*
 * Shows saved creation records with a title, the sent text, a short MM-dd HH:mm time and an icon
 * that MyApplication picks from the title. A tapped record is handed to a
 * HistoryItemClickListener. It uses the same row layout as the conversion-result list and relies
 * on BaseRecyclerAdapter for the item count and list replacement.
 */
package com.cynemex.ai46.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.caige.pptzhizhuodashi.R;
import com.cynemex.ai46.MyApplication;
import com.cynemex.ai46.database.entity.CreationRecordInfo;
import com.cynemex.ai46.util.DateUtils;

import java.util.List;

public class HistoryRecordAdapter extends BaseRecyclerAdapter<CreationRecordInfo> {
    /**
     * Set through setOnItemClickListener. A row click calls it with no null check, so it must be
     * set before rows can be tapped.
     */
    public HistoryItemClickListener itemClickListener;

    public HistoryRecordAdapter(Context context, List<CreationRecordInfo> items) {
        super(context, items);
    }

    @Override
    public void onBindViewHolder(BaseRecyclerAdapter.ViewHolder holder, int position) {
        CreationRecordInfo history = getItems().get(position);
        TextView name = holder.rootView.findViewById(R.id.name);
        name.setText(history.getTitle());
        TextView tvTime = holder.rootView.findViewById(R.id.tvTime);
        TextView tvALg = holder.rootView.findViewById(R.id.tvALg);
        tvALg.setText(history.getSendData());
        try {
            // A time that fails to parse is logged and shown as empty, not as the text a recycled
            // row held.
            String time = DateUtils.formatDate(DateUtils.toDate(history.getTime()), "MM-dd HH:mm");
            tvTime.setText(time);
        } catch (Exception e) {
            e.printStackTrace();
            tvTime.setText("");
        }
        ImageView imgalg = holder.rootView.findViewById(R.id.imgalg);
        // The icon depends only on the title string, so two records with the same title show the
        // same icon.
        imgalg.setImageResource(MyApplication.getInstance().getIconResId(history.getTitle()));
        holder.getRootView().findViewById(R.id.relRoot).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Looks the record up at click time using the position captured at bind time,
                // reading whatever list getItems returns then.
                itemClickListener.onItemClick(getItems().get(position));

            }
        });
    }

    public void setOnItemClickListener(HistoryItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }


    @NonNull
    @Override
    public BaseRecyclerAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.adapter_history_record, parent, false);
        return new ViewHolder(view);
    }

    public interface HistoryItemClickListener {
        void onItemClick(CreationRecordInfo record);
    }

}
