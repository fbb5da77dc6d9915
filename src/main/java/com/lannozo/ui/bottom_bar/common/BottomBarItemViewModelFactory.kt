/*
 * Builds the bottom bar web view model from the activity and bar type given to the factory, so
 * each factory instance yields models for a single type. A request for any other class throws.
 */
package com.lannozo.ui.bottom_bar.common

import android.app.Activity

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.lannozo.ui.bottom_bar.BottomBarType

class BottomBarItemViewModelFactory(
    private val context: Activity,
    private val type: BottomBarType
) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (modelClass.isAssignableFrom(BottomBarItemWebViewModel::class.java)) {
            @Suppress("UNCHECKED_CAST")
            return BottomBarItemWebViewModel(context, type) as T
        }
        throw IllegalArgumentException("Unknown BottomBarItemWebViewModel class")
    }
}
