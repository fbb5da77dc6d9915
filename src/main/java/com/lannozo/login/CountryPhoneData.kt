/*
 * Pairs a country code with a phone number and makes the pair Parcelable, writing the two strings
 * and reading them back in the same order.
 */
package com.lannozo.login

import android.os.Parcel
import android.os.Parcelable

data class CountryPhoneData(
    val country_code: String, val phone_number: String
) : Parcelable {
    /**
     * Reads country_code and then phone_number. The assertions throw if either read returns null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!, parcel.readString()!!
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(country_code)
        parcel.writeString(phone_number)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CountryPhoneData> {
        override fun createFromParcel(parcel: Parcel): CountryPhoneData {
            return CountryPhoneData(parcel)
        }

        override fun newArray(size: Int): Array<CountryPhoneData?> {
            return arrayOfNulls(size)
        }
    }
}
