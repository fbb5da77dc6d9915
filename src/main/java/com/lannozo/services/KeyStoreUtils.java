/*
 * Keeps an RSA key pair in a password-protected, file-based KeyStore, rebuilds the keys from it,
 * and builds a server public key from embedded Base64 text. saveRSAKeys loads the existing store
 * or starts an empty one, stores the encoded keys as secret-key entries named privateKey and
 * publicKey, and writes the whole store back. getClientPrivateKey and getClientPublicKey read
 * those entries and regenerate RSA keys with the matching PKCS#8 and X.509 specs. They therefore
 * work only on files written by saveRSAKeys with the same password.
 */
package com.lannozo.services;

import android.util.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.security.KeyFactory;
import java.security.KeyPair;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.UnrecoverableEntryException;
import java.security.cert.CertificateException;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.SecretKey;
import javax.crypto.spec.SecretKeySpec;

import org.apache.xerces.impl.dv.util.Base64;

public class KeyStoreUtils {

    private static final String LOG_TAG = KeyStoreUtils.class.getSimpleName();

    /**
     * The same password protects the store file and each entry. Loading, saving and reading all
     * call this method, so changing it leaves previously saved files unreadable.
     */
    private static char[] getPassword() {
        String k = "1234";
        return k.toCharArray();
    }

    /**
     * A missing file yields an empty, initialized store rather than an error, so the first save
     * creates the file. Any other read or password failure is passed to the caller. The stream is
     * closed in finally whether or not load succeeds.
     */
    private static KeyStore loadKeyStore(File keyStoreFile, char[] password)
            throws KeyStoreException, CertificateException, NoSuchAlgorithmException, IOException {
        KeyStore keyStore = KeyStore.getInstance(KeyStore.getDefaultType());

        FileInputStream fileInputStream = null;

        try {
            fileInputStream = new FileInputStream(keyStoreFile);

            keyStore.load(fileInputStream, password);
            Log.d(LOG_TAG, "Loaded " + keyStoreFile.getName() + " KeyStore");
        } catch (FileNotFoundException e) {
            Log.d(LOG_TAG, keyStoreFile.getName() + " not found. Created an empty KeyStore");
            // A KeyStore accepts no entries until some load call has run, so load(null, ...)
            // initializes a new, empty store.
            keyStore.load(null, password);
        } finally {
            if (fileInputStream != null) {
                fileInputStream.close();
            }
        }

        return keyStore;
    }

    /**
     * Overwrites the file with the full contents of the store. The stream is closed even if store
     * throws.
     */
    private static void saveKeyStore(KeyStore keyStore,
                                     File keyStoreFile,
                                     char[] password) throws IOException,
            CertificateException,
            NoSuchAlgorithmException,
            KeyStoreException {

        FileOutputStream fileOutputStream = null;

        try {
            fileOutputStream = new FileOutputStream(keyStoreFile);

            keyStore.store(fileOutputStream, password);
        } finally {
            if (fileOutputStream != null) {
                fileOutputStream.close();
            }
        }
    }

    public static void getRSAPublicKey() {

    }

