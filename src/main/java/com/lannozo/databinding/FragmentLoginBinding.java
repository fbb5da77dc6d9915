/*
 * Binds the fragment_login layout, whose ConstraintLayout root holds a country-code spinner, a
 * phone number field, a next button, loading and error views, guidelines and spacers. inflate
 * builds the tree and passes its root to bind. bind finds each child by ID in a fixed order,
 * leaves the labeled block at the first null and reports that ID. Otherwise it builds the binding
 * with every reference. The root is stored twice, as rootView and as layoutLoginPhoneNumber, and
 * both fields hold the same object. Every field is final and set only in the private constructor.
 */
package com.lannozo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannozo.R;

public final class FragmentLoginBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnNext;

  @NonNull
  public final AppCompatEditText edtPhoneNumber;

  @NonNull
  public final Guideline guideline1;

  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final ImageView imageSpCountryCode;

  /**
   * Same object as rootView: bind fills it by casting the root itself, not by an ID lookup, so
   * changes made through either field affect the one view.
   */
  @NonNull
  public final ConstraintLayout layoutLoginPhoneNumber;

  @NonNull
  public final LinearLayout phoneAndCodeLayout;

  @NonNull
  public final TextView phoneCodeError;

  @NonNull
  public final LinearLayout phoneCodeLoading;

  @NonNull
  public final TextView phoneCodeView;

  @NonNull
  public final LinearLayout phoneLayout;

  @NonNull
  public final TextView phoneNumberInvisibleLabel;

  @NonNull
  public final LinearLayout phoneNumberLayout;

  @NonNull
  public final Spinner spCountryCode;

  @NonNull
  public final Space space1LoginScreen1;

  @NonNull
  public final Space space2LoginScreen1;

  @NonNull
  public final TextView tvAuthenticationCodeText;

  @NonNull
  public final TextView tvAuthenticationErrorText;

  @NonNull
  public final TextView tvLoginTitle;

  @NonNull
  public final TextView tvPhoneNumber;

  private FragmentLoginBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnNext,
      @NonNull AppCompatEditText edtPhoneNumber, @NonNull Guideline guideline1,
      @NonNull Guideline guideline2, @NonNull ImageView imageSpCountryCode,
      @NonNull ConstraintLayout layoutLoginPhoneNumber, @NonNull LinearLayout phoneAndCodeLayout,
      @NonNull TextView phoneCodeError, @NonNull LinearLayout phoneCodeLoading,
      @NonNull TextView phoneCodeView, @NonNull LinearLayout phoneLayout,
      @NonNull TextView phoneNumberInvisibleLabel, @NonNull LinearLayout phoneNumberLayout,
      @NonNull Spinner spCountryCode, @NonNull Space space1LoginScreen1,
      @NonNull Space space2LoginScreen1, @NonNull TextView tvAuthenticationCodeText,
      @NonNull TextView tvAuthenticationErrorText, @NonNull TextView tvLoginTitle,
      @NonNull TextView tvPhoneNumber) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.edtPhoneNumber = edtPhoneNumber;
    this.guideline1 = guideline1;
    this.guideline2 = guideline2;
    this.imageSpCountryCode = imageSpCountryCode;
    this.layoutLoginPhoneNumber = layoutLoginPhoneNumber;
    this.phoneAndCodeLayout = phoneAndCodeLayout;
    this.phoneCodeError = phoneCodeError;
    this.phoneCodeLoading = phoneCodeLoading;
    this.phoneCodeView = phoneCodeView;
    this.phoneLayout = phoneLayout;
    this.phoneNumberInvisibleLabel = phoneNumberInvisibleLabel;
    this.phoneNumberLayout = phoneNumberLayout;
    this.spCountryCode = spCountryCode;
    this.space1LoginScreen1 = space1LoginScreen1;
    this.space2LoginScreen1 = space2LoginScreen1;
    this.tvAuthenticationCodeText = tvAuthenticationCodeText;
    this.tvAuthenticationErrorText = tvAuthenticationErrorText;
    this.tvLoginTitle = tvLoginTitle;
    this.tvPhoneNumber = tvPhoneNumber;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, so the caller must add getRoot to a hierarchy
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false here on purpose, so the returned view is the layout root that bind
    // expects, not the parent. The parent only supplies layout params.
    View root = inflater.inflate(R.layout.fragment_login, parent, false);
    // When this is true, parent must not be null, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoginBinding bind(@NonNull View rootView) {
    // Set before each lookup, so when the block is left it still holds the ID of the view that was
    // not found.
    int id;
    // Labeled block: each break skips the constructor call and falls through to the error path
    // below, with id still set.
    missingId: {
      // Lookups run in this order, so when several views are missing only the earliest is
      // reported. For example, if btn_next and edt_phone_number are both absent, id holds
      // btn_next's value at the break and only that one is named.
      id = R.id.btn_next;
      // findChildViewById searches the descendants of rootView and returns null when no view has
      // the ID. The result is cast to the declared type on assignment, so a view of another class
      // raises ClassCastException rather than reaching the missing-view path.
      Button btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.edt_phone_number;
      AppCompatEditText edtPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (edtPhoneNumber == null) {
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

      id = R.id.image_sp_country_code;
      ImageView imageSpCountryCode = ViewBindings.findChildViewById(rootView, id);
      if (imageSpCountryCode == null) {
        break missingId;
      }

      // The container is the root itself, so it is cast instead of searched for. A root that is
      // not a ConstraintLayout fails here with ClassCastException, before the remaining lookups
      // run.
      ConstraintLayout layoutLoginPhoneNumber = (ConstraintLayout) rootView;

      id = R.id.phone_and_code_layout;
      LinearLayout phoneAndCodeLayout = ViewBindings.findChildViewById(rootView, id);
      if (phoneAndCodeLayout == null) {
        break missingId;
      }

      id = R.id.phone_code_error;
      TextView phoneCodeError = ViewBindings.findChildViewById(rootView, id);
      if (phoneCodeError == null) {
        break missingId;
      }

      id = R.id.phone_code_loading;
      LinearLayout phoneCodeLoading = ViewBindings.findChildViewById(rootView, id);
      if (phoneCodeLoading == null) {
        break missingId;
      }

      id = R.id.phone_code_view;
      TextView phoneCodeView = ViewBindings.findChildViewById(rootView, id);
      if (phoneCodeView == null) {
        break missingId;
      }

      id = R.id.phone_layout;
      LinearLayout phoneLayout = ViewBindings.findChildViewById(rootView, id);
      if (phoneLayout == null) {
        break missingId;
      }

      id = R.id.phone_number_invisible_label;
      TextView phoneNumberInvisibleLabel = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumberInvisibleLabel == null) {
        break missingId;
      }

      id = R.id.phone_number_layout;
      LinearLayout phoneNumberLayout = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumberLayout == null) {
        break missingId;
      }

      id = R.id.sp_country_code;
      Spinner spCountryCode = ViewBindings.findChildViewById(rootView, id);
      if (spCountryCode == null) {
        break missingId;
      }

      id = R.id.space1_login_screen1;
      Space space1LoginScreen1 = ViewBindings.findChildViewById(rootView, id);
      if (space1LoginScreen1 == null) {
        break missingId;
      }

      id = R.id.space2_login_screen1;
      Space space2LoginScreen1 = ViewBindings.findChildViewById(rootView, id);
      if (space2LoginScreen1 == null) {
        break missingId;
      }

      id = R.id.tv_authentication_code_text;
      TextView tvAuthenticationCodeText = ViewBindings.findChildViewById(rootView, id);
      if (tvAuthenticationCodeText == null) {
        break missingId;
      }

      id = R.id.tv_authentication_error_text;
      TextView tvAuthenticationErrorText = ViewBindings.findChildViewById(rootView, id);
      if (tvAuthenticationErrorText == null) {
        break missingId;
      }

      id = R.id.tv_login_title;
      TextView tvLoginTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginTitle == null) {
        break missingId;
      }

      id = R.id.tv_phone_number;
      TextView tvPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneNumber == null) {
        break missingId;
      }

      // Reached only when every lookup returned a view. The same root object is passed both as
      // rootView and as layoutLoginPhoneNumber.
      return new FragmentLoginBinding((ConstraintLayout) rootView, btnNext, edtPhoneNumber,
          guideline1, guideline2, imageSpCountryCode, layoutLoginPhoneNumber, phoneAndCodeLayout,
          phoneCodeError, phoneCodeLoading, phoneCodeView, phoneLayout, phoneNumberInvisibleLabel,
          phoneNumberLayout, spCountryCode, space1LoginScreen1, space2LoginScreen1,
          tvAuthenticationCodeText, tvAuthenticationErrorText, tvLoginTitle, tvPhoneNumber);
    }
    // The resource name, for example "com.lannozo:id/btn_next", makes the message point at the
    // layout entry to check.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing required view surfaces as NullPointerException, not as a null field, so code that
    // holds a binding can use each reference without checks.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
