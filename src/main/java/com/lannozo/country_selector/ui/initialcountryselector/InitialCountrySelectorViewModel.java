/*
 * Loads the server country list and turns it into rows for the initial country selector, then
 * routes the user's choice. getItems starts a request, and its callbacks post loading, error and
 * data values. receivedCountries builds the featured rows sorted by feature order, then adds an
 * Other row and a blank spacer. Picking a featured row, or a name from the full list posted after
 * tapping Other, leads to one check: supported countries set the locale and post to
 * goToOnboarding, and others post to presentComingSoon. The LiveData fields are created lazily by
 * their getters, but the callbacks and selection methods post to the fields directly.
 */
package com.lannozo.country_selector.ui.initialcountryselector;

import android.app.Application;
import android.content.Context;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.lannozo.R;
import com.lannozo.analytics.MixPanelAnalytics;
import com.lannozo.branch.BranchCustomEvents;
import com.lannozo.dtos.CountryDto;
import com.lannozo.manager.LocaleManager;
import com.lannozo.manager.RuntimeLocaleChanger;
import com.lannozo.services.APICallerHelper;
import com.lannozo.services.APIError;
import com.lannozo.services.APIResponseExecutor;
import com.lannozo.services.MyApiEndpointInterface;
import com.lannozo.services.ServiceGenerator;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import okhttp3.Headers;

import retrofit2.Call;

public class InitialCountrySelectorViewModel extends AndroidViewModel {

	/**
	 * Sentinel id for the Other row. It cannot clash with country ids, which are stored as decimal
	 * strings.
	 */
	private final static String OTHER_ID = "OTHER_ID";

	private final MyApiEndpointInterface apiService = ServiceGenerator.createService(MyApiEndpointInterface.class);

	private final static String LOG_TAG = InitialCountrySelectorViewModel.class.getSimpleName();

	/**
	 * Full server list in server order, including countries without a feature order. Both selected
	 * overloads search or index it.
	 */
	private List<CountryDto> countries;
	private MutableLiveData<List<String>> presentCountryList;
	private MutableLiveData<CountryDto> presentComingSoon;
	private MutableLiveData<CountryDto> goToOnboarding;
	private MutableLiveData<List<CountryDto>> countriesData;
	private MutableLiveData<List<TitleImageViewModel>> items;
	private MutableLiveData<Boolean> loading;
	private MutableLiveData<Error> error;

	enum Error {
		NO_NETWORK
	}

	public InitialCountrySelectorViewModel(@NonNull Application application) {
		super(application);
	}

	public MutableLiveData<List<String>> getPresentCountryList() {
		if (presentCountryList == null) {
			presentCountryList = new MutableLiveData<>();
		}
		return presentCountryList;
	}

	public MutableLiveData<CountryDto> getPresentComingSoon() {
		if (presentComingSoon == null) {
			presentComingSoon = new MutableLiveData<>();
		}
		return presentComingSoon;
	}

	public MutableLiveData<CountryDto> getGoToOnboarding() {
		if (goToOnboarding == null) {
			goToOnboarding = new MutableLiveData<>();
		}
		return goToOnboarding;
	}

	public LiveData<List<CountryDto>> getCountriesData() {
		if (countriesData == null) {
			countriesData = new MutableLiveData<>();
		}
		return countriesData;
	}

