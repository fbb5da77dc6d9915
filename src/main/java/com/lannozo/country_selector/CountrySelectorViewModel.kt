/*
 * Fetches the device's IP address once when the view model is created and stores it through
 * TonicApplication, running the request on an IO coroutine scope that is cancelled when the view
 * model is cleared. Failures are reported to NewRelicManager, either from the catch block or from
 * the coroutine exception handler.
 */
package com.lannozo.country_selector

import android.content.Context

import androidx.lifecycle.ViewModel

import com.lannozo.main.TonicApplication
import com.lannozo.newRelic.NewRelicManager
import com.lannozo.repository.InstrumentationRepository
import com.lannozo.utils.NetworkUtils

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class CountrySelectorViewModel(
    private val context: Context,
    private val instRepository: InstrumentationRepository
) : ViewModel() {
    /**
     * Receives exceptions thrown inside coroutines of coroutineScope, such as a failing getIp
     * call, because launch returns before its body runs and the surrounding try/catch never sees
     * them.
     */
    private val handler = CoroutineExceptionHandler { _, exception ->
        NewRelicManager.trackAppScreenErrorCustomEvent(
            "CoroutineExceptionHandler",
            "countrySelector",
            exception.message,
            "",
            "CountrySelectorViewModel(Handler)"
        )
    }

    private val countrySelectorJob = Job()
    private val coroutineScope = CoroutineScope(countrySelectorJob + Dispatchers.IO + handler)

    init {
        getIpAdress()
    }

    override fun onCleared() {
        super.onCleared()
        // Cancelling the parent job stops any pending IP request once the view model is gone.
        countrySelectorJob.cancel()
    }

    fun getIpAdress() {
        try {
            if (context != null && NetworkUtils.isNetworkAvailable()) {
                coroutineScope.launch {
                    val deviceIp = instRepository.getIp()

                    if (deviceIp.ip!!.isNotEmpty()) {
                        TonicApplication.saveIpAddressToSharedPreferences(deviceIp.ip!!)
                    } else {
                        TonicApplication.saveIpAddressToSharedPreferences("")
                    }
                }
            }
        } catch (error: Exception) {
            NewRelicManager.trackAppScreenErrorCustomEvent(
                "getIp",
                "CountrySelector",
                error.message,
                "",
                "Method(getIpAdress): get user ip"
            )
        }
    }
}
