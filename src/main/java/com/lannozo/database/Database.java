/*
 * Builds one static Realm configuration and installs it as Realm's default when
 * setRealmConfiguration is called. Default Realm instances opened afterwards use this file name,
 * schema version 16, and the migration steps in RealmMigrations.
 */
package com.lannozo.database;

import android.util.Log;

import com.lannozo.database.migrations.RealmMigrations;

import io.realm.Realm;
import io.realm.RealmConfiguration;

/**
 * A convenience class that inits the realm configuration.
 */
public class Database {

    private final static String LOG_TAG = Database.class.getSimpleName();

    private static final RealmConfiguration config = new RealmConfiguration.Builder()
                                            .name("tonicdb.realm")
                                            .schemaVersion(16)
                                            .migration(new RealmMigrations())
                                            .build();

    public static void setRealmConfiguration() {
        Log.d(LOG_TAG, "Setting Realm configuration...");
        Realm.setDefaultConfiguration(config);
    }

}
