/*
 * Builds a context whose configuration uses the locale saved by LocaleManager, also making that
 * locale the JVM default.
 */
package com.lannozo.manager

import android.content.Context
import android.content.res.Configuration
import java.util.Locale

object RuntimeLocaleChanger {

    fun wrapContext(context: Context): Context {

        // With no saved locale, the given context is returned unchanged.
        val currentLocale = LocaleManager.getCurrentLocale(context) ?: return context

        Locale.setDefault(currentLocale)

        val config = Configuration()

        config.setLocale(currentLocale)

        return context.createConfigurationContext(config)
    }
}
