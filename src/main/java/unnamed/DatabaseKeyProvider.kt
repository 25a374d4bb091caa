package unnamed

import android.content.Context
import android.util.Base64
import java.security.SecureRandom

/**
 * The passphrase of the encrypted database: 32 random bytes, made on first use and kept in the
 * app's private preferences, so that every later start opens the same database.
 */
class DatabaseKeyProvider(private val context: Context) {
    @Synchronized
    fun getKey(): ByteArray {
        val preferences = context.getSharedPreferences("database_key", Context.MODE_PRIVATE)
        preferences.getString("key", null)?.let { return Base64.decode(it, Base64.NO_WRAP) }
        val key = ByteArray(32).also { SecureRandom().nextBytes(it) }
        preferences.edit().putString("key", Base64.encodeToString(key, Base64.NO_WRAP)).commit()
        return key
    }
}