	/**
	 * Each call starts a new network request as well as returning the shared LiveData.
	 */
	public LiveData<List<TitleImageViewModel>> getItems() {
		if (items == null) {
			items = new MutableLiveData<>();
		}
		loadCountries();

		return items;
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

	private void receivedCountries(List<CountryDto> countries) {
		this.countries = countries;
		List<TitleImageViewModel> items = new ArrayList<>();

		// Filtering and sorting work on a copy, so countries keeps the full list in server order.
		// For example, A (order 2), B (no order) and C (order 1) yield the rows C, A, Other,
		// spacer.
		List<CountryDto> clonedCountries = new ArrayList<>(countries);

		// Remove all countries without a feature order
		Iterator<CountryDto> iter = clonedCountries.iterator();
		while (iter.hasNext()) {
			CountryDto dto = iter.next();
			if (dto.getFeatureOrder() == null) {
				iter.remove();
			}
		}

		// Sort them by featureOrder ASC
		Collections.sort(clonedCountries,
            (CountryDto country1, CountryDto country2) -> country1.getFeatureOrder().compareTo(country2.getFeatureOrder()));

		// Create the list of presented countries
		for (CountryDto country : clonedCountries) {
			TitleImageViewModel item = new TitleImageViewModel();
			item.setTitle(country.getName());
			item.setImageUrl(country.getFlagUrl());
			// Stored as a string; selected parses it back with Integer.valueOf to find the
			// country.
			item.setId(country.getId().toString());
			items.add(item);
		}

		// Add the other option
		TitleImageViewModel viewModel = new TitleImageViewModel();
		RuntimeLocaleChanger runtimeLocaleChanger = RuntimeLocaleChanger.INSTANCE;
		// The title is read from a context wrapped by RuntimeLocaleChanger.
		viewModel.setTitle(runtimeLocaleChanger.wrapContext(getApplication().getApplicationContext()).getString(R.string.country_selector_other));
		viewModel.setDrawable(R.drawable.ic_add_icon);
		viewModel.setId(OTHER_ID);
		items.add(viewModel);

		// Add the last spacing item
		TitleImageViewModel spacingItem = new TitleImageViewModel();
		// The spacer has no id, so the adapter renders it as an inert row.
		items.add(spacingItem);

		// Post this list to UI
		this.items.postValue(items);
	}

	/**
	 * Shared failure path for null bodies, unsuccessful responses and transport failures. loading
	 * and error must already exist through their getters.
	 */
	public void receivedError() {
		loading.postValue(false);
		error.postValue(Error.NO_NETWORK);
	}

	private void loadCountries() {
		// loading and countriesData are posted directly, so getLoading and getCountriesData have
		// to be called before getItems.
		loading.postValue(true);

		Call<List<CountryDto>> call = apiService.getServerCountries();

		APIResponseExecutor responseExecutor = new APIResponseExecutor<List<CountryDto>>() {
			@Override
			public void executeOnResponse(List<CountryDto> object, Headers headers) {
				loading.postValue(false);

				// A successful response with a null body is treated like a failure.
				if (object != null) {
					countriesData.postValue(object);
					receivedCountries(object);
				} else {
					Log.d(LOG_TAG, "Error loading countries, got null");
					InitialCountrySelectorViewModel.this.receivedError();
				}
			}

			@Override
			public void executeOnResponseNotSuccessful(List<CountryDto> objects, Headers headers, APIError apiError) {
				InitialCountrySelectorViewModel.this.receivedError();
				Log.d(LOG_TAG, "Error loading country list: " + apiError.getMessage());
			}

			@Override
			public void executeOnFailure(Throwable t) {
				InitialCountrySelectorViewModel.this.receivedError();
			}
		};

		APICallerHelper.makeServiceCallWithProgress(LOG_TAG, call, responseExecutor, null);
	}

	public void selected(TitleImageViewModel item, Context context) {
		// A compareTo result of 0 is a plain string equality check against the sentinel.
		if (item.getId().compareTo(OTHER_ID) == 0) {
			// Track country selection step 1 performed
			MixPanelAnalytics.trackCountrySelectionStep1Performed(null, true);
			BranchCustomEvents.trackCountrySelectionStep1Performed(context);

			List<String> countriesNames = new ArrayList<>();
			// Names follow the order of countries, so a position picked from this list maps back
			// through countries.get in the other selected overload.
			for (CountryDto country : countries) {
				countriesNames.add(country.getName());
			}
			presentCountryList.postValue(countriesNames);
		} else {
			// The row id is parsed back to an Integer and matched by a linear search over the full
			// list.
			Integer countryId = Integer.valueOf(item.getId());
			CountryDto country = null;
			for (CountryDto dto : countries) {
				if (dto.getId().compareTo(countryId) == 0) {
					country = dto;
					break;
				}
			}

			// Track country selection step 1 performed
			MixPanelAnalytics.trackCountrySelectionStep1Performed(country.getCode(), false);
			BranchCustomEvents.trackCountrySelectionStep1Performed(context);

			goToOnboardingOrAvailableSoonActivity(country, context);
		}
	}

	public void selected(Integer position, Context context) {
		// position indexes countries directly, so it must come from the name list posted by the
		// Other branch.
		CountryDto country = countries.get(position);

		// Track country selection step 2 performed
		MixPanelAnalytics.trackCountrySelectionStep2Performed(country.getCode(), true);
		BranchCustomEvents.trackCountrySelectionStep2Performed(context);

		goToOnboardingOrAvailableSoonActivity(country, context);
	}

	private void goToOnboardingOrAvailableSoonActivity(CountryDto selectedCountry, Context context) {
		// The locale is set before goToOnboarding is posted. presentComingSoon is posted through
		// the field, so its getter must have created it first.
		if (selectedCountry.getSupported()) {
			LocaleManager.setCurrentLocale(selectedCountry, context);

			getGoToOnboarding().postValue(selectedCountry);
		} else {
			presentComingSoon.postValue(selectedCountry);
		}
	}
}
