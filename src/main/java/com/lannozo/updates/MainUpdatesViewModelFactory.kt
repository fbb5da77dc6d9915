package com.lannozo.updates

import android.content.Context

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.lannozo.database.repository.impl.UserRepository

/**
 * Creates MainUpdatesViewModel for a ViewModelProvider with the given context and a new
 * UserRepository on each call, and rejects any other class.
 */
class MainUpdatesViewModelFactory(private val context: Context) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (modelClass.isAssignableFrom(MainUpdatesViewModel::class.java)) {
            // The isAssignableFrom check above makes this cast hold.
            @Suppress("UNCHECKED_CAST")
            return MainUpdatesViewModel(context, UserRepository()) as T
        }
        throw IllegalArgumentException("Unknown MainUpdatesViewModel class")
    }
}
