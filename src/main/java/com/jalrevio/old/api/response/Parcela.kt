package com.jalrevio.old.api.response

/** One installment option: how many installments, and the value of each. */
class Parcela(val parcela: Int, val valor: Double)
