/*
 * Binds the views of the fragment_dr_tonic layout to typed fields: a Lottie loader animation, an
 * empty-state LinearLayout and a TonicWebView, under a ConstraintLayout root. inflate builds the
 * tree and hands its root to bind. bind resolves each child by ID in order and throws, naming the
 * first one it cannot find. The root is cast only after all three lookups succeed.
 */
package com.lannozo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.lannozo.R;
import com.lannozo.updates.webview.TonicWebView;

@SuppressWarnings("NullableProblems")
public final class FragmentDrTonicBinding implements ViewBinding {
    /**
     * The view passed to bind; it is not resolved by ID.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final LottieAnimationView drTonicLoader;

    @NonNull
    public final LinearLayout emptyStateDrTonic;

    @NonNull
    public final TonicWebView webviewDrTonic;

    /**
     * Private, so instances come only from bind once every required view is present.
     */
    private FragmentDrTonicBinding(@NonNull ConstraintLayout rootView,
            @NonNull LottieAnimationView drTonicLoader, @NonNull LinearLayout emptyStateDrTonic,
            @NonNull TonicWebView webviewDrTonic) {
        this.rootView = rootView;
        this.drTonicLoader = drTonicLoader;
        this.emptyStateDrTonic = emptyStateDrTonic;
        this.webviewDrTonic = webviewDrTonic;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentDrTonicBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent means the root's layout_ attributes are not applied.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentDrTonicBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent, when given, only supplies layout params; attachment is handled by the check
        // below.
        View root = inflater.inflate(R.layout.fragment_dr_tonic, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentDrTonicBinding bind(@NonNull View rootView) {
        int id;
        // A failed lookup stores its ID and breaks to the throw, skipping later lookups. If the
        // loader and the web view are both absent, dr_tonic_loader is reported.
        missingId: {
            LottieAnimationView drTonicLoader = ViewBindings.findChildViewById(rootView, R.id.dr_tonic_loader);
            if (drTonicLoader == null) {
                id = R.id.dr_tonic_loader;
                break missingId;
            }

            LinearLayout emptyStateDrTonic = ViewBindings.findChildViewById(rootView, R.id.empty_state_dr_tonic);
            if (emptyStateDrTonic == null) {
                id = R.id.empty_state_dr_tonic;
                break missingId;
            }

            // Assigning the generic result to TonicWebView means a view with this ID of another
            // class throws ClassCastException rather than the missing-ID error.
            TonicWebView webviewDrTonic = ViewBindings.findChildViewById(rootView, R.id.webview_dr_tonic);
            if (webviewDrTonic == null) {
                id = R.id.webview_dr_tonic;
                break missingId;
            }

            // A root that is not a ConstraintLayout fails here, only after all three views were
            // found.
            return new FragmentDrTonicBinding((ConstraintLayout) rootView, drTonicLoader, emptyStateDrTonic, webviewDrTonic);
        }
        // The int ID becomes a readable package:id/entry name for the exception.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
