/*
 * Reads the "role" claim from the application's ID token decoded as a JWT.
 */
package com.lannozo.utils;

import com.auth0.android.jwt.Claim;
import com.auth0.android.jwt.JWT;
import com.newrelic.agent.android.NewRelic;
import com.lannozo.main.TonicApplication;

public class FirebaseUtils {

    public static String getUserRole(){
        try{
            JWT jwt = new JWT(TonicApplication.getIdToken());
            Claim clientClaim = jwt.getClaims().get("role");
            return clientClaim.asString();
        } catch (Exception e){
            NewRelic.recordHandledException(e);
            return "doctor";
        }
    }
}
