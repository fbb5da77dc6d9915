/*
 * Builds the two navigation actions that leave the send-link screen, each as a NavDirections
 * object that supplies an action id and an argument Bundle. The start-call action requires a token
 * DTO, a session id and a phone number. It rejects a null token or phone number in its constructor
 * and setters, and copies the values into a Bundle only when getArguments is called. The help-call
 * action has one optional boolean that defaults to true when never set. Both keep their values in
 * an untyped map, which getArguments, the getters, equals, hashCode and toString all read.
 */
package com.lannozo.telemedicine.sendLink;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.lannozo.R;
import com.lannozo.dtos.TelemedTokenParamsDto;

import java.io.Serializable;
import java.util.HashMap;

public class TelemedSendLinkFragmentDirections {
    private TelemedSendLinkFragmentDirections() {
    }

    /**
     * The factory only forwards to the private constructor, which rejects a null tokenParams or
     * clientPhoneNumber with IllegalArgumentException.
     */
    @NonNull
    public static ActionShowTelemedStartCall actionShowTelemedStartCall(
            @NonNull TelemedTokenParamsDto tokenParams, int sessionId, @NonNull String clientPhoneNumber) {
        return new ActionShowTelemedStartCall(tokenParams, sessionId, clientPhoneNumber);
    }

    @NonNull
    public static ActionShowTelemedHelpCall actionShowTelemedHelpCall() {
        // Returns an action with no arguments set, so its Bundle carries the flag's default of
        // true until setIsCommingFromSendLink is called.
        return new ActionShowTelemedHelpCall();
    }

    @SuppressWarnings("MissingPermission")
    public static class ActionShowTelemedStartCall implements NavDirections {
        /**
         * Holds all three arguments by name; the constructor stores each and setters only replace
         * entries, so every key is always present.
         */
        private final HashMap arguments = new HashMap();

