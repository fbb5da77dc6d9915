/*
 * onCreate starts the animation, collects the view model's constraint state into a
 * SplashStateCollector while the activity is started, and then asks the view model to check the
 * constraints. The state and the animation's end can come in either order. hasAnimationEnded links
 * them: when the animation ends, the latest state is emitted again, so a state that came early
 * still navigates. The country selector path registers this activity with BranchListener so that
 * onBranchFinish receives the link's destination.
 */
package com.lannozo.features.splash

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle

import com.lannozo.R
import com.lannozo.branch.BranchCallback
import com.lannozo.branch.BranchListener
import com.lannozo.branch.BranchUtils
import com.lannozo.country_selector.InitialCountrySelectorActivity
import com.lannozo.databinding.SplashBinding
import com.lannozo.features.splash.models.SplashConstraintState
import com.lannozo.main.IntentRouter
import com.lannozo.main.MainActivity
import com.lannozo.utils.SharedPrefUtils
import io.branch.referral.Branch

import kotlinx.coroutines.launch
import org.json.JSONObject

/**
 * The launcher: plays the splash animation while SplashViewModel checks the device and the sign-in
 * state, then opens the country selector or the main screen, or shows the rooted-device alert.
 * The extras it was started with (pushes, deep links) are handed on to the next screen; for a
 * signed-out user their destination is also saved for after registration.
 */
class SplashActivityNew : AppCompatActivity(), BranchCallback {

  private val viewModel: SplashViewModel by viewModels { SplashViewModelFactory() }
  private lateinit var binding: SplashBinding

  /** True once the animation has played through; navigation waits for it. */
  var hasAnimationEnded = false
    private set

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    binding = SplashBinding.inflate(layoutInflater)
    setContentView(binding.root)
    binding.lavSplash.addAnimatorListener(object : AnimatorListenerAdapter() {
      override fun onAnimationEnd(animation: Animator) = onSplashAnimationEnded()
      override fun onAnimationRepeat(animation: Animator) = onSplashAnimationEnded()
    })
    binding.lavSplash.playAnimation()
    lifecycleScope.launch {
      // Collection is cancelled when the activity falls below STARTED and begins again when it
      // returns.
      repeatOnLifecycle(Lifecycle.State.STARTED) {
        viewModel.initializationConstraintState.collect(SplashStateCollector(this@SplashActivityNew))
      }
    }
    viewModel.checkConstraints()
  }

  // A sign-in state that came before the end of the animation is acted on now (the rooted alert
  // does not wait for the animation, so it is not shown twice).
  private fun onSplashAnimationEnded() {
    // The listener calls this on both end and repeat, so a looping animation would arrive here on
    // every cycle; the flag keeps the hand-off to one time.
    if (hasAnimationEnded) return
    hasAnimationEnded = true
    val state = viewModel.initializationConstraintState.value
    if (state != SplashConstraintState.ROOTED) {
      // A new SplashStateCollector receives the current value inside a coroutine, because emit
      // suspends.
      lifecycleScope.launch { SplashStateCollector(this@SplashActivityNew).emit(state) }
    }
  }

  fun showCountrySelectorScreen() {
    BranchListener.callback = this
    // The callback and the intent must be in BranchListener before init runs, so the session's
    // result comes back to this activity.
    BranchListener.intentToProcess = intent
    // The link is the intent's data URI, or else the parsed URL extra; with neither, withData gets
    // null.
    val link = intent.data ?: intent.getStringExtra(IntentRouter.URL)?.let(Uri::parse)
    Branch.sessionBuilder(this).withCallback(BranchListener).withData(link).init()
    startActivity(Intent(this, InitialCountrySelectorActivity::class.java).putExtras(intent))
    finish()
  }

  // RegistrationActivity reads this back when the user has registered.
  override fun onBranchFinish(intentDestination: Int, intentExtra: Map<String, String>) {
    // The destination is stored as an int and the extras as one JSON object string built from the
    // map; apply writes in the background.
    getSharedPreferences(SharedPrefUtils.INTENT_SAVED_STATE, MODE_PRIVATE).edit()
      .putInt(SharedPrefUtils.INTENT_SAVED_STATE_DESTINATION, intentDestination)
      .putString(SharedPrefUtils.INTENT_SAVED_STATE_EXTRAS, JSONObject(intentExtra).toString()).apply()
  }

  override fun trackCampaignOpen(referringParams: JSONObject) = BranchUtils.trackCampaignOpen(referringParams, this)

  override fun trackingError(errorMessage: String) {}

  fun showMainScreen() {
    // Both the extras and the data URI go forward, so MainActivity can route them itself.
    startMainScreen(Intent(this, MainActivity::class.java).putExtras(intent).setData(intent.data))
  }

  fun showDeviceRootedAlertDialog() {
    // The dialog cannot be cancelled, so OK is the only way out, and it finishes the activity
    // without opening another screen.
    AlertDialog.Builder(this)
      .setTitle(R.string.device_rooted_title)
      .setMessage(R.string.device_rooted_message)
      .setCancelable(false)
      .setPositiveButton(R.string.ok) { _, _ -> finish() }
      .show()
  }
}
