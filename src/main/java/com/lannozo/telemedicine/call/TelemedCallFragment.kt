/*
 * Fragment that drives one video call through TelemedCallViewModel. It copies the navigation
 * arguments into the view model, asks for camera and microphone permission, and mirrors the view
 * model's LiveData into the layout. Publisher and subscriber views are moved into their
 * containers, and the progress, waiting, error and ending states toggle overlays and a
 * non-cancelable dialog. The session is paused and resumed along with the fragment. When
 * wasSessionDisconected turns true, the fragment logs analytics and navigates to the ended screen.
 */
package com.lannozo.telemedicine.call

import android.Manifest
import android.app.Dialog
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment

import com.lannozo.R
import com.lannozo.analytics.MixPanelAnalytics
import com.lannozo.databinding.DialogTelemedEndSessionBinding
import com.lannozo.databinding.FragmentTelemedCallBinding
import com.lannozo.manager.TonicNotificationManager
import com.lannozo.telemedicine.IOnBackPressed

/**
 * The video call: the doctor's camera (publisher) over the patient's (subscriber), with microphone,
 * camera and switch-camera toggles; ending the call deletes the session and shows the ended screen.
 */
class TelemedCallFragment : Fragment(), IOnBackPressed {

    private lateinit var viewModel: TelemedCallViewModel
    private var _binding: FragmentTelemedCallBinding? = null
    /**
     * Throws once onDestroyView has nulled _binding, so it may only be used between onCreateView
     * and onDestroyView.
     */
    private val binding get() = _binding!!
    /**
     * Kept so the dialog can be dismissed when the ending state turns false or the view is
     * destroyed.
     */
    private var endingDialog: Dialog? = null

