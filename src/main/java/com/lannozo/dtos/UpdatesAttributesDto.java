/*
 * Carries optional attributes for an updates item: a meta feature name and a native-loaders flag.
 * Both keys are mapped explicitly to snake_case names. The flag is boxed, so an absent key leaves
 * it null rather than false.
 */
package com.lannozo.dtos;

import com.fasterxml.jackson.annotation.JsonProperty;

public class UpdatesAttributesDto extends GenericDto {

    @JsonProperty("meta_feature")
    private String metaFeature;

    @JsonProperty("native_loaders")
    private Boolean enableNativeLoaders;

    @JsonProperty("meta_feature")
    public String getMetaFeature() {
        return metaFeature;
    }

    @JsonProperty("meta_feature")
    public void setMetaFeature(String metaFeature) {
        this.metaFeature = metaFeature;
    }

    /**
     * The Java name differs from the wire key native_loaders; the annotation is the only link
     * between them, so keep it if the getter is renamed.
     */
    @JsonProperty("native_loaders")
    public Boolean getEnableNativeLoaders() {
        return enableNativeLoaders;
    }

    @JsonProperty("native_loaders")
    public void setEnableNativeLoaders(Boolean enableNativeLoaders) {
        this.enableNativeLoaders = enableNativeLoaders;
    }
}
