/*
 * Builds the two navigation actions offered by this class: one that carries no arguments, and one
 * that carries a TelemedTokenParamsDto and an int session id. Each result is a NavDirections
 * value, which gives navigation its action id through getActionId and its arguments through
 * getArguments. The argument-carrying action keeps its values in a map and packs them into a
 * Bundle only when getArguments is called.
 */
package com.lannozo.telemedicine.startCall;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.lannozo.R;
import com.lannozo.dtos.TelemedTokenParamsDto;

import java.io.Serializable;
import java.util.HashMap;

public class TelemedStartCallFragmentDirections {
  /**
   * Holds only static factories, so it is never instantiated.
   */
  private TelemedStartCallFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionShowTelemedSendLink() {
    return new ActionOnlyNavDirections(R.id.action_showTelemedSendLink);
  }

  @NonNull
  public static ActionShowTelemedCall actionShowTelemedCall(@NonNull TelemedTokenParamsDto tokenParams,
      int sessionId) {
    return new ActionShowTelemedCall(tokenParams, sessionId);
  }

  public static class ActionShowTelemedCall implements NavDirections {
    /**
     * Holds tokenParams and the boxed sessionId; the constructor sets both, so both keys are
     * always present.
     */
    private final HashMap arguments = new HashMap();

    private ActionShowTelemedCall(@NonNull TelemedTokenParamsDto tokenParams, int sessionId) {
      if (tokenParams == null) {
        throw new IllegalArgumentException("Argument \"tokenParams\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("tokenParams", tokenParams);
      this.arguments.put("sessionId", sessionId);
    }

    /**
     * Each setter replaces one value and returns this so that calls can be chained; a null DTO
     * throws IllegalArgumentException, as it does in the constructor.
     */
    @NonNull
    public ActionShowTelemedCall setTokenParams(@NonNull TelemedTokenParamsDto tokenParams) {
      if (tokenParams == null) {
        throw new IllegalArgumentException("Argument \"tokenParams\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("tokenParams", tokenParams);
      return this;
    }

    @NonNull
    public ActionShowTelemedCall setSessionId(int sessionId) {
      this.arguments.put("sessionId", sessionId);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      // Packs only "tokenParams" and "sessionId" into a new Bundle on every call; tokenParams goes
      // in as a Parcelable when its type allows, and otherwise as a Serializable.
      Bundle __result = new Bundle();
      if (arguments.containsKey("tokenParams")) {
        TelemedTokenParamsDto tokenParams = (TelemedTokenParamsDto) arguments.get("tokenParams");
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
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.action_showTelemedCall;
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

    /**
     * Besides both values, compares the action id, which is fixed for this class, so two instances
     * holding equal values always compare equal.
     */
    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionShowTelemedCall that = (ActionShowTelemedCall) object;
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
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      // Uses the same 31-multiplier scheme over the same fields as equals, with the action id
      // added as the last term.
      int result = 1;
      result = 31 * result + (getTokenParams() != null ? getTokenParams().hashCode() : 0);
      result = 31 * result + getSessionId();
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionShowTelemedCall(actionId=" + getActionId() + "){"
          + "tokenParams=" + getTokenParams()
          + ", sessionId=" + getSessionId()
          + "}";
    }
  }
}
