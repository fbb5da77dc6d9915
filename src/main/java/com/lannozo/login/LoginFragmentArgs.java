/*
 * Holds the three navigation arguments of the login screen (phoneData, forceFirebaseAuth and
 * deeplinkUrl) in a map keyed by argument name. It converts that map to and from a Bundle and a
 * SavedStateHandle. Both from-methods put every key into the map, using null, false or null when a
 * key is missing, so the getters find all three entries afterwards. The nested Builder keeps its
 * own map: it copies an existing instance in and copies its map out on build. Equality checks both
 * whether each key is present and its value, while the hash uses values only.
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

public class LoginFragmentArgs implements NavArgs {
  /**
   * A raw map from argument name to value; which keys are present matters to equals and to the
   * to-methods.
   */
  private final HashMap arguments = new HashMap();

  private LoginFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  private LoginFragmentArgs(HashMap argumentsMap) {
    // Copies the builder's entries, so later setter calls on that builder do not change this
    // instance. The values themselves are shared, not cloned.
    this.arguments.putAll(argumentsMap);
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public static LoginFragmentArgs fromBundle(@NonNull Bundle bundle) {
    LoginFragmentArgs __result = new LoginFragmentArgs();
    // Unparcelling phoneData needs the app's class loader; without this line, bundle.get could
    // fail to find the PhoneData class.
    bundle.setClassLoader(LoginFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("phoneData")) {
      PhoneData phoneData;
      // The check looks at the PhoneData class, not the stored value. It is therefore decided
      // entirely by which interfaces PhoneData declares, and if it declares neither, any bundle
      // holding the key throws.
      if (Parcelable.class.isAssignableFrom(PhoneData.class) || Serializable.class.isAssignableFrom(PhoneData.class)) {
        // A null stored under the key comes back as null, so a present key does not guarantee a
        // non-null PhoneData.
        phoneData = (PhoneData) bundle.get("phoneData");
      } else {
        throw new UnsupportedOperationException(PhoneData.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
      __result.arguments.put("phoneData", phoneData);
    } else {
      __result.arguments.put("phoneData", null);
    }
    if (bundle.containsKey("forceFirebaseAuth")) {
      boolean forceFirebaseAuth;
      // Bundle.getBoolean returns false if the stored value is not a boolean.
      forceFirebaseAuth = (boolean) bundle.getBoolean("forceFirebaseAuth");
      __result.arguments.put("forceFirebaseAuth", forceFirebaseAuth);
    } else {
      // A missing key becomes false rather than being left out, so the getter always finds an
      // entry after fromBundle.
      __result.arguments.put("forceFirebaseAuth", false);
    }
    if (bundle.containsKey("deeplinkUrl")) {
      String deeplinkUrl;
      deeplinkUrl = (String) bundle.getString("deeplinkUrl");
      __result.arguments.put("deeplinkUrl", deeplinkUrl);
    } else {
      __result.arguments.put("deeplinkUrl", null);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public static LoginFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    LoginFragmentArgs __result = new LoginFragmentArgs();
    if (savedStateHandle.contains("phoneData")) {
      PhoneData phoneData;
      // No class check is needed here because SavedStateHandle stores values as plain objects; the
      // cast is the only check.
      phoneData = (PhoneData) savedStateHandle.get("phoneData");
      __result.arguments.put("phoneData", phoneData);
    } else {
      __result.arguments.put("phoneData", null);
    }
    if (savedStateHandle.contains("forceFirebaseAuth")) {
      boolean forceFirebaseAuth;
      forceFirebaseAuth = savedStateHandle.get("forceFirebaseAuth");
      __result.arguments.put("forceFirebaseAuth", forceFirebaseAuth);
    } else {
      __result.arguments.put("forceFirebaseAuth", false);
    }
    if (savedStateHandle.contains("deeplinkUrl")) {
      String deeplinkUrl;
      deeplinkUrl = (String) savedStateHandle.get("deeplinkUrl");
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
  public boolean getForceFirebaseAuth() {
    // The stored Boolean is unboxed to the primitive return type.
    return (boolean) arguments.get("forceFirebaseAuth");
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
      // A null value takes the Parcelable branch even when PhoneData is not Parcelable, because
      // Class.cast accepts null. The key is then still written with a null value.
      if (Parcelable.class.isAssignableFrom(PhoneData.class) || phoneData == null) {
        __result.putParcelable("phoneData", (Parcelable) Parcelable.class.cast(phoneData));
      } else if (Serializable.class.isAssignableFrom(PhoneData.class)) {
        __result.putSerializable("phoneData", (Serializable) Serializable.class.cast(phoneData));
      } else {
        throw new UnsupportedOperationException(PhoneData.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    } else {
      // When the key is absent, a null is still written, so every bundle from toBundle holds all
      // three keys.
      __result.putSerializable("phoneData", null);
    }
    if (arguments.containsKey("forceFirebaseAuth")) {
      boolean forceFirebaseAuth = (boolean) arguments.get("forceFirebaseAuth");
      __result.putBoolean("forceFirebaseAuth", forceFirebaseAuth);
    } else {
      // Same fallback as fromBundle, so converting to a Bundle and back keeps false for an unset
      // flag.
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
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("phoneData")) {
      PhoneData phoneData = (PhoneData) arguments.get("phoneData");
      // Mirrors toBundle: a null value still sets the key, so the handle holds all three names.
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
    if (arguments.containsKey("forceFirebaseAuth")) {
      boolean forceFirebaseAuth = (boolean) arguments.get("forceFirebaseAuth");
      __result.set("forceFirebaseAuth", forceFirebaseAuth);
    } else {
      __result.set("forceFirebaseAuth", false);
    }
    if (arguments.containsKey("deeplinkUrl")) {
      String deeplinkUrl = (String) arguments.get("deeplinkUrl");
      __result.set("deeplinkUrl", deeplinkUrl);
    } else {
      __result.set("deeplinkUrl", null);
    }
    return __result;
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
    LoginFragmentArgs that = (LoginFragmentArgs) object;
    // Key presence is compared before values, so an instance without phoneData differs from one
    // that holds null under it, even though both getters return null.
    if (arguments.containsKey("phoneData") != that.arguments.containsKey("phoneData")) {
      return false;
    }
    if (getPhoneData() != null ? !getPhoneData().equals(that.getPhoneData()) : that.getPhoneData() != null) {
      return false;
    }
    if (arguments.containsKey("forceFirebaseAuth") != that.arguments.containsKey("forceFirebaseAuth")) {
      return false;
    }
    // Both sides unbox their stored flag here.
    if (getForceFirebaseAuth() != that.getForceFirebaseAuth()) {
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
    int result = 1;
    // Only values feed the hash, which stays consistent with equals because equal instances have
    // equal values. For example, null phoneData, true and a null URL give 31 at the first step,
    // then 962, then 29822.
    result = 31 * result + (getPhoneData() != null ? getPhoneData().hashCode() : 0);
    result = 31 * result + (getForceFirebaseAuth() ? 1 : 0);
    result = 31 * result + (getDeeplinkUrl() != null ? getDeeplinkUrl().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // The getters are used, so an unset key prints as null.
    return "LoginFragmentArgs{"
        + "phoneData=" + getPhoneData()
        + ", forceFirebaseAuth=" + getForceFirebaseAuth()
        + ", deeplinkUrl=" + getDeeplinkUrl()
        + "}";
  }

  /**
   * Starts empty, or copies an existing instance; keys that are never set stay absent from the
   * built instance.
   */
  public static final class Builder {
    private final HashMap arguments = new HashMap();

    public Builder() {
    }

    @SuppressWarnings("unchecked")
    public Builder(@NonNull LoginFragmentArgs original) {
      // Copies the map, so setters on this builder leave the original instance unchanged.
      this.arguments.putAll(original.arguments);
    }

    @NonNull
    public LoginFragmentArgs build() {
      // build copies the map again, so the builder can be changed and reused after each call.
      LoginFragmentArgs result = new LoginFragmentArgs(arguments);
      return result;
    }

    @NonNull
    public Builder setPhoneData(@Nullable PhoneData phoneData) {
      // Putting null stores the key with a null value, which is not the same as never calling this
      // setter.
      this.arguments.put("phoneData", phoneData);
      return this;
    }

    @NonNull
    public Builder setForceFirebaseAuth(boolean forceFirebaseAuth) {
      this.arguments.put("forceFirebaseAuth", forceFirebaseAuth);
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
    public boolean getForceFirebaseAuth() {
      return (boolean) arguments.get("forceFirebaseAuth");
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public String getDeeplinkUrl() {
      return (String) arguments.get("deeplinkUrl");
    }
  }
}
