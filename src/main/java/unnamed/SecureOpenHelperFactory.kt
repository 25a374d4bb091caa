package unnamed

import androidx.sqlite.db.SupportSQLiteOpenHelper
import net.zetetic.database.sqlcipher.SupportOpenHelperFactory

/** Opens the database through SQLCipher with the key of the key provider. */
class SecureOpenHelperFactory(private val keyProvider: DatabaseKeyProvider) : SupportSQLiteOpenHelper.Factory {
    override fun create(configuration: SupportSQLiteOpenHelper.Configuration): SupportSQLiteOpenHelper =
        SupportOpenHelperFactory(keyProvider.getKey()).create(configuration)
}
