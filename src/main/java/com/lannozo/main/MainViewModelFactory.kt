/*
 * Supplies MainViewModel instances built with the given Context, a new UserRepository and a new
 * InstrumentationRepository. Any other requested class is rejected with IllegalArgumentException.
 */
package com.lannozo.main

import android.content.Context

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.lannozo.database.repository.impl.UserRepository
import com.lannozo.repository.InstrumentationRepository

class MainViewModelFactory(private val context: Context) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // isAssignableFrom also accepts requests for a supertype of MainViewModel.
        if (modelClass.isAssignableFrom(MainViewModel::class.java)) {
            @Suppress("UNCHECKED_CAST")
            return MainViewModel(
                context,
                UserRepository(),
                InstrumentationRepository()
            ) as T
        }
        throw IllegalArgumentException("Unknown MainViewModelFactory class")
    }
}
