/*
 * Holds one row of the countryData Room table, keyed by code, and lets that row travel in a
 * Parcel. The secondary constructor reads the four strings in the same order that writeToParcel
 * writes them, so the two must change together.
 */
package com.lannozo.login

import android.os.Parcel
import android.os.Parcelable
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "countryData")
data class CountryData(
    @PrimaryKey val code: String,
    @ColumnInfo(name = "phone_code") val phoneCode: String,
    @ColumnInfo(name = "flag_url") val flagUrl: String,
    val name: String
) : Parcelable {
    /**
     * Each non-null assertion throws if readString returns null, for example when the parcel was
     * not written by writeToParcel.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(code)
        parcel.writeString(phoneCode)
        parcel.writeString(flagUrl)
        parcel.writeString(name)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The companion is named CREATOR so that Android finds the static CREATOR field that
     * Parcelable types must have.
     */
    companion object CREATOR : Parcelable.Creator<CountryData> {
        override fun createFromParcel(parcel: Parcel): CountryData {
            return CountryData(parcel)
        }

        override fun newArray(size: Int): Array<CountryData?> {
            return arrayOfNulls(size)
        }
    }
}
