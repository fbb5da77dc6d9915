/*
 * Builds the send-link screen's view model for the lifecycle provider. It passes the view model a
 * country repository built from the stored context and a new telemedicine repository, and throws
 * for any other requested class.
 */
package com.lannozo.telemedicine.sendLink

import android.content.Context

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.lannozo.repository.CountryRepository
import com.lannozo.telemedicine.TelemedRepository

class TelemedSendLinkViewModelFactory(
    private val context: Context
) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // isAssignableFrom also matches when a ViewModel supertype of this class is requested.
        if (modelClass.isAssignableFrom(TelemedSendLinkViewModel::class.java)) {
            @Suppress("UNCHECKED_CAST")
            return TelemedSendLinkViewModel(
                CountryRepository(context),
                TelemedRepository()
            ) as T
        }
        throw IllegalArgumentException("Unknown TelemedSendLinkViewModel class")
    }
}
