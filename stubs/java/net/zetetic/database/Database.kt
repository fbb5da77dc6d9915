// Stand-in for SQLCipher for Android (net.zetetic:sqlcipher-android): the classes of
// net.zetetic.database that the project calls. Its native library exists only for Android devices,
// so this hands on to Android's own SQLite, without encryption.
package net.zetetic.database

fun interface DatabaseErrorHandler {
    fun onCorruption(dbObj: android.database.sqlite.SQLiteDatabase)
}

open class SQLException @JvmOverloads constructor(message: String? = null, cause: Throwable? = null) :
    RuntimeException(message, cause)
