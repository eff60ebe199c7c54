/*
 * Opens from a list with a CreationRecordInfo passed as a Parcelable extra and fills four text
 * views from it.
 */
package com.cynemex.ai46.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.caige.pptzhizhuodashi.R;
import com.cynemex.ai46.database.entity.CreationRecordInfo;
import com.cynemex.ai46.databinding.ActivityHistoryDetailsBinding;
import com.cynemex.ai46.util.CommonUtils;

/**
 * Shows one creation record: its title, when it was made, what was asked (sendData) and the
 * result.
 */
public class HistoryDetailsActivity extends BaseActivity<ActivityHistoryDetailsBinding> {

    public static void startActivity(Context context, CreationRecordInfo info) {
        Intent intent = new Intent(context, HistoryDetailsActivity.class);
        // The same "EXTRA_DATA" key is read in init, so both places must change together.
        intent.putExtra("EXTRA_DATA", info);
        context.startActivity(intent);
    }

    @Override
    public void init() {
        getCustomTitle("创作详情");
        CreationRecordInfo info = getIntent().getParcelableExtra("EXTRA_DATA");
        // Without the extra, the screen keeps only its title and leaves the fields as the layout
        // sets them.
        if (info == null) {
            return;
        }
        viewBinding.tvTitle.setText(info.getTitle());
        // The pattern shows the record's time to the minute.
        viewBinding.tvTime.setText(CommonUtils.formatDate(info.getTime(), "yyyy-MM-dd HH:mm"));
        viewBinding.tvSendData.setText(info.getSendData());
        viewBinding.tvResult.setText(info.getResult());
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_history_details;
    }
}
