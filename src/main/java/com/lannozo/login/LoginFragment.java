/*
 * The screen fills a country-code spinner from the view model's country LiveData. next then checks
 * the choice and the typed number and asks the server whether the number is registered. The
 * countries field is the list the spinner labels were built from, so a spinner position indexes it
 * directly. A success, or the forceFirebaseAuth argument, moves on to LoginValidationFragment with
 * the phone and the deep link; a failure is sorted by HTTP status in userNotFound.
 */
package com.lannozo.login;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.fragment.NavHostFragment;

import com.lannozo.R;
import com.lannozo.analytics.MixPanelAnalytics;
import com.lannozo.branch.BranchCustomEvents;
import com.lannozo.databinding.FragmentLoginBinding;
import com.lannozo.help.HelpSlidesActivity;
import com.lannozo.utils.APIError;
import com.lannozo.utils.Resource;

import java.util.ArrayList;
import java.util.List;

/**
 * Login step 1: a phone code from the Room country table and a number; the number must belong to
 * a user (POST v1/users/exist) before a code is sent on the validation screen.
 */
public class LoginFragment extends Fragment {

    private FragmentLoginBinding binding;
    private LoginViewModel viewModel;
    private LoginFragmentArgs args;
    /**
     * Starts empty, so next refuses every position until the countries have arrived.
     */
    private List<CountryData> countries = new ArrayList<>();

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentLoginBinding.inflate(inflater, container, false);
        viewModel = new ViewModelProvider(this).get(LoginViewModel.class);
        // A missing arguments bundle is replaced by an empty one, so fromBundle always receives a
        // bundle.
        args = LoginFragmentArgs.fromBundle(getArguments() != null ? getArguments() : new Bundle());

        MixPanelAnalytics.trackLoginStarted();
        BranchCustomEvents.trackLoginStarted(requireContext());

        PhoneData phoneData = args.getPhoneData();
        if (phoneData != null && phoneData.getPhone() != null) {
            binding.edtPhoneNumber.setText(phoneData.getPhone());
        }

        // The loader stays visible until showCountries runs with the first list.
        binding.phoneCodeLoading.setVisibility(View.VISIBLE);
        // The observer is registered before the load starts and is tied to the view's lifecycle,
        // so it stops at onDestroyView.
        viewModel.getCountryData().observe(getViewLifecycleOwner(), this::showCountries);
        viewModel.loadCountryData();

