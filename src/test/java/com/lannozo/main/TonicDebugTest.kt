/*
 * Checks the debug URL dialog that TonicDebug.openUrl shows. The enter helper types a URL into the
 * dialog, confirms it and runs the main looper. Text without an http prefix starts nothing, while
 * a full https URL starts WebDisplayActivity with the URL passed as its link extra.
 */
package com.lannozo.main

import android.content.DialogInterface
import android.os.Looper
import android.widget.EditText
import android.app.AlertDialog
import com.lannozo.R
import com.lannozo.preferences.InternalPreferencesActivity
import com.lannozo.updates.WebDisplayActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class TonicDebugTest {

  private fun enter(activity: InternalPreferencesActivity, url: String) {
    TonicDebug.openUrl(activity, activity)
    // The latest dialog is taken, so openUrl must have shown it before returning.
    val dialog = ShadowDialog.getLatestDialog() as AlertDialog
    dialog.findViewById<EditText>(R.id.edittext_debug_url).setText(url)
    dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
    shadowOf(Looper.getMainLooper()).idle()
  }

  @Test
  fun debugUrlOpensInWebDisplayAndOnlyWithAnHttpPrefix() {
    val activity = Robolectric.buildActivity(InternalPreferencesActivity::class.java).setup().get()
    enter(activity, "www.example.org")
    // Nothing started means the bare host was rejected; a started activity from an earlier step
    // would also be caught here, since this is the first check.
    assertNull(shadowOf(activity).nextStartedActivity)

    enter(activity, "https://localhost/debug")
    val next = shadowOf(activity).nextStartedActivity
    assertEquals(WebDisplayActivity::class.java.name, next.component?.className)
    assertEquals("https://localhost/debug", next.getStringExtra(WebDisplayActivity.EXTRA_HTML_LINK))
  }
}
