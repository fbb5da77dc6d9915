/*
 * Checks that TonicApplication.logout and TonicApplication.eject remove what a sign-in leaves
 * behind, and that the next cold start goes to the country selector. The private signIn fills each
 * store a sign-in touches on top of SignedInDoctor's server registration: the Realm user, the
 * encrypted preferences, recent searches and Firebase Auth. nextStart launches the splash screen
 * and steps the main looper until the splash starts another activity. The test runs logout first,
 * then signs in again and runs eject, so it also shows that a second sign-in works in the same
 * application after logout.
 */
package com.lannozo.main

import android.os.Looper
import android.view.View
import com.google.firebase.auth.FirebaseAuth
import com.lannozo.country_selector.InitialCountrySelectorActivity
import com.lannozo.database.TonicSharedPreferences
import com.lannozo.database.repository.impl.UserRepository
import com.lannozo.dtos.SearchHitsDto
import com.lannozo.dtos.UserDto
import com.lannozo.features.splash.SplashActivityNew
import com.lannozo.login.UserSignInStatus
import com.lannozo.model.User
import com.lannozo.repository.SearchRepository
import com.lannozo.stubserver.StubServer
import com.lannozo.utils.Mapper
import com.sendbird.android.SendbirdChat
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowBuild
import java.time.Duration

/** Logout (as a settings screen would call it) and eject leave no user data; the next start asks for the country. */
@RunWith(RobolectricTestRunner::class)
class LogoutTest {

    /** What a sign-in leaves on the device: the stored user (as login keeps it), a recent search, a Firebase user. */
    private fun signIn(): String {
        val userId = SignedInDoctor.signIn()
        // The stored user is built from JSON with the app's shared Mapper. It carries the id the
        // server issued and the phone SignedInDoctor saved, so the Realm row, the encrypted copy
        // and the preferences all agree.
        val user = Mapper.getMapper().readValue("""{"id":$userId,"firstName":"Ana","phoneCountryCode":"52",
            "phone":"${TonicApplication.getPhoneNumberFromSharedPreferences()}","country":{"code":"MX"}}""", UserDto::class.java)
        UserRepository().addUser(TonicApplication.getRealm(), user)
        TonicSharedPreferences.setEncryptedObject(user, "ENCRYPTED_USER_DTO")
        SearchRepository().saveRecentSearches(mutableListOf(SearchHitsDto()))
        // The custom token expires ten minutes from now (current seconds plus 600). The returned
        // task is not awaited here.
        FirebaseAuth.getInstance().signInWithCustomToken(StubServer.token(userId, System.currentTimeMillis() / 1000 + 600))
        // Exactly one row. In the second call this also holds only because the earlier logout
        // emptied the table.
        assertEquals(1, TonicApplication.getRealm().where(User::class.java).findAll().size)
        return userId
    }

    private fun nextStart(): String? {
        // Set before the activity is built so that its setup already sees these build tags.
        ShadowBuild.setTags("release-keys")
        val splash = Robolectric.buildActivity(SplashActivityNew::class.java).setup().get()
        // Robolectric leaves the window GONE; the splash animation (after which it routes) plays only when shown
        View::class.java.getDeclaredMethod("dispatchVisibilityAggregated", Boolean::class.javaPrimitiveType)
            .apply { isAccessible = true }.invoke(splash.window.decorView, true)
        // Up to 300 steps of 100 ms of looper time, which is 30 s of simulated clock. The class
        // name of the first activity started is returned, or null if none starts in that time.
        for (i in 0 until 300) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            shadowOf(splash).peekNextStartedActivity()?.let { return it.component?.className }
        }
        return null
    }

    @Test
    fun logoutAndEjectLeaveNoUserDataAndTheNextStartGoesToTheCountrySelector() {
        signIn()
        TonicApplication.logout()
        // Runs whatever logout posted to the main looper before any store is checked.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(TonicApplication.getRealm().where(User::class.java).findAll().isEmpty())
        assertEquals("", TonicSharedPreferences.getEncryptedObjectJson("ENCRYPTED_USER_DTO"))
        assertEquals(UserSignInStatus.NOT_SIGNIN.toString(), TonicApplication.getUserSignInStatus())
        // Zero is the user id reported when none is stored.
        assertEquals(0L, TonicApplication.getUserIdFromSharedPreferences())
        assertEquals("", TonicApplication.getIdToken())
        assertTrue(SearchRepository().getRecentSearches().isEmpty())
        assertNull(FirebaseAuth.getInstance().currentUser)
        assertNull(SendbirdChat.currentUser)
        assertEquals(InitialCountrySelectorActivity::class.java.name, nextStart())

        // eject, the lighter one, clears the stored user and the preferences
        signIn()
        TonicApplication.eject()
        shadowOf(Looper.getMainLooper()).idle()
        // Eject is checked only for the Realm user, the ID token and the routing, not for
        // Firebase, the chat user or recent searches.
        assertTrue(TonicApplication.getRealm().where(User::class.java).findAll().isEmpty())
        assertEquals("", TonicApplication.getIdToken())
        assertEquals(InitialCountrySelectorActivity::class.java.name, nextStart())
    }
}
