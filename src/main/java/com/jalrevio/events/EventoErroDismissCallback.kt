/*
 * Finishes the payment screen when the dialog it listens to closes in any way: OK, back or a tap
 * outside.
 */
package com.jalrevio.events

import android.content.DialogInterface

/** Without the event's payment data there is nothing to pay: the screen closes. */
internal class EventoErroDismissCallback(private val activity: EventoPagamentoActivity) : DialogInterface.OnDismissListener {
    override fun onDismiss(dialog: DialogInterface) = activity.finish()
}
