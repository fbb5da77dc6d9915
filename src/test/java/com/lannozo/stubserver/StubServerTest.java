/*
 * Runs StubServer on a free port over HTTPS and calls it with OkHttp. The host name and data file
 * paths come from system properties. Each test starts its own server and publishes its port in
 * lannozo.api.port, then clears it afterwards so tests do not share state. One test checks that
 * native-lib's TonicPreferences returns the jobs URL from a system property and that countries
 * equal the seeded file. The other walks voice verification: request a code, have a wrong one
 * refused, exchange the right one for a custom token, and use that token.
 */
package com.lannozo.stubserver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import com.fasterxml.jackson.databind.JsonNode;
import com.lannozo.manager.TonicPreferences;

import android.app.Application;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Base64;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * native-lib and the stand-in server over HTTPS, under the host name and certificate the build
 * sets up (surefire's jdk.net.hosts.file and trustStore).
 */
@RunWith(RobolectricTestRunner.class)
// the manifest's TonicApplication is left out of the build (excluded-sources.txt) for now
@Config(application = Application.class)
public class StubServerTest {

    private static final MediaType JSON_TYPE = MediaType.get("application/json");
    private final OkHttpClient client = new OkHttpClient();
    private StubServer server;
    private String baseUrl;

    @Before
    public void startServer() throws Exception {
        server = StubServer.fromSettings();
        // Port 0 lets the server pick a free port, which start returns.
        int port = server.start(0);
        // native-lib reads the port setting at each call
        System.setProperty("lannozo.api.port", Integer.toString(port));
        // The trailing slash lets callers append paths without a leading one.
        baseUrl = "https://" + System.getProperty("lannozo.api.host") + ":" + port + "/";
    }

    @After
    public void stopServer() {
        server.stop();
        System.clearProperty("lannozo.api.port");
    }

    /**
     * A null json sends no body, which OkHttp requires for GET. When auth is null, no
     * Authorization header is sent. The caller must close the Response.
     */
    private Response call(String method, String path, String auth, String json) throws Exception {
        Request.Builder request = new Request.Builder().url(baseUrl + path)
                .method(method, json == null ? null : RequestBody.create(json, JSON_TYPE));
        if (auth != null) request.header("Authorization", auth);
        return client.newCall(request.build()).execute();
    }

    @Test
    public void nativeLibNamesTheSettingAndServerAnswersSeededCountries() throws Exception {
        // native-lib must be loaded before TonicPreferences calls into it. The jobs URL returned
        // is whatever lannozo.jobs.url holds when the call is made.
        System.loadLibrary("native-lib");
        System.setProperty("lannozo.jobs.url", baseUrl + "jobs");
        assertEquals(baseUrl + "jobs", TonicPreferences.INSTANCE.jobsNavigatorUrlProd());

        try (Response response = call("GET", "countries", null, null)) {
            assertEquals(200, response.code());
            JsonNode countries = StubServer.JSON.readTree(response.body().string());
            JsonNode seeded = StubServer.JSON.readTree(new File(System.getProperty("lannozo.server.data")))
                    .get("countries");
            // JsonNode equality is deep, so the response must match the file's countries array
            // exactly, including order.
            assertEquals(seeded, countries);
        }
    }

    @Test
    public void voiceCodeMustMatchAndItsCustomTokenAuthenticates() throws Exception {
        String phone = "{\"countryCode\":\"+52\",\"phoneNumber\":\"5512345678\"}";
        // After 204, the newest code sits on the last line of the codes file as its second
        // space-separated field.
        assertEquals(204, call("POST", "v1/auth/verification/external?type=voice", null, phone).code());
        List<String> lines = Files.readAllLines(Paths.get(System.getProperty("lannozo.server.codes")));
        String code = lines.get(lines.size() - 1).split(" ")[1];
        // Picks a value guaranteed to differ from the real code, whatever that code is.
        String wrong = code.equals("000000") ? "111111" : "000000";

        String withWrong = phone.replace("}", ",\"code\":\"" + wrong + "\"}");
        try (Response refused = call("POST", "v1/auth/verification/external/code", null, withWrong)) {
            assertEquals(400, refused.code());
            // A refusal carries 400 both as the HTTP status and in the JSON body's code field.
            assertEquals(400, StubServer.JSON.readTree(refused.body().string()).get("code").asInt());
        }
        // Before a correct code is given, begin answers 406 for this number; after it, the same
        // call answers 204.
        assertEquals(406, call("GET", "v1/auth/verification/external/begin/52/5512345678", "TWT local", null).code());

        String token;
        try (Response accepted = call("POST", "v1/auth/verification/external/code", null,
                phone.replace("}", ",\"code\":\"" + code + "\"}"))) {
            token = StubServer.JSON.readTree(accepted.body().string()).get("custom_token").asText();
        }
        // The custom token's middle dot-separated segment is base64url JSON, and its uid is the
        // full number including +52.
        JsonNode payload = StubServer.JSON.readTree(Base64.getUrlDecoder().decode(token.split("\\.")[1]));
        assertEquals("+525512345678", payload.get("uid").asText());
        assertEquals(204, call("GET", "v1/auth/verification/external/begin/52/5512345678", "TWT local", null).code());
        // An expiry of 1 in epoch seconds is long past, so the badge call with this token gets
        // 401.
        String expired = StubServer.token("+525512345678", 1);
        assertEquals(401, call("GET", "v1/jobs/badge", "JWT " + expired, null).code());
        try (Response badge = call("GET", "v1/jobs/badge", "JWT " + token, null)) {
            assertTrue(StubServer.JSON.readTree(badge.body().string()).get("active").asBoolean());
        }
        // Sending the same code a second time no longer gets 204.
        assertNotEquals(204, call("POST", "v1/auth/verification/external/code", null,
                phone.replace("}", ",\"code\":\"" + code + "\"}")).code());
    }
}
