// Stand-in for anko's alert dialogs (not served on the registry), written on android.app.AlertDialog.
package org.jetbrains.anko

import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface

class AlertBuilder(context: Context) {
    internal val builder = AlertDialog.Builder(context)

    fun yesButton(handler: (DialogInterface) -> Unit) {
        // This button is labelled with android.R.string.ok; anko's yesButton uses
        // android.R.string.yes.
        builder.setPositiveButton(android.R.string.ok) { dialog, _ -> handler(dialog) }
    }

    fun noButton(handler: (DialogInterface) -> Unit) {
        builder.setNegativeButton(android.R.string.cancel) { dialog, _ -> handler(dialog) }
    }

    fun show(): AlertDialog = builder.show()
}

fun Context.alert(message: CharSequence, init: AlertBuilder.() -> Unit): AlertBuilder =
    AlertBuilder(this).apply {
        builder.setMessage(message)
        init()
    }
