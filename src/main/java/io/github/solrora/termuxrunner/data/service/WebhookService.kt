package io.github.solrora.termuxrunner.data.service

import android.app.Service
import android.content.Intent
import android.content.SharedPreferences
import android.os.IBinder
import dagger.hilt.android.EntryPointAccessors
import fi.iki.elonen.NanoHTTPD
import io.github.solrora.termuxrunner.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import unnamed.NotificationHelper
import unnamed.ScriptEntity
import unnamed.ScriptRepository
import unnamed.ServiceKey
import unnamed.runWebhookScript

/**
 * The webhook trigger: an HTTP server on the port of the settings (8080 when none is set) that runs
 * the script named by `/run/<id or code>`. With a token set, a request must carry it as `?token=`.
 * Without LAN access the server listens on 127.0.0.1 only.
 */
class WebhookService : Service() {
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    lateinit var scriptRepository: ScriptRepository
    val runScriptUseCase: suspend (ScriptEntity) -> Unit = { script ->
        EntryPointAccessors.fromApplication(this, ServiceKey::class.java).createLauncher().launch(script.toDomain())
    }
    private var server: NanoHTTPD? = null

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onCreate() {
        super.onCreate()
        scriptRepository = ScriptRepository(EntryPointAccessors.fromApplication(this, ServiceKey::class.java).scriptDaoProvider.get())
        val settings = getSharedPreferences(SETTINGS, MODE_PRIVATE)
        val port = port(settings)
        val token = settings.getString("token", null)
        val host = if (settings.getBoolean("lan_access", false)) null else "127.0.0.1"
        server = object : NanoHTTPD(host, port) {
            override fun serve(session: IHTTPSession): Response {
                val code = session.uri.removePrefix("/run/")
                return when {
                    code == session.uri || code.isEmpty() -> newFixedLengthResponse(Response.Status.NOT_FOUND, MIME_PLAINTEXT, "Not found")
                    !token.isNullOrEmpty() && session.parameters["token"]?.firstOrNull() != token ->
                        newFixedLengthResponse(Response.Status.UNAUTHORIZED, MIME_PLAINTEXT, "Unauthorized")
                    else -> {
                        scope.launch { runWebhookScript(this@WebhookService, code) }
                        newFixedLengthResponse(Response.Status.ACCEPTED, MIME_PLAINTEXT, "Accepted")
                    }
                }
            }
        }.apply { start(NanoHTTPD.SOCKET_READ_TIMEOUT, false) }
        running = true
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        startForeground(NOTIFICATION_ID, NotificationHelper(this).serviceNotification(R.string.webhook_running))
        return START_STICKY
    }

    override fun onDestroy() {
        server?.stop()
        running = false
        scope.cancel()
        super.onDestroy()
    }

    companion object {
        /** The shared preferences that hold port, token and lan_access. */
        const val SETTINGS = "webhook_settings"
        private const val NOTIFICATION_ID = 0x80

        /** The port of the settings, 8080 when none is set. */
        fun port(settings: SharedPreferences) = settings.getInt("port", 0).takeIf { it > 0 } ?: 8080

        /** Whether the server is up, for the settings screen's start/stop button. */
        @Volatile
        var running = false
    }
}
