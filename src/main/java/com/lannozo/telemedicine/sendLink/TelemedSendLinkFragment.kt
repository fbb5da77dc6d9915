/*
 * Fragment that collects the patient's phone number for TelemedSendLinkViewModel. Typing stores
 * the trimmed number and clears the error, a dialog picks the country code, and OK asks the view
 * model to validate. The view model's LiveData drives the code text, the error text and border, a
 * loading dialog, toasts, the active-session dialog, and finally navigation to the start-call
 * screen with the token parameters, session id and phone number. On a fresh creation, the help
 * screen opens once when isShowVideoCallHelpAgain returns false.
 */
package com.lannozo.telemedicine.sendLink

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment

import com.lannozo.R
import com.lannozo.databinding.DialogTelemedLoadingBinding
import com.lannozo.databinding.DialogTelemedSessionActiveBinding
import com.lannozo.databinding.FragmentTelemedSendLinkBinding
import com.lannozo.telemedicine.IOnBackPressed

/**
 * Step 2 of a video consult: the doctor enters the patient's phone (country code and number) and
 * sends the invitation link; an open session of the doctor can be reused or replaced.
 */
class TelemedSendLinkFragment : Fragment(), IOnBackPressed {

    private lateinit var viewModel: TelemedSendLinkViewModel
    private var _binding: FragmentTelemedSendLinkBinding? = null
    private val binding get() = _binding!!
    private var loadingDialog: Dialog? = null
    // Set once per fragment instance, so coming back from the help screen does not show it again.
    private var showHelpFirst = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = ViewModelProvider(this, TelemedSendLinkViewModelFactory(requireContext()))[TelemedSendLinkViewModel::class.java]
        // Only a fresh creation decides; with saved state the flag stays false.
        showHelpFirst = savedInstanceState == null && !viewModel.isShowVideoCallHelpAgain()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentTelemedSendLinkBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val phoneInput = binding.includeInputPhoneCode

        phoneInput.edtPhoneNumber.doAfterTextChanged {
            // A null editable becomes "", so the view model never receives null. For example, "
            // 5551234 " is stored as "5551234". Each edit also clears any earlier validation
            // error.
            viewModel.userPhoneNumber = it?.toString()?.trim() ?: ""
            viewModel.clearPhoneNumberErrorStatus()
        }
        // The container and the code text open the same picker, so a tap on either part works.
        phoneInput.ctlPhoneCodeContainer.setOnClickListener { showCountries() }
        phoneInput.txvPhoneCode.setOnClickListener { showCountries() }
        binding.btnTelemedSendLinkOk.setOnClickListener { viewModel.validateUserPhoneNumber() }
        binding.btnTelemedSendLinkHelp.setOnClickListener {
            navigate(TelemedSendLinkFragmentDirections.actionShowTelemedHelpCall())
        }
        binding.btnBackSendLink.setOnClickListener { requireActivity().finish() }
        binding.txvGoToHome.setOnClickListener { requireActivity().finish() }

        viewModel.countrySelected.observe(viewLifecycleOwner) { country ->
            phoneInput.txvPhoneCode.text = country?.let { "+${it.phoneCode}" } ?: ""
            country?.let { viewModel.selectPatientCountry(it.code) }
        }
        viewModel.errorMessage.observe(viewLifecycleOwner) { message ->
            phoneInput.txvErrorPhoneCode.text = if (message != 0) getString(message) else ""
        }
        viewModel.invalidFields.observe(viewLifecycleOwner) { invalid ->
            phoneInput.txvErrorPhoneCode.visibility = if (invalid) View.VISIBLE else View.GONE
            // The border switches together with the error text, so both always agree on whether
            // the field is invalid.
            phoneInput.edtPhoneNumber.setBackgroundResource(
                if (invalid) R.drawable.edit_background_error_border else R.drawable.edit_background_with_border)
        }
        viewModel.isInviteInProgress.observe(viewLifecycleOwner) { inProgress ->
            if (inProgress) showLoading() else hideLoading()
        }
        viewModel.hasErrorOnInvite.observe(viewLifecycleOwner) { hasError ->
            if (hasError) Toast.makeText(requireContext(), R.string.video_call_invite_error, Toast.LENGTH_LONG).show()
        }
        viewModel.hasNoConnection.observe(viewLifecycleOwner) { noConnection ->
            if (noConnection) Toast.makeText(requireContext(), R.string.no_internet_error_message, Toast.LENGTH_LONG).show()
        }
        // Only a true value opens the dialog; the dialog itself hides the loading dialog first.
        viewModel.haveActiveSession.observe(viewLifecycleOwner) { active ->
            if (active) showActiveSessionDialog()
        }
        viewModel.startCall.observe(viewLifecycleOwner) { start ->
            if (start) showStartCall(viewModel.clientPhoneNumber)
        }

