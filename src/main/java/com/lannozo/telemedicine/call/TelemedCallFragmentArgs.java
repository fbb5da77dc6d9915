/*
 * Carries the call screen's two required inputs, a TelemedTokenParamsDto and an int session id,
 * through Android Navigation. fromBundle and fromSavedStateHandle read them back and reject a
 * missing key or a null token. toBundle and toSavedStateHandle write them out again, so a round
 * trip keeps both values. Each instance keeps its values in one untyped map keyed by argument
 * name, which the getters, equals, hashCode and toString all read. The nested Builder fills its
 * own map and hands it to the private constructor, which copies it.
 */
package com.lannozo.telemedicine.call;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import com.lannozo.dtos.TelemedTokenParamsDto;

import java.io.Serializable;
import java.util.HashMap;

public class TelemedCallFragmentArgs implements NavArgs {
    /**
     * Maps argument names to values; every path that creates an instance stores both "tokenParams"
     * and "sessionId", so the getters below always find a value for each key.
     */
    private final HashMap arguments = new HashMap();

    private TelemedCallFragmentArgs() {
    }

    private TelemedCallFragmentArgs(HashMap argumentsMap) {
        // putAll copies the entries, so later changes to the Builder's map do not reach this
        // instance; the values themselves are shared, not cloned.
        arguments.putAll(argumentsMap);
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public static TelemedCallFragmentArgs fromBundle(@NonNull Bundle bundle) {
        TelemedCallFragmentArgs __result = new TelemedCallFragmentArgs();
        // The Bundle needs the app's class loader to recreate a TelemedTokenParamsDto when it
        // unparcels; without it, reading the value can fail to find the class.
        bundle.setClassLoader(TelemedCallFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("tokenParams")) {
            // Checks the declared type, not the value, so it fails the same way on every call if
            // the DTO is neither Parcelable nor Serializable.
            if (!Parcelable.class.isAssignableFrom(TelemedTokenParamsDto.class)
                    && !Serializable.class.isAssignableFrom(TelemedTokenParamsDto.class)) {
                throw new UnsupportedOperationException(TelemedTokenParamsDto.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
            TelemedTokenParamsDto tokenParams;
            // Both branches read the value with bundle.get and cast it; a stored value of another
            // type fails here with ClassCastException.
            if (Parcelable.class.isAssignableFrom(TelemedTokenParamsDto.class) || null == bundle.get("tokenParams")) {
                tokenParams = (TelemedTokenParamsDto) bundle.get("tokenParams");
            } else {
                tokenParams = (TelemedTokenParamsDto) bundle.get("tokenParams");
            }
            // A key that is present but holds null is rejected just like a missing key, though
            // with a different message.
            if (tokenParams == null) {
                throw new IllegalArgumentException("Argument \"tokenParams\" is marked as non-null but was passed a null value.");
            }
            __result.arguments.put("tokenParams", tokenParams);
        } else {
            throw new IllegalArgumentException("Required argument \"tokenParams\" is missing and does not have an android:defaultValue");
        }
        // sessionId is also required and has no default, so a Bundle without it throws even after
        // tokenParams was accepted.
        if (bundle.containsKey("sessionId")) {
            int sessionId;
            sessionId = bundle.getInt("sessionId");
            __result.arguments.put("sessionId", sessionId);
        } else {
            throw new IllegalArgumentException("Required argument \"sessionId\" is missing and does not have an android:defaultValue");
        }
        return __result;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public static TelemedCallFragmentArgs fromSavedStateHandle(
            @NonNull SavedStateHandle savedStateHandle) {
        TelemedCallFragmentArgs __result = new TelemedCallFragmentArgs();
        // Same rules as fromBundle: both keys must be present and tokenParams must not be null,
        // otherwise IllegalArgumentException.
        if (savedStateHandle.contains("tokenParams")) {
            TelemedTokenParamsDto tokenParams;
            tokenParams = (TelemedTokenParamsDto) savedStateHandle.get("tokenParams");
            if (tokenParams == null) {
                throw new IllegalArgumentException("Argument \"tokenParams\" is marked as non-null but was passed a null value.");
            }
            __result.arguments.put("tokenParams", tokenParams);
        } else {
            throw new IllegalArgumentException("Required argument \"tokenParams\" is missing and does not have an android:defaultValue");
        }
        if (savedStateHandle.contains("sessionId")) {
            int sessionId;
            // The stored Integer is unboxed into sessionId, so a null stored under this key throws
            // NullPointerException rather than IllegalArgumentException.
            sessionId = savedStateHandle.get("sessionId");
            __result.arguments.put("sessionId", sessionId);
        } else {
            throw new IllegalArgumentException("Required argument \"sessionId\" is missing and does not have an android:defaultValue");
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
        // Unboxes the stored Integer; instances made by this class always hold it, since each
        // creation path stores sessionId.
        return (int) arguments.get("sessionId");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle toBundle() {
        Bundle __result = new Bundle();
        if (arguments.containsKey("tokenParams")) {
            TelemedTokenParamsDto tokenParams = (TelemedTokenParamsDto) arguments.get("tokenParams");
            // The branch follows the declared DTO type: a Parcelable type is written with
            // putParcelable, otherwise a Serializable one with putSerializable.
            if (Parcelable.class.isAssignableFrom(TelemedTokenParamsDto.class) || tokenParams == null) {
                __result.putParcelable("tokenParams", (Parcelable) Parcelable.class.cast(tokenParams));
            } else if (Serializable.class.isAssignableFrom(TelemedTokenParamsDto.class)) {
                __result.putSerializable("tokenParams", (Serializable) Serializable.class.cast(tokenParams));
            } else {
                throw new UnsupportedOperationException(TelemedTokenParamsDto.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        }
        // Absent keys are skipped rather than rejected, so the Bundle holds only what the map
        // holds; since every creation path stores both keys, both are written.
        if (arguments.containsKey("sessionId")) {
            int sessionId = (int) arguments.get("sessionId");
            __result.putInt("sessionId", sessionId);
        }
        return __result;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public SavedStateHandle toSavedStateHandle() {
        SavedStateHandle __result = new SavedStateHandle();
        if (arguments.containsKey("tokenParams")) {
            TelemedTokenParamsDto tokenParams = (TelemedTokenParamsDto) arguments.get("tokenParams");
            if (Parcelable.class.isAssignableFrom(TelemedTokenParamsDto.class) || tokenParams == null) {
                __result.set("tokenParams", (Parcelable) Parcelable.class.cast(tokenParams));
            } else if (Serializable.class.isAssignableFrom(TelemedTokenParamsDto.class)) {
                __result.set("tokenParams", (Serializable) Serializable.class.cast(tokenParams));
            } else {
                throw new UnsupportedOperationException(TelemedTokenParamsDto.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        }
        if (arguments.containsKey("sessionId")) {
            int sessionId = (int) arguments.get("sessionId");
            __result.set("sessionId", sessionId);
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
        TelemedCallFragmentArgs that = (TelemedCallFragmentArgs) object;
        // Presence of each key is compared before its value, then tokenParams by its own equals
        // and sessionId as an int.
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
        return true;
    }

    @Override
    public int hashCode() {
        int result = 1;
        // Folds the fields with the multiplier 31 from a seed of 1: for a token hash t and
        // sessionId 5 the result is 31 * (31 + t) + 5, that is 966 + 31t.
        result = 31 * result + (getTokenParams() != null ? getTokenParams().hashCode() : 0);
        result = 31 * result + getSessionId();
        return result;
    }

    @Override
    public String toString() {
        return "TelemedCallFragmentArgs{"
                + "tokenParams=" + getTokenParams()
                + ", sessionId=" + getSessionId()
                + "}";
    }

    @SuppressWarnings("MissingPermission")
    public static final class Builder {
        private final HashMap arguments = new HashMap();

        public Builder(@NonNull TelemedTokenParamsDto tokenParams,
                int sessionId) {
            if (tokenParams == null) {
                throw new IllegalArgumentException("Argument \"tokenParams\" is marked as non-null but was passed a null value.");
            }
            arguments.put("tokenParams", tokenParams);
            arguments.put("sessionId", sessionId);
        }

        public Builder(@NonNull TelemedCallFragmentArgs original) {
            this.arguments.putAll(original.arguments);
        }

        @NonNull
        public TelemedCallFragmentArgs build() {
            // Each build passes the current map to the private constructor, which copies it, so
            // setting a value and building again gives a new instance and leaves the earlier one
            // unchanged.
            TelemedCallFragmentArgs result = new TelemedCallFragmentArgs(arguments);
            return result;
        }

        @NonNull
        public Builder setTokenParams(@NonNull TelemedTokenParamsDto tokenParams) {
            // This check keeps tokenParams non-null in every instance the Builder produces.
            if (tokenParams == null) {
                throw new IllegalArgumentException("Argument \"tokenParams\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("tokenParams", tokenParams);
            return this;
        }

        @NonNull
        public Builder setSessionId(int sessionId) {
            this.arguments.put("sessionId", sessionId);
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
    }
}
