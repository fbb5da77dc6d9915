package com.lannozo.testing;

import android.content.Context;
import android.content.SharedPreferences;
import android.security.keystore.KeyGenParameterSpec;

import androidx.security.crypto.EncryptedSharedPreferences;
import androidx.security.crypto.MasterKeys;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Robolectric has no AndroidKeyStore (the device's key store), so under tests the encrypted
 * preferences are plain preferences of the same name and the master key is just its alias.
 * Registered for every test in robolectric.properties.
 */
public class KeystoreShadows {

    @Implements(MasterKeys.class)
    public static class ShadowMasterKeys {
        @Implementation
        protected static String getOrCreate(KeyGenParameterSpec keyGenParameterSpec) {
            return keyGenParameterSpec.getKeystoreAlias();
        }
    }

    @Implements(EncryptedSharedPreferences.class)
    public static class ShadowEncryptedSharedPreferences {
        @Implementation
        protected static SharedPreferences create(String fileName, String masterKeyAlias, Context context,
                                                  EncryptedSharedPreferences.PrefKeyEncryptionScheme keyScheme,
                                                  EncryptedSharedPreferences.PrefValueEncryptionScheme valueScheme) {
            return context.getSharedPreferences(fileName, Context.MODE_PRIVATE);
        }
    }
}
