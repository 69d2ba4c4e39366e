/*
 * Robolectric tests that drive the event payment screen against the ChurchServer process run by
 * StandInServer, which knows only event 10, priced 100. Before each test, four saved cards are
 * written into the Room card database. Server answers arrive asynchronously, so every check goes
 * through waitUntil. The server keeps its purchases, limits and ticket count for the whole run
 * unless a test stops it, so some results depend on earlier tests.
 */
package com.jalrevio

import android.app.Activity
import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.Spinner
import android.widget.TextView
import androidx.room.Room
import com.jalrevio.app.MessagingService
import com.jalrevio.events.ConfirmacaoActivity
import com.jalrevio.events.EventoPagamentoActivity
import com.jalrevio.events.R
import com.jalrevio.old.activities.eventos.ingresso.Ingresso
import com.jalrevio.old.activities.webview.WebViewStripeActivity
import com.jalrevio.old.pagamento.CardDatabase
import com.jalrevio.old.utils.Prefs
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog
import java.net.URL

@RunWith(RobolectricTestRunner::class)
class EventoPagamentoTest {
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun saveTwoCardsAndStartTheServer() {
        StandInServer.start()
        val database = Room.databaseBuilder(app, CardDatabase::class.java, MessagingService.DB_NAME).build()
        // Each row holds id, brand, last digits and the token that the server treats as the card.
        // visa-ok and master-stripe have a limit of 1000, and master-stripe must first pass the
        // Stripe page. elo-baixo's limit of 50 is below the price of 100. The server has no card
        // amex-desconhecido, so it refuses it.
        listOf(arrayOf<Any>(1, "Visa", "4242", "visa-ok"), arrayOf<Any>(2, "Master", "5555", "master-stripe"),
            arrayOf<Any>(3, "Elo", "6363", "elo-baixo"), arrayOf<Any>(4, "Amex", "0005", "amex-desconhecido")).forEach {
            database.openHelper.writableDatabase.execSQL(
                "INSERT INTO CartaoUsuario (id, bandeira, ultimosDigitos, token) VALUES (?, ?, ?, ?)", it)
        }
        database.close()
    }

    /**
     * This does nothing while the server runs. Only after the test that stops it does a new
     * process start, with no purchases and restored limits.
     */
    @After
    fun restartAStoppedServer() = StandInServer.start()

    /**
     * Event 10 is the only event the server knows; any other id gets 404.
     */
    private fun open(idEvento: Int = 10): EventoPagamentoActivity {
        val intent = Intent(app, EventoPagamentoActivity::class.java)
            .putExtra(EventoPagamentoActivity.EXTRA_ID_EVENTO, idEvento)
            .putExtra(EventoPagamentoActivity.EXTRA_NOME, "Retiro")
            .putExtra(EventoPagamentoActivity.EXTRA_VALOR, 100.0)
        return Robolectric.buildActivity(EventoPagamentoActivity::class.java, intent).setup().get()
    }

    private fun EventoPagamentoActivity.group(id: Int) = findViewById<RadioGroup>(id)!!

    /**
     * Radio buttons appear only once the server answers, so this waits until the row at index
     * exists before clicking it.
     */
    private fun EventoPagamentoActivity.choose(id: Int, index: Int) {
        waitUntil { group(id).childCount > index }
        group(id).getChildAt(index).performClick()
    }

    private fun latestAlert(): AlertDialog {
        waitUntil { ShadowAlertDialog.getLatestAlertDialog()?.isShowing == true }
        return ShadowAlertDialog.getLatestAlertDialog()
    }

    private fun AlertDialog.message() = findViewById<TextView>(android.R.id.message)!!.text.toString()

    /** Buys with the card in that row and waits until the purchase has ended. */
    private fun EventoPagamentoActivity.buy(card: Int) {
        // Row 0 is the card method. card is a row index, not an id; with no card saved as last
        // used, these tests take rows 0 to 3 as ids 1 to 4.
        choose(R.id.formasPagamento, 0)
        choose(R.id.cartoes, card)
        findViewById<View>(R.id.pagar)!!.performClick()
        // The dialog taken right after the click is the progress dialog. fazendoInscricao must
        // already be true before any answer, and the dialog must close once the flag drops.
        val progress = ShadowDialog.getLatestDialog()
        assertTrue(fazendoInscricao)
        waitUntil { !fazendoInscricao }
        assertFalse(progress.isShowing)
    }

    @Test
    fun theInitialInfoShowsTheEventItsMethodsAndTheSavedCardsLastUsedFirst() {
        Prefs.setIdUltimoCartaoUsado(2)
        val activity = open()
        waitUntil { activity.group(R.id.cartoes).childCount == 4 }
        assertEquals(listOf("Cartão de crédito", "Pix"), (0..1).map { (activity.group(R.id.formasPagamento).getChildAt(it) as RadioButton).text })
        val lastUsed = activity.group(R.id.cartoes).getChildAt(0) as RadioButton
        // Card id 2 is Master, so it must come first and be checked, ahead of id order.
        assertEquals("Master •••• 5555", lastUsed.text)
        assertTrue(lastUsed.isChecked)
        assertTrue(activity.findViewById<TextView>(R.id.evento)!!.text.startsWith("Retiro"))
    }

