/*
 * Builds CountrySelectorViewModel from the given context and a fresh InstrumentationRepository
 * whenever the requested class is that view model or one of its supertypes; any other class makes
 * create throw IllegalArgumentException.
 */
package com.lannozo.country_selector

import android.content.Context

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.lannozo.repository.InstrumentationRepository

class CountrySelectorViewModelFactory(private val context: Context) :
    ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (modelClass.isAssignableFrom(CountrySelectorViewModel::class.java)) {
            @Suppress("UNCHECKED_CAST")
            return CountrySelectorViewModel(context,InstrumentationRepository()) as T
        }
        throw IllegalArgumentException("Unknown CountrySelectorViewModel class")
    }
}
