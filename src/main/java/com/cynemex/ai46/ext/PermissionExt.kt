/*
 * Requests the storage permissions through PermissionUtils from either an Activity or a Fragment,
 * using the same message and permission set in both cases. consent runs only on approval, and a
 * rejection runs nothing.
 */
package com.cynemex.ai46.ext

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.cynemex.ai46.util.PermissionUtils

/**
 * 确保读写存储的权限
 */
fun FragmentActivity.ensureWriteAndReadPermission(consent: () -> Unit) {
    PermissionUtils.requestPermissionFromActivity(
        this,
        PermissionUtils.STORAGE_MESSAGE,
        PermissionUtils.PERMISSIONS_STORAGE,
        object : PermissionUtils.ConsentCallback {
            override fun onConsent() {
                consent.invoke()
            }
            override fun onReject() {
            }
        })
}

/**
 * 确保读写存储的权限
 */
fun Fragment.ensureWriteAndReadPermission(consent: () -> Unit) {
    // Same flow as the Activity version, but the Fragment itself is handed to
    // requestPermissionFromFragment.
    PermissionUtils.requestPermissionFromFragment(
        this,
        PermissionUtils.STORAGE_MESSAGE,
        PermissionUtils.PERMISSIONS_STORAGE,
        object : PermissionUtils.ConsentCallback {
            override fun onConsent() {
                consent.invoke()
            }

            override fun onReject() {
            }
        })
}
