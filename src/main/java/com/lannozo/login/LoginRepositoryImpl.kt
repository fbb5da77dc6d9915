/*
 * Implements LoginRepository with a database object for country rows and apiService for network
 * requests. Each network method builds its request from apiService and passes it to a new
 * NetworkCall, then returns the MutableLiveData from makeCall. The caller observes that
 * MutableLiveData to get the Resource result. The database object is created once for each
 * repository instance.
 */
package com.lannozo.login

import android.content.Context
import androidx.lifecycle.MutableLiveData
import com.lannozo.database.LannoZoDatabase
import com.lannozo.dtos.UserDto
import com.lannozo.services.MyApiEndpointInterface
import com.lannozo.utils.NetworkCall
import com.lannozo.utils.Resource

class LoginRepositoryImpl(context: Context, private val apiService: MyApiEndpointInterface) :
    LoginRepository {
    private var db = LannoZoDatabase(context)

    /**
     * Runs the DAO query on the calling thread and returns the countries ordered by name. An empty
     * table gives an empty list.
     */
    override fun getCountryData(): List<CountryData> {
        return db.loginCountryDao().getAllCountries()
    }

    override fun sendLoginData(phoneData: PhoneData): MutableLiveData<Resource<Void>> {
        // With the Void type, the Resource has no payload and carries only the outcome of the
        // call.
        val networkCall = NetworkCall<Void>()
        return networkCall.makeCall(apiService.loginFirstStep(phoneData))
    }

    override fun sendValidationData(validationData: ValidationData): MutableLiveData<Resource<UserDto>> {
        val networkCall = NetworkCall<UserDto>()
        // The four ValidationData fields go to loginSecondStep as separate arguments, in this
        // order.
        return networkCall.makeCall(
            apiService.loginSecondStep(
                validationData.phoneCountryCode,
                validationData.phone,
                validationData.identifier,
                validationData.userAndKeyDto
            )
        )
    }

    override fun getUserDetails(idToken: String, userId: Long): MutableLiveData<Resource<UserDto>> {
        val networkCall = NetworkCall<UserDto>()
        return networkCall.makeCall(apiService.getUserByIdFBA(idToken, userId))
    }

    override fun checkDeviceRegistered(countryPhoneData: CountryPhoneData): MutableLiveData<Resource<Void>> {
        val networkCall = NetworkCall<Void>()
        return networkCall.makeCall(apiService.loginUsersExist(countryPhoneData))
    }

}
