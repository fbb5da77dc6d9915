/*
 * Type-safe navigation arguments for the single action from the initial country selector to the
 * login screen. Callers create the action through the static factory, then chain setters that
 * store values in a map. The action is passed to NavController.navigate, which reads getActionId
 * and getArguments. getArguments turns the map into a Bundle and fills defaults for unset keys,
 * while the getters, equals, hashCode and toString read the map directly.
 */
package com.lannozo.country_selector.ui.initialcountryselector;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavDirections;

import com.lannozo.R;
import com.lannozo.login.PhoneData;

import java.io.Serializable;
import java.util.HashMap;

public class InitialCountrySelectorFragmentDirections {
  private InitialCountrySelectorFragmentDirections() {
  }

  @NonNull
  public static ActionInitialCountrySelectorFragmentToLoginFragment actionInitialCountrySelectorFragmentToLoginFragment(
      ) {
    return new ActionInitialCountrySelectorFragmentToLoginFragment();
  }

  public static class ActionInitialCountrySelectorFragmentToLoginFragment implements NavDirections {
    /**
     * Raw map of set values keyed by argument name. A key is present only once its setter has run,
     * and getArguments and equals rely on that presence.
     */
    private final HashMap arguments = new HashMap();

    /**
     * Private, so instances come only from the static factory method.
     */
    private ActionInitialCountrySelectorFragmentToLoginFragment() {
    }

    @NonNull
    public ActionInitialCountrySelectorFragmentToLoginFragment setPhoneData(PhoneData phoneData) {
      this.arguments.put("phoneData", phoneData);
      return this;
    }

    @NonNull
    public ActionInitialCountrySelectorFragmentToLoginFragment setForceFirebaseAuth(
        boolean forceFirebaseAuth) {
      // The flag is stored boxed as a Boolean, and getForceFirebaseAuth unboxes it.
      this.arguments.put("forceFirebaseAuth", forceFirebaseAuth);
      return this;
    }

    @NonNull
    public ActionInitialCountrySelectorFragmentToLoginFragment setDeeplinkUrl(
        @Nullable String deeplinkUrl) {
      this.arguments.put("deeplinkUrl", deeplinkUrl);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    @Override
    public Bundle getArguments() {
      Bundle __outBundle = new Bundle();
      if (arguments.containsKey("phoneData")) {
        PhoneData phoneData = (PhoneData) arguments.get("phoneData");
        // PhoneData is written as a Parcelable when it implements Parcelable, and a null value
        // also takes this path. Otherwise it is written as a Serializable. A type that is neither
        // throws UnsupportedOperationException.
        if (Parcelable.class.isAssignableFrom(PhoneData.class) || phoneData == null) {
          __outBundle.putParcelable("phoneData", (Parcelable) Parcelable.class.cast(phoneData));
        } else if (Serializable.class.isAssignableFrom(PhoneData.class)) {
          __outBundle.putSerializable("phoneData", (Serializable) Serializable.class.cast(phoneData));
        } else {
          throw new UnsupportedOperationException(PhoneData.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      } else {
        // Unset arguments still appear in the bundle with defaults: null phone data here, false
        // for forceFirebaseAuth and null for deeplinkUrl below.
        __outBundle.putSerializable("phoneData", null);
      }
      if (arguments.containsKey("forceFirebaseAuth")) {
        boolean forceFirebaseAuth = (boolean) arguments.get("forceFirebaseAuth");
        __outBundle.putBoolean("forceFirebaseAuth", forceFirebaseAuth);
      } else {
        __outBundle.putBoolean("forceFirebaseAuth", false);
      }
      if (arguments.containsKey("deeplinkUrl")) {
        String deeplinkUrl = (String) arguments.get("deeplinkUrl");
        __outBundle.putString("deeplinkUrl", deeplinkUrl);
      } else {
        __outBundle.putString("deeplinkUrl", null);
      }
      return __outBundle;
    }

    @SuppressWarnings("unchecked")
    public PhoneData getPhoneData() {
      return (PhoneData) arguments.get("phoneData");
    }

    @SuppressWarnings("unchecked")
    public boolean getForceFirebaseAuth() {
      // Only valid once setForceFirebaseAuth has run, because unboxing an absent map entry throws
      // NullPointerException.
      return (boolean) arguments.get("forceFirebaseAuth");
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public String getDeeplinkUrl() {
      return (String) arguments.get("deeplinkUrl");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionInitialCountrySelectorFragmentToLoginFragment that = (ActionInitialCountrySelectorFragmentToLoginFragment) object;
      // Two actions are equal only when each argument is set on both sides or on neither, the
      // values match (two nulls count as equal), and the action ids agree.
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
      if (getActionId() != that.getActionId()) {
          return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      // Uses the usual 31-multiplier hash. With null phone data, a false flag and a null deep
      // link, the steps are 1, 31, 961 and 29791, giving 923521 + actionId.
      int result = 1;
      result = 31 * result + (getPhoneData() != null ? getPhoneData().hashCode() : 0);
      result = 31 * result + (getForceFirebaseAuth() ? 1 : 0);
      result = 31 * result + (getDeeplinkUrl() != null ? getDeeplinkUrl().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionInitialCountrySelectorFragmentToLoginFragment(actionId=" + getActionId() + "){phoneData=" + getPhoneData() + ", forceFirebaseAuth=" + getForceFirebaseAuth() + ", deeplinkUrl=" + getDeeplinkUrl() + "}";
    }

    @Override
    public int getActionId() {
      // Resource id of the navigation graph action that navigate follows to the login destination.
      return R.id.action_initialCountrySelectorFragment_to_loginFragment;
    }
  }
}