    /**
     * Loading, changing and saving keeps any other entries already in the file, while the two key
     * entries are replaced each time. Each exception is only printed, so a caller cannot tell
     * whether the keys were written.
     */
    public static void saveRSAKeys(File path, String name, KeyPair keyPair) {
        File keyStoreFile = new File(path, name);

        char[] password = getPassword();

        try {
            Log.d(LOG_TAG, "Loading keystore " + name);
            KeyStore keyStore = loadKeyStore(keyStoreFile, password);

            Log.d(LOG_TAG, "Setting privateKey and publicKey entries");

            // For standard RSA keys, getEncoded gives PKCS#8 bytes for the private key and X.509
            // SubjectPublicKeyInfo bytes for the public key. These are the formats the readers
            // below decode.
            byte[] privateEncoded = keyPair.getPrivate().getEncoded();
            byte[] publicEncoded = keyPair.getPublic().getEncoded();

            Log.d(LOG_TAG, "Private encoded before saving: " + privateEncoded.length + " bytes");
            Log.d(LOG_TAG, "Public encoded before saving: " + Base64.encode(publicEncoded));

            KeyStore.PasswordProtection passwordProtection =
                    new KeyStore.PasswordProtection(password);

            // Wrapping the raw encodings as secret keys lets both halves be stored without the
            // certificate chain a PrivateKeyEntry would need. The algorithm labels are not used
            // when the keys are rebuilt.
            SecretKeySpec privateKeySpec =
                    new SecretKeySpec(privateEncoded, "RSA_PRIVATE");

            SecretKeySpec publicKeySpec =
                    new SecretKeySpec(publicEncoded, "RSA_PUBLIC"); // public

            KeyStore.SecretKeyEntry privateKeyEntry =
                    new KeyStore.SecretKeyEntry(privateKeySpec);

            KeyStore.SecretKeyEntry publicKeyEntry =
                    new KeyStore.SecretKeyEntry(publicKeySpec);

            // Both entries use the store password, which getEntry must be given again when
            // reading.
            keyStore.setEntry("privateKey", privateKeyEntry, passwordProtection);
            keyStore.setEntry("publicKey", publicKeyEntry, passwordProtection);

            Log.d(LOG_TAG, "Saving keystore " + name);
            saveKeyStore(keyStore, keyStoreFile, password);
        } catch (CertificateException e) {
            e.printStackTrace();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (java.io.IOException e) {
            e.printStackTrace();
        } catch (KeyStoreException e) {
            e.printStackTrace();
        }
    }

    /**
     * Reads the privateKey entry and decodes its bytes as PKCS#8. Each caught exception is logged
     * and leaves the result null.
     */
    public static PrivateKey getClientPrivateKey(File path, String name) {
        File keyStoreFile = new File(path, name);

        char[] password = getPassword();

        PrivateKey retPrivateKey = null;

        try {
            Log.d(LOG_TAG, "Loading keystore " + name);
            // The cast relies on saveRSAKeys having stored the entry as a SecretKeyEntry.
            KeyStore.SecretKeyEntry e =
                    (KeyStore.SecretKeyEntry) loadKeyStore(keyStoreFile, password)
                            .getEntry("privateKey",
                                      new KeyStore.PasswordProtection(password));

            SecretKey privateKey = e.getSecretKey();
            Log.d(LOG_TAG, "Got private key " + privateKey);
            Log.d(LOG_TAG,
                    "Got private key which has algorithm " + privateKey.getAlgorithm());

            KeyFactory keyFactory = KeyFactory.getInstance("RSA");

            retPrivateKey =
                    keyFactory.generatePrivate(new PKCS8EncodedKeySpec(privateKey.getEncoded()));
        } catch (CertificateException e) {
            Log.e(LOG_TAG, "CertificateException");
            e.printStackTrace();
        } catch (NoSuchAlgorithmException e) {
            Log.e(LOG_TAG, "NoSuchAlgorithmException");
            e.printStackTrace();
        } catch (KeyStoreException e) {
            Log.e(LOG_TAG, "KeyStoreException");
            e.printStackTrace();
        } catch (java.io.IOException e) {
            Log.e(LOG_TAG, "IOException");
            e.printStackTrace();
        } catch (UnrecoverableEntryException e) {
            Log.e(LOG_TAG, "UnrecoverableEntryException");
            e.printStackTrace();
        } catch (InvalidKeySpecException e) {
            Log.e(LOG_TAG, "InvalidKeySpecException");
            e.printStackTrace();
        }

        return retPrivateKey;
    }

    /**
     * Works like getClientPrivateKey, but reads the publicKey entry and decodes its bytes as X.509
     * SubjectPublicKeyInfo. It returns null when a caught exception occurs.
     */
    public static PublicKey getClientPublicKey(File path, String name) {
        File keyStoreFile = new File(path, name);

        char[] password = getPassword();

        PublicKey retPublicKey = null;

        try {
            Log.d(LOG_TAG, "Loading keystore " + name);
            KeyStore.SecretKeyEntry e =
                    (KeyStore.SecretKeyEntry) loadKeyStore(keyStoreFile, password)
                            .getEntry("publicKey", new KeyStore.PasswordProtection(password));

            SecretKey publicKey = e.getSecretKey();
            Log.d(LOG_TAG, "Got public key " + publicKey);
            Log.d(LOG_TAG, "Got public key encoded " + Base64.encode(publicKey.getEncoded()));
            Log.d(LOG_TAG,
                    "Got public key which has algorithm " + publicKey.getAlgorithm());


            KeyFactory keyFactory = KeyFactory.getInstance("RSA");

            retPublicKey =
                    keyFactory.generatePublic(new X509EncodedKeySpec(publicKey.getEncoded()));

        } catch (CertificateException e) {
            Log.e(LOG_TAG, "CertificateException");
            e.printStackTrace();
        } catch (NoSuchAlgorithmException e) {
            Log.e(LOG_TAG, "NoSuchAlgorithmException");
            e.printStackTrace();
        } catch (KeyStoreException e) {
            Log.e(LOG_TAG, "KeyStoreException");
            e.printStackTrace();
        } catch (java.io.IOException e) {
            Log.e(LOG_TAG, "IOException");
            e.printStackTrace();
        } catch (UnrecoverableEntryException e) {
            Log.e(LOG_TAG, "UnrecoverableEntryException");
            e.printStackTrace();
        } catch (InvalidKeySpecException e) {
            Log.e(LOG_TAG, "InvalidKeySpecException");
            e.printStackTrace();
        }

        return retPublicKey;
    }


    /**
     * Decodes the embedded Base64 text and reads the bytes as an X.509-encoded RSA public key. If
     * the key spec or the algorithm is rejected, the error is logged and null is returned.
     */
    public static PublicKey getServerPublicKey() {
        PublicKey retPublicKey = null;

        String key = "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQCjNc6fIyVemuXkP0rJVFXW+5iv" +
                "2O7wZZQQrQAay0BiKHrefoXXUoBTkLR/tvBmAtYKl7iApYGc3Plah8yIBjS25byu" +
                "ej3I69lTQ7wXhB1MWkWi+cU3ZvYU6cTbG1s5Qd8m2xa49jIah795604W7+G7EQx3" +
                "WAj2Ta3rn7d79Rii5QIDAQAB";

        byte[] encoded = Base64.decode(key);

        Log.d(LOG_TAG, "Public key length: " + encoded.length);

        try {
            KeyFactory keyFactory = KeyFactory.getInstance("RSA");

            retPublicKey = keyFactory.generatePublic(new X509EncodedKeySpec(encoded));
        } catch (InvalidKeySpecException e) {
            Log.e(LOG_TAG, "InvalidKeySpecException");
            e.printStackTrace();
        } catch (NoSuchAlgorithmException e) {
            Log.e(LOG_TAG, "NoSuchAlgorithmException");
            e.printStackTrace();
        }

        return retPublicKey;
    }
}
