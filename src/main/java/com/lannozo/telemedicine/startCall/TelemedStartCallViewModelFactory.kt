/*
 * Builds the start-call view model for the lifecycle provider with a new telemedicine repository,
 * and the stored context is not passed on. A request for any other class throws
 * IllegalArgumentException.
 */
package com.lannozo.telemedicine.startCall

import android.content.Context

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.lannozo.telemedicine.TelemedRepository

class TelemedStartCallViewModelFactory(
    private val context: Context
) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (modelClass.isAssignableFrom(TelemedStartCallViewModel::class.java)) {
            @Suppress("UNCHECKED_CAST")
            return TelemedStartCallViewModel(
                TelemedRepository()
            ) as T
        }
        throw IllegalArgumentException("Unknown TelemedStartCallViewModel class")
    }
}
