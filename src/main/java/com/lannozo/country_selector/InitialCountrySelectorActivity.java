/*
 * Hosts the country selection navigation graph and, when launched with extras, jumps straight from
 * the initial country selector to the login screen. Remote config is synced first. Intent extras
 * then choose between two login routes: an already registered user, who carries a deep link, or a
 * forced Firebase authentication. Both routes need a country code. Last, the country selector view
 * model is created through its factory.
 */
package com.lannozo.country_selector;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.Navigation;

import com.newrelic.agent.android.NewRelic;
import com.lannozo.R;
import com.lannozo.commons.BaseActivity;
import com.lannozo.configs.TonicRemoteConfigs;
import com.lannozo.country_selector.ui.initialcountryselector.InitialCountrySelectorFragmentDirections;
import com.lannozo.login.PhoneData;

public class InitialCountrySelectorActivity extends BaseActivity {

    private CountrySelectorViewModel viewModel			= null;
    private CountrySelectorViewModelFactory viewModelFactory = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.initial_country_selector_activity);

        // Sync the remote config values
        TonicRemoteConfigs.INSTANCE.syncConfigValues();

        if (savedInstanceState == null) {
            Navigation.findNavController(this, R.id.fragment);
        }

        // Check if we have any data passed to this intent
        Bundle extras = getIntent().getExtras();
        // With no extras nothing is navigated and the graph's start destination stays shown;
        // Bundle.getBoolean reads a missing flag as false.
        if (extras != null) {
            boolean userAlreadyRegistered = extras.getBoolean("userAlreadyRegistered");
            boolean forceFirebaseAuth = extras.getBoolean("forceFirebaseAuth");

            // The registered-user route takes precedence: if both flags are true, only this branch
            // runs and forceFirebaseAuth is not passed on to the login screen.
            if (userAlreadyRegistered) {
                String deeplinkUrl = extras.getString("deeplinkUrl");
                String countryCode = extras.getString("countryCode");
                String phoneNumber = extras.getString("phoneNumber");
                // A null country code skips navigation entirely, while a null phone number or deep
                // link is passed through as is.
                if (countryCode != null) {
                    InitialCountrySelectorFragmentDirections.ActionInitialCountrySelectorFragmentToLoginFragment direction =
                            InitialCountrySelectorFragmentDirections.actionInitialCountrySelectorFragmentToLoginFragment()
                                    .setPhoneData(new PhoneData(countryCode, phoneNumber))
                                    .setDeeplinkUrl(deeplinkUrl);
                    // If navigate throws, the exception is reported to New Relic and swallowed, so
                    // the user stays on the country selector.
                    try {
                        Navigation.findNavController(this, R.id.fragment).navigate(direction);
                    } catch (Exception e) {
                        NewRelic.recordHandledException(e);
                    }
                }
            } else if (forceFirebaseAuth) {
                String countryCode = extras.getString("countryCode");
                String phoneNumber = extras.getString("phoneNumber");
                if (countryCode != null) {
                    InitialCountrySelectorFragmentDirections.ActionInitialCountrySelectorFragmentToLoginFragment direction =
                            InitialCountrySelectorFragmentDirections.actionInitialCountrySelectorFragmentToLoginFragment()
                                    .setPhoneData(new PhoneData(countryCode, phoneNumber))
                                    .setForceFirebaseAuth(forceFirebaseAuth);
                    // Unlike the branch above, an exception from navigate here is not caught and
                    // propagates out of onCreate.
                    Navigation.findNavController(this, R.id.fragment).navigate(direction);
                }
            }
        }

        // The factory gets the application context rather than the activity. ViewModelProvider
        // scoped to this activity returns the same instance across configuration changes.
        viewModelFactory = new CountrySelectorViewModelFactory(getApplicationContext());
        viewModel = new ViewModelProvider(this, viewModelFactory).get(CountrySelectorViewModel.class);
    }
}
