/*
 * Launches the splash activity with different build tags, stored sign-in data and launch intents,
 * and records which activity it starts and whether it shows a dialog. With release-keys and no
 * sign-in it routes to the country selector and saves a link's destination. A stored sign-in, or a
 * stored user id plus id token, routes to MainActivity. With test-keys it shows an alert and
 * starts nothing.
 */
package com.lannozo.features.splash

import android.app.Dialog
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import com.lannozo.country_selector.InitialCountrySelectorActivity
import com.lannozo.login.UserSignInStatus
import com.lannozo.main.IntentRouter
import com.lannozo.main.MainActivity
import com.lannozo.main.TonicApplication
import com.lannozo.testing.AndroidHostShadows
import com.lannozo.utils.SharedPrefUtils
import java.time.Duration
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowBuild
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class SplashActivityNewTest {

  /**
   * Either field is null when the splash started no activity or showed no dialog.
   */
  private class Outcome(val next: Intent?, val dialog: Dialog?)

  // Launches the splash and runs the main looper (the root checks run on Dispatchers.Default)
  // until it routes or alerts, then a little longer to see that nothing else follows.
  private fun launchSplash(intent: Intent? = null): Outcome {
    /**
     * A null intent leaves Robolectric to give the activity its default launch intent.
     */
    val activity = Robolectric.buildActivity(SplashActivityNew::class.java, intent).setup().get()
    // Robolectric leaves the window's visibility GONE; a device shows it, and Lottie plays only then.
    View::class.java.getDeclaredMethod("dispatchVisibilityAggregated", Boolean::class.javaPrimitiveType)
      .apply { isAccessible = true }
      .invoke(activity.window.decorView, true)
    /**
     * At most 300 ticks of 100 ms of looper time; once an activity or dialog appears, extra falls
     * by one each tick, so the loop ends 30 ticks later (outcome at tick 50, loop ends at tick
     * 80).
     */
    var ticks = 0
    var extra = 30
    while (ticks++ < 300 && extra > 0) {
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
      // The short real sleep lets background work progress, which advancing the looper clock alone
      // does not.
      Thread.sleep(10)
      if (shadowOf(activity).peekNextStartedActivity() != null || ShadowDialog.getLatestDialog() != null) extra--
    }
    return Outcome(shadowOf(activity).peekNextStartedActivity(), ShadowDialog.getLatestDialog())
  }

  @Test
  fun newUserGoesToTheCountrySelector() {
    // Release-keys tags; the rooted-device test uses test-keys and gets the alert instead.
    ShadowBuild.setTags("release-keys")
    val outcome = launchSplash(Intent(Intent.ACTION_VIEW, Uri.parse("lannozo://update/news/flu")))
    assertEquals(InitialCountrySelectorActivity::class.java.name, outcome.next?.component?.className)
    assertNull(outcome.dialog)
    // The link's destination is kept for registration to open once the user has registered.
    val saved = RuntimeEnvironment.getApplication().getSharedPreferences(SharedPrefUtils.INTENT_SAVED_STATE, 0)
    // The destination is stored as an int and the extras as a JSON string whose path entry is the
    // link's path after its update host, "news/flu".
    assertEquals(IntentRouter.DESTINATION_UPDATES_DEEPLINK, saved.getInt(SharedPrefUtils.INTENT_SAVED_STATE_DESTINATION, 0))
    assertEquals("news/flu", JSONObject(saved.getString(SharedPrefUtils.INTENT_SAVED_STATE_EXTRAS, "{}")!!).getString(IntentRouter.UPDATE_DEEPLINK_PATH))
  }

  @Test
  fun signedInUserOrStoredUserDataGoesToTheMainScreen() {
    ShadowBuild.setTags("release-keys")
    // A SIGNIN status together with user id 7 is enough to route to the main screen.
    TonicApplication.saveUserSignInStatusToSharedPreferences(UserSignInStatus.SIGNIN.toString())
    TonicApplication.saveUserIdToSharedPreferences(7L)
    assertEquals(MainActivity::class.java.name, launchSplash().next?.component?.className)

    // Not signed in, but a stored user id with an id token still counts as signed in.
    TonicApplication.saveUserSignInStatusToSharedPreferences(UserSignInStatus.NOT_SIGNIN.toString())
    // User id 7 from the first half is still stored; only the token is added.
    TonicApplication.saveIdTokenToSharedPreferences("token")
    // The "deeplinkUrl" extra reaches the splash as a push's launch intent does.
    val outcome = launchSplash(Intent().putExtra("deeplinkUrl", "lannozo://update/1"))
    assertEquals(MainActivity::class.java.name, outcome.next?.component?.className)
    // A push's deep link is handed on.
    assertEquals("lannozo://update/1", outcome.next?.getStringExtra("deeplinkUrl"))
  }

  /** The app started again after a doctor signed in: the earlier run's sign-in is stored before the start. */
  class StartedAfterSignIn : AndroidHostShadows.DeviceStartedApplication() {
    /**
     * The raw keys are written before super.onCreate runs, with commit() so they are on disk
     * before startup reads them.
     */
    override fun onCreate() {
      getSharedPreferences(TonicApplication.SHARED_PREFERENCES_NAME, 0).edit().putLong("userId", 7L)
        .putString("user_signin_status", UserSignInStatus.SIGNIN.toString()).commit()
      super.onCreate()
    }
  }

  @Test
  @Config(application = StartedAfterSignIn::class)
  fun appStartedWithAStoredSignInOpensTheMainScreen() {
    ShadowBuild.setTags("release-keys")
    val next = launchSplash().next!!
    assertEquals(MainActivity::class.java.name, next.component?.className)
    // Building MainActivity from the routed intent and finding it not finishing shows the main
    // screen accepts the stored sign-in instead of leaving at once.
    assertFalse(Robolectric.buildActivity(MainActivity::class.java, next).setup().get().isFinishing)
  }

  @Test
  fun rootedDeviceShowsTheAlertAndRoutesNowhere() {
    // Test-keys tags together with a signed-in status: the alert must win over routing.
    ShadowBuild.setTags("test-keys")
    TonicApplication.saveUserSignInStatusToSharedPreferences(UserSignInStatus.SIGNIN.toString())
    val outcome = launchSplash()
    assertNotNull(outcome.dialog)
    assertNull(outcome.next)
  }
}
