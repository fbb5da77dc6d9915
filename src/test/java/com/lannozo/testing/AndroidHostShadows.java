package com.lannozo.testing;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.ImageDecoder;
import android.security.keystore.KeyGenParameterSpec;

import androidx.security.crypto.EncryptedSharedPreferences;
import androidx.security.crypto.MasterKeys;

import org.robolectric.annotation.Implementation;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.GraphicsShadowPicker;
import org.robolectric.shadows.ShadowImageDecoder;
import org.robolectric.shadows.ShadowNativeImageDecoder;

import java.io.FileDescriptor;
import java.io.FileInputStream;
import java.io.IOException;

/**
 * Where Robolectric's JVM host differs from a device, registered for every test in
 * robolectric.properties: there is no AndroidKeyStore (the device's key store), so the encrypted
 * preferences are plain preferences of the same name and the master key is just its alias; and
 * Retrofit, which picks its platform by the VM name, gets its Android platform (callbacks on the
 * main thread) as on a device; and images decode from a file (an ImageView's file or content uri),
 * whose SDK 35 form Robolectric's image decoder lacks.
 */
public class AndroidHostShadows {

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

    @Implements(className = "retrofit2.Platform")
    public static class ShadowRetrofitPlatform {
        @Implementation
        protected static Object findPlatform() {
            return ReflectionHelpers.callConstructor(ReflectionHelpers.loadClass(
                    ShadowRetrofitPlatform.class.getClassLoader(), "retrofit2.Platform$Android"));
        }
    }

    /** Robolectric's legacy image decoder with the file form added; native graphics keep their own. */
    @Implements(value = ImageDecoder.class, shadowPicker = ShadowFileImageDecoder.Picker.class)
    public static class ShadowFileImageDecoder extends ShadowImageDecoder {
        public static class Picker extends GraphicsShadowPicker<Object> {
            public Picker() {
                super(ShadowFileImageDecoder.class, ShadowNativeImageDecoder.class);
            }
        }

        @Implementation
        protected static ImageDecoder nCreate(FileDescriptor fd, long length, boolean preferAnimation,
                                              ImageDecoder.Source source) throws IOException {
            return ShadowImageDecoder.nCreate(new FileInputStream(fd), new byte[8192], preferAnimation, source);
        }
    }
}
