/*
 * Undoes the payment method choice when its dialog closes: the group is cleared, and a null
 * metodoPagamento keeps pagar from buying.
 */
package com.jalrevio.events

import android.content.DialogInterface
import android.widget.RadioGroup

/** The installments of the chosen method did not load: the choice is undone, to be made again. */
internal class ParcelasErroDismissCallback(private val activity: EventoPagamentoActivity) : DialogInterface.OnDismissListener {
    override fun onDismiss(dialog: DialogInterface) {
        activity.findViewById<RadioGroup>(R.id.formasPagamento)!!.clearCheck()
        activity.metodoPagamento = null
    }
}
