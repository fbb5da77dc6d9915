/*
 * Builds the country picker screen: it inflates the binding, gets a fragment-scoped view model and
 * wires a list adapter, pull-to-refresh and the login button to it. The view model answers through
 * LiveData. One-shot events (go to login, show the full-list dialog, show coming soon) are set
 * back to null by their handlers, so observers added for a recreated view don't fire them again.
 * Countries from the server are copied on an io thread into the local login-country table. The
 * binding is valid only between onCreateView and onDestroyView.
 */
package com.lannozo.country_selector.ui.initialcountryselector;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.lannozo.R;
import com.lannozo.analytics.MixPanelAnalytics;
import com.lannozo.branch.BranchCustomEvents;
import com.lannozo.country_selector.unavailable_country.UnavailableCountryActivity;
import com.lannozo.database.LannoZoDatabase;
import com.lannozo.databinding.InitialCountrySelectorFragmentBinding;
import com.lannozo.dtos.CountryDto;
import com.lannozo.login.CountryData;
import com.lannozo.login.LoginCountryDao;
import com.lannozo.login.PhoneData;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Completable;
import io.reactivex.schedulers.Schedulers;

/**
 * Start of the login graph: the featured countries, "Other" for the full list, and the way to the
 * login screen. The countries it loads also fill the phone-code table the login screen reads.
 */
public class InitialCountrySelectorFragment extends Fragment {

    private InitialCountrySelectorFragmentBinding binding;
    private InitialCountrySelectorViewModel viewModel;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = InitialCountrySelectorFragmentBinding.inflate(inflater, container, false);
        // The view model is scoped to the fragment, not its view, so it and its LiveData survive
        // view recreation; the observers below are added again each time.
        viewModel = new ViewModelProvider(this).get(InitialCountrySelectorViewModel.class);

        MixPanelAnalytics.trackCountrySelectionStarted();
        BranchCustomEvents.trackCountrySelectionStarted(requireContext());

        ImageTitleViewAdapter adapter = new ImageTitleViewAdapter();
        // A tapped row goes to the view model together with a context; what happens next arrives
        // through the LiveData observed below.
        adapter.listener = item -> viewModel.selected(item, requireContext());
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
        binding.recyclerView.setAdapter(adapter);

        // The view model posts to these, so they exist before getItems starts the load.
        viewModel.getLoading().observe(getViewLifecycleOwner(), loading -> {
            binding.progress.setVisibility(loading ? View.VISIBLE : View.GONE);
            // A finished load also stops the spinner of a pull-to-refresh gesture.
            if (!loading) binding.swipeLayout.setRefreshing(false);
        });
        viewModel.getError().observe(getViewLifecycleOwner(), error -> {
            // The error value itself is ignored: any error shows the same no-connection text,
            // which is hidden again when items arrive.
            binding.errorTextview.setText(R.string.country_unavailable_no_connection);
            binding.errorTextview.setVisibility(View.VISIBLE);
        });
        viewModel.getCountriesData().observe(getViewLifecycleOwner(), this::storePhoneCodes);
        viewModel.getPresentCountryList().observe(getViewLifecycleOwner(), this::presentCountryList);
        viewModel.getPresentComingSoon().observe(getViewLifecycleOwner(), this::presentComingSoon);
        viewModel.getGoToOnboarding().observe(getViewLifecycleOwner(), country -> {
            if (country != null) {
                // Reset before navigating so the stored event can't replay when the view is
                // recreated; the null check above skips this reset value.
                viewModel.getGoToOnboarding().setValue(null);
                // Pre-fills the login screen with the chosen country's phone code; the second
                // PhoneData argument stays null.
                goToLogin(new PhoneData(country.getPhoneCode(), null));
            }
        });
        viewModel.getItems().observe(getViewLifecycleOwner(), items -> {
            binding.errorTextview.setVisibility(View.GONE);
            adapter.setItems(items);
        });

        // Relies on the call itself starting a reload; the LiveData it returns is not observed
        // here.
        binding.swipeLayout.setOnRefreshListener(() -> viewModel.getItems());
        // Opens login with no pre-filled phone data.
        binding.btnLoginEnter.setOnClickListener(v -> goToLogin(null));
        return binding.getRoot();
    }

    private void goToLogin(PhoneData phoneData) {
        NavHostFragment.findNavController(this).navigate(
                InitialCountrySelectorFragmentDirections.actionInitialCountrySelectorFragmentToLoginFragment()
                        .setPhoneData(phoneData));
    }

    private void presentCountryList(List<String> names) {
        if (names == null) return;
        // Cleared first, as with navigation, so each event opens the dialog only once.
        viewModel.getPresentCountryList().setValue(null);
        MixPanelAnalytics.trackCountrySelectionStep2Started(true);
        BranchCustomEvents.trackCountrySelectionStep2Started(requireContext());
        // Only the tapped index is passed on, so names must keep the view model's order.
        new AlertDialog.Builder(requireContext())
                .setTitle(R.string.country_selector_other)
                .setItems(names.toArray(new String[0]), (dialog, position) -> viewModel.selected(position, requireContext()))
                .show();
    }

    private void presentComingSoon(CountryDto country) {
        if (country == null) return;
        viewModel.getPresentComingSoon().setValue(null);
        Intent intent = new Intent(requireContext(), UnavailableCountryActivity.class);
        intent.putExtra(UnavailableCountryActivity.COUNTRY_EXTRA, country);
        startActivity(intent);
    }

    /**
     * Replaces the Room phone-code table with the countries the server sent.
     */
    private void storePhoneCodes(List<CountryDto> countries) {
        List<CountryData> rows = new ArrayList<>();
        for (CountryDto country : countries) {
            // Countries missing a code, phone code or name are skipped, and a missing flag url is
            // stored as an empty string; an empty list just clears the table.
            if (country.getCode() == null || country.getPhoneCode() == null || country.getName() == null) continue;
            rows.add(new CountryData(country.getCode(), country.getPhoneCode(),
                    country.getFlagUrl() != null ? country.getFlagUrl() : "", country.getName()));
        }
        // The context is read now, on the main thread, because requireContext throws once the
        // fragment is detached; the application context outlives the fragment.
        LoginCountryDao dao = LannoZoDatabase.Companion.invoke(requireContext().getApplicationContext()).loginCountryDao();
        // Delete then insert replaces the whole table, off the main thread; failures are only
        // printed.
        Completable.fromAction(() -> {
            dao.deleteAllCountries();
            dao.insertAll(rows);
        }).subscribeOn(Schedulers.io()).subscribe(() -> { }, Throwable::printStackTrace);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared because the fragment outlives its view; the observers end with the view
        // lifecycle as well.
        binding = null;
    }
}
