/*
 * Packs a forced repeat of the saved-card purchase into a function value; invoking it re-enters
 * comprarCartaoSalvo with forcar true.
 */
package com.jalrevio.events

/** Buys again with the same card after the user confirms a duplicated purchase. */
internal class CompraCartaoSalvoRetry(private val activity: EventoPagamentoActivity) : () -> Unit {
    override fun invoke() = activity.comprarCartaoSalvo(forcar = true)
}
