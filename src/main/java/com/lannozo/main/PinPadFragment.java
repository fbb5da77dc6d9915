/*
 * Collects a four-digit PIN on a keypad and hands it to the host PinPadActivity. The activity's
 * action field picks the prompt, whether the forgot-PIN button shows, and which screen name goes
 * to analytics. Each digit tap appends to one StringBuilder and redraws the four circles, and the
 * fourth digit submits the PIN. The activity empties it again through clearPin, and back presses
 * go to userCancelled.
 */
package com.lannozo.main;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.activity.OnBackPressedCallback;
import androidx.fragment.app.Fragment;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.lannozo.R;
import com.lannozo.commons.Analytics;
import com.lannozo.databinding.FragmentPinPadBinding;

/**
 * The four-digit pad shown by PinPadActivity; a full PIN is handed to the activity, which decides
 * what it means for its current action.
 */
public class PinPadFragment extends Fragment {

    private static final int PIN_LENGTH = 4;

    private FragmentPinPadBinding binding;
    /**
     * Held by the fragment, not the view, so digits survive a view rebuild. It is not saved to
     * state, so a recreated fragment starts empty.
     */
    private final StringBuilder pin = new StringBuilder();

    public PinPadFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // pinPadActivity casts the host, so this fragment only works inside PinPadActivity; any
        // other host throws ClassCastException.
        int action = pinPadActivity().action;
        if (action == PinPadActivity.ACTION_SET_NEW_PIN || action == PinPadActivity.ACTION_CONFIRM_NEW_PIN) {
            Analytics.Tags tag = action == PinPadActivity.ACTION_SET_NEW_PIN
                    ? Analytics.Tags.Create_pin_screen : Analytics.Tags.Confirm_pin_screen;
            FirebaseAnalytics.getInstance(getActivity()).setCurrentScreen(getActivity(), tag.getValue(), null);
        }
        // Tied to this fragment's lifecycle, so the callback is active only while the fragment is
        // started and is removed when it is destroyed. Back then cancels through the activity
        // instead of popping the fragment.
        requireActivity().getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                pinPadActivity().userCancelled();
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentPinPadBinding.inflate(inflater, container, false);
        int action = pinPadActivity().action;
        // For example, ACTION_CONFIRM_NEW_PIN picks pin_pad_confirm, while login, remove and any
        // other action fall through to pin_pad_enter.
        int prompt = action == PinPadActivity.ACTION_SET_NEW_PIN ? R.string.pin_pad_create
                : action == PinPadActivity.ACTION_CONFIRM_NEW_PIN ? R.string.pin_pad_confirm : R.string.pin_pad_enter;
        binding.pinText.setText(prompt);
        // Recovery only makes sense where an existing PIN is asked for.
        boolean asksSavedPin = action == PinPadActivity.ACTION_LOGIN || action == PinPadActivity.ACTION_REMOVE_PIN;
        binding.buttonForgotPin.setVisibility(asksSavedPin ? View.VISIBLE : View.GONE);
        binding.buttonForgotPin.setOnClickListener(v -> pinPadActivity().startRecoverPin());

        Button[] digits = {binding.buttonDigit0, binding.buttonDigit1, binding.buttonDigit2, binding.buttonDigit3,
                binding.buttonDigit4, binding.buttonDigit5, binding.buttonDigit6, binding.buttonDigit7,
                binding.buttonDigit8, binding.buttonDigit9};
        // The array index equals the digit, so buttonDigit0 sits at index 0, and each lambda
        // captures its own digit string.
        for (int i = 0; i < digits.length; i++) {
            String digit = String.valueOf(i);
            digits[i].setOnClickListener(v -> addDigit(digit));
        }
        binding.buttonDigitBackspace.setOnClickListener(v -> {
            if (pin.length() > 0) {
                pin.deleteCharAt(pin.length() - 1);
                showCircles();
            }
        });
        // Drawn once here so the circles match a PIN kept from before the view was rebuilt.
        showCircles();
        return binding.getRoot();
    }

    private void addDigit(String digit) {
        // After a submit the PIN stays full until clearPin, so later taps stop here. For example,
        // taps 1, 2, 3, 4 submit "1234" and a fifth tap returns.
        if (pin.length() >= PIN_LENGTH) {
            return;
        }
        pin.append(digit);
        showCircles();
        if (pin.length() == PIN_LENGTH) {
            pinPadActivity().userSubmitPin(pin.toString());
        }
    }

    /**
     * Empties the entered digits, e.g. after a wrong PIN.
     */
    public void clearPin() {
        // binding is null before onCreateView, so the digits are always emptied but the circles
        // are redrawn only once a view exists.
        pin.setLength(0);
        if (binding != null) {
            showCircles();
        }
    }

    private void showCircles() {
        // Circle i is filled when i is below the PIN length, so a length of 2 fills the first two
        // circles and leaves two empty. This needs binding to be set.
        ImageView[] circles = {binding.pinCircle1, binding.pinCircle2, binding.pinCircle3, binding.pinCircle4};
        for (int i = 0; i < circles.length; i++) {
            circles[i].setImageResource(i < pin.length() ? R.drawable.pin_circle_filled : R.drawable.pin_circle_empty);
        }
    }

    private PinPadActivity pinPadActivity() {
        return (PinPadActivity) requireActivity();
    }
}
