/*
 * Describes the single navigation action from the login validation screen to the login screen. A
 * static factory returns a fresh action object, and chained setters record phone data, a
 * forceFirebaseAuth flag and a deep-link URL in a raw map. getArguments turns that map into the
 * Bundle that NavDirections hands to navigation. getActionId ties the action to its resource id,
 * and equals, hashCode and toString include that id along with the arguments.
 */
package com.lannozo.login;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavDirections;

import com.lannozo.R;

import java.io.Serializable;
import java.util.HashMap;

public class LoginValidationFragmentDirections {
  /**
   * Private, so the outer class only serves as a holder for the static factory.
   */
  private LoginValidationFragmentDirections() {
  }

  @NonNull
  public static ActionLoginValidationFragmentToLoginFragment actionLoginValidationFragmentToLoginFragment(
      ) {
    // Each call builds a new object with an empty map. Setters chain on it, and arguments left
    // unset get defaults when getArguments runs.
    return new ActionLoginValidationFragmentToLoginFragment();
  }

  public static class ActionLoginValidationFragmentToLoginFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ActionLoginValidationFragmentToLoginFragment() {
    }

    @NonNull
    public ActionLoginValidationFragmentToLoginFragment setPhoneData(@Nullable PhoneData phoneData) {
      this.arguments.put("phoneData", phoneData);
      return this;
    }

    @NonNull
    public ActionLoginValidationFragmentToLoginFragment setForceFirebaseAuth(
        boolean forceFirebaseAuth) {
      this.arguments.put("forceFirebaseAuth", forceFirebaseAuth);
      return this;
    }

    @NonNull
    public ActionLoginValidationFragmentToLoginFragment setDeeplinkUrl(
        @Nullable String deeplinkUrl) {
      this.arguments.put("deeplinkUrl", deeplinkUrl);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("phoneData")) {
        PhoneData phoneData = (PhoneData) arguments.get("phoneData");
        // A null value goes through putParcelable whatever PhoneData's type, because Class.cast
        // accepts null. A non-null value uses Parcelable when PhoneData implements it, otherwise
        // Serializable, and otherwise throws.
        if (Parcelable.class.isAssignableFrom(PhoneData.class) || phoneData == null) {
          __result.putParcelable("phoneData", (Parcelable) Parcelable.class.cast(phoneData));
        } else if (Serializable.class.isAssignableFrom(PhoneData.class)) {
          __result.putSerializable("phoneData", (Serializable) Serializable.class.cast(phoneData));
        } else {
          throw new UnsupportedOperationException(PhoneData.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      } else {
        // phoneData is written even when it was never set, as a null, so the receiving screen
        // always finds the key present.
        __result.putSerializable("phoneData", null);
      }
      if (arguments.containsKey("forceFirebaseAuth")) {
        boolean forceFirebaseAuth = (boolean) arguments.get("forceFirebaseAuth");
        __result.putBoolean("forceFirebaseAuth", forceFirebaseAuth);
      } else {
        // Default false when setForceFirebaseAuth was not called.
        __result.putBoolean("forceFirebaseAuth", false);
      }
      if (arguments.containsKey("deeplinkUrl")) {
        String deeplinkUrl = (String) arguments.get("deeplinkUrl");
        __result.putString("deeplinkUrl", deeplinkUrl);
      } else {
        __result.putString("deeplinkUrl", null);
      }
      return __result;
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public PhoneData getPhoneData() {
      return (PhoneData) arguments.get("phoneData");
    }

    @SuppressWarnings("unchecked")
    public boolean getForceFirebaseAuth() {
      // Unboxes the stored value, so setForceFirebaseAuth must be called before this getter and
      // before equals, hashCode and toString, which all call it. getArguments supplies false on
      // its own instead.
      return (boolean) arguments.get("forceFirebaseAuth");
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public String getDeeplinkUrl() {
      return (String) arguments.get("deeplinkUrl");
    }

    @Override
    @SuppressWarnings("unchecked")
    public boolean equals(Object object) {
      if (this == object) {
        return true;
      }
      if (object == null || getClass() != object.getClass()) {
        return false;
      }
      ActionLoginValidationFragmentToLoginFragment that = (ActionLoginValidationFragmentToLoginFragment) object;
      // As in the arguments class, key presence counts toward equality, so an unset argument and
      // one set to null compare unequal.
      if (arguments.containsKey("phoneData") != that.arguments.containsKey("phoneData")) {
        return false;
      }
      if (getPhoneData() != null ? !getPhoneData().equals(that.getPhoneData()) : that.getPhoneData() != null) {
        return false;
      }
      if (arguments.containsKey("forceFirebaseAuth") != that.arguments.containsKey("forceFirebaseAuth")) {
        return false;
      }
      if (getForceFirebaseAuth() != that.getForceFirebaseAuth()) {
        return false;
      }
      if (arguments.containsKey("deeplinkUrl") != that.arguments.containsKey("deeplinkUrl")) {
        return false;
      }
      if (getDeeplinkUrl() != null ? !getDeeplinkUrl().equals(that.getDeeplinkUrl()) : that.getDeeplinkUrl() != null) {
        return false;
      }
      // Checked last, so two actions are equal only when their arguments and their resource id all
      // match.
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + (getPhoneData() != null ? getPhoneData().hashCode() : 0);
      result = 31 * result + (getForceFirebaseAuth() ? 1 : 0);
      result = 31 * result + (getDeeplinkUrl() != null ? getDeeplinkUrl().hashCode() : 0);
      // The action id is a fourth factor, folded into the same chain of multiplying by 31 after
      // the three argument values.
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionLoginValidationFragmentToLoginFragment(actionId=" + getActionId() + "){"
          + "phoneData=" + getPhoneData()
          + ", forceFirebaseAuth=" + getForceFirebaseAuth()
          + ", deeplinkUrl=" + getDeeplinkUrl()
          + "}";
    }

    @Override
    public int getActionId() {
      // Resource id from the app's R class; navigation uses it to find this action in the
      // navigation graph.
      return R.id.action_loginValidationFragment_to_loginFragment;
    }
  }
}
