/*
 * Builds TelemedCallViewModel for a ViewModelProvider, passing the given Context and a new
 * TelemedRepository; asking it for any class that TelemedCallViewModel is not assignable to throws
 * IllegalArgumentException.
 */
package com.lannozo.telemedicine.call

import android.content.Context

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.lannozo.telemedicine.TelemedRepository

class TelemedCallViewModelFactory(private val context: Context) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return if (modelClass.isAssignableFrom(TelemedCallViewModel::class.java)) {
            TelemedCallViewModel(
                context,
                TelemedRepository()
            ) as T
        } else {
            throw IllegalArgumentException("Unknown TelemedCallViewModel class")
        }
    }
}