    @Test
    fun choosingAMethodShowsItsInstallmentsAndTax() {
        val activity = open()
        val parcelas = activity.findViewById<Spinner>(R.id.parcelas)!!
        activity.choose(R.id.formasPagamento, 0)
        // The server offers price / 20 installments for cartao, at least 1 and at most 12, so 100
        // gives 5. Its taxa answer is true only for cartao, while pix gets one installment and a
        // hidden tax view.
        waitUntil { parcelas.adapter?.count == 5 && activity.findViewById<View>(R.id.taxa)!!.visibility == View.VISIBLE }
        assertEquals("cartao", activity.metodoPagamento)
        activity.choose(R.id.formasPagamento, 1)
        waitUntil { parcelas.adapter.count == 1 && activity.findViewById<View>(R.id.taxa)!!.visibility == View.GONE }
        assertEquals("pix", activity.metodoPagamento)
    }

    @Test
    fun anUnknownEventShowsTheErrorAndClosesOnDismiss() {
        // 99 gets a 404, which must show as evento_erro.
        val activity = open(idEvento = 99)
        val alert = latestAlert()
        assertEquals(activity.getString(R.string.evento_erro), alert.message())
        alert.dismiss()
        waitUntil { activity.isFinishing }
    }

    @Test
    fun installmentsThatFailToLoadShowTheErrorAndUndoTheChoice() {
        val activity = open()
        waitUntil { activity.group(R.id.formasPagamento).childCount == 2 }
        // The server is stopped after the methods load, so only the installments request fails.
        StandInServer.stop()
        activity.choose(R.id.formasPagamento, 0)
        val alert = latestAlert()
        assertEquals(activity.getString(R.string.evento_erro), alert.message())
        alert.dismiss()
        waitUntil { activity.metodoPagamento == null }
        assertEquals(-1, activity.group(R.id.formasPagamento).checkedRadioButtonId)
    }

    @Test
    fun ticketsOpenTheConfirmationAndADuplicateIsBoughtAgainOnlyOnRetry() {
        open().buy(0)
        val again = open()
        // The server remembers the visa-ok/10 purchase and answers duplicated with this message.
        // It buys again only for a request carrying forcar=true.
        again.buy(0)
        val duplicate = latestAlert()
        assertEquals("Este cartão já comprou este evento. Comprar de novo?", duplicate.message())
        duplicate.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitUntil { again.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(again).resultCode)
        val confirmation = shadowOf(again).nextStartedActivity
        assertEquals(ConfirmacaoActivity::class.java.name, confirmation.component!!.className)
        @Suppress("UNCHECKED_CAST", "DEPRECATION")
        val tickets = confirmation.getSerializableExtra(ConfirmacaoActivity.EXTRA_INGRESSOS) as List<Ingresso>
        // The ticket number counts across the whole run, so only the E10- prefix is fixed.
        assertTrue(tickets.single().codigo.startsWith("E10-"))
        assertEquals(1, Prefs.getIdUltimoCartaoUsado())
    }

    @Test
    fun aStripeChallengeOpensTheWebViewAndAPassedOneBuysAgain() {
        val activity = open()
        // Row 1 is master-stripe, which gets a challenge URL built from the request's Host header.
        activity.buy(1)
        val challenge = shadowOf(activity).nextStartedActivityForResult
        assertEquals(WebViewStripeActivity::class.java.name, challenge.intent.component!!.className)
        assertEquals(activity.REQUEST_CODE_STRIPE_RESULT, challenge.requestCode)
        val url = challenge.intent.getStringExtra("url")!!
        assertEquals(StandInServer.url("/stripe/master-stripe"), url)
        val webView = Robolectric.buildActivity(WebViewStripeActivity::class.java, challenge.intent).setup().get()
            .findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0) as WebView
        assertEquals(url, shadowOf(webView).lastLoadedUrl)
        // Fetching confirmar removes the card from the server's challenge list, so the next
        // purchase goes through.
        URL("$url/confirmar").readBytes()
        // This simulates reaching the done page, which the WebView activity must answer with
        // RESULT_OK.
        shadowOf(webView).webViewClient.onPageFinished(webView, StandInServer.url("/stripe/concluido"))
        assertEquals(Activity.RESULT_OK, shadowOf(webView.context as Activity).resultCode)
        // This result must make the activity buy again and open the confirmation.
        shadowOf(activity).receiveResult(challenge.intent, Activity.RESULT_OK, null)
        waitUntil { activity.isFinishing }
        assertEquals(ConfirmacaoActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    @Test
    fun aDeclinedCardShowsTheServersMessageAndARefusedOneTheReviewDialog() {
        val activity = open()
        // Row 2 is elo-baixo, with a limit of 50 against a price of 100. Its id 3 is still saved
        // as last used.
        activity.buy(2)
        assertEquals("Limite insuficiente no cartão.", latestAlert().message())
        assertEquals(3, Prefs.getIdUltimoCartaoUsado())
        latestAlert().dismiss()
        // Row 3 gets the server's success false refusal, which the activity must show as its own
        // evento_cartao_analise text while staying open.
        activity.buy(3)
        assertEquals(activity.getString(R.string.evento_cartao_analise), latestAlert().message())
        assertFalse(activity.isFinishing)
    }
}
