/*
 * Checks that application startup completes. Robolectric creates TonicApplication before the test
 * runs, so finding both notification channels, the Braze notification factory and a Realm instance
 * shows that onCreate reached its end.
 */
package com.lannozo.main

import android.app.NotificationManager
import com.braze.Braze
import com.lannozo.R
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class TonicApplicationTest {

  @Test
  fun onCreateRunsToItsEndAndCreatesTheNotificationChannels() {
    val app = RuntimeEnvironment.getApplication() as TonicApplication
    val notifications = app.getSystemService(NotificationManager::class.java)
    assertNotNull(notifications.getNotificationChannel(app.getString(R.string.default_notification_channel_id)))
    assertNotNull(notifications.getNotificationChannel("icon_badge_silent_notification"))
    // The last statement of onCreate installs the Braze notification factory.
    assertNotNull(Braze.customBrazeNotificationFactory)
    assertNotNull(TonicApplication.getRealm())
  }
}
