/*
 * Tests the token renewal worker that creating a MainViewModel enqueues as unique work. The test
 * installs WorkManager's test runtime, lets the view model schedule the work, and then triggers it
 * through the test driver twice. The first time no Firebase user is signed in, so the new token
 * must come from the backend. The second time a Firebase user is signed in, so the token is
 * expected to come from Firebase.
 */
package com.lannozo.main

import androidx.work.Configuration
import androidx.work.WorkManager
import androidx.work.impl.WorkManagerImpl
import androidx.work.testing.WorkManagerTestInitHelper
import com.auth0.android.jwt.JWT
import com.google.firebase.auth.FirebaseAuth
import com.lannozo.main.SignedInDoctor.waitUntil
import com.lannozo.stubserver.StubServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** RenewTokenWorker as MainViewModel schedules it: Firebase's fresh ID token, else the backend's. */
@RunWith(RobolectricTestRunner::class)
class RenewTokenWorkerTest {

    @Test
    fun workerRenewsAnExpiringTokenThroughFirebaseElseThroughTheBackend() {
        val app = RuntimeEnvironment.getApplication()
        val userId = SignedInDoctor.signIn()
        // WorkManager's test scheduler runs the work when the driver says so (its constraints, then also its period)
        WorkManagerImpl.setDelegate(null)
        WorkManagerTestInitHelper.initializeTestWorkManager(app, Configuration.Builder().build(),
            WorkManagerTestInitHelper.ExecutorsMode.PRESERVE_EXECUTORS)
        MainViewModelFactory(app).create(MainViewModel::class.java)
        // single() fails if the view model enqueued no work, or more than one, under that unique
        // name.
        val work = WorkManager.getInstance(app).getWorkInfosForUniqueWork(RenewTokenWorker.WORKER_NAME).get().single().id
        val driver = WorkManagerTestInitHelper.getTestDriver(app)!!

        // Stores a token that expires in 60 s, which Auth.isTokenExpired already counts as
        // expired, then runs the given trigger. It waits until the stored token changes. The new
        // token must not be expired and must carry the same uid claim.
        fun renewedBy(run: () -> Unit): JWT {
            val expiring = StubServer.token(userId, System.currentTimeMillis() / 1000 + 60)
            TonicApplication.saveIdTokenToSharedPreferences(expiring)
            assertTrue(Auth.isTokenExpired(expiring))
            run()
            waitUntil { TonicApplication.getIdToken() != expiring }
            assertFalse(Auth.isTokenExpired(TonicApplication.getIdToken()))
            return JWT(TonicApplication.getIdToken()).also { assertEquals(userId, it.getClaim("uid").asString()) }
        }

        // no Firebase user signed in: POST v1/auth/firebase/token with the stored phone and user id
        assertNull(FirebaseAuth.getInstance().currentUser)
        // The backend's token is expected to have no issuer claim, which sets it apart from the
        // Firebase one.
        assertNull(renewedBy { driver.setAllConstraintsMet(work) }.issuer)
        // signed in to Firebase: the next period takes its getIdToken(true)
        FirebaseAuth.getInstance().signInWithCustomToken(StubServer.token(userId, System.currentTimeMillis() / 1000 + 600))
        // The first run has already used the work, so the next run needs its period delay met as
        // well as its constraints.
        assertEquals("https://securetoken.google.com/lannozo-stub", renewedBy { driver.setAllConstraintsMet(work); driver.setPeriodDelayMet(work) }.issuer)
    }
}
