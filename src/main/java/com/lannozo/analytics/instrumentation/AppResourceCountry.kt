package com.lannozo.analytics.instrumentation

import java.util.Locale

object AppResourceCountry {

    fun getCountryNameByCode(countryCode: String): String {
        /**
         * Most cases consider a simple [countryCode] in param; like PT, ase, etc
         *
         * However, it may come in a not normalized way like "ase/ase"
         * Therefore, only the part before the first "/" is used to transform into its countryName
         */
        val initial =
            if(countryCode.contains("/")) {
                // "ase/ase" gives "ase"; a leading "/" gives an empty code.
                countryCode.split("/").first()
            } else {
                countryCode
            }

        // An unknown code gives back the code itself, e.g. "ase" becomes "Ase"; a known one like
        // "PT" becomes "Portugal".
        return Locale("", initial)
            .getDisplayCountry(Locale.ENGLISH)
            .lowercase()
            .replaceFirstChar {  if (it.isLowerCase()) it.titlecase(Locale.getDefault()) else it.toString() }
    }
}
