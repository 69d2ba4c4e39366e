/*
 * Registers the device and its topics with the push server, building each full address from
 * Retrofit.pushApiUrl plus "/devices" or "/topics" instead of the church base URL.
 */
package com.jalrevio.old.activities.igreja

import android.app.Application
import com.jalrevio.network.models.Retrofit
import com.jalrevio.old.api.API

class IgrejaRepository(application: Application, private val api: API) {

    suspend fun setDeviceTokenPush(token: String, appId: String) =
        api.setDeviceTokenPush("${Retrofit.pushApiUrl}/devices", token, appId)

    suspend fun subscribeTopicPush(token: String, topic: String, appId: String) =
        api.subscribeTopicPush("${Retrofit.pushApiUrl}/topics", token, topic, appId)
}
