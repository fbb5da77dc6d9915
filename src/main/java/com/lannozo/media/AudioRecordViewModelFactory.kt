/*
 * Lets the ViewModel provider build an AudioRecordViewModel with a Context; a requested class that
 * cannot hold one gets an IllegalArgumentException.
 */
package com.lannozo.media

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class AudioRecordViewModelFactory(private val context: Context): ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if(modelClass.isAssignableFrom(AudioRecordViewModel::class.java))
            return AudioRecordViewModel(context) as T
        throw IllegalArgumentException("Unknown AudioRecordViewModel class")
    }
}
