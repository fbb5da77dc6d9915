/*
 * Robolectric shadows and an application class that make the JVM host act the way the app's code
 * expects on a device. Robolectric swaps each @Implements class in for the named library class.
 * Calls to MasterKeys, EncryptedSharedPreferences, retrofit2.Platform.findPlatform and
 * ImageDecoder's file-descriptor form therefore land in the static methods here.
 * DeviceStartedApplication replaces the application itself: it creates the manifest's content
 * providers before TonicApplication's onCreate runs, so libraries that start through a provider
 * are ready when the app's own startup reaches them.
 */
package com.lannozo.testing;

import android.content.ContentProvider;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.graphics.ImageDecoder;
import android.security.keystore.KeyGenParameterSpec;

import androidx.security.crypto.EncryptedSharedPreferences;
import androidx.security.crypto.MasterKeys;

import com.lannozo.main.TonicApplication;

import org.robolectric.android.controller.ContentProviderController;

import org.robolectric.annotation.Implementation;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.GraphicsShadowPicker;
import org.robolectric.shadows.ShadowImageDecoder;
import org.robolectric.shadows.ShadowNativeImageDecoder;

import java.io.FileDescriptor;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.Arrays;

/**
 * Where Robolectric's JVM host differs from a device, registered for every test in
 * robolectric.properties: there is no AndroidKeyStore (the device's key store), so the encrypted
 * preferences are plain preferences of the same name and the master key is just its alias; and
 * Retrofit, which picks its platform by the VM name, gets its Android platform (callbacks on the
 * main thread) as on a device; and images decode from a file (an ImageView's file or content uri),
 * whose SDK 35 form Robolectric's image decoder lacks. Robolectric also creates none of the
 * manifest's content providers at start, which a device does, and reports a spinner's selection at
 * once, where a device reports it after layout: see {@link DeviceStartedApplication}.
 */
public class AndroidHostShadows {

    /**
     * The application as a device starts it (robolectric.properties names it): the device creates the
     * manifest's content providers, highest initOrder first, after attaching the application and before
     * its onCreate. The libraries start through them: androidx.startup (WorkManager, process lifecycle),
     * Firebase (the default app and its components) and Facebook.
     */
    public static class DeviceStartedApplication extends TonicApplication {
        static {
            // a spinner reports its selection after layout, as on a device (Robolectric's default reports it at once)
            System.setProperty("robolectric.useRealSpinnerSelection", "true");
        }

        @Override
        public void onCreate() {
            // Filled from the manifest that Robolectric parses. GET_PROVIDERS is needed, or the
            // package info comes back without its providers array.
            ProviderInfo[] providers;
            try {
                providers = getPackageManager().getPackageInfo(getPackageName(), PackageManager.GET_PROVIDERS).providers;
            } catch (PackageManager.NameNotFoundException e) {
                // The own package is always looked up, so this only fires if Robolectric's package
                // manager lacks the app. onCreate cannot throw a checked exception, so it is
                // rethrown unchecked.
                throw new IllegalStateException(e);
            }
            // Sorts in descending initOrder. For a=0 and b=100, b - a = 100 is positive, so b goes
            // first. Arrays.sort on objects is stable, so providers with equal initOrder keep
            // their manifest order.
            Arrays.sort(providers, (a, b) -> b.initOrder - a.initOrder);
            for (ProviderInfo info : providers) {
                // The provider class is loaded by its manifest name through the app's class loader
                // and built with its no-argument constructor. create(info) then attaches it with
                // that ProviderInfo, which runs the provider's onCreate.
                ContentProviderController.of((ContentProvider) ReflectionHelpers.callConstructor(
                        ReflectionHelpers.loadClass(getClassLoader(), info.name))).create(info);
            }
            // Comes last, as on a device. Calling it before the loop would run TonicApplication's
            // startup before the libraries' providers have initialised them.
            super.onCreate();
        }
    }

    @Implements(MasterKeys.class)
    public static class ShadowMasterKeys {
        @Implementation
        protected static String getOrCreate(KeyGenParameterSpec keyGenParameterSpec) {
            // No key is generated. The alias string is all that callers get back, and they pass it
            // to EncryptedSharedPreferences.create, whose shadow ignores it.
            return keyGenParameterSpec.getKeystoreAlias();
        }
    }

    @Implements(EncryptedSharedPreferences.class)
    public static class ShadowEncryptedSharedPreferences {
        @Implementation
        protected static SharedPreferences create(String fileName, String masterKeyAlias, Context context,
                                                  EncryptedSharedPreferences.PrefKeyEncryptionScheme keyScheme,
                                                  EncryptedSharedPreferences.PrefValueEncryptionScheme valueScheme) {
            // The alias and both schemes are ignored. Values are stored unencrypted under
            // fileName, so a test can read them through context.getSharedPreferences(fileName,
            // ...) as well.
            return context.getSharedPreferences(fileName, Context.MODE_PRIVATE);
        }
    }

    @Implements(className = "retrofit2.Platform")
    public static class ShadowRetrofitPlatform {
        @Implementation
        protected static Object findPlatform() {
            // Platform$Android is a nested class that is not public, so it is loaded by name and
            // constructed reflectively instead of with new.
            return ReflectionHelpers.callConstructor(ReflectionHelpers.loadClass(
                    ShadowRetrofitPlatform.class.getClassLoader(), "retrofit2.Platform$Android"));
        }
    }

    /** Robolectric's legacy image decoder with the file form added; native graphics keep their own. */
    @Implements(value = ImageDecoder.class, shadowPicker = ShadowFileImageDecoder.Picker.class)
    public static class ShadowFileImageDecoder extends ShadowImageDecoder {
        /**
         * GraphicsShadowPicker takes the legacy shadow first and the native one second. It chooses
         * by Robolectric's graphics mode, so this file form only applies in legacy mode.
         */
        public static class Picker extends GraphicsShadowPicker<Object> {
            public Picker() {
                super(ShadowFileImageDecoder.class, ShadowNativeImageDecoder.class);
            }
        }

        @Implementation
        protected static ImageDecoder nCreate(FileDescriptor fd, long length, boolean preferAnimation,
                                              ImageDecoder.Source source) throws IOException {
            // The descriptor is wrapped in a stream and sent to the stream form of nCreate with an
            // 8192-byte read buffer. length is not used, so the decoder reads until the stream
            // ends.
            return ShadowImageDecoder.nCreate(new FileInputStream(fd), new byte[8192], preferAnimation, source);
        }
    }
}
