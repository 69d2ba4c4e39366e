/*
 * Routes each payment-screen response from the view model's flow to the matching activity method.
 * Initial-info success stores the gateway list in the activity first, and later reads of
 * gatewaysInfo depend on it. Only after that does it set up event info and payment forms and load
 * the user's cards.
 */
package com.jalrevio.events

import com.jalrevio.events.EventoPagamentoViewModel.EventoPagamentoResponse
import com.jalrevio.events.EventoPagamentoViewModel.EventoPagamentoResponse.OnGetInitialInfoError
import com.jalrevio.events.EventoPagamentoViewModel.EventoPagamentoResponse.OnGetInitialInfoSucess
import com.jalrevio.events.EventoPagamentoViewModel.EventoPagamentoResponse.OnGetParcelaTaxa
import com.jalrevio.events.EventoPagamentoViewModel.EventoPagamentoResponse.OnGetParcelasError
import com.jalrevio.events.EventoPagamentoViewModel.EventoPagamentoResponse.OnGetParcelasSucess
import com.jalrevio.old.common.displayAlertDialog

import kotlinx.coroutines.flow.FlowCollector

internal class EventoPagamentoResponseCollector(private val activity: EventoPagamentoActivity) : FlowCollector<EventoPagamentoResponse> {
    override suspend fun emit(value: EventoPagamentoResponse) {
        when (value) {
            is OnGetInitialInfoSucess -> {
                activity.gatewaysInfo = value.listaGateway
                activity.initEventoInfo()
                activity.initFormasPagamento()
                activity.getCartoesUsuario()
            }
            is OnGetInitialInfoError -> {
                activity.displayAlertDialog(activity.getString(R.string.evento_erro), listener = EventoErroDismissCallback(activity))
            }
            is OnGetParcelasSucess -> {
                activity.onParcelasRecieved(value.parcelas)
            }
            // OnGetParcelasError is matched by equality, not with is, so it works as a single
            // object. Both error cases show the same evento_erro text and differ only in their
            // dismiss callback.
            OnGetParcelasError -> {
                activity.displayAlertDialog(activity.getString(R.string.evento_erro), listener = ParcelasErroDismissCallback(activity))
            }
            is OnGetParcelaTaxa -> {
                // Installment and tax results are passed straight to the activity, and no state is
                // kept in this collector.
                activity.onTaxesRecieved(value.taxes)
            }
        }
    }
}
