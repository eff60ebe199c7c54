/*
 * Shows format-conversion results as rows with the file name, a short time and a file-type icon,
 * and reports a tapped row to a DataListItemClickListener. The constructor passes null items, so
 * getItemCount reports zero until replaceItems supplies rows.
 */
package com.cynemex.ai46.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.caige.pptzhizhuodashi.R;
import com.cynemex.ai46.entity.FormatConversionResultBean;
import com.cynemex.ai46.util.CommonUtils;
import com.cynemex.ai46.util.DateUtils;

import java.io.File;

public class DataListAdapter extends BaseRecyclerAdapter<FormatConversionResultBean> {
    public DataListItemClickListener itemClickListener;

    /**
     * Protected, so only subclasses or classes in this package can create one, and it starts with
     * no context and no items.
     */
    protected DataListAdapter() {
        super(null, null);
    }

    @Override
    public void onBindViewHolder(BaseRecyclerAdapter.ViewHolder holder, int position) {
        FormatConversionResultBean history = getItems().get(position);
        TextView name = holder.rootView.findViewById(R.id.name);
        // Only the last path segment is shown: a localPath of /a/b/report.pptx displays
        // report.pptx.
        name.setText(new File(history.localPath).getName());
        TextView tvTime = holder.rootView.findViewById(R.id.tvTime);
        // A time that fails to parse is logged and shown empty, not as a recycled row's old text.
        try {
            String time = DateUtils.formatDate(DateUtils.toDate(history.time), "MM-dd HH:mm");
            tvTime.setText(time);
        } catch (Exception e) {
            e.printStackTrace();
            tvTime.setText("");
        }
        ImageView imgalg = holder.rootView.findViewById(R.id.imgalg);
        imgalg.setImageResource(CommonUtils.getFileIconRes(history.localPath));
        holder.getRootView().findViewById(R.id.relRoot).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The item is looked up at click time using the position captured at bind time, so
                // it reads whatever list getItems returns then.
                itemClickListener.onItemClick(getItems().get(position));
            }
        });
    }

    /**
     * Must be set before a row is tapped, since the click handler calls it directly.
     */
    public void setOnItemClickListener(DataListItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @NonNull
    @Override
    public BaseRecyclerAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.adapter_history_record, parent, false);
        return new ViewHolder(view);
    }

    public interface DataListItemClickListener {
        void onItemClick(FormatConversionResultBean result);
    }

}
