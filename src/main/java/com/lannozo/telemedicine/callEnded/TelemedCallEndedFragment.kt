/*
 * Stateless end-of-call screen that sets up both click handlers in onCreateView. Back home
 * finishes the whole hosting activity. A new call tracks the restart in Mixpanel and navigates to
 * the send-link step. The back press returns false.
 */
package com.lannozo.telemedicine.callEnded

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment

import com.lannozo.analytics.MixPanelAnalytics
import com.lannozo.databinding.FragmentTelemedCallEndedBinding
import com.lannozo.telemedicine.IOnBackPressed

/**
 * The call is over: back to home (leaves the video consult) or start a new call.
 */
class TelemedCallEndedFragment : Fragment(), IOnBackPressed {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentTelemedCallEndedBinding.inflate(inflater, container, false)
        binding.btnCallEndedBackHome.setOnClickListener { requireActivity().finish() }
        binding.btnCallEndedStartNewCall.setOnClickListener {
            MixPanelAnalytics.trackVideoConsultRestarted()
            NavHostFragment.findNavController(this).navigate(TelemedCallEndedFragmentDirections.actionShowTelemedSendLink())
        }
        return binding.root
    }

    /**
     * Returns false, so this screen does not consume back.
     */
    override fun onBackPressed(): Boolean = false
}
