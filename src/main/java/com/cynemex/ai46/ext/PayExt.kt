/*
 * Gates paid AI features and refreshes their usage counts. ensureUsePay and ensureUsePayResult ask
 * PayUtil.ensureUse, which reads the per-function counter stored under "USE_NUMBER" plus the
 * function name. getAiUseCount fills that counter from the server on a network thread, posts a
 * UseCountEventbus and then runs its callback on the UI thread. The gate only sees counts that
 * getAiUseCount has already stored.
 */
package com.cynemex.ai46.ext

import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import androidx.fragment.app.FragmentActivity
import com.blankj.utilcode.util.ToastUtils
import com.cynemex.ai46.dialog.DialogHintVip
import com.cynemex.ai46.entity.UseCountEventbus
import com.cynemex.ai46.net.AppExecutors
import com.cynemex.ai46.net.BaseDto
import com.cynemex.ai46.net.DataResponse
import com.cynemex.ai46.net.HttpUtils
import com.cynemex.ai46.net.common.CommonApiService
import com.cynemex.ai46.net.common.vo.FreeUseCountVO
import com.cynemex.ai46.ui.PayActivity
import org.greenrobot.eventbus.EventBus
import storage.KeyValueStore

/**
 * 用于确保 ai 功能可使用，否则弹出付费框
 */
fun FragmentActivity.ensureUsePay(str: String, callback: () -> Unit) {
    // Passes no launcher, so PayActivity is opened with startActivity and no result comes back to
    // the caller.
    ensureUsePayResult(str,callback,null)
}
fun FragmentActivity.ensureUsePayResult(str: String, callback: () -> Unit, launcher: ActivityResultLauncher<Intent>? = null) {

    // Runs callback at once when PayUtil.ensureUse allows it; otherwise shows the VIP hint dialog,
    // whose callback opens PayActivity, through launcher when the caller gives one.
    if (PayUtil.ensureUse(str)) {
        callback()
    } else {
        val vipDialog = DialogHintVip.create()
        vipDialog.setCallback {
            val intent = Intent(this, PayActivity::class.java)
            if (launcher != null) launcher.launch(intent) else startActivity(intent)
        }
        vipDialog.show(
            supportFragmentManager, "showVipDialog2"
        )
    }
}
fun Context.getAiUseCount(str: String, callback: () -> Unit) {
    AppExecutors.runNetworkIO {
        try {
            // Any exception from the request or from the cast lands in the catch below, which
            // shows the failure toast and skips callback.
            val useCountResponse =
                HttpUtils.getInstance().getService(CommonApiService::class.java).getUseCount(BaseDto()) as DataResponse<List<FreeUseCountVO>>
            if (useCountResponse.success()) {
                if (useCountResponse.data != null && useCountResponse.data.isNotEmpty()) {
                    val useCountList = useCountResponse.data
                    // Only entries whose functionName equals str are written. If no entry matches,
                    // the stored count keeps its old value.
                    for (useCount in useCountList) {
                        if (useCount.functionName == str) {
                            KeyValueStore.put("USE_NUMBER" + str, useCount.count)
                        }
                    }
                } else {
                    // A null or empty list resets the counter to 0, so ensureUse allows use again
                    // while FREE_TRIALS is above 0.
                    KeyValueStore.put("USE_NUMBER" + str, 0)
                }
                // The event is posted from the network thread, before callback is queued on the UI
                // thread.
                EventBus.getDefault().post(UseCountEventbus(1))
                AppExecutors.runOnUi { callback() }
            } else {
                // A failed response leaves the counter alone and never runs callback; only the
                // server message is shown.
                AppExecutors.runOnUi { ToastUtils.showShort(useCountResponse.message) }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            AppExecutors.runOnUi { ToastUtils.showShort("获取已使用次数失败，请重试") }
        }
    }
}
