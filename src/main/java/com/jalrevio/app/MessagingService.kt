/*
 * Handles push-messaging callbacks by keeping the device token registered with the backend and
 * turning data messages into local notifications that open the matching screen. onCreate builds
 * the two view models from one API instance and a Room database. onNewToken then registers the
 * token and subscribes to topics chosen by Prefs switches. onMessageReceived picks a single branch
 * by the first matching data key, and most branches show their notification only after
 * usuarioViewModel.refreshToken calls back. createNotificationIntent puts the content id or slug
 * under one extra key for the activity that opens.
 */
package com.jalrevio.app

import android.content.Intent
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.room.Room
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.jalrevio.commons.utils.NotificationBuilder
import com.jalrevio.commons.utils.ValidationUtil
import com.jalrevio.devotional.ui.feature.presentation.DevocionalActivity
import com.jalrevio.events.EventoActivity
import com.jalrevio.live.AoVivoActivity
import com.jalrevio.main_scroll.MainScrollActivity
import com.jalrevio.network.models.Retrofit
import com.jalrevio.news.NoticiaActivity
import com.jalrevio.notification.NotificacoesActivity
import com.jalrevio.old.activities.conta.UsuarioRepository
import com.jalrevio.old.activities.conta.UsuarioViewModel
import com.jalrevio.old.activities.ebd.EBDActivity
import com.jalrevio.old.activities.igreja.IgrejaRepository
import com.jalrevio.old.activities.igreja.PushNotificationViewModel
import com.jalrevio.old.api.API
import com.jalrevio.old.common.getSubscribeTopicName
import com.jalrevio.old.pagamento.CardDatabase
import com.jalrevio.old.utils.Prefs
import com.jalrevio.prayer.OracaoActivity
import com.jalrevio.publication.PublicationActivity
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(FirebaseMessagingService::class)
class MessagingService : Hilt_MessagingService() {

    /**
     * Nullable and set only in onCreate; every use goes through ?., so a message handled before
     * onCreate shows nothing rather than failing.
     */
    private var usuarioViewModel: UsuarioViewModel? = null
    /**
     * Both texts are overwritten on every message that carries data; reading them before any such
     * message throws because they are lateinit.
     */
    lateinit var titulo: String
    lateinit var mensagem: String
    /**
     * lateinit, so onNewToken depends on onCreate having run first.
     */
    private lateinit var pushViewModel: PushNotificationViewModel
    private var broadcaster: LocalBroadcastManager? = null

    override fun onCreate() {
        // Used only by the jalrevio_type branch to notify in-app listeners through
        // "birthday-listener".
        broadcaster = LocalBroadcastManager.getInstance(this)
        val api = Retrofit.retrofit.create(API::class.java)
        // The same API instance is shared with the user repository built below.
        pushViewModel = PushNotificationViewModel(IgrejaRepository(application, api))

        // Built on each onCreate from DB_NAME and only handed to UsuarioRepository here.
        val cardDatabase: CardDatabase = Room.databaseBuilder(
            application,
            CardDatabase::class.java, DB_NAME
        ).build()
        usuarioViewModel =
            UsuarioViewModel(UsuarioRepository(application, api, cardDatabase), null)
    }

    /**
     * Registers the new token first; topic subscriptions run only inside its completion callback,
     * so they always follow a registered token.
     */
    override fun onNewToken(token: String) {
        pushViewModel.setDeviceTokenPush(token, APP_ID) {
            // When ValidationUtil.isAppConnect(this) is true, the callback stops here and no topic
            // is subscribed.
            if (ValidationUtil.isAppConnect(this)) return@setDeviceTokenPush
            // The bare "all" topic and its getSubscribeTopicName form are both subscribed without
            // condition. The other three depend on the user's Prefs switches; for example, turning
            // notificacaoNoticias off skips only the news topic.
            pushViewModel.subscribeTopicPush(
                token,
                ALL,
                APP_ID,
                subscribeAll
            )
            pushViewModel.subscribeTopicPush(
                token,
                getSubscribeTopicName(ALL),
                APP_ID,
                subscribeAllTopic
            )
            if (Prefs.notificacaoNoticias) {
                pushViewModel.subscribeTopicPush(
                    token,
                    getSubscribeTopicName(NOTICIAS),
                    APP_ID,
                    subscribeNoticias
                )
            }
            if (Prefs.notificacaoAoVivo) {
                pushViewModel.subscribeTopicPush(
                    token,
                    getSubscribeTopicName(CULTOS),
                    APP_ID,
                    subscribeCultos
                )
            }
            if (Prefs.notificacaoEventos) {
                pushViewModel.subscribeTopicPush(
                    token,
                    getSubscribeTopicName(EVENTOS),
                    APP_ID,
                    subscribeEventos
                )
            }
        }
    }

    /**
     * Messages without data return early. The else-if chain then picks the first matching key, so
     * a message carrying both id_culto and id_event, with notificacaoAoVivo off and
     * notificacaoEventos on, falls through to the event branch.
     */
    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        titulo = remoteMessage.notification?.body ?: ""
        mensagem = remoteMessage.notification?.title ?: getString(R.string.app_name)
        val data: MutableMap<String, String> = remoteMessage.data
        if (data.isEmpty()) {
            return
        }
        // Missing keys give empty strings, not the notification payload's texts.
        titulo = data["title"] ?: ""
        mensagem = data["message"] ?: ""
        // The token-refresh callbacks run later: they keep this message's texts, not a later one's.
        val titulo = titulo
        val mensagem = mensagem

