// Stand-in for Firebase Auth (com.google.firebase.auth.FirebaseAuth), a sign-in service, not rebuilt.
// Phone: verifyPhoneNumber issues a random 6-digit code for the number and writes it to
//   <dir>/sms-<digits of the number>.txt, dir = system property "firebase.auth.stub.dir" or
//   <java.io.tmpdir>/firebase-auth-stub; only that code signs in (else FirebaseAuthInvalidCredentialsException).
//   The user's uid is the value for "+<digits>" in <dir>/users.properties when present, else the digits.
// Custom tokens: base64url(header).base64url(payload).[signature], payload JSON names the user in "uid" (or "sub"),
//   optional "claims" object (copied into the ID token) and optional "exp" (seconds, refused once past).
//   The signature is not checked.
package com.google.firebase.auth;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import org.json.JSONObject;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;
import java.util.UUID;

public class FirebaseAuth {
    private static FirebaseAuth instance;

    private final FirebaseAuthSettings settings = new FirebaseAuthSettings();
    private final Map<String, String[]> pendingVerifications = new HashMap<>();
    private final SecureRandom random = new SecureRandom();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private FirebaseUser currentUser;
    private String languageCode;

    public static synchronized FirebaseAuth getInstance() {
        if (instance == null) {
            instance = new FirebaseAuth();
        }
        return instance;
    }

    public static File getStubDirectory() {
        String dir = System.getProperty("firebase.auth.stub.dir");
        return dir != null ? new File(dir) : new File(System.getProperty("java.io.tmpdir"), "firebase-auth-stub");
    }

    public synchronized FirebaseUser getCurrentUser() {
        return currentUser;
    }

    public synchronized void signOut() {
        currentUser = null;
    }

    /**
     * Only stored here; Firebase also uses this code for the language of the SMS and emails it
     * sends.
     */
    public void setLanguageCode(String languageCode) {
        this.languageCode = languageCode;
    }

    public String getLanguageCode() {
        return languageCode;
    }

    public FirebaseAuthSettings getFirebaseAuthSettings() {
        return settings;
    }

    public synchronized Task<AuthResult> signInWithCustomToken(String token) {
        JSONObject payload = FirebaseUser.decodePayload(token);
        String uid = payload == null ? "" : payload.optString("uid", payload.optString("sub", ""));
        if (uid.isEmpty()) {
            return Tasks.forException(new FirebaseAuthInvalidCredentialsException(
                    "ERROR_INVALID_CUSTOM_TOKEN", "The custom token format is incorrect."));
        }
        if (payload.has("exp") && payload.optLong("exp") < System.currentTimeMillis() / 1000L) {
            return Tasks.forException(new FirebaseAuthInvalidCredentialsException(
                    "ERROR_INVALID_CUSTOM_TOKEN", "The custom token has expired."));
        }
        return signIn(new FirebaseUser(uid, null, "custom",
                FirebaseUser.toMap(payload.optJSONObject("claims"))));
    }

    public synchronized Task<AuthResult> signInWithCredential(AuthCredential credential) {
        // Only phone credentials sign in here; Firebase also accepts other providers' credentials,
        // which this stub refuses with ERROR_INVALID_CREDENTIAL.
        if (!(credential instanceof PhoneAuthCredential)) {
            return Tasks.forException(new FirebaseAuthInvalidCredentialsException(
                    "ERROR_INVALID_CREDENTIAL", "Unsupported credential"));
        }
        PhoneAuthCredential phone = (PhoneAuthCredential) credential;
        String[] issued = pendingVerifications.get(phone.verificationId);
        if (issued == null) {
            return Tasks.forException(new FirebaseAuthInvalidCredentialsException(
                    "ERROR_INVALID_VERIFICATION_ID", "The verification ID is invalid."));
        }
        if (!issued[1].equals(phone.getSmsCode())) {
            return Tasks.forException(new FirebaseAuthInvalidCredentialsException(
                    "ERROR_INVALID_VERIFICATION_CODE", "The SMS verification code is invalid."));
        }
        pendingVerifications.remove(phone.verificationId);
        return signIn(new FirebaseUser(uidForPhone(issued[0]), issued[0], "phone", new HashMap<>()));
    }

    /**
     * The task comes back already complete here, whereas Firebase's completes after a server round
     * trip.
     */
    private Task<AuthResult> signIn(FirebaseUser user) {
        currentUser = user;
        return Tasks.forResult(() -> user);
    }

    /**
     * The activity and the force-resending token in options are ignored, so each call issues a new
     * code. onVerificationCompleted is never called here, unlike Firebase, which calls it on
     * instant verification or SMS auto-retrieval.
     */
    synchronized void verifyPhoneNumber(PhoneAuthOptions options) {
        PhoneAuthProvider.OnVerificationStateChangedCallbacks callbacks = options.callbacks;
        String phone = options.phoneNumber.replaceAll("[\\s()-]", "");
        if (!phone.matches("\\+[1-9][0-9]{6,14}")) {
            mainHandler.post(() -> callbacks.onVerificationFailed(new FirebaseAuthInvalidCredentialsException(
                    "ERROR_INVALID_PHONE_NUMBER", "The format of the phone number provided is incorrect.")));
            return;
        }
        String code = String.format("%06d", random.nextInt(1000000));
        String verificationId = UUID.randomUUID().toString();
        try {
            File dir = getStubDirectory();
            dir.mkdirs();
            try (FileOutputStream out = new FileOutputStream(new File(dir, "sms-" + phone.substring(1) + ".txt"))) {
                out.write(code.getBytes(StandardCharsets.UTF_8));
            }
        } catch (Exception e) {
            mainHandler.post(() -> callbacks.onVerificationFailed(
                    new FirebaseAuthException("ERROR_INTERNAL_ERROR", "Could not send the code: " + e.getMessage())));
            return;
        }
        pendingVerifications.put(verificationId, new String[] {phone, code});
        PhoneAuthProvider.ForceResendingToken token = new PhoneAuthProvider.ForceResendingToken();
        mainHandler.post(() -> callbacks.onCodeSent(verificationId, token));
        mainHandler.postDelayed(() -> callbacks.onCodeAutoRetrievalTimeOut(verificationId), options.timeoutMillis);
    }

    private static String uidForPhone(String phone) {
        File users = new File(getStubDirectory(), "users.properties");
        if (users.isFile()) {
            Properties properties = new Properties();
            try (InputStream in = new FileInputStream(users)) {
                properties.load(in);
                String uid = properties.getProperty(phone);
                if (uid != null && !uid.trim().isEmpty()) {
                    return uid.trim();
                }
            } catch (Exception ignored) {
                // an unreadable mapping falls back to the digits of the number
            }
        }
        return phone.substring(1);
    }
}
