/*
 * Binds the sms_code_panel layout: six ImageViews and six TextViews numbered 1 to 6, plus the
 * LinearLayout root, exposed both as getRoot() and as layoutSmsCode. The inflate overloads create
 * the root and delegate to bind. bind checks the image IDs 1 to 6, then the text IDs 1 to 6, and
 * stops at the first one absent. The private constructor runs only after all twelve lookups
 * succeed, so every field is non-null in a returned binding.
 */
package com.lannozo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannozo.R;

public final class SmsCodePanelBinding implements ViewBinding {
  /**
   * Same object as layoutSmsCode; getRoot returns it.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The digits are separate fields with no array, so code that walks them must name all twelve;
   * their order here matches the check order in bind.
   */
  @NonNull
  public final ImageView imgDigit1;

  @NonNull
  public final ImageView imgDigit2;

  @NonNull
  public final ImageView imgDigit3;

  @NonNull
  public final ImageView imgDigit4;

  @NonNull
  public final ImageView imgDigit5;

  @NonNull
  public final ImageView imgDigit6;

  /**
   * Set from rootView by cast, not by lookup, so changing the root's type in the layout makes bind
   * throw ClassCastException.
   */
  @NonNull
  public final LinearLayout layoutSmsCode;

  @NonNull
  public final TextView tvDigit1;

  @NonNull
  public final TextView tvDigit2;

  @NonNull
  public final TextView tvDigit3;

  @NonNull
  public final TextView tvDigit4;

  @NonNull
  public final TextView tvDigit5;

  @NonNull
  public final TextView tvDigit6;

  /**
   * Argument order must match the call in bind exactly: with six ImageViews and six TextViews of
   * the same types, a swapped pair would still compile and bind the wrong digit.
   */
  private SmsCodePanelBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgDigit1,
      @NonNull ImageView imgDigit2, @NonNull ImageView imgDigit3, @NonNull ImageView imgDigit4,
      @NonNull ImageView imgDigit5, @NonNull ImageView imgDigit6,
      @NonNull LinearLayout layoutSmsCode, @NonNull TextView tvDigit1, @NonNull TextView tvDigit2,
      @NonNull TextView tvDigit3, @NonNull TextView tvDigit4, @NonNull TextView tvDigit5,
      @NonNull TextView tvDigit6) {
    this.rootView = rootView;
    this.imgDigit1 = imgDigit1;
    this.imgDigit2 = imgDigit2;
    this.imgDigit3 = imgDigit3;
    this.imgDigit4 = imgDigit4;
    this.imgDigit5 = imgDigit5;
    this.imgDigit6 = imgDigit6;
    this.layoutSmsCode = layoutSmsCode;
    this.tvDigit1 = tvDigit1;
    this.tvDigit2 = tvDigit2;
    this.tvDigit3 = tvDigit3;
    this.tvDigit4 = tvDigit4;
    this.tvDigit5 = tvDigit5;
    this.tvDigit6 = tvDigit6;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SmsCodePanelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates detached and attaches through addView only when attachToParent is true; that path
   * needs a non-null parent.
   */
  @NonNull
  public static SmsCodePanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.sms_code_panel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SmsCodePanelBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    // Stop rule example: if img_digit_3 and tv_digit_5 are both missing, the checks end at
    // img_digit_3, and the message names only that ID; tv_digit_5 is never looked up.
    missingId: {
      id = R.id.img_digit_1;
      ImageView imgDigit1 = ViewBindings.findChildViewById(rootView, id);
      if (imgDigit1 == null) {
        break missingId;
      }

      id = R.id.img_digit_2;
      ImageView imgDigit2 = ViewBindings.findChildViewById(rootView, id);
      if (imgDigit2 == null) {
        break missingId;
      }

      id = R.id.img_digit_3;
      ImageView imgDigit3 = ViewBindings.findChildViewById(rootView, id);
      if (imgDigit3 == null) {
        break missingId;
      }

      id = R.id.img_digit_4;
      ImageView imgDigit4 = ViewBindings.findChildViewById(rootView, id);
      if (imgDigit4 == null) {
        break missingId;
      }

      id = R.id.img_digit_5;
      ImageView imgDigit5 = ViewBindings.findChildViewById(rootView, id);
      if (imgDigit5 == null) {
        break missingId;
      }

      id = R.id.img_digit_6;
      ImageView imgDigit6 = ViewBindings.findChildViewById(rootView, id);
      if (imgDigit6 == null) {
        break missingId;
      }

      // The root is taken here, between the image and text lookups, because findChildViewById
      // never matches rootView itself. A root that is not a LinearLayout throws ClassCastException
      // at this point, before any tv_digit check runs.
      LinearLayout layoutSmsCode = (LinearLayout) rootView;

      id = R.id.tv_digit_1;
      TextView tvDigit1 = ViewBindings.findChildViewById(rootView, id);
      if (tvDigit1 == null) {
        break missingId;
      }

      id = R.id.tv_digit_2;
      TextView tvDigit2 = ViewBindings.findChildViewById(rootView, id);
      if (tvDigit2 == null) {
        break missingId;
      }

      id = R.id.tv_digit_3;
      TextView tvDigit3 = ViewBindings.findChildViewById(rootView, id);
      if (tvDigit3 == null) {
        break missingId;
      }

      id = R.id.tv_digit_4;
      TextView tvDigit4 = ViewBindings.findChildViewById(rootView, id);
      if (tvDigit4 == null) {
        break missingId;
      }

      id = R.id.tv_digit_5;
      TextView tvDigit5 = ViewBindings.findChildViewById(rootView, id);
      if (tvDigit5 == null) {
        break missingId;
      }

      id = R.id.tv_digit_6;
      TextView tvDigit6 = ViewBindings.findChildViewById(rootView, id);
      if (tvDigit6 == null) {
        break missingId;
      }

      return new SmsCodePanelBinding((LinearLayout) rootView, imgDigit1, imgDigit2, imgDigit3,
          imgDigit4, imgDigit5, imgDigit6, layoutSmsCode, tvDigit1, tvDigit2, tvDigit3, tvDigit4,
          tvDigit5, tvDigit6);
    }
    // Looks up the name of the ID that stopped the checks, so the message tells which digit view
    // is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
