/*
 * Runs the app under Robolectric as a device would start it, following each activity it starts and
 * writing a PNG of every activity and dialog that comes to the front. A stub server starts first
 * and its port is published as lannozo.api.port. The loop then alternates looper time with checks
 * for new activities and dialogs until the app settles, and the server is stopped whatever
 * happens.
 */
package com.lannozo

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import com.lannozo.services.FirebaseMessagingService
import com.lannozo.stubserver.StubServer
import java.io.File
import java.io.FileOutputStream
import java.time.Duration
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog

/**
 * The README start command (`mvn -B -ntp -o test -Dtest=StartApp`), not a test: it does the host's
 * part of a start. The stand-in server comes up, the manifest's launcher activity is launched as
 * the launcher does, the main looper runs as the app routes, and each screen that comes to the
 * front (activity or dialog) is written as a PNG to `lannozo.screens` (default target/screens).
 * Bitmaps are drawn with Robolectric's native graphics: its default (legacy) graphics draw nothing.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {

  private val screens = File(System.getProperty("lannozo.screens", "target/screens"))
  /**
   * Numbers the PNGs so their names sort in the order the screens appeared.
   */
  private var count = 0

  @Test
  fun start() {
    val server = StubServer.fromSettings()
    // start(0) returns the port the server listens on; it is published before any part of the app
    // runs.
    System.setProperty("lannozo.api.port", server.start(0).toString())
    try {
      screens.mkdirs()
      // Clears earlier PNGs so the numbering describes only this run.
      screens.listFiles()?.forEach { it.delete() }
      val app = RuntimeEnvironment.getApplication()
      // The push service's part: on a device it hands the app its token at first start.
      Robolectric.setupService(FirebaseMessagingService::class.java).onNewToken("start-app-push-token")
      var intent: Intent? = app.packageManager.getLaunchIntentForPackage(app.packageName)
      var controller: ActivityController<out Activity>? = null
      var dialog: Dialog? = null
      var quiet = 0
      // Runs until nothing new comes to the front for 10 s of looper time (at most 2 min).
      for (tick in 0 until 1200) {
        if (intent != null) {
          // The outgoing activity is captured before it is paused and stopped, while its window
          // still shows its last state.
          controller?.let { snap(it.get().window.decorView, it.get().localClassName); leave(it) }
          @Suppress("UNCHECKED_CAST")
          val type = Class.forName(intent.component!!.className) as Class<out Activity>
          println("start: " + type.name)
          controller = Robolectric.buildActivity(type, intent).setup()
          // Robolectric leaves the window's visibility GONE; a device shows it (Lottie plays only then).
          View::class.java.getDeclaredMethod("dispatchVisibilityAggregated", Boolean::class.javaPrimitiveType)
            .apply { isAccessible = true }
            .invoke(controller.get().window.decorView, true)
          quiet = 0
        }
        // Each tick advances the main looper by 100 ms, so 1200 ticks make the 2 min cap and 100
        // quiet ticks the 10 s.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        // A short real sleep gives work off the main thread, such as calls to the stub server,
        // time to post its results.
        Thread.sleep(20)
        val shown = ShadowDialog.getLatestDialog()
        // The identity check snaps each dialog once, not on every tick it stays up.
        if (shown != null && shown !== dialog && shown.isShowing) {
          dialog = shown
          quiet = 0
          snap(shown.window!!.decorView, "dialog")
        }
        intent = shadowOf(controller!!.get()).nextStartedActivity
        // nextStartedActivity hands out each started intent once, so null means nothing new; quiet
        // grows only on such ticks.
        if (intent == null && ++quiet > 100) break
      }
      controller?.let { snap(it.get().window.decorView, it.get().localClassName) }
    } finally {
      server.stop()
    }
  }

  private fun leave(controller: ActivityController<out Activity>) {
    controller.pause().stop()
    // Only a finishing activity is destroyed; others stay stopped, as in a back stack.
    if (controller.get().isFinishing) controller.destroy()
  }

  private fun snap(view: View, name: String) {
    if (view.width == 0 || view.height == 0) return
    val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
    view.draw(Canvas(bitmap))
    // localClassName a.B gives "B", so the third screen is written as 03-B.png.
    val file = File(screens, "%02d-%s.png".format(++count, name.substringAfterLast('.')))
    FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    println("screen: " + file)
  }
}
