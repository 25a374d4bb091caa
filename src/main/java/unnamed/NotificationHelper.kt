package unnamed

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import io.github.solrora.termuxrunner.R

/** Posts the app's notifications. */
class NotificationHelper(private val context: Context) {
    /** Tells the outcome of a run of [script], one notification per script. */
    fun notifyResult(script: Script, success: Boolean) = notifyScript(script.id, script.name, if (success) R.string.script_succeeded else R.string.script_failed)

    /** Tells that the run of the script [id], named [name], sent no heartbeat in time. */
    fun notifyNotResponding(id: Int, name: String) = notifyScript(id, name, R.string.script_not_responding)

    private fun notifyScript(id: Int, name: String, text: Int) {
        val manager = context.getSystemService(NotificationManager::class.java)!!
        manager.createNotificationChannel(
            NotificationChannel(CHANNEL, context.getString(R.string.channel_script_results), NotificationManager.IMPORTANCE_DEFAULT)
        )
        val notification = Notification.Builder(context, CHANNEL)
            .setSmallIcon(android.R.drawable.ic_dialog_info)
            .setContentTitle(name)
            .setContentText(context.getString(text))
            .setAutoCancel(true)
            .build()
        manager.notify(id, notification)
    }

    /** The notification a foreground service of the app shows while it runs. */
    fun serviceNotification(title: Int): Notification {
        val manager = context.getSystemService(NotificationManager::class.java)!!
        manager.createNotificationChannel(NotificationChannel(SERVICES, context.getString(R.string.channel_services), NotificationManager.IMPORTANCE_LOW))
        return Notification.Builder(context, SERVICES)
            .setSmallIcon(android.R.drawable.ic_media_play)
            .setContentTitle(context.getString(title))
            .build()
    }

    private companion object {
        const val SERVICES = "services"
        const val CHANNEL = "script_results"
    }
}
