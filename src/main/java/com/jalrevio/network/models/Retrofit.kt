/*
 * Builds the one shared Retrofit client and the push base address, both fixed on first use of the
 * object.
 */
package com.jalrevio.network.models

import com.jalrevio.app.BuildConfig
import retrofit2.converter.gson.GsonConverterFactory

/**
 * The church server's client. The system property jalrevio.server (e.g. http://127.0.0.1:8080)
 * points both the church and the push addresses at another server; without it the build's apply.
 */
object Retrofit {
    private val server: String? = System.getProperty("jalrevio.server")

    val pushApiUrl: String = server ?: BuildConfig.pushApiUrl

    val retrofit: retrofit2.Retrofit = retrofit2.Retrofit.Builder()
        .baseUrl((server ?: BuildConfig.domain) + "/")
        .addConverterFactory(GsonConverterFactory.create())
        .build()
}
