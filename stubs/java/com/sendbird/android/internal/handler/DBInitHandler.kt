// Stand-in for the Sendbird Chat SDK (com.sendbird.android.internal.handler): the cache database's
// name, version and open events.
package com.sendbird.android.internal.handler

internal interface DBInitHandler {
    val dbName: String
    val dbVersion: Int
    fun onStarted()
    fun onCreate()
    fun onUpgrade(oldVersion: Int, newVersion: Int)
    fun onOpened()
    fun onCompleted()
}
