/*
 * Swaps the stored user token for the server's new one; with no token it does nothing, and a
 * failed call throws and keeps the old token.
 */
package com.jalrevio.old.activities.conta

import android.app.Application
import com.jalrevio.old.api.API
import com.jalrevio.old.pagamento.CardDatabase
import com.jalrevio.old.utils.Prefs

class UsuarioRepository(application: Application, private val api: API, cardDatabase: CardDatabase) {

    /** Renews the signed-in user's token with the church server and keeps the new one. */
    suspend fun refreshToken() {
        val token = Prefs.tokenUsuario ?: return
        Prefs.tokenUsuario = api.refreshToken(token)
    }
}
