/*
 * Resolves, stores and applies the app locale, keeping its state in the TonicPreferences shared
 * preferences. Locale strings are kept in language_COUNTRY form: getCurrentStringLocale prefers
 * the saved default_locale, then the saved country's default locale (writing it back as
 * default_locale), then the system locale. setCurrentLocale saves the country and its locale and
 * returns a context whose configuration carries the new locale, so callers must use the returned
 * context.
 */
package com.lannozo.manager;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;

import com.google.gson.Gson;
import com.lannozo.dtos.CountryDto;

import java.util.Locale;

public class LocaleManager {
    private static String SAVED_COUNTRY = "SAVED_COUNTRY";

    public static CountryDto getCurrentCountry(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(
                "TonicPreferences", Context.MODE_PRIVATE);
        Gson gson = new Gson();
        String json = prefs.getString(SAVED_COUNTRY, "");
        // Gson returns null for an empty string, so this yields null when no country has been
        // saved.
        CountryDto obj = gson.fromJson(json, CountryDto.class);
        return obj;
    }

    public static String getCurrentLocaleStandardFormat(Context context) {

        String stringCurrentLocale =  getCurrentStringLocale(context);
        // Turns the stored underscore form into a dash form, e.g. en_US becomes en-US.
        return stringCurrentLocale.replace("_", "-");
    }

    public static String normalizeLocale(String stringLocale) {
        // Splits on runs of non-word characters or underscores and keeps the first two parts:
        // en_US and en-US both give en-US, zh-Hant-TW gives zh-Hant, and a single part such as en
        // is returned unchanged.
        String[] stringLocaleParted = stringLocale.split("[\\W_]+");
        if (stringLocaleParted.length >= 2) {
            stringLocale  = stringLocaleParted[0]
                    .concat("-")
                    .concat(stringLocaleParted[1]);
        }
        return stringLocale;
    }

    public static String getCurrentStringLocale(Context context) {
        String defaultLocale = getDefaultLocale(context);

        if (!defaultLocale.isEmpty()) {
            return defaultLocale;
        } else {
            CountryDto countryDto = getCurrentCountry(context);

            if (countryDto != null) {
                // The country's dash form, e.g. es-ES, is stored as es_ES so later calls return at
                // the first branch.
                defaultLocale = countryDto.getDefaultLocale().replace("-", "_");
                saveDefaultLocaleToSharedPreferences(defaultLocale, context);
                return defaultLocale;
            } else {
                // The system locale is returned but not saved, so this branch runs again on every
                // call until a locale is stored.
                defaultLocale = Resources.getSystem().getConfiguration().getLocales().get(0).toString();

                if(!defaultLocale.contains("-") && !defaultLocale.contains("_")){
                    // A bare language is doubled into a pair, e.g. fr becomes fr_FR.
                    defaultLocale = defaultLocale + "_" + defaultLocale.toUpperCase();
                }
                return defaultLocale;
            }
        }
    }

    public static Locale getCurrentLocale(Context context) {
        String stringLocale = getCurrentStringLocale(context);
        Locale currentLocale = getLocale(stringLocale);

        return currentLocale;
    }

    private static Locale getLocale(String stringLocale) {
        // falls back to the bare language when the language_country pair is not available
        String[] splitStringLocale = stringLocale.split("_");
        // Only a two-part string is checked against the available locales; sr_Latn_RS has three
        // parts and yields just sr.
        if (splitStringLocale.length == 2) {
            String country = splitStringLocale[1];
            String languages = splitStringLocale[0];
            Locale[] locales = Locale.getAvailableLocales();
            Locale newLocale = new Locale(languages, country);
            Boolean isLocaleSupported = false;
            for (Locale locale : locales) {
                if (locale.equals(newLocale)) {
                    isLocaleSupported = true;
                }
            }

            if (isLocaleSupported) {
                return newLocale;
            } else {
                return new Locale(languages);
            }

        } else {
            String languages = splitStringLocale[0];
            return new Locale(languages);
        }
    }

    public static Context setCurrentLocale(CountryDto localeCountry, Context context) {
        // With no default locale on the country nothing is saved and the passed context is
        // returned unchanged.
        if (localeCountry.getDefaultLocale() != null) {
            // convert to locale format and set it to preferences
            String stringLocale = localeCountry.getDefaultLocale().replace("-", "_");
            //save country to SharedPreferences.
            saveCountry(localeCountry, context);
            saveDefaultLocaleToSharedPreferences(stringLocale, context);
            Locale newLocale = getLocale(stringLocale);
            //update Locale.
            context = updateLocale(context, newLocale);
        }

        return context;
    }

    public static Context updateLocale(Context context, Locale newLocale) {
        return updateResourcesLocale(context, newLocale);
    }

    private static void saveCountry(CountryDto obj, Context context) {
        SharedPreferences.Editor prefsEditor = context.getSharedPreferences(
                "TonicPreferences", Context.MODE_PRIVATE).edit();
        Gson gson = new Gson();
        String json = gson.toJson(obj);
        prefsEditor.putString(SAVED_COUNTRY, json);
        prefsEditor.apply();
    }

    private static Context updateResourcesLocale(Context context, Locale locale) {
        // Also changes the process-wide default locale used by formatting calls that take no
        // explicit locale.
        Locale.setDefault(locale);
        Configuration configuration = context.getResources().getConfiguration();
        configuration.setLocale(locale);
        configuration.setLayoutDirection(locale);
        // Returns a new context built from the modified configuration; resources must be read from
        // it to see the locale.
        return context.createConfigurationContext(configuration);
    }

    @SuppressWarnings("deprecation")
    private static Context updateResourcesLocaleLegacy(Context context, Locale locale) {
        Resources resources = context.getResources();
        Configuration configuration = resources.getConfiguration();
        configuration.locale = locale;
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        return context;
    }

    private static void saveDefaultLocaleToSharedPreferences(String localeString, Context context) {
        // An empty string is never written, so the key stays unset and getDefaultLocale keeps
        // returning empty.
        if (!localeString.equals("")) {
            SharedPreferences.Editor prefsEditor = context.getSharedPreferences(
                    "TonicPreferences", Context.MODE_PRIVATE).edit();
            prefsEditor.putString("default_locale", localeString);
            prefsEditor.apply();
        }
    }

    public static String getDefaultLocale(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(
                "TonicPreferences", Context.MODE_PRIVATE);
        return prefs.getString("default_locale", "");
    }
}
