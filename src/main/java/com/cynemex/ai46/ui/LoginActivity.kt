/*
 * Runs the login screen: it checks the username, password and agreement checkbox, then shows a
 * loading dialog and sends the credentials through NetManager.logNet. The result comes back as an
 * AutoLoginEvent to eve2, which closes the dialog and either shows the failure message or finishes
 * the activity. eve1 is a second entry point that logs in with credentials carried by an
 * EventRegister event. The shared circleDialog field links the two halves: each login path assigns
 * it before the request so eve2 can dismiss it.
 */
package com.cynemex.ai46.ui

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.Toast
import com.caige.pptzhizhuodashi.R
import com.mylhyl.circledialog.BaseCircleDialog
import com.cynemex.ai46.databinding.ActivityLoginBinding
import com.cynemex.ai46.dialog.PublicDialogSingle
import com.cynemex.ai46.entity.IDialogCallBack
import com.cynemex.ai46.net.CacheUtils
import com.cynemex.ai46.net.NetManager
import com.cynemex.ai46.net.constants.SysConfigEnum
import com.cynemex.ai46.net.event.AutoLoginEvent
import com.cynemex.ai46.net.event.EventRegister
import progress.LoadingDialog
import java.util.regex.Pattern
import utils.InputUtils
import utils.ToastUtils2
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

//登录页面
class LoginActivity : BaseActivity<ActivityLoginBinding>() {
    //登录加载动画
    var circleDialog: BaseCircleDialog? = null

    /**
     * Starts false for every new instance; the checkbox icon and its text both flip it, and the
     * login button refuses to proceed while it is false.
     */
    var mFlagIsCheck = false //是否同意协议

    //用户名为空的提示
    var emptyNameTip = ""
    private val emptyPasswordTip = "密码不能为空"

    /**
     * Returns true as soon as any character of the password falls inside the bracket class, which
     * lists ASCII and full-width punctuation. For example, "abc123" gives false and "abc@123"
     * gives true. Characters outside the class, such as a space or underscore, are not matched.
     */
    private fun hasSpecialCharacter(password: String): Boolean {
        val regex =
            "[`~!@#$%^&*()+=|{}':;',\\[\\].<>?~！@#￥%……&*（）——+|{}【】‘；：”“’。，、？]"
        //从 regex 中创建一个匹配特殊字符的正则表达式模式
        val pattern =
            Pattern.compile(regex)
        //use Matcher class to check Special characters in string
        val matcher =
            pattern.matcher(password)
        return matcher.find()
    }