        private ActionShowTelemedStartCall(@NonNull TelemedTokenParamsDto tokenParams, int sessionId,
                @NonNull String clientPhoneNumber) {
            if (tokenParams == null) {
                throw new IllegalArgumentException("Argument \"tokenParams\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("tokenParams", tokenParams);
            this.arguments.put("sessionId", sessionId);
            // The phone number is checked after tokenParams and sessionId are stored, but a throw
            // here still discards the whole object because construction fails.
            if (clientPhoneNumber == null) {
                throw new IllegalArgumentException("Argument \"clientPhoneNumber\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("clientPhoneNumber", clientPhoneNumber);
        }

        @NonNull
        public ActionShowTelemedStartCall setTokenParams(@NonNull TelemedTokenParamsDto tokenParams) {
            if (tokenParams == null) {
                throw new IllegalArgumentException("Argument \"tokenParams\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("tokenParams", tokenParams);
            return this;
        }

        @NonNull
        public ActionShowTelemedStartCall setSessionId(int sessionId) {
            this.arguments.put("sessionId", sessionId);
            return this;
        }

        @NonNull
        public ActionShowTelemedStartCall setClientPhoneNumber(
                @NonNull String clientPhoneNumber) {
            if (clientPhoneNumber == null) {
                throw new IllegalArgumentException("Argument \"clientPhoneNumber\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("clientPhoneNumber", clientPhoneNumber);
            return this;
        }

        @Override
        @SuppressWarnings("unchecked")
        @NonNull
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            if (arguments.containsKey("tokenParams")) {
                TelemedTokenParamsDto tokenParams = (TelemedTokenParamsDto) arguments.get("tokenParams");
                // The write method follows the declared DTO type: putParcelable for a Parcelable
                // type, otherwise putSerializable; a type that is neither throws on each call.
                if (Parcelable.class.isAssignableFrom(TelemedTokenParamsDto.class) || tokenParams == null) {
                    __result.putParcelable("tokenParams", (Parcelable) Parcelable.class.cast(tokenParams));
                } else if (Serializable.class.isAssignableFrom(TelemedTokenParamsDto.class)) {
                    __result.putSerializable("tokenParams", (Serializable) Serializable.class.cast(tokenParams));
                } else {
                    throw new UnsupportedOperationException(TelemedTokenParamsDto.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            }
            if (arguments.containsKey("sessionId")) {
                int sessionId = (int) arguments.get("sessionId");
                __result.putInt("sessionId", sessionId);
            }
            // The phone number goes in as a plain String; each key is read from the map at call
            // time, so setters used before navigation are reflected.
            if (arguments.containsKey("clientPhoneNumber")) {
                String clientPhoneNumber = (String) arguments.get("clientPhoneNumber");
                __result.putString("clientPhoneNumber", clientPhoneNumber);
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
            // Unboxes the stored Integer, which the constructor always stores, so this never meets
            // a missing value.
            return (int) arguments.get("sessionId");
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public String getClientPhoneNumber() {
            return (String) arguments.get("clientPhoneNumber");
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
            ActionShowTelemedStartCall that = (ActionShowTelemedStartCall) object;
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
            // getActionId returns the same constant for every instance of this class, so after the
            // getClass check this comparison always passes.
            if (getActionId() != that.getActionId()) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // Seeded with 1 and folded with 31 over tokenParams, sessionId, phone number and
            // action id; for a token hash t and sessionId 7 the value after two steps is 31 * (31
            // + t) + 7 = 968 + 31t.
            int result = 1;
            result = 31 * result + (getTokenParams() != null ? getTokenParams().hashCode() : 0);
            result = 31 * result + getSessionId();
            result = 31 * result + (getClientPhoneNumber() != null ? getClientPhoneNumber().hashCode() : 0);
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            return "ActionShowTelemedStartCall(actionId=" + getActionId() + "){"
                    + "tokenParams=" + getTokenParams()
                    + ", sessionId=" + getSessionId()
                    + ", clientPhoneNumber=" + getClientPhoneNumber()
                    + "}";
        }

        @Override
        public int getActionId() {
            // Every instance returns this same id, which NavController looks up in the navigation
            // graph to find the destination.
            return R.id.action_showTelemedStartCall;
        }
    }

    @SuppressWarnings("MissingPermission")
    public static class ActionShowTelemedHelpCall implements NavDirections {
        /**
         * Stays empty until setIsCommingFromSendLink is called; the absent key stands for the
         * default true in getArguments and in the getter.
         */
        private final HashMap arguments = new HashMap();

        private ActionShowTelemedHelpCall() {
        }

        @NonNull
        public ActionShowTelemedHelpCall setIsCommingFromSendLink(boolean isCommingFromSendLink) {
            this.arguments.put("isCommingFromSendLink", isCommingFromSendLink);
            return this;
        }

        @Override
        @SuppressWarnings("unchecked")
        @NonNull
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            if (arguments.containsKey("isCommingFromSendLink")) {
                boolean isCommingFromSendLink = (boolean) arguments.get("isCommingFromSendLink");
                __result.putBoolean("isCommingFromSendLink", isCommingFromSendLink);
            } else {
                // A never-set flag is still written, as true, so the destination always finds the
                // key.
                __result.putBoolean("isCommingFromSendLink", true);
            }
            return __result;
        }

        @SuppressWarnings("unchecked")
        public boolean getIsCommingFromSendLink() {
            // Same default as getArguments() when the flag was never set
            if (!arguments.containsKey("isCommingFromSendLink")) {
                return true;
            }
            return (boolean) arguments.get("isCommingFromSendLink");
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
            ActionShowTelemedHelpCall that = (ActionShowTelemedHelpCall) object;
            // Equality counts whether the flag was set, not just its value: an action with the
            // flag set to true differs from a fresh one, though both report true and produce the
            // same Bundle.
            if (arguments.containsKey("isCommingFromSendLink") != that.arguments.containsKey("isCommingFromSendLink")) {
                return false;
            }
            if (getIsCommingFromSendLink() != that.getIsCommingFromSendLink()) {
                return false;
            }
            if (getActionId() != that.getActionId()) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 1;
            // Uses the effective flag, so an unset flag hashes like true: 31 * 1 + 1 = 32, then 31
            // * 32 + actionId = 992 + actionId.
            result = 31 * result + (getIsCommingFromSendLink() ? 1 : 0);
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            return "ActionShowTelemedHelpCall(actionId=" + getActionId() + "){"
                    + "isCommingFromSendLink=" + getIsCommingFromSendLink()
                    + "}";
        }

        @Override
        public int getActionId() {
            // Every instance returns this same id, so equals and hashCode vary only with the flag.
            return R.id.action_showTelemedHelpCall;
        }
    }
}
