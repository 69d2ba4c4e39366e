/*
 * Shows a message with an OK button; the optional listener runs once the dialog goes away, whether
 * by OK, back or a tap outside.
 */
package com.jalrevio.old.common

import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface

fun Context.displayAlertDialog(message: String, listener: DialogInterface.OnDismissListener? = null) {
    AlertDialog.Builder(this)
        .setMessage(message)
        .setPositiveButton(android.R.string.ok, null)
        .setOnDismissListener(listener)
        .show()
}
