/*
 * Reacts to the result of a purchase made with a saved card by picking exactly one follow-up: open
 * a challenge page, finish with the tickets, show the message as an alert (sometimes with a
 * retry), or show the card-under-review dialog. Cleanup and saving the card id come first, so they
 * happen on every outcome.
 */
package com.jalrevio.events

import android.app.Activity
import android.app.ProgressDialog
import android.content.Intent

import com.jalrevio.old.activities.eventos.ingresso.Ingresso
import com.jalrevio.old.activities.webview.WebViewStripeActivity
import com.jalrevio.old.api.response.ResponseInscricao
import com.jalrevio.old.pagamento.CartaoUsuario
import com.jalrevio.old.utils.Prefs

import org.jetbrains.anko.alert

/**
 * Handles the result of a purchase made with a saved card; the six arguments match the function
 * type's parameters in order.
 */
internal class CompraCartaoSalvoCallback(
    private val dialog: ProgressDialog,
    private val activity: EventoPagamentoActivity,
    private val cartaoEscolhido: CartaoUsuario
) : (List<Ingresso>?, String?, Boolean, CartaoUsuario, ResponseInscricao.Desafio?, Boolean) -> Unit {

    override fun invoke(ingressos: List<Ingresso>?, msg: String?, success: Boolean, cartao: CartaoUsuario,
                        desafio: ResponseInscricao.Desafio?, duplicated: Boolean) {
        // Clears the progress dialog and the activity's in-progress flag before branching, so the
        // challenge path and the error paths leave no spinner behind.
        dialog.dismiss()
        activity.fazendoInscricao = false

        // Saves the id of cartaoEscolhido from the constructor, not the cartao argument, and does
        // so even when the purchase failed.
        Prefs.setIdUltimoCartaoUsado(cartaoEscolhido.id)

        // A pending Stripe challenge is opened in the web view
        if (desafio?.url?.isNotEmpty() == true) {
            val intent = Intent(activity, WebViewStripeActivity::class.java)
            intent.putExtra("url", desafio?.url)
            // The outcome comes back to the activity under REQUEST_CODE_STRIPE_RESULT, so nothing
            // else runs here.
            activity.startActivityForResult(intent, activity.REQUEST_CODE_STRIPE_RESULT)
        } else {
            // A non-empty ticket list takes priority over success and duplicated. The activity
            // sets RESULT_OK and finishes, then opens the confirmation screen with the tickets.
            if (ingressos?.isNotEmpty() == true) {
                activity.setResult(Activity.RESULT_OK)
                activity.finish()
                activity.navigateToConfirmacaoActivity(ingressos)
            } else {
                if (success) {
                    val gatewayPagamento = activity.gatewaysInfo.firstOrNull {
                        it.codigoMetodoPagamento == activity.metodoPagamento
                    }
                    // If no gateway matches the current payment method, the id falls back to 0,
                    // which never enables the retry branch.
                    val paymentGateway = gatewayPagamento?.idGatewayPagamento ?: 0
                    val message = msg ?: activity.getString(R.string.evento_cartao_pagamento_fail)

                    // Only a duplicated purchase on gateway 8 gets a yes button that runs
                    // CompraCartaoSalvoRetry. Every other case gets a plain acknowledgement.
                    if (duplicated && paymentGateway == 8) {
                        activity.alert(message) {
                            yesButton { CompraCartaoSalvoRetry(activity)() }
                            noButton { }
                        }.show()
                    } else {
                        activity.alert(message) {
                            yesButton { }
                        }.show()
                    }
                } else {
                    // When success is false and there are no tickets and no challenge, the
                    // card-under-review dialog is shown instead of a message.
                    activity.dialogCartaoEmAnalise()
                }
            }
        }
    }
}
