/*
 * Help screen whose "don't show again" checkbox is kept in step with TelemedHelpCallViewModel: the
 * LiveData sets the box, and each toggle is saved back. OK and back both navigate up. Only OK
 * reports the step-1 analytics event, and only when the screen was opened automatically.
 */
package com.lannozo.telemedicine.help

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment

import com.lannozo.analytics.MixPanelAnalytics
import com.lannozo.databinding.FragmentTelemedHelpCallBinding
import com.lannozo.telemedicine.IOnBackPressed

/**
 * Step 1 of a video consult: how the call works, with "don't show again". Shown by the send-link
 * screen on its own (isCommingFromSendLink false) or from its help button.
 */
class TelemedHelpCallFragment : Fragment(), IOnBackPressed {

    private lateinit var viewModel: TelemedHelpCallViewModel
    private var isCommingFromSendLink = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = ViewModelProvider(this)[TelemedHelpCallViewModel::class.java]
        // A missing bundle or key counts as true, so analytics fires only when the caller
        // explicitly passes false.
        isCommingFromSendLink = arguments?.getBoolean("isCommingFromSendLink", true) ?: true
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentTelemedHelpCallBinding.inflate(inflater, container, false)
        viewModel.isNotShowHelpAgain.observe(viewLifecycleOwner) {
            // isChecked calls the change listener only when the value actually changes, so showing
            // an already stored value does not save it again.
            binding.cbxTelemedHelpCallNotShowAgain.isChecked = it
        }
        binding.cbxTelemedHelpCallNotShowAgain.setOnCheckedChangeListener { _, checked ->
            viewModel.saveNotShowHelpScreenAgain(checked)
        }
        binding.btnTelemedHelpCallOk.setOnClickListener {
            // Only OK reports the step, and only when the screen was opened with
            // isCommingFromSendLink false; back never reports it.
            if (!isCommingFromSendLink) MixPanelAnalytics.trackVideoConsultStep1TappedNext()
            NavHostFragment.findNavController(this).navigateUp()
        }
        binding.btnBack.setOnClickListener { NavHostFragment.findNavController(this).navigateUp() }
        return binding.root
    }

    override fun onBackPressed(): Boolean = false
}
