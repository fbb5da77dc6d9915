/*
 * Holds the three navigation arguments of the login validation screen (phone data, a registration
 * flag and a deep-link URL) in a raw key-to-value map, and converts them to and from a Bundle or a
 * SavedStateHandle. The static fromBundle and fromSavedStateHandle factories read each key and
 * fill in a default when it is missing, so instances they build always carry all three keys.
 * toBundle and toSavedStateHandle write the same string keys back out. The nested Builder fills
 * its own map and hands it to the private map constructor, and equals, hashCode and toString all
 * read through the typed getters.
 */
package com.lannozo.login;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.io.Serializable;
import java.util.HashMap;

public class LoginValidationFragmentArgs implements NavArgs {
  /**
   * Keyed by the literal argument names, with PhoneData, Boolean or String values. The map is raw,
   * so every getter casts, and a value of the wrong type only shows up as a ClassCastException
   * when it is read.
   */
  private final HashMap arguments = new HashMap();

  private LoginValidationFragmentArgs() {
  }

  private LoginValidationFragmentArgs(HashMap argumentsMap) {
    // Copies the entries instead of keeping the caller's map, so later changes to a Builder leave
    // an instance that was already built unchanged.
    this.arguments.putAll(argumentsMap);
  }

  @SuppressWarnings("unchecked")
  public static LoginValidationFragmentArgs fromBundle(Bundle bundle) {
    LoginValidationFragmentArgs __result = new LoginValidationFragmentArgs();
    // Set before any get so that a Parcelable PhoneData is unmarshalled with the app's class
    // loader; without it the class lookup during unparcelling can fail.
    bundle.setClassLoader(LoginValidationFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("phoneData")) {
      // This checks the PhoneData class itself, not the stored value. If PhoneData is neither
      // Parcelable nor Serializable, reading the key throws even when the stored value is null.
      if (Parcelable.class.isAssignableFrom(PhoneData.class) || Serializable.class.isAssignableFrom(PhoneData.class)) {
        PhoneData phoneData = (PhoneData) bundle.get("phoneData");
        __result.arguments.put("phoneData", phoneData);
      } else {
        throw new UnsupportedOperationException(PhoneData.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    } else {
      // A missing key is stored as an explicit null, so containsKey is true afterwards and equals
      // treats it the same as a supplied null.
      __result.arguments.put("phoneData", null);
    }
    if (bundle.containsKey("comingFromRegistration")) {
      boolean comingFromRegistration = bundle.getBoolean("comingFromRegistration");
      __result.arguments.put("comingFromRegistration", comingFromRegistration);
    } else {
      // Default false means getComingFromRegistration never has to unbox a null for instances
      // built here.
      __result.arguments.put("comingFromRegistration", false);
    }
    if (bundle.containsKey("deeplinkUrl")) {
      String deeplinkUrl = bundle.getString("deeplinkUrl");
      __result.arguments.put("deeplinkUrl", deeplinkUrl);
    } else {
      __result.arguments.put("deeplinkUrl", null);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public static LoginValidationFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    LoginValidationFragmentArgs __result = new LoginValidationFragmentArgs();
    // Unlike fromBundle, this sets no class loader and does no type check: SavedStateHandle.get
    // returns the stored object as is, and the assignment casts it to the declared type.
    if (savedStateHandle.contains("phoneData")) {
      PhoneData phoneData = savedStateHandle.get("phoneData");
      __result.arguments.put("phoneData", phoneData);
    } else {
      __result.arguments.put("phoneData", null);
    }
    if (savedStateHandle.contains("comingFromRegistration")) {
      boolean comingFromRegistration = savedStateHandle.get("comingFromRegistration");
      __result.arguments.put("comingFromRegistration", comingFromRegistration);
    } else {
      __result.arguments.put("comingFromRegistration", false);
    }
    if (savedStateHandle.contains("deeplinkUrl")) {
      String deeplinkUrl = savedStateHandle.get("deeplinkUrl");
      __result.arguments.put("deeplinkUrl", deeplinkUrl);
    } else {
      __result.arguments.put("deeplinkUrl", null);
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
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("phoneData")) {
      PhoneData phoneData = (PhoneData) arguments.get("phoneData");
      // A null value always takes the Parcelable branch, whatever PhoneData implements, because
      // Class.cast passes null through. A non-null value prefers Parcelable over Serializable.
      if (Parcelable.class.isAssignableFrom(PhoneData.class) || phoneData == null) {
        __result.putParcelable("phoneData", (Parcelable) Parcelable.class.cast(phoneData));
      } else if (Serializable.class.isAssignableFrom(PhoneData.class)) {
        __result.putSerializable("phoneData", (Serializable) Serializable.class.cast(phoneData));
      } else {
        throw new UnsupportedOperationException(PhoneData.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    } else {
      // Reached only for an instance built from a Builder that never set phoneData. The key is
      // still written, as null, so a later fromBundle finds it present.
      __result.putSerializable("phoneData", null);
    }
    if (arguments.containsKey("comingFromRegistration")) {
      boolean comingFromRegistration = (boolean) arguments.get("comingFromRegistration");
      __result.putBoolean("comingFromRegistration", comingFromRegistration);
    } else {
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
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    // Mirrors toBundle key for key, so fromSavedStateHandle can read the result back into an equal
    // instance.
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("phoneData")) {
      PhoneData phoneData = (PhoneData) arguments.get("phoneData");
      if (Parcelable.class.isAssignableFrom(PhoneData.class) || phoneData == null) {
        __result.set("phoneData", (Parcelable) Parcelable.class.cast(phoneData));
      } else if (Serializable.class.isAssignableFrom(PhoneData.class)) {
        __result.set("phoneData", (Serializable) Serializable.class.cast(phoneData));
      } else {
        throw new UnsupportedOperationException(PhoneData.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    } else {
      __result.set("phoneData", null);
    }
    if (arguments.containsKey("comingFromRegistration")) {
      boolean comingFromRegistration = (boolean) arguments.get("comingFromRegistration");
      __result.set("comingFromRegistration", comingFromRegistration);
    } else {
      __result.set("comingFromRegistration", false);
    }
    if (arguments.containsKey("deeplinkUrl")) {
      String deeplinkUrl = (String) arguments.get("deeplinkUrl");
      __result.set("deeplinkUrl", deeplinkUrl);
    } else {
      __result.set("deeplinkUrl", null);
    }
    return __result;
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
    LoginValidationFragmentArgs that = (LoginValidationFragmentArgs) object;
    // Key presence is compared before the values, so an absent key and an explicit null make two
    // instances unequal even though both getters return null. hashCode ignores presence, which is
    // still consistent, because unequal objects may share a hash.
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
    return true;
  }

  @Override
  public int hashCode() {
    // Folds the three getter values together with the usual multiplier of 31. Example: with
    // phoneData null, comingFromRegistration true and deeplinkUrl null, the steps are 31*1+0=31,
    // then 31*31+1=962, then 962*31+0=29822.
    int result = 1;
    result = 31 * result + (getPhoneData() != null ? getPhoneData().hashCode() : 0);
    result = 31 * result + (getComingFromRegistration() ? 1 : 0);
    result = 31 * result + (getDeeplinkUrl() != null ? getDeeplinkUrl().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "LoginValidationFragmentArgs{"
        + "phoneData=" + getPhoneData()
        + ", comingFromRegistration=" + getComingFromRegistration()
        + ", deeplinkUrl=" + getDeeplinkUrl()
        + "}";
  }

  /**
   * The no-argument constructor starts with no keys at all, while the copying constructor takes
   * every entry of an existing instance, so unset arguments stay absent rather than defaulted.
   */
  public static final class Builder {
    private final HashMap arguments = new HashMap();

    public Builder() {
    }

    public Builder(LoginValidationFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public LoginValidationFragmentArgs build() {
      // Keys that were never set stay absent in the result; toBundle and toSavedStateHandle then
      // write their defaults for them.
      LoginValidationFragmentArgs result = new LoginValidationFragmentArgs(arguments);
      return result;
    }

    @NonNull
    public Builder setPhoneData(@Nullable PhoneData phoneData) {
      this.arguments.put("phoneData", phoneData);
      return this;
    }

    @NonNull
    public Builder setComingFromRegistration(boolean comingFromRegistration) {
      this.arguments.put("comingFromRegistration", comingFromRegistration);
      return this;
    }

    @NonNull
    public Builder setDeeplinkUrl(@Nullable String deeplinkUrl) {
      this.arguments.put("deeplinkUrl", deeplinkUrl);
      return this;
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public PhoneData getPhoneData() {
      return (PhoneData) arguments.get("phoneData");
    }

    @SuppressWarnings("unchecked")
    public boolean getComingFromRegistration() {
      // Unboxes the stored value, so setComingFromRegistration must have been called, or the
      // builder must have been copied from an instance, before this getter is used.
      return (boolean) arguments.get("comingFromRegistration");
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public String getDeeplinkUrl() {
      return (String) arguments.get("deeplinkUrl");
    }
  }
}
