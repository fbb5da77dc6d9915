/*
 * Declares the login data operations: one direct read of the stored country rows, and four network
 * calls that each return a MutableLiveData holding a Resource.
 */
package com.lannozo.login

import androidx.lifecycle.MutableLiveData
import com.lannozo.dtos.UserDto
import com.lannozo.utils.Resource

interface LoginRepository {

    fun getCountryData(): List<CountryData>

    fun sendLoginData(phoneData: PhoneData): MutableLiveData<Resource<Void>>

    fun sendValidationData(validationData: ValidationData): MutableLiveData<Resource<UserDto>>

    fun getUserDetails(idToken: String, userId: Long): MutableLiveData<Resource<UserDto>>
    fun checkDeviceRegistered(countryPhoneData: CountryPhoneData): MutableLiveData<Resource<Void>>

}
