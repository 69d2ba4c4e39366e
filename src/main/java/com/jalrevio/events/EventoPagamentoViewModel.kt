/*
 * Fetches an event's payment data and sends its purchase. Lookups post EventoPagamentoResponse
 * values into an unbounded channel that the activity reads as a flow, while the purchase answers
 * straight to a callback. Network failures never escape: lookups turn them into error values, or
 * into nothing for the tax, and the purchase turns them into a failed answer.
 */
package com.jalrevio.events

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.jalrevio.events.EventoPagamentoViewModel.EventoPagamentoResponse.OnGetInitialInfoError
import com.jalrevio.events.EventoPagamentoViewModel.EventoPagamentoResponse.OnGetInitialInfoSucess
import com.jalrevio.events.EventoPagamentoViewModel.EventoPagamentoResponse.OnGetParcelaTaxa
import com.jalrevio.events.EventoPagamentoViewModel.EventoPagamentoResponse.OnGetParcelasError
import com.jalrevio.events.EventoPagamentoViewModel.EventoPagamentoResponse.OnGetParcelasSucess
import com.jalrevio.network.models.Retrofit
import com.jalrevio.old.activities.eventos.ingresso.Ingresso
import com.jalrevio.old.api.API
import com.jalrevio.old.api.response.GatewayPagamento
import com.jalrevio.old.api.response.Parcela
import com.jalrevio.old.api.response.ResponseInscricao
import com.jalrevio.old.pagamento.CartaoUsuario
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

class EventoPagamentoViewModel : ViewModel() {

    /**
     * One subclass per answer the activity handles; the errors carry no data and are single
     * objects.
     */
    sealed class EventoPagamentoResponse {
        class OnGetInitialInfoSucess(val listaGateway: List<GatewayPagamento>) : EventoPagamentoResponse()
        object OnGetInitialInfoError : EventoPagamentoResponse()
        class OnGetParcelasSucess(val parcelas: List<Parcela>) : EventoPagamentoResponse()
        object OnGetParcelasError : EventoPagamentoResponse()
        class OnGetParcelaTaxa(val taxes: Boolean) : EventoPagamentoResponse()
    }

    private val api = Retrofit.retrofit.create(API::class.java)
    /**
     * UNLIMITED means send never suspends; answers wait in the buffer until a collector takes
     * them, each going to one collector.
     */
    private val channel = Channel<EventoPagamentoResponse>(Channel.UNLIMITED)
    val responses = channel.receiveAsFlow()

    fun getInitialInfo(idEvento: Int) = viewModelScope.launch {
        // Any throw, an HTTP error or a parse failure included, becomes OnGetInitialInfoError.
        channel.send(runCatching { api.getGateways(idEvento) }
            .fold({ OnGetInitialInfoSucess(it) }, { OnGetInitialInfoError }))
    }

    fun getParcelas(idEvento: Int, metodo: String) = viewModelScope.launch {
        channel.send(runCatching { api.getParcelas(idEvento, metodo) }
            .fold({ OnGetParcelasSucess(it) }, { OnGetParcelasError }))
    }

    fun getTaxa(idEvento: Int, metodo: String) = viewModelScope.launch {
        // A failed tax lookup sends nothing, so the tax view keeps its last visibility.
        runCatching { api.getTaxa(idEvento, metodo) }.onSuccess { channel.send(OnGetParcelaTaxa(it)) }
    }

    /** Buys with a saved card; forcar goes past the server's check for a duplicated purchase. */
    fun comprarCartaoSalvo(
        idEvento: Int,
        cartao: CartaoUsuario,
        metodo: String,
        parcelas: Int,
        forcar: Boolean,
        callback: (List<Ingresso>?, String?, Boolean, CartaoUsuario, ResponseInscricao.Desafio?, Boolean) -> Unit
    ) = viewModelScope.launch {
        // Any failure gives null, which reaches the callback as no tickets, no message, success
        // false, no challenge and duplicated false; the card is passed back either way.
        // viewModelScope runs on the main thread, so the callback may touch views.
        val resposta = runCatching { api.comprarCartaoSalvo(idEvento, cartao.token, metodo, parcelas, forcar) }.getOrNull()
        callback(resposta?.ingressos, resposta?.msg, resposta?.success ?: false, cartao, resposta?.desafio,
            resposta?.duplicated ?: false)
    }
}
