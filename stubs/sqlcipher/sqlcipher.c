/* Stand-in for SQLCipher's native library (libsqlcipher.so): an empty shared library, so that the
 * application's System.loadLibrary("sqlcipher") succeeds on the JVM. The database work itself is
 * done by the framework's SQLite through stubs/java/net/zetetic/database/sqlcipher. */
void sqlcipher_stub(void) {}
