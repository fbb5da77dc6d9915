/*
 * Declares the Retrofit endpoints: a GET that returns the device IP, and a POST that sends user
 * data with explicit Authorization, Software-Type and Accept-Language headers and returns a
 * Firebase ID token.
 */
package com.lannozo.services.network

import com.lannozo.dtos.DeviceIpDto
import com.lannozo.dtos.FirebaseIdTokenDto
import com.lannozo.dtos.UserDataDto

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST

interface TonicApiInterface {
    @GET("v1/instrumentation/ip")
    suspend fun getIpAdress(): DeviceIpDto

    @POST("v1/auth/firebase/token")
    suspend fun renewToken(
        @Header("Authorization") authorization: String,
        @Header("Software-Type") softwareType: String,
        @Header("Accept-Language") acceptLanguage: String,
        @Body userDataDto: UserDataDto,
    ): FirebaseIdTokenDto
}
