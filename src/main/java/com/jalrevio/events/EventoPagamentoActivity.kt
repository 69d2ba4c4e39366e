/*
 * Pays for one event with a saved card. onCreate gets the view model, collects its answers and
 * asks for the gateways. The method radio buttons then ask for installments and tax, and the saved
 * cards load from Room with the last used one first. Pagar sends the purchase only when a card and
 * a method are chosen and no purchase is under way; a passed card challenge comes back through
 * onActivityResult and buys again.
 */
package com.jalrevio.events

import android.app.ProgressDialog
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.Spinner
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.room.Room
import com.jalrevio.app.MessagingService
import com.jalrevio.old.activities.eventos.ingresso.Ingresso
import com.jalrevio.old.api.response.GatewayPagamento
import com.jalrevio.old.api.response.Parcela
import com.jalrevio.old.common.displayAlertDialog
import com.jalrevio.old.pagamento.CardDatabase
import com.jalrevio.old.pagamento.CartaoUsuario
import com.jalrevio.old.utils.Prefs
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/** Pays for one event; the event screen opens it with EXTRA_ID_EVENTO, EXTRA_NOME and EXTRA_VALOR. */
class EventoPagamentoActivity : AppCompatActivity() {

    val REQUEST_CODE_STRIPE_RESULT = 1

    var gatewaysInfo: List<GatewayPagamento> = emptyList()
    var metodoPagamento: String? = null
    /**
     * Raised while a purchase is being sent, so repeat taps on pagar send nothing.
     */
    var fazendoInscricao = false

    private lateinit var viewModel: EventoPagamentoViewModel
    /**
     * The last installment list received; its order is the spinner's row order, so a row position
     * maps back to its Parcela.
     */
    private var parcelas: List<Parcela> = emptyList()
    private var cartaoEscolhido: CartaoUsuario? = null
    /**
     * Read from the intent on first use; 0 when the extra is missing.
     */
    private val idEvento by lazy { intent.getIntExtra(EXTRA_ID_EVENTO, 0) }
    /**
     * Opened on first use; Room refuses queries on the main thread by default, hence the IO
     * dispatcher in getCartoesUsuario.
     */
    private val cardDatabase by lazy {
        Room.databaseBuilder(applicationContext, CardDatabase::class.java, MessagingService.DB_NAME).build()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_evento_pagamento)
        viewModel = ViewModelProvider(this)[EventoPagamentoViewModel::class.java]
        // Collects for the activity's life; the channel buffers, so answers sent before collection
        // starts are kept.
        lifecycleScope.launch { viewModel.responses.collect(EventoPagamentoResponseCollector(this@EventoPagamentoActivity)) }
        findViewById<Button>(R.id.pagar)!!.setOnClickListener { comprarCartaoSalvo() }
        viewModel.getInitialInfo(idEvento)
    }

    fun initEventoInfo() {
        findViewById<TextView>(R.id.evento)!!.text =
            getString(R.string.evento_info, intent.getStringExtra(EXTRA_NOME), intent.getDoubleExtra(EXTRA_VALOR, 0.0))
    }

    /** Offers the gateways' payment methods; choosing one asks for its installments and tax. */
    fun initFormasPagamento() {
        val formasPagamento = findViewById<RadioGroup>(R.id.formasPagamento)!!
        gatewaysInfo.forEach { gateway ->
            formasPagamento.addView(RadioButton(this).apply {
                text = gateway.nome
                // Unchecking the former choice also calls this, with checked false; only the newly
                // checked button acts.
                setOnCheckedChangeListener { _, checked ->
                    if (checked) {
                        metodoPagamento = gateway.codigoMetodoPagamento
                        viewModel.getParcelas(idEvento, gateway.codigoMetodoPagamento)
                        viewModel.getTaxa(idEvento, gateway.codigoMetodoPagamento)
                    }
                }
            })
        }
    }

    /** Lists the saved cards, the last one used first and chosen. */
    fun getCartoesUsuario() {
        lifecycleScope.launch {
            // true sorts before false and the sort is stable: cards [3, 7, 9] with last used 7
            // become [7, 3, 9]; with the default 0 and no card 0, the order stays.
            val cartoes = withContext(Dispatchers.IO) { cardDatabase.cartaoDao().getAll() }
                .sortedByDescending { it.id == Prefs.getIdUltimoCartaoUsado() }
            val grupo = findViewById<RadioGroup>(R.id.cartoes)!!
            cartoes.forEach { cartao ->
                grupo.addView(RadioButton(this@EventoPagamentoActivity).apply {
                    text = getString(R.string.evento_cartao, cartao.bandeira, cartao.ultimosDigitos)
                    setOnCheckedChangeListener { _, checked -> if (checked) cartaoEscolhido = cartao }
                })
            }
            (grupo.getChildAt(0) as RadioButton?)?.isChecked = true
        }
    }

    fun onParcelasRecieved(parcelas: List<Parcela>) {
        this.parcelas = parcelas
        findViewById<Spinner>(R.id.parcelas)!!.adapter = ArrayAdapter(this, android.R.layout.simple_spinner_dropdown_item,
            parcelas.map { getString(R.string.evento_parcela, it.parcela, it.valor) })
    }

    fun onTaxesRecieved(needTax: Boolean) {
        findViewById<View>(R.id.taxa)!!.visibility = if (needTax) View.VISIBLE else View.GONE
    }

    /** Buys with the chosen saved card in the chosen installments; forcar buys again past a duplicate. */
    fun comprarCartaoSalvo(forcar: Boolean = false) {
        // These guards return before the flag is raised, so a missing choice does not block later
        // taps.
        val cartao = cartaoEscolhido ?: return
        val metodo = metodoPagamento ?: return
        if (fazendoInscricao) return
        fazendoInscricao = true
        // With no rows the spinner answers -1 and getOrNull gives null, so 1 installment; with
        // [(1, 100.0), (3, 35.0)] and row 1 picked, 3.
        val parcela = parcelas.getOrNull(findViewById<Spinner>(R.id.parcelas)!!.selectedItemPosition)?.parcela ?: 1
        val dialog = ProgressDialog.show(this, null, getString(R.string.evento_aguarde))
        viewModel.comprarCartaoSalvo(idEvento, cartao, metodo, parcela, forcar, CompraCartaoSalvoCallback(dialog, this, cartao))
    }

    fun dialogCartaoEmAnalise() = displayAlertDialog(getString(R.string.evento_cartao_analise))

    fun navigateToConfirmacaoActivity(ingressos: List<Ingresso>) {
        // Copied into an ArrayList because putExtra needs a Serializable; Ingresso is one, and
        // ConfirmacaoActivity reads it back.
        startActivity(Intent(this, ConfirmacaoActivity::class.java).putExtra(ConfirmacaoActivity.EXTRA_INGRESSOS, ArrayList(ingressos)))
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The card passed its Stripe challenge: the purchase is made again and now goes through.
        if (requestCode == REQUEST_CODE_STRIPE_RESULT && resultCode == RESULT_OK) comprarCartaoSalvo()
    }

    companion object {
        const val EXTRA_ID_EVENTO = "id_evento"
        const val EXTRA_NOME = "nome_evento"
        const val EXTRA_VALOR = "valor_evento"
    }
}
