/*
 * Backs the phone entry login screen. It passes phone submission and the device-registered check
 * to LoginRepositoryImpl and returns that repository's LiveData. It also loads the country list on
 * an IO thread into countryData and finds the list position that matches the application's stored
 * phone code. Subscriptions are cleared in onCleared.
 */
package com.lannozo.login

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.lannozo.main.TonicApplication
import com.lannozo.services.MyApiEndpointInterface
import com.lannozo.services.ServiceGenerator
import com.lannozo.utils.Resource
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

class LoginViewModel(application: Application) : AndroidViewModel(application) {

    private val apiService = ServiceGenerator.createService(MyApiEndpointInterface::class.java)
    private var application: TonicApplication = TonicApplication.getTonicApplication()
    val countryData = MutableLiveData<MutableList<CountryData>>()
    private val context = application.applicationContext
    private val compositeDisposable = CompositeDisposable()
    private val repository: LoginRepository = LoginRepositoryImpl(context, apiService)

    fun sendLoginData(phoneCode: String, phone: String): MutableLiveData<Resource<Void>> {
        return repository.sendLoginData(PhoneData(phoneCode, phone))
    }

    fun checkDeviceRegistered(phoneCode: String, phone: String): MutableLiveData<Resource<Void>> {
        return repository.checkDeviceRegistered(CountryPhoneData(phoneCode, phone))
    }

    /**
     * Compares the part of each code before the first "/" with application.phoneCode, ignoring
     * case. Example: entries "ar/x" and "mx/y" with phoneCode "MX" return 1. It returns -1 when
     * nothing matches, including an empty list, and 0 when phoneCode is the empty string.
     */
    fun getDefaultPhoneCode(phoneCodeList: MutableList<CountryData>): Int {
        val phoneCode = application.phoneCode
        var position = 0
        if (phoneCode != "") {
            phoneCodeList.forEach {
                if (it.code.split("/")[0].lowercase() == phoneCode!!.lowercase()) {
                    return position
                }
                position++
            }
            return -1
        }
        return position
    }

    /**
     * getCountryData runs on the IO scheduler and its results arrive on the main thread, where
     * they are copied into a mutable list for countryData.
     */
    fun loadCountryData() {
        val actionObservable =
            Observable
                .fromCallable { repository.getCountryData() }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
        compositeDisposable.add(
            actionObservable.subscribe { results ->
                countryData.postValue(results.toMutableList())
            })
    }

    override fun onCleared() {
        super.onCleared()
        compositeDisposable.clear()
    }
}