        if (showHelpFirst) {
            showHelpFirst = false
            // Passing isCommingFromSendLink false marks this as the automatic opening, which is
            // the only case where the help screen's OK reports step 1.
            navigate(TelemedSendLinkFragmentDirections.actionShowTelemedHelpCall().setIsCommingFromSendLink(false))
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dismissed together with the view so the loading dialog never outlives the binding.
        hideLoading()
        _binding = null
    }

    /**
     * Returns false, so this screen does not consume back.
     */
    override fun onBackPressed(): Boolean = false

    private fun navigate(directions: androidx.navigation.NavDirections) {
        NavHostFragment.findNavController(this).navigate(directions)
    }

    private fun showStartCall(phoneNumber: String) {
        // When no current session id is held, 0 is passed as the navigation argument.
        val sessionId = viewModel._currentSessionId.value ?: 0
        viewModel.clearStatus()
        navigate(TelemedSendLinkFragmentDirections.actionShowTelemedStartCall(viewModel.tokenParams, sessionId, phoneNumber))
    }

    private fun showCountries() {
        // Does nothing until the country list has loaded.
        val countries = viewModel.allCountries.value ?: return
        // Each row shows the name and the code, for example "Portugal (+351)". The tapped index is
        // mapped back into the same list, so the selection matches the row.
        val names = countries.map { "${it.name} (+${it.phoneCode})" }
        AlertDialog.Builder(requireContext())
            .setAdapter(ArrayAdapter(requireContext(), R.layout.adapter_dialog_item_country, names)) { _, which ->
                viewModel.setSelected(countries[which])
            }
            .show()
    }

    private fun showActiveSessionDialog() {
        // The loading dialog is hidden first so the two dialogs never stack.
        hideLoading()
        val dialogBinding = DialogTelemedSessionActiveBinding.inflate(layoutInflater)
        dialogBinding.txvDialogSessionTitle.setText(R.string.video_call_session_active_title)
        dialogBinding.txvDialogSessionMessage.text =
            getString(R.string.video_call_session_active_message, viewModel.activeSessionPhoneNumber)
        // Not cancelable: the doctor must either continue the open session, going to start call
        // with its phone number, or ask the view model to delete it and start a new one.
        AlertDialog.Builder(requireContext())
            .setView(dialogBinding.root)
            .setCancelable(false)
            .setPositiveButton(R.string.video_call_session_continue) { _, _ ->
                showStartCall(viewModel.activeSessionPhoneNumber)
            }
            .setNegativeButton(R.string.button_start_new_call) { _, _ -> viewModel.deleteSessionRoom() }
            .show()
    }

    private fun showLoading() {
        // Guard against repeated true emissions stacking several dialogs.
        if (loadingDialog?.isShowing == true) return
        val dialogBinding = DialogTelemedLoadingBinding.inflate(layoutInflater)
        dialogBinding.txvDialogTelemedLoadingMessage.setText(R.string.video_call_loading)
        // Not cancelable, so only a false progress state, the active-session dialog or
        // onDestroyView closes it.
        loadingDialog = AlertDialog.Builder(requireContext())
            .setView(dialogBinding.root)
            .setCancelable(false)
            .show()
    }

    private fun hideLoading() {
        loadingDialog?.dismiss()
        loadingDialog = null
    }
}
