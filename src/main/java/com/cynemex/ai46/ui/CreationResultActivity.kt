/*
 * Shows a creation record's title, sent data and result, and lets the user save the result as a
 * UTF-8 text file, share it as text, or copy it. The record arrives as a Parcelable extra from
 * startActivity, is read in init, and every action reads info.result. On Android 11 and later,
 * save and share need all-files access: a dialog leads to the system settings page, and the
 * launcher callbacks retry the action on return if access was granted. On older versions
 * ensureWriteAndReadPermission guards the action instead.
 */
package com.cynemex.ai46.ui

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.Settings
import androidx.activity.result.contract.ActivityResultContracts
import com.blankj.utilcode.util.IntentUtils
import com.caige.pptzhizhuodashi.R
import com.cynemex.ai46.database.entity.CreationRecordInfo
import com.cynemex.ai46.databinding.ActivityCreationResultBinding
import com.cynemex.ai46.dialog.PublicDialog
import com.cynemex.ai46.entity.EventRefresh
import com.cynemex.ai46.ext.ensureWriteAndReadPermission
import com.cynemex.ai46.ext.toast
import com.cynemex.ai46.util.CommonUtils
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import utils.ToastUtils2
import org.greenrobot.eventbus.EventBus

class CreationResultActivity : BaseActivity<ActivityCreationResultBinding>() {
    companion object {
        /**
         * The "EXTRA_DATA" key must match the one init reads back with getParcelableExtra.
         */
        fun startActivity(context: Context, info: CreationRecordInfo) {
            val intent = Intent(context, CreationResultActivity::class.java)
            intent.putExtra("EXTRA_DATA", info)
            context.startActivity(intent)
        }
    }
    /**
     * Set at the start of init, before any click listener can run, so the handlers may read it.
     */
    private lateinit var info: CreationRecordInfo
    /**
     * Output target made in init; save asks createOutputFile for a new one when this file does not
     * exist on disk.
     */
    var file: File? = null
    private fun initData() {
        viewBinding.tvResult.setText(info.result)
        viewBinding.tvSendData.setText(info.sendData)
    }

    /**
     * Runs on return from the settings page for sharing: the result code is ignored, and sharing
     * goes ahead only if all-files access is now granted.
     */
    private val mySaveActivityLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            if (Environment.isExternalStorageManager()) {
                startActivity(IntentUtils.getShareTextIntent(info.result))
            }
        }
    }
    /**
     * Same check for saving; the toast shows the saved path or the failure text.
     */
    private val mySaveActivityLauncher2 = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            if (Environment.isExternalStorageManager()) {

                ToastUtils2.show(this, save()?.let { "保存成功 $it" } ?: "保存失败")
            }
        }
    }


    override fun init() {
        viewBinding.btnBack.setOnClickListener {
            // Posted before finish, so subscribers learn that this screen is closing.
            EventBus.getDefault().post(EventRefresh(EventRefresh.EVENTREFRESH1))
            finish()
        }
        // The !! throws if the activity was started without the extra, so starts must go through
        // startActivity above or supply the same key.
        info = intent.getParcelableExtra<CreationRecordInfo>("EXTRA_DATA")!!
        file =
            CommonUtils.createOutputFile(this, ".txt", info.title)
        viewBinding.tvTitle.text = info.title
        initData()
        viewBinding.btnSave.setOnClickListener {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                if (!Environment.isExternalStorageManager()) {
                    // 弹出权限申请框
                    try {

                        // Confirming the dialog opens this app's all-files access page, and the
                        // answer comes back through mySaveActivityLauncher2.
                        val dialog = PublicDialog.create(28)
                        dialog.setCallback {
                            val intent =
                                Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION)
                            val uri = Uri.parse("package:$packageName")
                            intent.data = uri
                            mySaveActivityLauncher2.launch(intent)
                        }
                        dialog.show(supportFragmentManager, "dialog13")
                    } catch (e: Exception) {
                        // Runs if building or showing the dialog throws: it opens the general
                        // all-files access page with no result callback, so the user must tap save
                        // again after granting.
                        val intent = Intent()
                        intent.action = Settings.ACTION_MANAGE_ALL_FILES_ACCESS_PERMISSION
                        startActivity(intent) //直接跳转到这个页面
                    }
                } else {
                    ToastUtils2.show(this, save()?.let { "保存成功 $it" } ?: "保存失败")
                }
            } else {
                // Before Android 11 the classic storage permissions guard the save.
                ensureWriteAndReadPermission {
                    val path = save()
                    ToastUtils2.show(this, path?.let { "保存成功 $it" } ?: "保存失败")

                }
            }
        }
        viewBinding.btnShare.setOnClickListener {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                if (!Environment.isExternalStorageManager()) {
                    // 弹出权限申请框
                    try {

                        // Same flow as saving, but the answer comes back through
                        // mySaveActivityLauncher.
                        val dialog = PublicDialog.create(27)
                        dialog.setCallback {
                            val intent =
                                Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION)
                            val uri = Uri.parse("package:$packageName")
                            intent.data = uri
                            mySaveActivityLauncher.launch(intent)
                        }
                        dialog.show(supportFragmentManager, "dialog13")
                    } catch (e: Exception) {
                        val intent = Intent()
                        intent.action = Settings.ACTION_MANAGE_ALL_FILES_ACCESS_PERMISSION
                        startActivity(intent) //直接跳转到这个页面
                    }
                } else {
                    startActivity(IntentUtils.getShareTextIntent(info.result))
                }
            } else {
                ensureWriteAndReadPermission {
                    startActivity(IntentUtils.getShareTextIntent(info.result))
                }
            }
        }
        viewBinding.btnCopy.setOnClickListener {
            CommonUtils.copyToClipboard(this, info.result)
            toast("复制成功")
        }
        adControl.showAd(viewBinding.adContainer,this)
    }

    /** Returns the saved file's path, or null when writing it failed. */
    private fun save(): String? {
        // file is set in init, so the !! holds; this only covers a file that is gone from disk.
        if (!file!!.exists()) { // 若不存在，创建
            file =
                CommonUtils.createOutputFile(this, ".txt", info.title)
        }
        try {

            // Creates any missing parent directories before the write.
            file!!.parentFile?.let {
                if (!it.exists()) { // 若不存在，创建
                    val mkdirs = it.mkdirs()
                    if (!mkdirs && it.exists()) {
                        it.delete()
                    }
                }
            }
            // FileOutputStream truncates, so saving twice leaves one copy of the result, and use
            // closes the stream even when the write throws.
            FileOutputStream(file).use { fos ->
                fos.write(
                    info.result.toByteArray(
                        charset("utf-8")
                    )
                )
            }
        } catch (e: IOException) {
            e.printStackTrace()
            // FileNotFoundException from the constructor is an IOException too; the null makes
            // callers show the failure toast.
            return null
        }
        // This absolute path is shown in the success toast.
        return file!!.absolutePath
    }


    override fun getImmersionTag() = 2
    override fun initContentView(savedInstanceState: Bundle?) = R.layout.activity_creation_result
    override fun isUserADControl() = true

}
