/*
 * Holds the selected country and sends the user's email together with that country's code to the
 * registration API. It reports progress and outcome through three LiveData fields. The getters
 * create those fields lazily, but postEmail writes to them directly, so each getter must have been
 * called once before postEmail, as the activity does while observing. All updates go through
 * postValue, so the API callbacks can run on any thread.
 */
package com.lannozo.country_selector.unavailable_country;

import android.util.Log;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.lannozo.dtos.CountryDto;
import com.lannozo.dtos.PersonalProfileUserDto;
import com.lannozo.dtos.UnsupportedCountryUserDto;
import com.lannozo.services.APICallerHelper;
import com.lannozo.services.APIError;
import com.lannozo.services.APIResponseExecutor;
import com.lannozo.services.MyApiEndpointInterface;
import com.lannozo.services.ServiceGenerator;

import okhttp3.Headers;

import retrofit2.Call;

public class UnavailableCountryViewModel extends ViewModel {

    private static final String LOG_TAG = UnavailableCountryViewModel.class.getSimpleName();

    /**
     * A new API service is created for each view model instance.
     */
    private final MyApiEndpointInterface apiService = ServiceGenerator.createService(MyApiEndpointInterface.class);

    private MutableLiveData<Boolean> presentThankYou;
    private MutableLiveData<Error> error;
    private MutableLiveData<Boolean> loading;

    /**
     * Public so the activity can read the flag URL straight from it.
     */
    public CountryDto countryDto;

    enum Error {
        NO_NETWORK;
    }

    public UnavailableCountryViewModel(CountryDto countryDto) {
        this.countryDto = countryDto;
    }

    public MutableLiveData<Boolean> getPresentThankYou() {
        // Created on first call and then reused, so every caller observes the same instance.
        if (presentThankYou == null) {
            presentThankYou = new MutableLiveData<>();
        }
        return presentThankYou;
    }

    public MutableLiveData<Boolean> getLoading() {
        if (loading == null) {
            loading = new MutableLiveData<>();
        }
        return loading;
    }

    public MutableLiveData<Error> getError() {
        if (error == null) {
            error = new MutableLiveData<>();
        }
        return error;
    }

    /**
     * Sets loading to true, then later posts loading false plus either presentThankYou or error.
     */
    public void postEmail(String email) {
        PersonalProfileUserDto personalProfileUserDto = new PersonalProfileUserDto();
        personalProfileUserDto.setCountryCode(countryDto.getCode());
        personalProfileUserDto.setEmail(email);
        // Posted before the request starts so the activity switches to its spinner right away.
        loading.postValue(true);

        Call<UnsupportedCountryUserDto> call = apiService.registerunsupportedcountry(personalProfileUserDto);

        APICallerHelper.makeServiceCallWithProgress(LOG_TAG, call, new APIResponseExecutor<UnsupportedCountryUserDto>() {
            @Override
            public void executeOnResponse(UnsupportedCountryUserDto data, Headers responseHeaders) {
                loading.postValue(false);
                // A successful response with a null body is treated as a failure and reported as
                // NO_NETWORK.
                if (data != null) {
                    presentThankYou.postValue(true);
                } else {
                    error.postValue(Error.NO_NETWORK);
                }
            }

            @Override
            public void executeOnResponseNotSuccessful(UnsupportedCountryUserDto data, Headers responseHeaders, APIError error) {
                // A non-successful response is reported the same as a network failure.
                Log.d(LOG_TAG, "Error loading country list: " + error.getMessage());
                loading.postValue(false);
                // The outer class is named explicitly because the error parameter hides the
                // LiveData field of the same name.
                UnavailableCountryViewModel.this.error.postValue(Error.NO_NETWORK);
            }

            @Override
            public void executeOnFailure(Throwable t) {
                loading.postValue(false);
                // No parameter is named error here, so this refers to the LiveData field. Every
                // failure path clears loading before posting the error.
                error.postValue(Error.NO_NETWORK);
            }
        }, null);
    }

}