    /**
     * Logs in with an EventRegister's name and password on the main thread. Only the emptiness
     * checks run here; the length, punctuation and agreement checks that btnLogin applies are not
     * repeated.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun eve1(event: EventRegister) {

        // A null name ends the handler silently, while an empty string reaches the toast below.
        if (event.name == null) {
            return
        }
        if (TextUtils.isEmpty(event.name)) {
            ToastUtils2.showMessage(this, emptyNameTip, Toast.LENGTH_SHORT)
            return
        }
        if (TextUtils.isEmpty(event.password)) {
            ToastUtils2.showMessage(this, emptyPasswordTip, Toast.LENGTH_SHORT)
            return
        }

        // Assigned before the request so eve2 can dismiss it. Because it cannot be cancelled by
        // back or an outside touch, in this class it closes only through eve2.
        circleDialog = LoadingDialog.Builder()
            .setWidth(0.5f)
            .setCancelable(false)
            .setCanceledOnTouchOutside(false)
            .setProgressText("正在登录...")
            .setProgressStyle(1)
            .show(supportFragmentManager)
        NetManager.logNet(event.name, event.password)


    }

    /**
     * Dismisses any loading dialog first, so a failed login never leaves the screen blocked. A
     * failure shows event.msg, success closes this screen, and a null event only dismisses the
     * dialog.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun eve2(event: AutoLoginEvent?) {
        if (circleDialog != null) {
            circleDialog!!.dismiss()
        }
        if (event != null) {
            if (!event.isSuccess) {
                sucToast(event.msg + "")
            } else {

                finish()
            }
        }
    }

    public override fun init() {

        // emptyNameTip stays empty until init runs, so the username prompt is only meaningful after
        // this line.
        emptyNameTip = resources.getString(R.string.yhmbnwk)
        findViewById<View>(R.id.imgClickFinish).setOnClickListener { finish() }

        viewBinding.btnRegister.setOnClickListener {
            // The registration screen depends on a cached boolean that defaults to false, so
            // RegisterActivity opens when no config has been cached.
            if (CacheUtils.getConfigBoolean(
                    SysConfigEnum.NEED_SMS_VERIFICATION_CODE.getKeyName(),
                    false
                )
            ) {

                startActivity(
                    Intent(
                        this@LoginActivity,
                        RegisterSMSActivity::class.java
                    )
                )


            } else {
                startActivity(
                    Intent(
                        this@LoginActivity,
                        RegisterActivity::class.java
                    )
                )
            }
        }
        viewBinding.tvPrivacy1.setOnClickListener {
            // HttpPrivacy3Activity receives 1 from tvPrivacy1 and 2 from tvPrivacy2, which is the
            // only difference between the two links.
            HttpPrivacy3Activity.startIntent(
                this@LoginActivity,
                1
            )
        }
        viewBinding.tvPrivacy2.setOnClickListener {
            HttpPrivacy3Activity.startIntent(
                this@LoginActivity,
                2
            )
        }

        //是否勾选
        viewBinding.tvAgreeText.setOnClickListener {
            // The text and the icon run identical toggles, so tapping either keeps the flag and
            // the icon image in step.
            mFlagIsCheck = !mFlagIsCheck
            viewBinding.ivCheck.setImageResource(if (mFlagIsCheck) R.mipmap.check_c else R.mipmap.check_n)
        }
        viewBinding.ivCheck.setOnClickListener {
            mFlagIsCheck = !mFlagIsCheck
            viewBinding.ivCheck.setImageResource(if (mFlagIsCheck) R.mipmap.check_c else R.mipmap.check_n)
        }
        //登录
        viewBinding.btnLogin.setOnClickListener {
            InputUtils.hideKeyboard(this@LoginActivity)
            // The checks run in order and the first failure toasts and stops. For example,
            // username "ab" passes the empty check but fails here because 2 < 3.
            if (TextUtils.isEmpty(viewBinding.etUsername.text.toString())) {
                ToastUtils2.showMessage(this, emptyNameTip, Toast.LENGTH_SHORT)
                return@setOnClickListener
            }
            if (viewBinding.etUsername.text.toString().length < 3 || viewBinding.etUsername.text.toString().length > 11) {
                ToastUtils2.showMessage(this, "请输入3-11位的用户名")
                return@setOnClickListener
            }
            // An empty password is caught by this range check, since length 0 is below 6.
            if (viewBinding.etPassword.text.toString().length < 6 || viewBinding.etPassword.text.toString().length > 16) {
                ToastUtils2.showMessage(this, "请输入6-16位的密码")
                return@setOnClickListener
            }
            if (hasSpecialCharacter(viewBinding.etPassword.text.toString())) {
                ToastUtils2.showMessage(this, "密码只能输入字母和数字")
                return@setOnClickListener
            }

            // Without agreement, a PublicDialogSingle of type 3 is shown and login stops. Its
            // callback does nothing, so the user must tick the box and tap login again.
            if (!mFlagIsCheck) {
                val dialog = PublicDialogSingle.create(3)
                dialog.setCallback(object : IDialogCallBack{
                    override fun ok(msg: String) {
                    }
                })
                dialog.show(supportFragmentManager, "PublicDialog")
                return@setOnClickListener
            }
            // Same non-cancelable dialog as in eve1; it must exist before logNet so eve2 has
            // something to dismiss.
            circleDialog = LoadingDialog.Builder()
                .setWidth(0.5f)
                .setCancelable(false)
                .setCanceledOnTouchOutside(false)
                .setProgressText("正在登录...")
                .setProgressStyle(1)
                .show(supportFragmentManager)
            NetManager.logNet(
                viewBinding.etUsername.text.toString(),
                viewBinding.etPassword.text.toString()
            )
        }

        viewBinding.tvForgetPassword.setOnClickListener {
            startActivity(
                Intent(
                    this@LoginActivity,
                    ResetPassWordActivity::class.java
                )
            )
        }
    }

    fun sucToast(msg: String) {
        ToastUtils2.showMessage(this, msg, Toast.LENGTH_SHORT)
    }

    override fun getImmersionTag(): Int {
        return 2
    }

    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_login
    }

    override fun isUserEvent(): Boolean {
        return true
    }

    interface IReCallBack {
        fun callBack(user: String?, pwd: String?)
    }
}
