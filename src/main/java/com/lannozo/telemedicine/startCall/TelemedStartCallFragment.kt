/*
 * Runs the screen shown after the invite link is sent. onCreate loads the view model from the
 * navigation arguments. onViewCreated wires the start-call and resend buttons to that view model
 * and observes its status values. A started call logs an analytics event, clears the status and
 * opens the call screen with the same token params and session id. While an invite is being sent,
 * a dialog that cannot be cancelled is shown, and errors show a long toast.
 */
package com.lannozo.telemedicine.startCall

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment

import com.lannozo.R
import com.lannozo.analytics.MixPanelAnalytics
import com.lannozo.databinding.DialogTelemedSendSmsBinding
import com.lannozo.databinding.FragmentTelemedStartCallBinding
import com.lannozo.telemedicine.IOnBackPressed

/**
 * The link was sent: the doctor starts the call, or sends the link again (forwarded SMS).
 */
class TelemedStartCallFragment : Fragment(), IOnBackPressed {

    private lateinit var viewModel: TelemedStartCallViewModel
    private lateinit var args: TelemedStartCallFragmentArgs
    private var _binding: FragmentTelemedStartCallBinding? = null
    /**
     * Usable only between onCreateView and onDestroyView; the !! throws if a click or observer
     * reaches it outside that span.
     */
    private val binding get() = _binding!!
    /**
     * The loading dialog while an invite is being sent; null when none is shown.
     */
    private var sendingDialog: Dialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        args = TelemedStartCallFragmentArgs.fromBundle(requireArguments())
        viewModel = ViewModelProvider(this, TelemedStartCallViewModelFactory(requireContext()))[TelemedStartCallViewModel::class.java]
        // The view model belongs to this fragment, and these inputs are set from the arguments on
        // every onCreate, before any view observes them.
        viewModel.tokenParams.value = args.tokenParams
        viewModel.sessionId.value = args.sessionId
        viewModel.clientPhoneNumber.value = args.clientPhoneNumber
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentTelemedStartCallBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.txvTelemedStartCallLabel2.text = args.clientPhoneNumber
        binding.lavStartCall.setOnClickListener { viewModel.startCall() }
        binding.txvTelemedStartCallLabel1.setOnClickListener { viewModel.startCall() }
        binding.btnTelemedStartCallAgain.setOnClickListener {
            MixPanelAnalytics.trackVideoConsultSendSms()
            // Set before sendAppointmentInvitation runs, so the flag is already true when the
            // invitation goes out.
            viewModel.forwardSMS.value = true
            viewModel.sendAppointmentInvitation()
        }
        binding.btnBackStartCall.setOnClickListener {
            // Moves to the send-link screen with a navigation action rather than popping the back
            // stack.
            NavHostFragment.findNavController(this).navigate(TelemedStartCallFragmentDirections.actionShowTelemedSendLink())
        }

        // Tied to viewLifecycleOwner, so these observers are dropped with the view and added again
        // when it is recreated.
        viewModel.wasCallStarted.observe(viewLifecycleOwner) { started ->
            if (started) {
                MixPanelAnalytics.trackVideoConsultCreated()
                viewModel.clearStatus()
                NavHostFragment.findNavController(this).navigate(
                    TelemedStartCallFragmentDirections.actionShowTelemedCall(args.tokenParams, args.sessionId))
            }
        }
        viewModel.isInviteInProgress.observe(viewLifecycleOwner) { inProgress ->
            if (inProgress) showSending() else hideSending()
        }
        viewModel.hasErrorOnInvite.observe(viewLifecycleOwner) { hasError ->
            if (hasError) Toast.makeText(requireContext(), R.string.video_call_invite_error, Toast.LENGTH_LONG).show()
        }
        viewModel.hasNoConnection.observe(viewLifecycleOwner) { noConnection ->
            if (noConnection) Toast.makeText(requireContext(), R.string.no_internet_error_message, Toast.LENGTH_LONG).show()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The dialog goes with the view, so it never stays on screen after the view is gone.
        hideSending()
        _binding = null
    }

    override fun onBackPressed(): Boolean = false

    private fun showSending() {
        // Repeated in-progress updates keep the one dialog instead of stacking new ones.
        if (sendingDialog?.isShowing == true) return
        val dialogBinding = DialogTelemedSendSmsBinding.inflate(layoutInflater)
        dialogBinding.txvDialogTelemedLoadingMessage.setText(R.string.video_call_sending_sms)
        // Cannot be cancelled by the user, so only hideSending closes it: either the in-progress
        // value turns false or the view is destroyed.
        sendingDialog = AlertDialog.Builder(requireContext())
            .setView(dialogBinding.root)
            .setCancelable(false)
            .show()
    }

    private fun hideSending() {
        sendingDialog?.dismiss()
        sendingDialog = null
    }
}