        binding.btnNext.setOnClickListener(v -> next());
        return binding.getRoot();
    }

    /**
     * Selects the phone code handed in, else the one of the device's country.
     */
    private void showCountries(List<CountryData> list) {
        countries = list;
        binding.phoneCodeLoading.setVisibility(View.GONE);
        List<String> labels = new ArrayList<>();
        int selected = -1;
        PhoneData phoneData = args.getPhoneData();
        for (CountryData country : list) {
            // Only the first country with a matching code is chosen; for example, two countries
            // sharing code 1 select the one earlier in the list.
            if (selected < 0 && phoneData != null && country.getPhoneCode().equals(phoneData.getPhoneCountryCode())) {
                // Before the add, labels.size() equals this country's index in list.
                selected = labels.size();
            }
            labels.add(country.getName() + " (+" + country.getPhoneCode() + ")");
        }
        // With no match for the code handed in, the view model picks an index; a value below zero
        // leaves the spinner on its first item.
        if (selected < 0) selected = viewModel.getDefaultPhoneCode(list);
        binding.spCountryCode.setAdapter(new ArrayAdapter<>(requireContext(), android.R.layout.simple_spinner_dropdown_item, labels));
        if (selected >= 0) binding.spCountryCode.setSelection(selected);
    }

    private void next() {
        binding.tvAuthenticationErrorText.setVisibility(View.GONE);
        binding.phoneCodeError.setVisibility(View.GONE);
        int position = binding.spCountryCode.getSelectedItemPosition();
        // An empty spinner reports -1 and is refused here.
        if (position < 0 || position >= countries.size()) {
            showError(binding.phoneCodeError, R.string.registration_phone_country_code_error_required);
            return;
        }
        // Only surrounding whitespace is removed; inner characters go to the server as typed.
        String phone = binding.edtPhoneNumber.getText() == null ? "" : binding.edtPhoneNumber.getText().toString().trim();
        if (phone.isEmpty()) {
            showError(binding.tvAuthenticationErrorText, R.string.registration_phone_error_required);
            return;
        }
        CountryData country = countries.get(position);
        PhoneData phoneData = new PhoneData(country.getPhoneCode(), phone);
        // With forceFirebaseAuth set, the existence check is skipped entirely.
        if (args.getForceFirebaseAuth()) {
            goToValidation(phoneData);
            return;
        }
        // The button stays disabled until the check gives a final answer, so a second tap cannot
        // start another check meanwhile.
        binding.btnNext.setEnabled(false);
        // The server gets the code with a leading plus, for example 44 becomes +44, while
        // PhoneData keeps it bare.
        viewModel.checkDeviceRegistered("+" + country.getPhoneCode(), phone).observe(getViewLifecycleOwner(), resource -> {
            // LOADING emissions are skipped; every other final status that is not SUCCESS goes to
            // userNotFound.
            if (resource.getStatus() == Resource.Status.LOADING) return;
            binding.btnNext.setEnabled(true);
            if (resource.getStatus() == Resource.Status.SUCCESS) {
                MixPanelAnalytics.trackLoginUserIdentified();
                goToValidation(phoneData);
            } else {
                userNotFound(resource.getError(), phoneData, country);
            }
        });
    }

    private void goToValidation(PhoneData phoneData) {
        NavHostFragment.findNavController(this).navigate(
                LoginFragmentDirections.actionLoginFragmentToLoginValidationFragment()
                        .setPhoneData(phoneData)
                        .setDeeplinkUrl(args.getDeeplinkUrl()));
    }

    /**
     * 404: no user has this number, so the user is offered registration; 400: the number is
     * invalid; anything else is a connection problem.
     */
    private void userNotFound(APIError error, PhoneData phoneData, CountryData country) {
        // A missing error maps to 0, which falls through to the connection message.
        int status = error != null ? error.getStatusCode() : 0;
        if (status == APIError.ERROR404) {
            MixPanelAnalytics.trackLoginRegistrationNeeded();
            BranchCustomEvents.trackLoginRegistrationNeeded(requireContext());
            new AlertDialog.Builder(requireContext())
                    .setTitle(getString(R.string.login_user_not_registered_title,
                            "+" + phoneData.getPhoneCountryCode() + " " + phoneData.getPhone()))
                    .setMessage(R.string.login_user_not_registered_message)
                    .setPositiveButton(R.string.registration_register, (dialog, which) -> {
                        Intent intent = new Intent(requireContext(), HelpSlidesActivity.class);
                        intent.putExtra(HelpSlidesActivity.EXTRA_GO_TO_REGISTRATION, true);
                        // The country's code, not its phone code, goes to the help slides together
                        // with the registration flag.
                        intent.putExtra(HelpSlidesActivity.EXTRA_COUNTRY_CODE, country.getCode());
                        startActivity(intent);
                    })
                    .setNegativeButton(R.string.cancel, (dialog, which) -> dialog.dismiss())
                    .show();
        } else if (status == APIError.ERROR400) {
            showError(binding.tvAuthenticationErrorText, R.string.registration_phone_error_invalid);
        } else {
            showError(binding.tvAuthenticationErrorText, R.string.no_internet_error_message);
        }
    }

    private void showError(android.widget.TextView view, int text) {
        view.setText(text);
        view.setVisibility(View.VISIBLE);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Released because the fragment outlives its view; the observers are tied to the view's
        // lifecycle, so they stop before this point.
        binding = null;
    }
}
