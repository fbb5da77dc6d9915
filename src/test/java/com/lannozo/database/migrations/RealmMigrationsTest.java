/*
 * Writes user 7 into a realm file opened at schema version 15 with no migration, then reopens the
 * same file at version 16 with RealmMigrations and expects the user to survive. A third open at
 * version 17 must throw IllegalStateException. The old instance stays open throughout, so all
 * three opens share one file.
 */
package com.lannozo.database.migrations;

import android.app.Application;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertThrows;

import com.lannozo.model.User;

import io.realm.Realm;
import io.realm.RealmConfiguration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

// A plain Application: this test opens its own realms, not the ones TonicApplication sets up.
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RealmMigrationsTest {

    @Test
    public void anOlderRealmKeepsItsUserAndAMissingStepAborts() {
        Realm.init(RuntimeEnvironment.getApplication());
        // A new file opened without a migration is simply created at version 15.
        Realm old = Realm.getInstance(new RealmConfiguration.Builder().name("upgrade.realm").schemaVersion(15).build());
        User user = new User();
        user.setId(7L);
        old.beginTransaction();
        old.copyToRealmOrUpdate(user);
        old.commitTransaction();

        // Same file name as above, so this open upgrades the version-15 file through
        // RealmMigrations.
        Realm migrated = Realm.getInstance(configuration(16));
        assertNotNull(migrated.where(User.class).equalTo("id", 7L).findFirst());
        assertThrows(IllegalStateException.class, () -> Realm.getInstance(configuration(17)));
    }

    /**
     * Every configuration uses "upgrade.realm"; only the schema version changes between calls.
     */
    private static RealmConfiguration configuration(long version) {
        return new RealmConfiguration.Builder().name("upgrade.realm").schemaVersion(version)
                .migration(new RealmMigrations()).build();
    }
}
