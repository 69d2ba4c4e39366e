/*
 * Sends the push registrations on viewModelScope and reports success to the caller through onDone.
 */
package com.jalrevio.old.activities.igreja

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

/** Registers the device's push token and its topics; onDone runs once the push server has answered. */
class PushNotificationViewModel(private val repository: IgrejaRepository) : ViewModel() {

    fun setDeviceTokenPush(token: String, appId: String, onDone: () -> Unit) =
        send(onDone) { repository.setDeviceTokenPush(token, appId) }

    fun subscribeTopicPush(token: String, topic: String, appId: String, onDone: () -> Unit) =
        send(onDone) { repository.subscribeTopicPush(token, topic, appId) }

    private fun send(onDone: () -> Unit, request: suspend () -> Unit) {
        viewModelScope.launch {
            // onDone runs only when the request returns normally; any throw is caught and nothing
            // follows.
            if (runCatching { request() }.isSuccess) onDone()
        }
    }
}
