/*
 * The purchase answer as Gson reads it: success with the tickets, or a message, a card challenge
 * or a duplicate flag.
 */
package com.jalrevio.old.api.response

import com.jalrevio.old.activities.eventos.ingresso.Ingresso

class ResponseInscricao(
    val success: Boolean,
    val msg: String?,
    val ingressos: List<Ingresso>?,
    val desafio: Desafio?,
    val duplicated: Boolean
) {
    /** A card check (Stripe) that the card holder must pass at url before the payment goes on. */
    class Desafio(val url: String?)
}
