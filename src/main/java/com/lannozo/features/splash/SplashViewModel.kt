/*
 * Decides where the splash screen goes by publishing a state through a StateFlow that starts at
 * LOADING. checkConstraints first runs the rooted-device check. Only a non-rooted device goes on
 * to the sign-in check, which emits SIGNED or SIGNIN from the stored sign-in status and the saved
 * user data. Each step emits at most one state, and ROOTED ends the chain.
 */
package com.lannozo.features.splash

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.lannozo.commons.logger.Logger
import com.lannozo.features.splash.interactors.IsDeviceRootedInteractor
import com.lannozo.features.splash.models.SplashConstraintState
import com.lannozo.login.UserSignInStatus
import com.lannozo.main.TonicApplication

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class SplashViewModel(
    private val isDeviceRootedInteractor: IsDeviceRootedInteractor = IsDeviceRootedInteractor(),
) : ViewModel() {

    private val _initializationConstraintState = MutableStateFlow<SplashConstraintState>(SplashConstraintState.LOADING)

    /**
     * State of the splash screen: still loading, rooted device, signed in or sign-in required.
     */
    val initializationConstraintState: StateFlow<SplashConstraintState> = _initializationConstraintState

    /**
     * Checks constraints of the device such as rooted device.
     */
    fun checkConstraints() {
        checkForRootedDevice()
    }

    private fun checkForRootedDevice() {
        // Launched in viewModelScope, so the work is cancelled when the view model is cleared.
        viewModelScope.launch {
            val isDeviceRooted = isDeviceRootedInteractor()
            if (isDeviceRooted) {
                _initializationConstraintState.emit(SplashConstraintState.ROOTED)
                // Returning here keeps the sign-in check from running, so ROOTED stays the final
                // state.
                return@launch
            }
            // Starts a second coroutine instead of suspending in this one.
            checkUserSignState()
        }
    }

    private fun checkUserSignState() {
        viewModelScope.launch {
            val userSignedInStatus = UserSignInStatus.SIGNIN.toString()
            val userNotSignedInStatus = UserSignInStatus.NOT_SIGNIN.toString()
            val userSignState = TonicApplication.getUserSignInStatus()
            // The stored status is compared with the toString of the two enum values. A status
            // matching neither emits nothing, so the state stays LOADING.
            when (userSignState) {
                userSignedInStatus -> {
                    Logger.d("user is signed in")
                    _initializationConstraintState.emit(SplashConstraintState.SIGNED)
                }
                // A user who is not signed in still counts as SIGNED when isUserDataExists finds
                // saved data.
                userNotSignedInStatus -> if (isUserDataExists()) {
                        Logger.d("user is not signed in but user data exists")
                        _initializationConstraintState.emit(SplashConstraintState.SIGNED)
                    } else {
                        Logger.d("user is not signed in and user data does not exist")
                        _initializationConstraintState.emit(SplashConstraintState.SIGNIN)
                    }
            }
        }
    }

    // Stored user data counts only together with an id token or an advanced user status.
    private suspend fun isUserDataExists(): Boolean = withContext(Dispatchers.Default) {
        (TonicApplication.getUserIdFromSharedPreferences() != 0L ||
                TonicApplication.getCountryCodeFromSharedPreferences() != null ||
                TonicApplication.getPhoneNumberFromSharedPreferences().isNotEmpty() ||
                TonicApplication.getPhoneCountryCodeFromSharedPreferences().isNotEmpty() ||
                TonicApplication.getUUID().isNotEmpty()) &&
                (TonicApplication.getIdToken() != "" ||
                TonicApplication.getUserStatusFromSharedPreferences() > 1)
    }

}
