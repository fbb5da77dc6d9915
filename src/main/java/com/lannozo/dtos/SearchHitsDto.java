/*
 * Jackson reads each hit from JSON. The field, getter and setter all carry the same @JsonProperty
 * key, so keys such as meta_feature, native_loaders and _highlightResult bind to camelCase fields.
 * The class-level NON_NULL setting drops null fields when a hit is written out, and the nested
 * Breadcrumb list and SearchHighlightResultDto are read along with the hit.
 */
package com.lannozo.dtos;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import java.util.List;

/**
 * One global search hit. askToTonicAi marks the extra entry that offers to ask Tonic AI; it is set
 * only by the app, never read from JSON.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
public class SearchHitsDto extends GenericDto {

    /** One step of the hit's breadcrumb trail. */
    public static class Breadcrumb extends GenericDto {
        /**
         * Breadcrumb has no annotations, so Jackson binds id and title through their getter and
         * setter names; being static, it is created without a SearchHitsDto instance.
         */
        private String id;
        private String title;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }

    /**
     * Public and primitive, so it defaults to false and is set by assigning the field directly,
     * since there is no setter.
     */
    @JsonIgnore
    public boolean askToTonicAi;

    /**
     * Field, getter and setter each name the key; when renaming a key, change all three
     * annotations together so they stay one property.
     */
    @JsonProperty("objectID")
    private String objectID;
    @JsonProperty("title")
    private String title;
    @JsonProperty("subtitle")
    private String subtitle;
    @JsonProperty("url")
    private String url;
    @JsonProperty("section")
    private String section;
    @JsonProperty("breadcrumb")
    private List<Breadcrumb> breadcrumb;
    @JsonProperty("meta_feature")
    private String metaFeature;
    /**
     * Boxed, so a hit without native_loaders stays null here and, under NON_NULL, is left out
     * again when written.
     */
    @JsonProperty("native_loaders")
    private Boolean nativeLoaders;
    /**
     * Filled from the _highlightResult object; if that key is absent from the JSON, this stays
     * null.
     */
    @JsonProperty("_highlightResult")
    private SearchHighlightResultDto highlightResult;

    @JsonProperty("objectID")
    public String getObjectID() {
        return objectID;
    }

    @JsonProperty("objectID")
    public void setObjectID(String objectID) {
        this.objectID = objectID;
    }

    @JsonProperty("title")
    public String getTitle() {
        return title;
    }

    @JsonProperty("title")
    public void setTitle(String title) {
        this.title = title;
    }

    @JsonProperty("subtitle")
    public String getSubtitle() {
        return subtitle;
    }

    @JsonProperty("subtitle")
    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    @JsonProperty("url")
    public String getUrl() {
        return url;
    }

    @JsonProperty("url")
    public void setUrl(String url) {
        this.url = url;
    }

    @JsonProperty("section")
    public String getSection() {
        return section;
    }

    @JsonProperty("section")
    public void setSection(String section) {
        this.section = section;
    }

    /**
     * Returns the stored list itself, not a copy, so a caller that changes it changes this hit.
     */
    @JsonProperty("breadcrumb")
    public List<Breadcrumb> getBreadcrumb() {
        return breadcrumb;
    }

    @JsonProperty("breadcrumb")
    public void setBreadcrumb(List<Breadcrumb> breadcrumb) {
        this.breadcrumb = breadcrumb;
    }

    @JsonProperty("meta_feature")
    public String getMetaFeature() {
        return metaFeature;
    }

    @JsonProperty("meta_feature")
    public void setMetaFeature(String metaFeature) {
        this.metaFeature = metaFeature;
    }

    @JsonProperty("native_loaders")
    public Boolean getNativeLoaders() {
        return nativeLoaders;
    }

    @JsonProperty("native_loaders")
    public void setNativeLoaders(Boolean nativeLoaders) {
        this.nativeLoaders = nativeLoaders;
    }

    @JsonProperty("_highlightResult")
    public SearchHighlightResultDto getHighlightResult() {
        return highlightResult;
    }

    @JsonProperty("_highlightResult")
    public void setHighlightResult(SearchHighlightResultDto highlightResult) {
        this.highlightResult = highlightResult;
    }

    @JsonIgnore
    public boolean isAskToTonicAi() {
        return askToTonicAi;
    }
}
