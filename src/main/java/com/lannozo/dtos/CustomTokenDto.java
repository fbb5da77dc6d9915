/*
 * Holds a custom_token value and keeps every other JSON key in a map. This way a round trip
 * through Jackson writes back fields it does not model.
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
 * Null customToken is omitted on output, and custom_token is written before any extra keys.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
        "custom_token"
})
public class CustomTokenDto {

    @JsonProperty("custom_token")
    private String customToken;
    // Filled by the any-setter for unknown keys and written back as top-level keys by the
    // any-getter; JsonIgnore keeps the map itself from becoming a property.
    @JsonIgnore
    private Map<String, Object> additionalProperties = new HashMap<String, Object>();

    @JsonProperty("custom_token")
    public String getCustomToken() {
        return customToken;
    }

    @JsonProperty("custom_token")
    public void setCustomToken(String customToken) {
        this.customToken = customToken;
    }

    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        // Returns the live map, so caller edits change what gets serialized.
        return this.additionalProperties;
    }

    @JsonAnySetter
    public void setAdditionalProperty(String name, Object value) {
        // A repeated key overwrites the earlier value.
        this.additionalProperties.put(name, value);
    }

}
