/*
 * Builds a WebViewModel for the given WebDisplayActivity with a new UserRepository. A request for
 * a class that WebViewModel cannot be assigned to throws IllegalArgumentException.
 */
package com.lannozo.ui.components.web_component

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.lannozo.database.repository.impl.UserRepository
import com.lannozo.updates.WebDisplayActivity

@Suppress("UNCHECKED_CAST")
class WebViewModelFactory(
    private val activity: WebDisplayActivity,
) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        if (modelClass.isAssignableFrom(WebViewModel::class.java)) {
            WebViewModel(activity, UserRepository()) as T
        } else {
            throw IllegalArgumentException("Unknown WebViewModel class")
        }
}
