/*
 * Carries three navigation arguments: a TelemedTokenParamsDto, an int session id and a client
 * phone number string. They sit in one private map and are converted to and from a Bundle and a
 * SavedStateHandle under the keys "tokenParams", "sessionId" and "clientPhoneNumber". Instances
 * come only from fromBundle, fromSavedStateHandle or Builder.build, and each of these either
 * stores all three keys or throws, so the getters, toBundle and toSavedStateHandle always find
 * every key. The Builder keeps its own map and copies it on build, so later setter calls never
 * change an instance that was already built.
 */
package com.lannozo.telemedicine.startCall;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import com.lannozo.dtos.TelemedTokenParamsDto;

import java.io.Serializable;
import java.util.HashMap;

public class TelemedStartCallFragmentArgs implements NavArgs {
  /**
   * Maps each argument key to its value, with sessionId boxed as an Integer; it is filled only
   * while the instance is being made, since no instance method writes to it.
   */
  private final HashMap arguments = new HashMap();

  @SuppressWarnings("unchecked")
  private TelemedStartCallFragmentArgs() {
  }

  /**
   * Used only by Builder.build; putAll copies the entries into this instance's own map, so the
   * builder's map can keep changing without affecting the result.
   */
  private TelemedStartCallFragmentArgs(@NonNull HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static TelemedStartCallFragmentArgs fromBundle(@NonNull Bundle bundle) {
    // Reads the three keys in a fixed order and throws IllegalArgumentException at the first one
    // that is missing, or, for tokenParams and clientPhoneNumber, null; no key has a default
    // value.
    TelemedStartCallFragmentArgs __result = new TelemedStartCallFragmentArgs();
    // Sets the class loader the Bundle uses when it unpacks stored objects, so the
    // TelemedTokenParamsDto value can be rebuilt from parceled data with this app's classes.
    bundle.setClassLoader(TelemedStartCallFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("tokenParams")) {
      // Tests the DTO type, not the value, so whenever a tokenParams key is present this throws
      // UnsupportedOperationException if the type implements neither Parcelable nor Serializable.
      if (!Parcelable.class.isAssignableFrom(TelemedTokenParamsDto.class) && !Serializable.class.isAssignableFrom(TelemedTokenParamsDto.class)) {
        throw new UnsupportedOperationException(TelemedTokenParamsDto.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
      TelemedTokenParamsDto tokenParams = (TelemedTokenParamsDto) bundle.get("tokenParams");
      if (tokenParams == null) {
        throw new IllegalArgumentException("Argument \"tokenParams\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("tokenParams", tokenParams);
    } else {
      throw new IllegalArgumentException("Required argument \"tokenParams\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("sessionId")) {
      // An int cannot be null, so there is no null check; Bundle.getInt returns 0 when the stored
      // value is not an int.
      int sessionId = bundle.getInt("sessionId");
      __result.arguments.put("sessionId", sessionId);
    } else {
      throw new IllegalArgumentException("Required argument \"sessionId\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("clientPhoneNumber")) {
      String clientPhoneNumber;
      clientPhoneNumber = bundle.getString("clientPhoneNumber");
      if (clientPhoneNumber == null) {
        throw new IllegalArgumentException("Argument \"clientPhoneNumber\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("clientPhoneNumber", clientPhoneNumber);
    } else {
      throw new IllegalArgumentException("Required argument \"clientPhoneNumber\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static TelemedStartCallFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    // Follows the same key order and the same missing and null rules as fromBundle, but reads from
    // a SavedStateHandle, with no class loader step or type check.
    TelemedStartCallFragmentArgs __result = new TelemedStartCallFragmentArgs();
    if (savedStateHandle.contains("tokenParams")) {
      TelemedTokenParamsDto tokenParams;
      tokenParams = savedStateHandle.get("tokenParams");
      if (tokenParams == null) {
        throw new IllegalArgumentException("Argument \"tokenParams\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("tokenParams", tokenParams);
    } else {
      throw new IllegalArgumentException("Required argument \"tokenParams\" is missing and does not have an android:defaultValue");
    }
    if (savedStateHandle.contains("sessionId")) {
      int sessionId;
      // The value comes back boxed and the assignment unboxes it, so a stored null here throws
      // NullPointerException rather than IllegalArgumentException, and a value of another type
      // throws ClassCastException.
      sessionId = savedStateHandle.get("sessionId");
      __result.arguments.put("sessionId", sessionId);
    } else {
      throw new IllegalArgumentException("Required argument \"sessionId\" is missing and does not have an android:defaultValue");
    }
    if (savedStateHandle.contains("clientPhoneNumber")) {
      String clientPhoneNumber;
      clientPhoneNumber = savedStateHandle.get("clientPhoneNumber");
      if (clientPhoneNumber == null) {
        throw new IllegalArgumentException("Argument \"clientPhoneNumber\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("clientPhoneNumber", clientPhoneNumber);
    } else {
      throw new IllegalArgumentException("Required argument \"clientPhoneNumber\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public TelemedTokenParamsDto getTokenParams() {
    return (TelemedTokenParamsDto) arguments.get("tokenParams");
  }

  @SuppressWarnings("unchecked")
  public int getSessionId() {
    // Unboxes the stored Integer; a missing key cannot occur here because every instance holds all
    // three keys.
    return (int) arguments.get("sessionId");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public String getClientPhoneNumber() {
    return (String) arguments.get("clientPhoneNumber");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    // Writes each key back under the name that fromBundle reads, so fromBundle(args.toBundle())
    // gives an object equal to args.
    Bundle __result = new Bundle();
    if (arguments.containsKey("tokenParams")) {
      TelemedTokenParamsDto tokenParams = (TelemedTokenParamsDto) arguments.get("tokenParams");
      // Chooses by the DTO type: a Parcelable type goes in with putParcelable even if it also
      // implements Serializable, and putSerializable is used only otherwise; a null value also
      // takes the first branch, where the cast passes null through.
      if (Parcelable.class.isAssignableFrom(TelemedTokenParamsDto.class) || tokenParams == null) {
        __result.putParcelable("tokenParams", Parcelable.class.cast(tokenParams));
      } else if (Serializable.class.isAssignableFrom(TelemedTokenParamsDto.class)) {
        __result.putSerializable("tokenParams", Serializable.class.cast(tokenParams));
      } else {
        throw new UnsupportedOperationException(TelemedTokenParamsDto.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    if (arguments.containsKey("sessionId")) {
      int sessionId = (int) arguments.get("sessionId");
      __result.putInt("sessionId", sessionId);
    }
    if (arguments.containsKey("clientPhoneNumber")) {
      String clientPhoneNumber = (String) arguments.get("clientPhoneNumber");
      __result.putString("clientPhoneNumber", clientPhoneNumber);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    // Mirrors toBundle but stores the values in a new SavedStateHandle under the same keys, which
    // are the ones fromSavedStateHandle reads.
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("tokenParams")) {
      TelemedTokenParamsDto tokenParams = (TelemedTokenParamsDto) arguments.get("tokenParams");
      if (Parcelable.class.isAssignableFrom(TelemedTokenParamsDto.class) || tokenParams == null) {
        __result.set("tokenParams", Parcelable.class.cast(tokenParams));
      } else if (Serializable.class.isAssignableFrom(TelemedTokenParamsDto.class)) {
        __result.set("tokenParams", Serializable.class.cast(tokenParams));
      } else {
        throw new UnsupportedOperationException(TelemedTokenParamsDto.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    if (arguments.containsKey("sessionId")) {
      int sessionId = (int) arguments.get("sessionId");
      __result.set("sessionId", sessionId);
    }
    if (arguments.containsKey("clientPhoneNumber")) {
      String clientPhoneNumber = (String) arguments.get("clientPhoneNumber");
      __result.set("clientPhoneNumber", clientPhoneNumber);
    }
    return __result;
  }

  /**
   * For each of the three keys, first checks that both maps hold it and then compares the values,
   * using equals for tokenParams and clientPhoneNumber and != for the primitive sessionId.
   */
  @SuppressWarnings("unchecked")
  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    TelemedStartCallFragmentArgs that = (TelemedStartCallFragmentArgs) object;
    if (arguments.containsKey("tokenParams") != that.arguments.containsKey("tokenParams")) {
      return false;
    }
    if (getTokenParams() != null ? !getTokenParams().equals(that.getTokenParams()) : that.getTokenParams() != null) {
      return false;
    }
    if (arguments.containsKey("sessionId") != that.arguments.containsKey("sessionId")) {
      return false;
    }
    if (getSessionId() != that.getSessionId()) {
      return false;
    }
    if (arguments.containsKey("clientPhoneNumber") != that.arguments.containsKey("clientPhoneNumber")) {
      return false;
    }
    if (getClientPhoneNumber() != null ? !getClientPhoneNumber().equals(that.getClientPhoneNumber()) : that.getClientPhoneNumber() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Combines the three values with the multiplier 31, counting null as 0; for example a token
    // hash of 2, session id 7 and phone hash 3 give 31 + 2 = 33, then 33 * 31 + 7 = 1030, then
    // 1030 * 31 + 3 = 31933, with larger values wrapping on int overflow. It uses the same fields
    // as equals, so equal instances get equal hashes.
    int result = 1;
    result = 31 * result + (getTokenParams() != null ? getTokenParams().hashCode() : 0);
    result = 31 * result + getSessionId();
    result = 31 * result + (getClientPhoneNumber() != null ? getClientPhoneNumber().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "TelemedStartCallFragmentArgs{"
        + "tokenParams=" + getTokenParams()
        + ", sessionId=" + getSessionId()
        + ", clientPhoneNumber=" + getClientPhoneNumber()
        + "}";
  }

  /**
   * Builds or edits an argument set in a mutable map; the first constructor requires all three
   * values and the second copies an existing instance, so a builder always holds all three keys.
   */
  public static final class Builder {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public Builder(@NonNull TelemedTokenParamsDto tokenParams, int sessionId,
        @NonNull String clientPhoneNumber) {
      // Null checks throw IllegalArgumentException, so a null passed despite the @NonNull
      // annotation is rejected before any builder exists.
      if (tokenParams == null) {
        throw new IllegalArgumentException("Argument \"tokenParams\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("tokenParams", tokenParams);
      this.arguments.put("sessionId", sessionId);
      if (clientPhoneNumber == null) {
        throw new IllegalArgumentException("Argument \"clientPhoneNumber\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("clientPhoneNumber", clientPhoneNumber);
    }

    public Builder(@NonNull TelemedStartCallFragmentArgs original) {
      // Copies the map entries, so setters on this builder never change the original instance; the
      // DTO object itself is shared, not copied.
      this.arguments.putAll(original.arguments);
    }

    @NonNull
    public TelemedStartCallFragmentArgs build() {
      // Each call makes a new instance from the current map, so one builder can produce several
      // argument sets.
      TelemedStartCallFragmentArgs result = new TelemedStartCallFragmentArgs(arguments);
      return result;
    }

    @NonNull
    public Builder setTokenParams(@NonNull TelemedTokenParamsDto tokenParams) {
      if (tokenParams == null) {
        throw new IllegalArgumentException("Argument \"tokenParams\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("tokenParams", tokenParams);
      return this;
    }

    @NonNull
    public Builder setSessionId(int sessionId) {
      // Any int is accepted, including 0 and negative values, because there is no range check.
      this.arguments.put("sessionId", sessionId);
      return this;
    }

    @NonNull
    public Builder setClientPhoneNumber(@NonNull String clientPhoneNumber) {
      if (clientPhoneNumber == null) {
        throw new IllegalArgumentException("Argument \"clientPhoneNumber\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("clientPhoneNumber", clientPhoneNumber);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public TelemedTokenParamsDto getTokenParams() {
      return (TelemedTokenParamsDto) arguments.get("tokenParams");
    }

    @SuppressWarnings("unchecked")
    public int getSessionId() {
      return (int) arguments.get("sessionId");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getClientPhoneNumber() {
      return (String) arguments.get("clientPhoneNumber");
    }
  }
}
