/*
 * Creates the navigation actions that lead away from the login screen. The move to the country
 * selector carries no arguments and uses an ActionOnlyNavDirections. The move to login validation
 * returns a mutable object whose chained setters fill a map of phoneData, comingFromRegistration
 * and deeplinkUrl. getArguments turns that map into a Bundle and fills in defaults for any
 * argument that was never set. Equality and hashing of that object include its action id along
 * with the three values.
 */
package com.lannozo.login;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.lannozo.R;

import java.io.Serializable;
import java.util.HashMap;

public class LoginFragmentDirections {
  /**
   * The constructor is private, so the class is used only through its static factories.
   */
  private LoginFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionLoginFragmentToInitialCountrySelectorFragment() {
    // Wraps only the resource id of the action; no Bundle values go with this move.
    return new ActionOnlyNavDirections(R.id.action_loginFragment_to_initialCountrySelectorFragment);
  }

  @NonNull
  public static ActionLoginFragmentToLoginValidationFragment actionLoginFragmentToLoginValidationFragment(
      ) {
    // Each call returns a new object with an empty map, so setters on one instance never affect
    // another.
    return new ActionLoginFragmentToLoginValidationFragment();
  }

  public static class ActionLoginFragmentToLoginValidationFragment implements NavDirections {
    /**
     * Only keys whose setters were called are present; getArguments fills the defaults for the
     * rest.
     */
    private final HashMap arguments = new HashMap();

    private ActionLoginFragmentToLoginValidationFragment() {
    }

    @NonNull
    public ActionLoginFragmentToLoginValidationFragment setPhoneData(
        @Nullable PhoneData phoneData) {
      // The setters return this for chaining, and a later call with the same key overwrites the
      // earlier value.
      this.arguments.put("phoneData", phoneData);
      return this;
    }

    @NonNull
    public ActionLoginFragmentToLoginValidationFragment setComingFromRegistration(
        boolean comingFromRegistration) {
      this.arguments.put("comingFromRegistration", comingFromRegistration);
      return this;
    }

    @NonNull
    public ActionLoginFragmentToLoginValidationFragment setDeeplinkUrl(
        @Nullable String deeplinkUrl) {
      this.arguments.put("deeplinkUrl", deeplinkUrl);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    @Override
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("phoneData")) {
        PhoneData phoneData = (PhoneData) arguments.get("phoneData");
        // A null value takes the Parcelable branch because Class.cast accepts null, so the key is
        // written with a null value.
        if (Parcelable.class.isAssignableFrom(PhoneData.class) || phoneData == null) {
          __result.putParcelable("phoneData", (Parcelable) Parcelable.class.cast(phoneData));
        } else if (Serializable.class.isAssignableFrom(PhoneData.class)) {
          __result.putSerializable("phoneData", (Serializable) Serializable.class.cast(phoneData));
        } else {
          throw new UnsupportedOperationException(PhoneData.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      } else {
        // An unset phoneData is still written as a null entry, so the Bundle always holds all
        // three keys.
        __result.putSerializable("phoneData", null);
      }
      if (arguments.containsKey("comingFromRegistration")) {
        boolean comingFromRegistration = (boolean) arguments.get("comingFromRegistration");
        __result.putBoolean("comingFromRegistration", comingFromRegistration);
      } else {
        // An unset comingFromRegistration is written as false.
        __result.putBoolean("comingFromRegistration", false);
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
    public boolean getComingFromRegistration() {
      return (boolean) arguments.get("comingFromRegistration");
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public String getDeeplinkUrl() {
      return (String) arguments.get("deeplinkUrl");
    }

    @SuppressWarnings("unchecked")
    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionLoginFragmentToLoginValidationFragment that = (ActionLoginFragmentToLoginValidationFragment) object;
      // Key presence is checked before values, so an action where phoneData was never set differs
      // from one where it was set to null.
      if (arguments.containsKey("phoneData") != that.arguments.containsKey("phoneData")) {
        return false;
      }
      if (getPhoneData() != null ? !getPhoneData().equals(that.getPhoneData()) : that.getPhoneData() != null) {
        return false;
      }
      if (arguments.containsKey("comingFromRegistration") != that.arguments.containsKey("comingFromRegistration")) {
        return false;
      }
      if (getComingFromRegistration() != that.getComingFromRegistration()) {
        return false;
      }
      if (arguments.containsKey("deeplinkUrl") != that.arguments.containsKey("deeplinkUrl")) {
        return false;
      }
      if (getDeeplinkUrl() != null ? !getDeeplinkUrl().equals(that.getDeeplinkUrl()) : that.getDeeplinkUrl() != null) {
        return false;
      }
      // The action id is compared last. getActionId returns a single fixed id, so two instances of
      // this class that agree on all three values are equal.
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + (getPhoneData() != null ? getPhoneData().hashCode() : 0);
      result = 31 * result + (getComingFromRegistration() ? 1 : 0);
      result = 31 * result + (getDeeplinkUrl() != null ? getDeeplinkUrl().hashCode() : 0);
      // The action id is added last, after the three values. For example, all null values and
      // false give 961 before the id is added.
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionLoginFragmentToLoginValidationFragment(actionId=" + getActionId() + "){"
          + "phoneData=" + getPhoneData()
          + ", comingFromRegistration=" + getComingFromRegistration()
          + ", deeplinkUrl=" + getDeeplinkUrl()
          + "}";
    }

    @Override
    public int getActionId() {
      // A fixed resource id, so every instance of this class names the same navigation action.
      return R.id.action_loginFragment_to_loginValidationFragment;
    }
  }
}
