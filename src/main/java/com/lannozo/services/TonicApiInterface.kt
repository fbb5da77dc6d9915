/*
 * Declares the backend endpoints as a Retrofit interface whose suspend methods Retrofit
 * implements. It fills {placeholders} from @Path arguments, headers from @Header and the JSON body
 * from @Body. Methods with a plain return type yield the decoded body and throw on a non-2xx
 * status. updateJobsBadge returns Response<Unit>, so callers read the status themselves.
 */
package com.lannozo.services

import com.lannozo.dtos.ContactDto
import com.lannozo.dtos.JobsBadgeResult
import com.lannozo.dtos.SearchResultDto
import com.lannozo.dtos.UserDto
import com.lannozo.dtos.UserInterestDto
import com.lannozo.model.remote.PhoneContactRequest
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Path

interface TonicApiInterface {

    @GET("v1/users/interestsuggestions/profession/{professionId}/specialty/{specialtyId}")
    suspend fun getInterestSuggestions(
        @Path("professionId") professionId: Int,
        @Path("specialtyId") specialtyId: Int): List<UserInterestDto>

    @POST("v1/users/contacts")
    suspend fun getContacts(
        @Header("Authorization") accessToken: String,
        @Body phoneList: List<PhoneContactRequest>): List<ContactDto>

    @GET("v1/jobs/badge")
    suspend fun getJobsBadge(
        @Header("Authorization") idToken: String): JobsBadgeResult

    @PATCH("v1/jobs/badge")
    suspend fun updateJobsBadge(
        @Header("Authorization") idToken: String):  Response<Unit>

    @POST("v1/search/")
    suspend fun globalSearch(@Body query: Map<String, @JvmSuppressWildcards Any>): SearchResultDto?

    @GET("v0/users/{userId}")
    suspend fun getUserByIdFBA(
        @Header("Authorization") idToken: String,
        @Path("userId") userId: Long): UserDto?

    @POST("v1/users/{userId}/notification-token")
    suspend fun sendPushToken(
        @Header("Authorization") idToken: String,
        @Path("userId") userId: String,
        @Body pushTokens: MutableMap<String, String>)
}
