package com.jalrevio.old.pagamento

import androidx.room.Entity
import androidx.room.PrimaryKey

/** A card the user saved; token is what the church server knows it by. */
@Entity
class CartaoUsuario(
    @PrimaryKey val id: Int,
    val bandeira: String,
    val ultimosDigitos: String,
    val token: String
)