        if (data.containsKey("id_culto")
            && Prefs.notificacaoAoVivo
        ) {
            // A non-numeric value makes toInt throw; the key itself is present because containsKey
            // already passed.
            val id = data["id_culto"]?.toInt()
            // The notification is shown only when refreshToken calls back; if usuarioViewModel is
            // null, nothing is shown.
            usuarioViewModel?.refreshToken {
                NotificationBuilder.showNotification(
                    this,
                    mensagem,
                    titulo,
                    createNotificationIntent(AoVivoActivity::class.java, id),
                    NotificationBuilder.NotificationTypes.CULTO
                )
            }
        } else if (data.containsKey("id_event")
            && Prefs.notificacaoEventos
        ) {
            val id = data["id_event"]?.toInt()
            // The only id branch that shows its notification at once, without refreshToken.
            NotificationBuilder.showNotification(
                this,
                mensagem,
                titulo,
                createNotificationIntent(EventoActivity::class.java, id),
                NotificationBuilder.NotificationTypes.EVENTO
            )
        } else if (data.containsKey("id_noticia")
            && Prefs.notificacaoNoticias
        ) {
            val id = data["id_noticia"]?.toInt()
            usuarioViewModel?.refreshToken {
                NotificationBuilder.showNotification(
                    this,
                    mensagem,
                    titulo,
                    createNotificationIntent(NoticiaActivity::class.java, id),
                    NotificationBuilder.NotificationTypes.NOTICIA
                )
            }
        } else if (data.containsKey("id_oracao")) {
            // The prayer, EBD, publication and devotional branches have no Prefs switch, so they
            // show whenever their key is present.
            val id = data["id_oracao"]?.toInt()
            usuarioViewModel?.refreshToken {
                NotificationBuilder.showNotification(
                    this,
                    mensagem,
                    titulo,
                    createNotificationIntent(OracaoActivity::class.java, id),
                    NotificationBuilder.NotificationTypes.ORACAO
                )
            }
        } else if (data.containsKey("id_ebd")) {
            // The EBD and publication branches pass the raw string as slug instead of a parsed
            // number.
            val slug = data["id_ebd"]
            usuarioViewModel?.refreshToken {
                NotificationBuilder.showNotification(
                    this,
                    mensagem,
                    titulo,
                    createNotificationIntent(EBDActivity::class.java, slug = slug),
                    NotificationBuilder.NotificationTypes.EBD
                )
            }
        } else if (data.containsKey("id_publication")) {
            val slug = data["id_publication"]
            usuarioViewModel?.refreshToken {
                NotificationBuilder.showNotification(
                    this,
                    mensagem,
                    titulo,
                    createNotificationIntent(PublicationActivity::class.java, slug = slug),
                    NotificationBuilder.NotificationTypes.PUBLICATION
                )
            }
        } else if (data.containsKey("id_devocional")) {
            val id = data["id_devocional"]?.toInt()
            usuarioViewModel?.refreshToken {
                NotificationBuilder.showNotification(
                    this,
                    mensagem,
                    titulo,
                    createNotificationIntent(DevocionalActivity::class.java, id),
                    NotificationBuilder.NotificationTypes.DEVOCIONAL
                )
            }
        } else if (data.containsKey("jalrevio_type")) {
            // Notificação do aniversário do usuário
            if (data["jalrevio_type"] == "USUARIO_ANIVERSARIO") {
                // Stores the receipt time in milliseconds as a string, together with the title and
                // full body, so the birthday can be shown later.
                Prefs.birthdayTime = System.currentTimeMillis().toString()
                Prefs.birthdayTitle = titulo
                Prefs.birthdayMessage =
                    data["full_body"]
            }

            val intent = Intent(this, MainScrollActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            // Uses full_body instead of message as the body and shows the notification
            // immediately.
            NotificationBuilder.showNotification(
                this,
                data["full_body"],
                titulo,
                intent,
                NotificationBuilder.NotificationTypes.COMUM
            )
            // This is sent for every jalrevio_type, not only the birthday type.
            val intentExtras = Intent("birthday-listener")
            broadcaster?.sendBroadcast(intentExtras)
        } else {
            // Fallback for data with none of the known keys; it opens the notification list.
            val intent = Intent(this, NotificacoesActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            usuarioViewModel?.refreshToken {
                NotificationBuilder.showNotification(
                    this,
                    mensagem,
                    titulo,
                    intent,
                    NotificationBuilder.NotificationTypes.COMUM
                )
            }
        }
    }

    /**
     * T is used only for the class. Either id or slug may be null, and a null one adds no extra.
     */
    private fun <T> createNotificationIntent(
        activity: Class<T>,
        id: Int? = null,
        slug: String? = null,
    ): Intent {
        val intent = Intent(this, activity)
        // This assignment replaces any existing flags rather than adding to them.
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
        slug?.let { intent.putExtra("externalId", it) }
        // Both extras share the key "externalId", so if both were given, the Int put here would
        // replace the slug.
        id?.let { intent.putExtra("externalId", it) }
        return intent
    }

    companion object {
        /**
         * internal, so other code in the module can open the same database file name.
         */
        internal const val DB_NAME = "2745-card-database"
        /**
         * Sent with every token and topic call.
         */
        private const val APP_ID = "com.inpeaceapp.sampleparish.al"
        /**
         * Raw topic keys; getSubscribeTopicName turns them into the subscribed names, except for
         * the one plain "all" subscription.
         */
        private const val ALL = "all"
        private const val NOTICIAS = "noticias"
        private const val CULTOS = "cultos"
        private const val EVENTOS = "eventos"

        // Callbacks of the topic subscriptions; nothing to do on completion
        private val subscribeAll: () -> Unit = {}
        /**
         * Each subscription gets its own no-op lambda.
         */
        private val subscribeAllTopic: () -> Unit = {}
        private val subscribeNoticias: () -> Unit = {}
        private val subscribeCultos: () -> Unit = {}
        private val subscribeEventos: () -> Unit = {}
    }
}
