// Stand-in for Firebase Auth (com.google.firebase.auth.FirebaseUser): a signed-in user whose ID token
// is an unsigned JWT "base64url(header).base64url(payload)." (alg "none", empty signature) whose payload
// has uid/sub/user_id, iat and a real exp (an hour on), phone_number for phone sign-ins, and custom claims.
package com.google.firebase.auth;

import android.util.Base64;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class FirebaseUser {
    static final long TOKEN_LIFETIME_SECONDS = 3600L;

    private final String uid;
    private final String phoneNumber;
    private final String signInProvider;
    private final Map<String, Object> customClaims;
    private GetTokenResult cached;
    private long cachedExpiresAt;

    FirebaseUser(String uid, String phoneNumber, String signInProvider, Map<String, Object> customClaims) {
        this.uid = uid;
        this.phoneNumber = phoneNumber;
        this.signInProvider = signInProvider;
        this.customClaims = customClaims;
    }

    public String getUid() {
        return uid;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    /** A cached token is reused unless it is forced or within five minutes of its expiry. */
    public synchronized Task<GetTokenResult> getIdToken(boolean forceRefresh) {
        long now = System.currentTimeMillis() / 1000L;
        if (forceRefresh || cached == null || cachedExpiresAt - now < 300L) {
            try {
                Map<String, Object> claims = new HashMap<>(customClaims);
                // The issuer and audience are fixed values here; Firebase sets both from the app's
                // project id.
                claims.put("iss", "https://securetoken.google.com/lannozo-stub");
                claims.put("aud", "lannozo-stub");
                claims.put("uid", uid);
                claims.put("sub", uid);
                claims.put("user_id", uid);
                claims.put("iat", now);
                claims.put("exp", now + TOKEN_LIFETIME_SECONDS);
                if (phoneNumber != null) {
                    claims.put("phone_number", phoneNumber);
                }
                JSONObject firebase = new JSONObject();
                firebase.put("sign_in_provider", signInProvider);
                claims.put("firebase", firebase);
                String token = encode(new JSONObject().put("alg", "none").put("typ", "JWT")) + "."
                        + encode(new JSONObject(claims)) + ".";
                cached = new GetTokenResult(token, claims);
                cachedExpiresAt = now + TOKEN_LIFETIME_SECONDS;
            } catch (Exception e) {
                return Tasks.forException(e);
            }
        }
        // Returned already complete here, unlike Firebase, which may fetch a new token from its
        // server first.
        return Tasks.forResult(cached);
    }

    static String encode(Object part) {
        return Base64.encodeToString(part.toString().getBytes(StandardCharsets.UTF_8),
                Base64.URL_SAFE | Base64.NO_PADDING | Base64.NO_WRAP);
    }

    /** The payload of a header.payload.signature token, or null when it is not one. */
    static JSONObject decodePayload(String token) {
        String[] parts = token == null ? new String[0] : token.split("\\.", -1);
        if (parts.length != 3) {
            return null;
        }
        try {
            byte[] json = Base64.decode(parts[1], Base64.URL_SAFE | Base64.NO_PADDING | Base64.NO_WRAP);
            return new JSONObject(new String(json, StandardCharsets.UTF_8));
        } catch (Exception e) {
            return null;
        }
    }

    static Map<String, Object> toMap(JSONObject object) {
        Map<String, Object> map = new HashMap<>();
        if (object != null) {
            for (Iterator<String> keys = object.keys(); keys.hasNext(); ) {
                String key = keys.next();
                map.put(key, object.opt(key));
            }
        }
        return map;
    }
}
