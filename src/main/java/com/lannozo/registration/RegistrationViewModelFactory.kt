/*
 * Builds RegistrationViewModel instances for ViewModelProvider, each wired to a new
 * InterestSuggestionRepository. Any other requested class makes create throw
 * IllegalArgumentException.
 */
package com.lannozo.registration

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.lannozo.repository.InterestSuggestionRepository

class RegistrationViewModelFactory : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (modelClass.isAssignableFrom(RegistrationViewModel::class.java)) {
            return RegistrationViewModel(InterestSuggestionRepository()) as T
        }

        throw IllegalArgumentException("Unknown RegistrationViewModel class")
    }
}
