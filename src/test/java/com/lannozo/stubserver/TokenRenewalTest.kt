/*
 * Runs on plain JUnit with no Android. It registers a user on StubServer through voice
 * verification and v0/auth/register, then calls renewToken through the app's TonicApiInterface
 * built with Retrofit and Jackson. The server starts while the instance fields initialise, so each
 * test gets its own port, and @After stops it.
 */
package com.lannozo.stubserver

import com.lannozo.dtos.PhoneDto
import com.lannozo.dtos.UserDataDto
import com.lannozo.services.network.TonicApiInterface
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.fail
import org.junit.Test
import retrofit2.HttpException
import retrofit2.Retrofit
import retrofit2.converter.jackson.JacksonConverterFactory
import java.io.File
import java.util.Base64

/** Firebase token renewal through the app's Retrofit interface, for a user who signed up. */
class TokenRenewalTest {

    private val server = StubServer.fromSettings()
    /**
     * start(0) runs during construction, and the port it returns goes straight into baseUrl.
     */
    private val baseUrl = "https://${System.getProperty("lannozo.api.host")}:${server.start(0)}/"
    private val client = OkHttpClient()

    @After
    fun stopServer() = server.stop()

    /**
     * Returns the response body as text; use closes the response even when reading fails.
     */
    private fun post(path: String, json: String): String = client.newCall(
        Request.Builder().url(baseUrl + path).post(json.toRequestBody("application/json".toMediaType())).build()
    ).execute().use { it.body!!.string() }

    @Test
    fun registeredUserGetsAnIdTokenOnlyWithTheAppToken() = runBlocking {
        // A JSON fragment without braces, wrapped in {} for the first call and extended with the
        // code for the second.
        val phone = """"countryCode":"+57","phoneNumber":"3001234567""""
        post("v1/auth/verification/external?type=voice", "{$phone}")
        // The newest line of the codes file holds the code as its second space-separated field.
        val code = File(System.getProperty("lannozo.server.codes")).readLines().last().split(" ")[1]
        post("v1/auth/verification/external/code", """{$phone,"code":"$code"}""")
        val user = StubServer.JSON.readTree(
            post("v0/auth/register", """{"firstName":"Ana","phoneCountryCode":"57","phone":"3001234567"}"""))

        val api = Retrofit.Builder().baseUrl(baseUrl).addConverterFactory(JacksonConverterFactory.create())
            .build().create(TonicApiInterface::class.java)
        val userData = UserDataDto().apply {
            uid = user.get("id").asInt()
            this.phone = PhoneDto().apply { countryCode = "+57"; phoneNumber = "3001234567" }
            device = "android"
        }
        val idToken = api.renewToken("TWT local", "Application", "en", userData).idToken
        val payload = StubServer.JSON.readTree(Base64.getUrlDecoder().decode(idToken.split(".")[1]))
        // The id token's uid is the registered user's numeric id as text, not the phone number.
        assertEquals(user.get("id").asText(), payload.get("uid").asText())
        try {
            // A different app token must be refused with HTTP 401, which Retrofit raises as
            // HttpException.
            api.renewToken("TWT other", "Application", "en", userData)
            fail("a wrong app token must be refused")
        } catch (e: HttpException) {
            assertEquals(401, e.code())
        }
    }
}
