/*
 * Declares the Room database holding LoginCountryDto rows and hands out one shared instance per
 * process, built lazily on the first invoke call.
 */
package com.lannozo.database

import android.content.Context

import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase

import com.lannozo.login.LoginCountryDao
import com.lannozo.login.LoginCountryDto

/**
 * Bumping the version requires a migration, or Room will fail to open the existing lannozo.db.
 */
@Database(entities = [LoginCountryDto::class], version = 1, exportSchema = false)
abstract class LannoZoDatabase : RoomDatabase() {

    abstract fun loginCountryDao(): LoginCountryDao

    companion object {

        // For Singleton instantiation
        @Volatile
        private var instance: LannoZoDatabase? = null
        private val LOCK = Any()

        operator fun invoke(context: Context) = instance ?: synchronized(LOCK) {
            instance ?: buildDatabase(context).also { instance = it }
        }

        private fun buildDatabase(context: Context) =
            Room.databaseBuilder(context, LannoZoDatabase::class.java, "lannozo.db").build()
    }
}
