/*
 * Wraps one private SharedPreferences file, "prefs", with typed properties. Each getter reads when
 * called, and each setter writes with apply, which updates memory at once and the disk later. init
 * must come first, as App does.
 */
package com.jalrevio.old.utils

import android.content.Context
import android.content.SharedPreferences

/** The app's settings and the signed-in user's values, kept in SharedPreferences. */
object Prefs {
    /**
     * Because this is lateinit, any read or write before init throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var preferences: SharedPreferences

    fun init(context: Context) {
        preferences = context.getSharedPreferences("prefs", Context.MODE_PRIVATE)
    }

    /**
     * The notification switches read true until the user sets them.
     */
    var notificacaoNoticias: Boolean
        get() = preferences.getBoolean("notificacao_noticias", true)
        set(value) = preferences.edit().putBoolean("notificacao_noticias", value).apply()

    var notificacaoAoVivo: Boolean
        get() = preferences.getBoolean("notificacao_ao_vivo", true)
        set(value) = preferences.edit().putBoolean("notificacao_ao_vivo", value).apply()

    var notificacaoEventos: Boolean
        get() = preferences.getBoolean("notificacao_eventos", true)
        set(value) = preferences.edit().putBoolean("notificacao_eventos", value).apply()

    /**
     * The birthday strings are null until set; setting null removes the key, so the getter goes
     * back to null.
     */
    var birthdayTime: String?
        get() = preferences.getString("birthday_time", null)
        set(value) = preferences.edit().putString("birthday_time", value).apply()

    var birthdayTitle: String?
        get() = preferences.getString("birthday_title", null)
        set(value) = preferences.edit().putString("birthday_title", value).apply()

    var birthdayMessage: String?
        get() = preferences.getString("birthday_message", null)
        set(value) = preferences.edit().putString("birthday_message", value).apply()

    /** The signed-in user's token for the church server; null when nobody is signed in. */
    var tokenUsuario: String?
        get() = preferences.getString("token_usuario", null)
        set(value) = preferences.edit().putString("token_usuario", value).apply()

    /**
     * 0 when no card has been used yet; getCartoesUsuario then keeps the cards in database order
     * unless a card has id 0.
     */
    fun getIdUltimoCartaoUsado(): Int = preferences.getInt("id_ultimo_cartao_usado", 0)

    fun setIdUltimoCartaoUsado(id: Int) {
        preferences.edit().putInt("id_ultimo_cartao_usado", id).apply()
    }
}
