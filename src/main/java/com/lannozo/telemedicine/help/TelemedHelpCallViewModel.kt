/*
 * Exposes the stored video-call help flag, read through TonicApplication, as LiveData and writes
 * the user's checkbox choice back through TonicApplication. The LiveData is filled once at
 * construction, and saving a new choice does not update it.
 */
package com.lannozo.telemedicine.help

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.lannozo.main.TonicApplication

class TelemedHelpCallViewModel : ViewModel() {

    private val _isNotShowHelpAgain: MutableLiveData<Boolean> = MutableLiveData()
    val isNotShowHelpAgain: LiveData<Boolean> = _isNotShowHelpAgain

    init {
        _isNotShowHelpAgain.value = isShowVideoCallHelpAgain()
    }

    override fun onCleared() {
        super.onCleared()
    }

    fun saveNotShowHelpScreenAgain(checked: Boolean) {
        TonicApplication.saveCheckShowVideoCallHelpToSharedPreferences(checked)
    }

    private fun isShowVideoCallHelpAgain(): Boolean {
        return TonicApplication.isCheckedShowVideoCallHelp()
    }

}
