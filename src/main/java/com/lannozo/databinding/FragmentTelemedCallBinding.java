/*
 * Binds the fragment_telemed_call layout. bind finds nine required child views by id in a fixed
 * order: four AppCompatCheckBox controls, a nested ConstraintLayout, a LinearLayout, a ProgressBar
 * and two FrameLayout containers. It passes them, with the ConstraintLayout root, to the private
 * constructor. The inflate overloads only build the tree and then defer to bind, so every path to
 * an instance runs the same checks and every field is non-null afterwards.
 */
package com.lannozo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannozo.R;

public final class FragmentTelemedCallBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatCheckBox btnCallClose;

  @NonNull
  public final AppCompatCheckBox btnCallMic;

  @NonNull
  public final AppCompatCheckBox btnCallTurnCamera;

  @NonNull
  public final AppCompatCheckBox btnCallVideo;

  /**
   * Distinct from rootView although both are ConstraintLayout: this is the view found under the id
   * constraintLayout, while rootView is whatever view was given to bind.
   */
  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final LinearLayout patientWaitLayout;

  @NonNull
  public final ProgressBar prgPublisher;

  @NonNull
  public final FrameLayout publisherContainer;

  @NonNull
  public final FrameLayout subscriberContainer;

  private FragmentTelemedCallBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatCheckBox btnCallClose, @NonNull AppCompatCheckBox btnCallMic,
      @NonNull AppCompatCheckBox btnCallTurnCamera, @NonNull AppCompatCheckBox btnCallVideo,
      @NonNull ConstraintLayout constraintLayout, @NonNull LinearLayout patientWaitLayout,
      @NonNull ProgressBar prgPublisher, @NonNull FrameLayout publisherContainer,
      @NonNull FrameLayout subscriberContainer) {
    this.rootView = rootView;
    this.btnCallClose = btnCallClose;
    this.btnCallMic = btnCallMic;
    this.btnCallTurnCamera = btnCallTurnCamera;
    this.btnCallVideo = btnCallVideo;
    this.constraintLayout = constraintLayout;
    this.patientWaitLayout = patientWaitLayout;
    this.prgPublisher = prgPublisher;
    this.publisherContainer = publisherContainer;
    this.subscriberContainer = subscriberContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTelemedCallBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's XML layout params are not resolved against a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTelemedCallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps LayoutInflater returning the layout root rather than the parent, which bind
    // needs. Passing the parent still gives the root matching layout params.
    View root = inflater.inflate(R.layout.fragment_telemed_call, parent, false);
    // A true attachToParent with a null parent throws NullPointerException on addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTelemedCallBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // On a break, id still holds the id that failed, because it is assigned before each lookup;
    // the block can only be left that way or through its return.
    missingId: {
      id = R.id.btn_call_close;
      AppCompatCheckBox btnCallClose = ViewBindings.findChildViewById(rootView, id);
      if (btnCallClose == null) {
        break missingId;
      }

      id = R.id.btn_call_mic;
      AppCompatCheckBox btnCallMic = ViewBindings.findChildViewById(rootView, id);
      if (btnCallMic == null) {
        break missingId;
      }

      id = R.id.btn_call_turn_camera;
      AppCompatCheckBox btnCallTurnCamera = ViewBindings.findChildViewById(rootView, id);
      if (btnCallTurnCamera == null) {
        break missingId;
      }

      id = R.id.btn_call_video;
      AppCompatCheckBox btnCallVideo = ViewBindings.findChildViewById(rootView, id);
      if (btnCallVideo == null) {
        break missingId;
      }

      id = R.id.constraintLayout;
      // For example, if the four buttons are found but no view has id constraintLayout, the break
      // leaves id equal to R.id.constraintLayout, and the exception names it; patient_wait_layout
      // and later ids are never searched.
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.patient_wait_layout;
      LinearLayout patientWaitLayout = ViewBindings.findChildViewById(rootView, id);
      if (patientWaitLayout == null) {
        break missingId;
      }

      id = R.id.prg_publisher;
      ProgressBar prgPublisher = ViewBindings.findChildViewById(rootView, id);
      if (prgPublisher == null) {
        break missingId;
      }

      id = R.id.publisher_container;
      FrameLayout publisherContainer = ViewBindings.findChildViewById(rootView, id);
      if (publisherContainer == null) {
        break missingId;
      }

      id = R.id.subscriber_container;
      FrameLayout subscriberContainer = ViewBindings.findChildViewById(rootView, id);
      if (subscriberContainer == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException after all
      // lookups have succeeded.
      return new FragmentTelemedCallBinding((ConstraintLayout) rootView, btnCallClose, btnCallMic,
          btnCallTurnCamera, btnCallVideo, constraintLayout, patientWaitLayout, prgPublisher,
          publisherContainer, subscriberContainer);
    }
    // Converts the failing int id to its resource name for a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
