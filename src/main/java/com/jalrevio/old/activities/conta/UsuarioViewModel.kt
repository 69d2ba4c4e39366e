/*
 * Runs the token refresh off the main thread and tells the caller when the attempt is over.
 */
package com.jalrevio.old.activities.conta

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/** dispatcher runs the refresh; null takes Dispatchers.IO. */
class UsuarioViewModel(
    private val repository: UsuarioRepository,
    private val dispatcher: CoroutineDispatcher?
) : ViewModel() {

    /** onDone runs after the attempt, whether it renewed the token, failed or had no user. */
    fun refreshToken(onDone: () -> Unit) {
        viewModelScope.launch {
            // runCatching catches any failure of the refresh, so a failure still reaches onDone,
            // which runs back on viewModelScope's main dispatcher.
            withContext(dispatcher ?: Dispatchers.IO) { runCatching { repository.refreshToken() } }
            onDone()
        }
    }
}
