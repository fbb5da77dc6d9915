/*
 * Gson maps the JSON id "0" to NORMAL and "1" to DEMO, and getType turns a null field into NONE.
 */
package com.lannozo.configs

import com.google.gson.annotations.SerializedName

class RemoteconfigsUserType {
    @SerializedName("id")
    private val type: Type? = Type.NONE

    enum class Type {
        NONE,

        @SerializedName("0")
        NORMAL,

        @SerializedName("1")
        DEMO
    }


    fun getType(): Type {
        return type ?: Type.NONE
    }
}
