/*
 * Robolectric tests for MessagingService, created by setupService against the ChurchServer
 * process. A new push token must register the device and then subscribe to the topics the Prefs
 * switches allow. Data messages must post notifications whose content intents, read through the
 * shadow PendingIntent, open the screen for their key. The user token refresh is checked against
 * the server's single known user.
 */
package com.jalrevio

import android.app.Notification
import android.app.NotificationManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.google.firebase.messaging.RemoteMessage
import com.jalrevio.app.MessagingService
import com.jalrevio.devotional.ui.feature.presentation.DevocionalActivity
import com.jalrevio.events.EventoActivity
import com.jalrevio.live.AoVivoActivity
import com.jalrevio.main_scroll.MainScrollActivity
import com.jalrevio.news.NoticiaActivity
import com.jalrevio.notification.NotificacoesActivity
import com.jalrevio.old.activities.ebd.EBDActivity
import com.jalrevio.old.utils.Prefs
import com.jalrevio.prayer.OracaoActivity
import com.jalrevio.publication.PublicationActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MessagingServiceTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * This is a getter, so each read lists everything posted so far.
     */
    private val notifications get() = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications
    private lateinit var service: MessagingService

    @Before
    fun createService() {
        StandInServer.start()
        service = Robolectric.setupService(MessagingService::class.java)
    }

    private fun receive(vararg data: Pair<String, String>) =
        service.onMessageReceived(RemoteMessage.Builder("sender").setData(mapOf(*data)).build())

    /** Waits for the notification with this title and answers the intent it opens. */
    private fun opened(title: String): Intent {
        // This polls because a notification may appear only after the service's server calls end;
        // the first notification with the title wins.
        waitUntil { notifications.any { it.extras.getString(Notification.EXTRA_TITLE) == title } }
        val notification = notifications.first { it.extras.getString(Notification.EXTRA_TITLE) == title }
        return shadowOf(notification.contentIntent).savedIntent
    }

    @Test
    fun newTokenRegistersThenSubscribesTheTopicsItsSwitchesAllow() {
        Prefs.notificacaoNoticias = false
        service.onNewToken("token-a")
        // The server refuses topics for an unregistered token, so the device call must come first.
        // With news switched off, four topic calls are expected.
        waitUntil { StandInServer.log.count { "POST /topics token=token-a" in it } == 4 }
        val requests = StandInServer.log.filter { "token=token-a" in it }
        assertTrue(requests.first().startsWith("POST /devices token=token-a&app_id="))
        // Each log line carries the form body, from which the topic value is cut.
        val topics = requests.drop(1).map { it.substringAfter("topic=").substringBefore("&") }.toSet()
        assertEquals(setOf("all", "2745_all", "2745_cultos", "2745_eventos"), topics)
    }

    @Test
    fun eachKeyOpensItsScreenWithTheExternalId() {
        val routes = listOf(
            Triple("id_culto", "1", AoVivoActivity::class.java),
            Triple("id_event", "2", EventoActivity::class.java),
            Triple("id_noticia", "3", NoticiaActivity::class.java),
            Triple("id_oracao", "4", OracaoActivity::class.java),
            Triple("id_ebd", "licao-5", EBDActivity::class.java),
            Triple("id_publication", "pub-6", PublicationActivity::class.java),
            Triple("id_devocional", "7", DevocionalActivity::class.java),
            Triple("outro", "8", NotificacoesActivity::class.java)
        )
        // All messages are sent first, each titled with its own key so that its notification can
        // be found by that key.
        for ((key, value) in routes) receive(key to value, "title" to key, "message" to "texto $key")
        for ((key, value, screen) in routes) {
            val intent = opened(key)
            assertEquals(screen.name, intent.component!!.className)
            // NotificacoesActivity is the fallback and gets no externalId check.
            if (screen != NotificacoesActivity::class.java) {
                assertEquals(value, intent.extras!!.get("externalId").toString())
            }
        }
        // Every message must have posted its own notification.
        assertEquals(routes.size, notifications.size)
    }

    @Test
    fun aKeyWhoseSwitchIsOffFallsThroughToTheNotificationsScreen() {
        // With the live switch off, id_culto must fall through to the notifications screen.
        Prefs.notificacaoAoVivo = false
        receive("id_culto" to "1", "title" to "culto")
        assertEquals(NotificacoesActivity::class.java.name, opened("culto").component!!.className)
    }

    @Test
    fun noDataPayloadShowsNothing() {
        service.onMessageReceived(RemoteMessage.Builder("sender").build())
        assertTrue(notifications.isEmpty())
    }

    @Test
    fun birthdayStoresItsPrefsAndTellsTheListeners() {
        var heard = false
        // This listens on the local broadcast action that the birthday message must send.
        LocalBroadcastManager.getInstance(app).registerReceiver(object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) { heard = true }
        }, IntentFilter("birthday-listener"))
        receive("jalrevio_type" to "USUARIO_ANIVERSARIO", "title" to "Parabéns", "full_body" to "Feliz aniversário!")
        assertEquals(MainScrollActivity::class.java.name, opened("Parabéns").component!!.className)
        assertEquals("Parabéns", Prefs.birthdayTitle)
        assertEquals("Feliz aniversário!", Prefs.birthdayMessage)
        assertTrue(Prefs.birthdayTime!!.toLong() > 0)
        waitUntil { heard }
    }

    @Test
    fun theTokenRefreshRenewsAKnownUserAndAnyOutcomeShowsTheNotification() {
        // usuario-1 is the server's only user. A refresh with it returns a new UUID and the server
        // drops usuario-1, so this renewal works once per server process.
        Prefs.tokenUsuario = "usuario-1"
        receive("id_oracao" to "1", "title" to "renovado")
        opened("renovado")
        val renewed = Prefs.tokenUsuario
        assertNotEquals("usuario-1", renewed)

        // An unknown token gets 401; the notification must still appear and the saved token stay
        // unchanged.
        Prefs.tokenUsuario = "desconhecido"
        receive("id_oracao" to "2", "title" to "recusado")
        opened("recusado")
        assertTrue(StandInServer.log.any { "refresh-token" in it && "401" in it })
        assertEquals("desconhecido", Prefs.tokenUsuario)
    }
}
