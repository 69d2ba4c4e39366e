/*
 * Declares the Retrofit calls. Church server paths resolve against the base URL, while the two
 * push calls take a full address through @Url. Form calls send their fields URL-encoded in the
 * body, and Gson reads the JSON answers.
 */
package com.jalrevio.old.api

import com.jalrevio.old.api.response.GatewayPagamento
import com.jalrevio.old.api.response.Parcela
import com.jalrevio.old.api.response.ResponseInscricao
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Url

/** The church server's calls; the push calls take the push server's full address. */
interface API {

    @FormUrlEncoded
    @POST
    suspend fun setDeviceTokenPush(
        @Url url: String,
        @Field("token") token: String,
        @Field("app_id") appId: String
    )

    @FormUrlEncoded
    @POST
    suspend fun subscribeTopicPush(
        @Url url: String,
        @Field("token") token: String,
        @Field("topic") topic: String,
        @Field("app_id") appId: String
    )

    /** Answers the user's new token. */
    @POST("api/usuario/refresh-token")
    suspend fun refreshToken(@Header("Authorization") token: String): String

    /**
     * The event id fills {id} in the path, e.g. 5 gives api/eventos/5/gateways.
     */
    @GET("api/eventos/{id}/gateways")
    suspend fun getGateways(@Path("id") idEvento: Int): List<GatewayPagamento>

    @GET("api/eventos/{id}/parcelas")
    suspend fun getParcelas(@Path("id") idEvento: Int, @Query("metodo") metodo: String): List<Parcela>

    /** Whether a tax applies to paying with this method. */
    @GET("api/eventos/{id}/taxa")
    suspend fun getTaxa(@Path("id") idEvento: Int, @Query("metodo") metodo: String): Boolean

    /**
     * forcar goes out as the text true or false; the answer carries tickets, a message, a
     * challenge and the duplicate flag.
     */
    @FormUrlEncoded
    @POST("api/eventos/{id}/inscricao")
    suspend fun comprarCartaoSalvo(
        @Path("id") idEvento: Int,
        @Field("cartao") tokenCartao: String,
        @Field("metodo") metodo: String,
        @Field("parcelas") parcelas: Int,
        @Field("forcar") forcar: Boolean
    ): ResponseInscricao
}