    /**
     * Registered as a field initializer because the Activity Result API requires registration
     * before the fragment is created. The result map is ignored: both permissions are re-checked
     * instead, so denying either one sends the user back to the send-link screen.
     */
    private val permissionsRequest = registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) {
        if (isPermissionsGranted()) {
            viewModel.createToken()
        } else {
            Toast.makeText(requireContext(), R.string.video_call_permissions_needed, Toast.LENGTH_LONG).show()
            NavHostFragment.findNavController(this)
                .navigate(TelemedCallFragmentDirections.actionTelemedCallFragmentToTelemedSendLinkFragment())
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val args = TelemedCallFragmentArgs.fromBundle(requireArguments())
        // Scoped to this fragment, so the view model outlives configuration changes but is cleared
        // when the fragment is finally destroyed.
        viewModel = ViewModelProvider(this, TelemedCallViewModelFactory(requireContext()))[TelemedCallViewModel::class.java]
        // The arguments are copied on every onCreate, including re-creation, and overwrite
        // whatever the kept view model held.
        viewModel.tokenParams = args.tokenParams
        viewModel.sessionDBId = args.sessionId
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentTelemedCallBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.btnCallClose.setOnClickListener {
            // The toggle is reset at once, so a tap never leaves the close button looking checked
            // while the room is being deleted.
            binding.btnCallClose.isChecked = false
            viewModel.deleteSessionRoom()
        }
        binding.btnCallTurnCamera.setOnClickListener { viewModel.cycleCamera() }
        // The checked state is passed to setAudio as-is, so checked means muted, and analytics
        // records the matching activate or deactivate event.
        binding.btnCallMic.setOnCheckedChangeListener { _, muted ->
            viewModel.setAudio(muted)
            if (muted) MixPanelAnalytics.trackVideoConsultPhysicianDeactivateSound()
            else MixPanelAnalytics.trackVideoConsultPhysicianActivateSound()
        }
        binding.btnCallVideo.setOnCheckedChangeListener { _, cameraOff ->
            viewModel.setCamera(cameraOff)
            if (cameraOff) MixPanelAnalytics.trackVideoConsultPhysicianDeactivateVideo()
            else MixPanelAnalytics.trackVideoConsultPhysicianActivateVideo()
        }

        // show re-parents the same video view on each emission. Because LiveData replays its last
        // value, this also puts the video back after the view is re-created.
        viewModel.publisherView.observe(viewLifecycleOwner) { show(it, binding.publisherContainer) }
        viewModel.subscriberView.observe(viewLifecycleOwner) { show(it, binding.subscriberContainer) }
        // The connecting and reconnecting states drive the same spinner, so whichever emits last
        // decides. For example, connecting false after reconnecting true hides the spinner.
        viewModel.isConnectInProgress.observe(viewLifecycleOwner) { connecting ->
            binding.prgPublisher.visibility = if (connecting) View.VISIBLE else View.GONE
        }
        viewModel.isPublisherDisconnected.observe(viewLifecycleOwner) { reconnecting ->
            binding.prgPublisher.visibility = if (reconnecting) View.VISIBLE else View.GONE
        }
        // The patient-wait overlay stays up until the view model reports that a stream was
        // received.
        viewModel.isStreamReceived.observe(viewLifecycleOwner) { received ->
            binding.patientWaitLayout.visibility = if (received) View.GONE else View.VISIBLE
        }
        viewModel.showError.observe(viewLifecycleOwner) { error ->
            if (error) Toast.makeText(requireContext(), R.string.video_call_error, Toast.LENGTH_LONG).show()
        }
        // LiveData hands its last value to every new observer, so a true value that is still held
        // launches the request again when the view is re-created.
        viewModel.showPermissionDialog.observe(viewLifecycleOwner) { ask ->
            if (ask) permissionsRequest.launch(arrayOf(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO))
        }
        viewModel.isRemoveSessionInProgress.observe(viewLifecycleOwner) { ending ->
            if (ending) showEnding() else hideEnding()
        }
        // Navigating away from this destination destroys the view, and onDestroyView then
        // dismisses any ending dialog and empties both video containers.
        viewModel.wasSessionDisconected.observe(viewLifecycleOwner) { ended ->
            if (ended) {
                MixPanelAnalytics.trackVideoConsultPhysicianFinished()
                viewModel.clearErrorStatus()
                NavHostFragment.findNavController(this).navigate(TelemedCallFragmentDirections.actionShowTelemedCallEnded())
            }
        }

        // Permissions are checked only on a fresh creation, not when the view is rebuilt from
        // saved state.
        if (savedInstanceState == null) viewModel.checkPermissions()
    }

    override fun onResume() {
        super.onResume()
        // Paired with pauseSession in onPause, so the session follows whether this fragment is in
        // the resumed state.
        viewModel.resumeSession()
        // Back in the call: the ongoing-call notification raised on leaving the app goes away.
        TonicNotificationManager.cancelVideoCallNotificationIfShown()
    }

    override fun onPause() {
        super.onPause()
        viewModel.pauseSession()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The dialog is dismissed before the binding is dropped, so it cannot outlive the view.
        // The containers are emptied so their video views can be attached to fresh containers on
        // the next onViewCreated.
        hideEnding()
        binding.publisherContainer.removeAllViews()
        binding.subscriberContainer.removeAllViews()
        _binding = null
    }

    /** Back ends the call, as the close button does. */
    override fun onBackPressed(): Boolean {
        viewModel.deleteSessionRoom()
        // Returns true, unlike the other telemedicine screens, which return false.
        return true
    }

    fun isPermissionsGranted(): Boolean {
        // Returns false when the fragment is detached, which the permission callback treats as a
        // denial.
        val context = context ?: return false
        return ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED &&
            ContextCompat.checkSelfPermission(context, Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED
    }

    private fun show(video: View?, container: FrameLayout) {
        // Clearing first means a null view leaves the container empty. A View can have only one
        // parent and addView throws otherwise, so a view still held by an old container is
        // detached before it is added here.
        container.removeAllViews()
        video?.let {
            (it.parent as? ViewGroup)?.removeView(it)
            container.addView(it, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        }
    }

    private fun showEnding() {
        // Guard against repeated true emissions stacking several dialogs.
        if (endingDialog?.isShowing == true) return
        val dialogBinding = DialogTelemedEndSessionBinding.inflate(layoutInflater)
        dialogBinding.txvDialogTelemedLoadingMessage.setText(R.string.video_call_ending)
        // Not cancelable, so only a false ending state or onDestroyView closes it.
        endingDialog = AlertDialog.Builder(requireContext())
            .setView(dialogBinding.root)
            .setCancelable(false)
            .show()
    }

    private fun hideEnding() {
        endingDialog?.dismiss()
        endingDialog = null
    }
}
