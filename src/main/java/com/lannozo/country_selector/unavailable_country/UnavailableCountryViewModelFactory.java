/*
 * Lets ViewModelProvider build UnavailableCountryViewModel with the CountryDto given to this
 * factory. create ignores the requested class and always returns that view model, cast to T.
 */
package com.lannozo.country_selector.unavailable_country;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.lannozo.dtos.CountryDto;

public class UnavailableCountryViewModelFactory implements ViewModelProvider.Factory  {

    private Application application;
    private CountryDto countryDto;

    public UnavailableCountryViewModelFactory(CountryDto countryDto) {
        this.application = application;
        this.countryDto = countryDto;
    }

    @NonNull
    @Override
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
        return (T) new UnavailableCountryViewModel(countryDto);
    }

}
