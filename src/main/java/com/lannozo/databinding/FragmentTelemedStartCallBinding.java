/*
 * Gives typed access to the views of the fragment_telemed_start_call layout, whose root is a
 * ConstraintLayout holding buttons, three guidelines, spacers, labels, an image and a Lottie
 * animation view. inflate builds the tree and delegates to bind. bind checks each required child
 * by id in declaration order and either builds the binding or throws, naming the first absent id.
 * The binding holds no state beyond these view references.
 */
package com.lannozo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.lannozo.R;

public final class FragmentTelemedStartCallBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton btnBackStartCall;

  @NonNull
  public final AppCompatButton btnTelemedStartCallAgain;

  @NonNull
  public final Guideline guideline1;

  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final Guideline guideline3;

  @NonNull
  public final AppCompatImageView imvTelemedStartCallBottom;

  /**
   * A view from the Lottie library. bind only locates it and does not load, start or configure any
   * animation.
   */
  @NonNull
  public final LottieAnimationView lavStartCall;

  @NonNull
  public final Space space1TelemedStartCall;

  @NonNull
  public final Space space2TelemedStartCall;

  @NonNull
  public final Space space3TelemedStartCall;

  @NonNull
  public final AppCompatTextView txvTelemedStartCallLabel1;

  @NonNull
  public final AppCompatTextView txvTelemedStartCallLabel2;

  /**
   * Reached only from bind once all twelve child lookups returned non-null; it stores the
   * references without further checks.
   */
  private FragmentTelemedStartCallBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton btnBackStartCall, @NonNull AppCompatButton btnTelemedStartCallAgain,
      @NonNull Guideline guideline1, @NonNull Guideline guideline2, @NonNull Guideline guideline3,
      @NonNull AppCompatImageView imvTelemedStartCallBottom,
      @NonNull LottieAnimationView lavStartCall, @NonNull Space space1TelemedStartCall,
      @NonNull Space space2TelemedStartCall, @NonNull Space space3TelemedStartCall,
      @NonNull AppCompatTextView txvTelemedStartCallLabel1,
      @NonNull AppCompatTextView txvTelemedStartCallLabel2) {
    this.rootView = rootView;
    this.btnBackStartCall = btnBackStartCall;
    this.btnTelemedStartCallAgain = btnTelemedStartCallAgain;
    this.guideline1 = guideline1;
    this.guideline2 = guideline2;
    this.guideline3 = guideline3;
    this.imvTelemedStartCallBottom = imvTelemedStartCallBottom;
    this.lavStartCall = lavStartCall;
    this.space1TelemedStartCall = space1TelemedStartCall;
    this.space2TelemedStartCall = space2TelemedStartCall;
    this.space3TelemedStartCall = space3TelemedStartCall;
    this.txvTelemedStartCallLabel1 = txvTelemedStartCallLabel1;
    this.txvTelemedStartCallLabel2 = txvTelemedStartCallLabel2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Uses no parent and no attaching, so the root has no container layout params until the caller
   * adds it somewhere.
   */
  @NonNull
  public static FragmentTelemedStartCallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTelemedStartCallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false, so the inflated root, not parent, comes back and is what
    // bind searches. parent only contributes layout params for the root.
    View root = inflater.inflate(R.layout.fragment_telemed_start_call, parent, false);
    // A true flag needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTelemedStartCallBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Lookups follow declaration order, so if several views are missing, only the first one in
      // this sequence is reported. For example, if both guideline3 and lav_start_call are missing,
      // the error names guideline3.
      id = R.id.btn_back_start_call;
      ImageButton btnBackStartCall = ViewBindings.findChildViewById(rootView, id);
      if (btnBackStartCall == null) {
        break missingId;
      }

      id = R.id.btn_telemed_start_call_again;
      AppCompatButton btnTelemedStartCallAgain = ViewBindings.findChildViewById(rootView, id);
      if (btnTelemedStartCallAgain == null) {
        break missingId;
      }

      id = R.id.guideline1;
      Guideline guideline1 = ViewBindings.findChildViewById(rootView, id);
      if (guideline1 == null) {
        break missingId;
      }

      id = R.id.guideline2;
      Guideline guideline2 = ViewBindings.findChildViewById(rootView, id);
      if (guideline2 == null) {
        break missingId;
      }

      id = R.id.guideline3;
      Guideline guideline3 = ViewBindings.findChildViewById(rootView, id);
      if (guideline3 == null) {
        break missingId;
      }

      id = R.id.imv_telemed_start_call_bottom;
      AppCompatImageView imvTelemedStartCallBottom = ViewBindings.findChildViewById(rootView, id);
      if (imvTelemedStartCallBottom == null) {
        break missingId;
      }

      id = R.id.lav_start_call;
      // The result type comes from the assignment target, so a view with this id that is not a
      // LottieAnimationView fails with a ClassCastException rather than returning null.
      LottieAnimationView lavStartCall = ViewBindings.findChildViewById(rootView, id);
      if (lavStartCall == null) {
        break missingId;
      }

      id = R.id.space_1_telemed_start_call;
      Space space1TelemedStartCall = ViewBindings.findChildViewById(rootView, id);
      if (space1TelemedStartCall == null) {
        break missingId;
      }

      id = R.id.space_2_telemed_start_call;
      Space space2TelemedStartCall = ViewBindings.findChildViewById(rootView, id);
      if (space2TelemedStartCall == null) {
        break missingId;
      }

      id = R.id.space_3_telemed_start_call;
      Space space3TelemedStartCall = ViewBindings.findChildViewById(rootView, id);
      if (space3TelemedStartCall == null) {
        break missingId;
      }

      id = R.id.txv_telemed_start_call_label_1;
      AppCompatTextView txvTelemedStartCallLabel1 = ViewBindings.findChildViewById(rootView, id);
      if (txvTelemedStartCallLabel1 == null) {
        break missingId;
      }

      id = R.id.txv_telemed_start_call_label_2;
      AppCompatTextView txvTelemedStartCallLabel2 = ViewBindings.findChildViewById(rootView, id);
      if (txvTelemedStartCallLabel2 == null) {
        break missingId;
      }

      // All lookups passed. The root cast throws ClassCastException if the inflated root is not a
      // ConstraintLayout.
      return new FragmentTelemedStartCallBinding((ConstraintLayout) rootView, btnBackStartCall,
          btnTelemedStartCallAgain, guideline1, guideline2, guideline3, imvTelemedStartCallBottom,
          lavStartCall, space1TelemedStartCall, space2TelemedStartCall, space3TelemedStartCall,
          txvTelemedStartCallLabel1, txvTelemedStartCallLabel2);
    }
    // Only a break from the block reaches this point. getResourceName maps the stored id to its
    // full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps every public field of a returned binding non-null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
