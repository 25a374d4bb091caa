package io.github.solrora.termuxrunner.data.service

import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import io.github.solrora.termuxrunner.R
import unnamed.HeartbeatToggleTask
import unnamed.NotificationHelper
import unnamed.Script

/**
 * Watches the runs of scripts that use heartbeats. Each heartbeat of a run (ACTION_BEAT) gives it
 * its script's heartbeatTimeout anew; a run that stays silent that long is told as not responding.
 * The end of the run (ACTION_STOP) ends its watch, and the service stops when it watches none.
 */
class HeartbeatService : Service() {
    private val handler = Handler(Looper.getMainLooper())
    private val timeouts = mutableMapOf<Int, Runnable>()
    private var name = ""
    private var timeoutMillis = 0L

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        startForeground(NOTIFICATION_ID, NotificationHelper(this).serviceNotification(R.string.heartbeat_running))
        if (intent == null) return START_NOT_STICKY
        name = intent.getStringExtra(EXTRA_NAME).orEmpty()
        timeoutMillis = intent.getLongExtra(EXTRA_TIMEOUT, 0)
        HeartbeatToggleTask(this, intent.getIntExtra(EXTRA_ID, 0), if (intent.action == ACTION_BEAT) 0 else 1).invoke()
        return START_NOT_STICKY
    }

    /** A heartbeat ([alive]) of the run of script [id] sets its time-out anew; the end of the run ends its watch. */
    fun updateHeartbeat(id: Int, alive: Boolean) {
        timeouts.remove(id)?.let(handler::removeCallbacks)
        if (alive) {
            val scriptName = name
            val timeout = Runnable {
                timeouts.remove(id)
                NotificationHelper(this).notifyNotResponding(id, scriptName)
                if (timeouts.isEmpty()) stopSelf()
            }
            timeouts[id] = timeout
            handler.postDelayed(timeout, timeoutMillis)
        } else if (timeouts.isEmpty()) {
            stopSelf()
        }
    }

    override fun onDestroy() {
        timeouts.values.forEach(handler::removeCallbacks)
        super.onDestroy()
    }

    companion object {
        const val ACTION_BEAT = "io.github.solrora.termuxrunner.HEARTBEAT"
        const val ACTION_STOP = "io.github.solrora.termuxrunner.HEARTBEAT_STOP"
        private const val EXTRA_ID = "script_id"
        private const val EXTRA_NAME = "script_name"
        private const val EXTRA_TIMEOUT = "heartbeat_timeout"
        private const val NOTIFICATION_ID = 0x81

        /** Hands a heartbeat of the run of [script] on to the service or, with [alive] false, the end of the run. */
        fun watch(context: Context, script: Script, alive: Boolean) {
            context.startForegroundService(
                Intent(context, HeartbeatService::class.java).setAction(if (alive) ACTION_BEAT else ACTION_STOP)
                    .putExtra(EXTRA_ID, script.id).putExtra(EXTRA_NAME, script.name).putExtra(EXTRA_TIMEOUT, script.heartbeatTimeout)
            )
        }
    }
}
