/*
 * Carries a device's push-notification tokens: one field for a GCM registration token and one for
 * an APNs device token, each written only when set. Unknown JSON keys are not rejected. The
 * any-setter collects them into a map during reading, and the any-getter writes them back as
 * top-level keys, so a read-then-write round trip keeps fields this class does not declare.
 */
package com.lannozo.dtos;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import java.util.HashMap;
import java.util.Map;

/**
 * The property order lists only the two token keys, so they are written first when present,
 * followed by any extra keys from the map.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
        "gcm_reg_token",
        "apns_device_token"
})
public class NotificationTokenDto {

    @JsonProperty("gcm_reg_token")
    private String gcmRegToken;
    @JsonProperty("apns_device_token")
    private String apnsDeviceToken;
    // @JsonIgnore stops the map from being written as a nested additionalProperties object; its
    // entries reach the JSON only through the any-getter, flattened beside the tokens.
    @JsonIgnore
    private Map<String, Object> additionalProperties = new HashMap<String, Object>();

    @JsonProperty("gcm_reg_token")
    public String getGcmRegToken() {
        return gcmRegToken;
    }

    @JsonProperty("gcm_reg_token")
    public void setGcmRegToken(String gcmRegToken) {
        this.gcmRegToken = gcmRegToken;
    }

    @JsonProperty("apns_device_token")
    public String getApnsDeviceToken() {
        return apnsDeviceToken;
    }

    @JsonProperty("apns_device_token")
    public void setApnsDeviceToken(String apnsDeviceToken) {
        this.apnsDeviceToken = apnsDeviceToken;
    }

    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        // Returns the live map rather than a copy, so entries a caller adds or removes are written
        // out on the next serialization.
        return this.additionalProperties;
    }

    @JsonAnySetter
    public void setAdditionalProperty(String name, Object value) {
        // Jackson calls this once per JSON key that matches no declared property. A repeated key
        // overwrites the earlier value, since this is a plain HashMap put.
        this.additionalProperties.put(name, value);
    }

}
