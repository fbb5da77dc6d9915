/*
 * Mutable bean of eight strings describing a shared link: a canonical identifier, the link with
 * its title, description and image url, feature and category names, and a default message. Each
 * field is null until set, and none is checked or derived here. Because the keys are the field
 * names, renaming a field and its accessors changes which key fills it.
 */
package com.lannozo.dtos;

/**
 * Share data a web page hands to the app; the JSON keys are the field names.
 */
public class ContentShareDto extends GenericDto {

    private String canonicalIdentifier;
    private String link;
    private String linkTitle;
    private String linkDescription;
    private String linkImageUrl;
    private String featureName;
    private String categoryName;
    private String defaultMessage;

    public String getCanonicalIdentifier() {
        return canonicalIdentifier;
    }

    public void setCanonicalIdentifier(String canonicalIdentifier) {
        this.canonicalIdentifier = canonicalIdentifier;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public String getLinkTitle() {
        return linkTitle;
    }

    public void setLinkTitle(String linkTitle) {
        this.linkTitle = linkTitle;
    }

    public String getLinkDescription() {
        return linkDescription;
    }

    public void setLinkDescription(String linkDescription) {
        this.linkDescription = linkDescription;
    }

    public String getLinkImageUrl() {
        return linkImageUrl;
    }

    public void setLinkImageUrl(String linkImageUrl) {
        this.linkImageUrl = linkImageUrl;
    }

    public String getFeatureName() {
        return featureName;
    }

    public void setFeatureName(String featureName) {
        this.featureName = featureName;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public String getDefaultMessage() {
        return defaultMessage;
    }

    public void setDefaultMessage(String defaultMessage) {
        this.defaultMessage = defaultMessage;
    }
}
