/*
 * Extension helpers on Context for showing toasts and starting activities. The four toast
 * functions share the top-level toast field, so each call cancels the message still on screen
 * before showing its own. startActivity builds an Intent for the reified Activity type and adds
 * optional flags and extras.
 */
package com.cynemex.ai46.ext

import android.app.Activity
import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.Toast

/**
 * Holds the last toast shown by any helper here, so that only one message is visible at a time.
 */
var toast: Toast? = null

fun Context.toast(resId: Int) = toast?.cancel().run {
    toast = Toast.makeText(applicationContext, resId, Toast.LENGTH_SHORT).also { it.show() }
}

fun Context.toast(text: String) = toast?.cancel().run {
    toast = Toast.makeText(applicationContext, text, Toast.LENGTH_SHORT).also { it.show() }
}

fun Context.toastLong(text: String) = toast?.cancel().run {
    toast = Toast.makeText(applicationContext, text, Toast.LENGTH_LONG).also { it.show() }
}

fun Context.toast(text: String, duration: Int) = toast?.cancel().run {
    toast = Toast.makeText(applicationContext, text, duration).also { it.show() }
}

inline fun <reified T : Activity> Context.startActivity(
    flags: Int? = null,
    extras: Bundle? = null
) {
    val intent = Intent(this, T::class.java)
        .applyIf(this is Service) { addFlags(Intent.FLAG_ACTIVITY_NEW_TASK) }
        .applyIf(flags != null) { addFlags(flags!!) }
        .applyIf(extras != null) { putExtras(extras!!) }
    startActivity(intent)
}
