/*
 * Checks two things. First, that the backend configuration fetched after sign-in is stored and
 * then read back by Configs. Second, that a Remote Config default reaches the search view model.
 * The fetch is asynchronous: its subscriber sets a flag, and the test polls the main looper until
 * the flag flips before reading anything.
 */
package com.lannozo.main

import com.lannozo.configs.Configs
import com.lannozo.configs.RemoteconfigsUserType
import com.lannozo.main.SignedInDoctor.waitUntil
import com.lannozo.search.SearchViewModel
import com.lannozo.search.SearchViewModelFactory
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The backend's configurations (stored after sign-in) and Firebase Remote Config's defaults, read by their users. */
@RunWith(RobolectricTestRunner::class)
class RemoteConfigsTest {

    @Test
    fun backendConfigurationsAndRemoteConfigDefaultsReachTheirReaders() {
        SignedInDoctor.signIn()
        val app = RuntimeEnvironment.getApplication() as TonicApplication
        // as login and registration do once signed in: GET configurations, kept in preferences
        var stored = false
        app.remoteConfigsManager.retrieveUserConfigs(TonicApplication.getIdToken(), app).subscribe { stored = true }
        // Configs reads what the fetch kept in preferences, so it can only be read once the
        // subscriber has run.
        waitUntil { stored }
        val configs = Configs(app.remoteConfigsManager)
        // The expected values are whatever the server returned to the fetch for a newly registered
        // doctor.
        assertEquals(RemoteconfigsUserType.Type.DEMO, configs.retrieveUserType(app)!!.getType())
        assertFalse(configs.retrieveMessaging(app)!!.disabled)
        assertTrue(configs.retrieveCommunity(app)!!.disabled)

        // res/xml/remote_configs_default_prod: recent searches keep 5, not the view model's own 8
        assertEquals(5, SearchViewModelFactory(app).create(SearchViewModel::class.java).recentSearchListSize)
    }
}
