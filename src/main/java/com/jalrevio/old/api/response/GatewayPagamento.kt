package com.jalrevio.old.api.response

/** A payment gateway of the church, with the payment method it takes. */
class GatewayPagamento(val idGatewayPagamento: Int, val codigoMetodoPagamento: String, val nome: String)
