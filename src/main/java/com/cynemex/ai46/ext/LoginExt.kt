/*
 * Runs ensure only when CacheUtils reports a logged-in user. Otherwise it shows a PublicDialog
 * whose callback opens LoginActivity, and ensure does not run on that path.
 */
package com.cynemex.ai46.ext

import android.content.Intent
import androidx.fragment.app.FragmentActivity
import com.cynemex.ai46.dialog.PublicDialog
import com.cynemex.ai46.net.CacheUtils
import com.cynemex.ai46.ui.LoginActivity

fun FragmentActivity.ensureLogin(
    ensure: () -> Unit,
    cancel: () -> Unit = {},
) {
    if (!CacheUtils.isLogin()) {
        val dialog = PublicDialog.create(7)
        dialog.setCallback {
            startActivity(Intent(this, LoginActivity::class.java))
        }
        dialog.show(supportFragmentManager, "PublicDialog")
    } else {
        ensure()
    }
}
