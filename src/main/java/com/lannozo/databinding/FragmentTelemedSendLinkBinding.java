/*
 * Binds the fragment_telemed_send_link layout, rooted in a ConstraintLayout, to typed fields,
 * including a nested binding for an included phone-code input view. Both inflate overloads inflate
 * the layout and pass it to bind. bind looks up each required child by id in a fixed order and
 * wraps the included view in its own binding object. If a child is missing, it throws with the
 * resource name of the first id it cannot find.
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannozo.R;

public final class FragmentTelemedSendLinkBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton btnBackSendLink;

  @NonNull
  public final AppCompatButton btnTelemedSendLinkHelp;

  @NonNull
  public final AppCompatButton btnTelemedSendLinkOk;

  @NonNull
  public final Guideline guideline1;

  @NonNull
  public final Guideline guideline2;

  /**
   * Holds the binding of the included layout rather than the raw view, so the included layout's
   * own children are reached through that object's fields.
   */
  @NonNull
  public final ViewInputPhoneCodeBinding includeInputPhoneCode;

  @NonNull
  public final Space space1TelemedSendLink;

  @NonNull
  public final Space space2TelemedSendLink;

  @NonNull
  public final AppCompatTextView txvGoToHome;

  @NonNull
  public final AppCompatTextView txvTelemedSendLinkLabel1;

  @NonNull
  public final AppCompatTextView txvTelemedSendLinkLabel2;

  /**
   * Called only by bind after every lookup succeeded; each argument is stored exactly as given.
   */
  private FragmentTelemedSendLinkBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton btnBackSendLink, @NonNull AppCompatButton btnTelemedSendLinkHelp,
      @NonNull AppCompatButton btnTelemedSendLinkOk, @NonNull Guideline guideline1,
      @NonNull Guideline guideline2, @NonNull ViewInputPhoneCodeBinding includeInputPhoneCode,
      @NonNull Space space1TelemedSendLink, @NonNull Space space2TelemedSendLink,
      @NonNull AppCompatTextView txvGoToHome, @NonNull AppCompatTextView txvTelemedSendLinkLabel1,
      @NonNull AppCompatTextView txvTelemedSendLinkLabel2) {
    this.rootView = rootView;
    this.btnBackSendLink = btnBackSendLink;
    this.btnTelemedSendLinkHelp = btnTelemedSendLinkHelp;
    this.btnTelemedSendLinkOk = btnTelemedSendLinkOk;
    this.guideline1 = guideline1;
    this.guideline2 = guideline2;
    this.includeInputPhoneCode = includeInputPhoneCode;
    this.space1TelemedSendLink = space1TelemedSendLink;
    this.space2TelemedSendLink = space2TelemedSendLink;
    this.txvGoToHome = txvGoToHome;
    this.txvTelemedSendLinkLabel1 = txvTelemedSendLinkLabel1;
    this.txvTelemedSendLinkLabel2 = txvTelemedSendLinkLabel2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root gets no container layout params and is not attached; the caller must
   * add getRoot() to a hierarchy itself.
   */
  @NonNull
  public static FragmentTelemedSendLinkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTelemedSendLinkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout params for the root
    // from parent while still returning the inflated root, which bind needs. A null parent is
    // accepted here.
    View root = inflater.inflate(R.layout.fragment_telemed_send_link, parent, false);
    // Requires a non-null parent when true, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTelemedSendLinkBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.btn_back_send_link;
      ImageButton btnBackSendLink = ViewBindings.findChildViewById(rootView, id);
      if (btnBackSendLink == null) {
        break missingId;
      }

      id = R.id.btn_telemed_send_link_help;
      AppCompatButton btnTelemedSendLinkHelp = ViewBindings.findChildViewById(rootView, id);
      if (btnTelemedSendLinkHelp == null) {
        break missingId;
      }

      id = R.id.btn_telemed_send_link_ok;
      AppCompatButton btnTelemedSendLinkOk = ViewBindings.findChildViewById(rootView, id);
      if (btnTelemedSendLinkOk == null) {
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

      id = R.id.include_input_phone_code;
      // Fetched as a plain View because only the presence of the id is checked here. Its type and
      // children are handled by ViewInputPhoneCodeBinding.bind.
      View includeInputPhoneCode = ViewBindings.findChildViewById(rootView, id);
      if (includeInputPhoneCode == null) {
        break missingId;
      }
      // Runs right after the null check and before the later lookups, so the nested binding is
      // already built even if a later view such as txv_go_to_home turns out to be missing and bind
      // then throws.
      ViewInputPhoneCodeBinding binding_includeInputPhoneCode = ViewInputPhoneCodeBinding.bind(includeInputPhoneCode);

      id = R.id.space_1_telemed_send_link;
      Space space1TelemedSendLink = ViewBindings.findChildViewById(rootView, id);
      if (space1TelemedSendLink == null) {
        break missingId;
      }

      id = R.id.space_2_telemed_send_link;
      Space space2TelemedSendLink = ViewBindings.findChildViewById(rootView, id);
      if (space2TelemedSendLink == null) {
        break missingId;
      }

      id = R.id.txv_go_to_home;
      AppCompatTextView txvGoToHome = ViewBindings.findChildViewById(rootView, id);
      if (txvGoToHome == null) {
        break missingId;
      }

      id = R.id.txv_telemed_send_link_label_1;
      AppCompatTextView txvTelemedSendLinkLabel1 = ViewBindings.findChildViewById(rootView, id);
      if (txvTelemedSendLinkLabel1 == null) {
        break missingId;
      }

      id = R.id.txv_telemed_send_link_label_2;
      AppCompatTextView txvTelemedSendLinkLabel2 = ViewBindings.findChildViewById(rootView, id);
      if (txvTelemedSendLinkLabel2 == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout. Any other root type fails here
      // with ClassCastException, even after every lookup passed.
      return new FragmentTelemedSendLinkBinding((ConstraintLayout) rootView, btnBackSendLink,
          btnTelemedSendLinkHelp, btnTelemedSendLinkOk, guideline1, guideline2,
          binding_includeInputPhoneCode, space1TelemedSendLink, space2TelemedSendLink, txvGoToHome,
          txvTelemedSendLinkLabel1, txvTelemedSendLinkLabel2);
    }
    // id still holds the id that the breaking check was testing, so the message names that view.
    // For example, if only txv_go_to_home is absent, id is R.id.txv_go_to_home.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
