/*
 * Holds the optional properties of one instrumentation event as a flat Jackson bean, with each
 * field mapped to a snake_case JSON key. Each field and its getter and setter repeat the same key,
 * so all three bind to one JSON property. Callers set only the fields that apply to an event, and
 * serialization leaves out any reference field that is still null, so the JSON object carries just
 * the keys that were filled. All object fields start as null; the one primitive field always has a
 * value.
 */
package com.lannozo.dtos;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * Applies to every property of the class: a String or Integer still null is left out of the JSON
 * rather than written as null, so an unset field and a missing key look the same on the wire. On
 * reading, a missing key leaves the field at its default.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
public class InstrumentationPropertiesDto {

    @JsonProperty("application")
    private String application;
    /**
     * Without the explicit name, Java bean naming would call this property resourceName; the
     * annotation keeps the wire key in snake_case. The same holds for every multi-word field
     * below.
     */
    @JsonProperty("resource_name")
    private String resourceName;
    @JsonProperty("resource_country")
    private String resourceCountry;
    @JsonProperty("source_menu")
    private String sourceMenu;
    @JsonProperty("menu_name")
    private String menuName;
    /**
     * Counters are boxed Integer rather than int, so a counter that was never set stays null and
     * is omitted, while an explicit 0 is still written, e.g. counterBefore = 0 gives
     * "counter_before":0 and an unset counter gives no key at all.
     */
    @JsonProperty("counter_before")
    private Integer counterBefore;
    @JsonProperty("trigger_type")
    private String triggerType;
    @JsonProperty("campaign_name")
    private String campaignName;
    @JsonProperty("update_type")
    private String updateType;
    /**
     * The query is kept as the raw String given to the setter; nothing here trims or normalises
     * it.
     */
    @JsonProperty("search_query")
    private String searchQuery;
    @JsonProperty("counter_now")
    private Integer counterNow;
    /**
     * Result counts and the section rank are boxed for the same reason as the counters, so a
     * search event can report the query and the total while leaving the section keys out entirely.
     */
    @JsonProperty("number_search_results_total")
    private Integer numberSearchResultsTotal;
    @JsonProperty("search_section_rank")
    private Integer searchSectionRank;
    @JsonProperty("search_result_section")
    private String searchResultSection;
    @JsonProperty("number_search_results_section")
    private Integer numberSearchResultsSection;
    @JsonProperty("tab")
    private String tab;
    @JsonProperty("feature_group")
    private String featureGroup;
    @JsonProperty("title")
    private String title;
    @JsonProperty("backoffice_resource_id")
    private String backofficeResourceId;
    @JsonProperty("message_type")
    private String messageType;
    @JsonProperty("redirect_url")
    private String redirectUrl;
    /**
     * Primitive boolean, so it can never be null: NON_NULL never drops it, and every serialized
     * object carries a referral key, false unless setIsReferral(true) was called. Switching it to
     * Boolean would make it omittable like the other fields.
     */
    @JsonProperty("referral")
    private boolean isReferral;
    @JsonProperty("referral_user")
    private String referralUser;
    @JsonProperty("referral_type")
    private String referralType;
    @JsonProperty("referral_id")
    private String referralId;
    @JsonProperty("referral_url")
    private String referralUrl;
    @JsonProperty("deeplink_url")
    private String deeplinkUrl;
    /**
     * The redirected_* fields use the same key stems as feature_group, resource_country,
     * resource_name and menu_name with a redirected_ prefix. Each is set and omitted independently
     * of its unprefixed counterpart and of the others in the group.
     */
    @JsonProperty("redirected_feature_group")
    private String redirectedFeatureGroup;
    @JsonProperty("redirected_feature")
    private String redirectedFeature;
    @JsonProperty("redirected_resource_country")
    private String redirectedResourceCountry;
    @JsonProperty("redirected_resource_name")
    private String redirectedResourceName;
    @JsonProperty("redirected_menu_name")
    private String redirectedMenuName;
    @JsonProperty("canvas_name")
    private String canvasName;
    /**
     * Both canvas keys are plain strings with no link enforced between them, so canvas_step_name
     * can be set and sent without canvas_name.
     */
    @JsonProperty("canvas_step_name")
    private String canvasStepName;

    @JsonProperty("resource_name")
    public String getResourceName() {
        return resourceName;
    }

    @JsonProperty("resource_name")
    public void setResourceName(String resourceName) {
        this.resourceName = resourceName;
    }

    @JsonProperty("resource_country")
    public String getResourceCountry() {
        return resourceCountry;
    }

    @JsonProperty("resource_country")
    public void setResourceCountry(String resourceCountry) {
        this.resourceCountry = resourceCountry;
    }

    @JsonProperty("source_menu")
    public String getSourceMenu() {
        return sourceMenu;
    }

    @JsonProperty("source_menu")
    public void setSourceMenu(String sourceMenu) {
        this.sourceMenu = sourceMenu;
    }

    @JsonProperty("menu_name")
    public String getMenuName() {
        return menuName;
    }

    @JsonProperty("menu_name")
    public void setMenuName(String menuName) {
        this.menuName = menuName;
    }

    @JsonProperty("feature_group")
    public String getFeatureGroup() {
        return featureGroup;
    }

    @JsonProperty("feature_group")
    public void setFeatureGroup(String featureGroup) {
        this.featureGroup = featureGroup;
    }

    @JsonProperty("application")
    public String getApplication() {
        return application;
    }

    @JsonProperty("application")
    public void setApplication(String application) {
        this.application = application;
    }

    @JsonProperty("counter_before")
    public Integer getCounterBefore() {
        // Returns null when never set; assigning the result to an int unboxes it and throws
        // NullPointerException in that case.
        return counterBefore;
    }

    @JsonProperty("counter_before")
    public void setCounterBefore(Integer counterBefore) {
        this.counterBefore = counterBefore;
    }

    @JsonProperty("counter_now")
    public Integer getCounterNow() {
        // Same null rule as getCounterBefore: check for null before unboxing.
        return counterNow;
    }

    @JsonProperty("counter_now")
    public void setCounterNow(Integer counterNow) {
        this.counterNow = counterNow;
    }

    @JsonProperty("trigger_type")
    public String getTriggerType() {
        return triggerType;
    }

    @JsonProperty("trigger_type")
    public void setTriggerType(String triggerType) {
        this.triggerType = triggerType;
    }

    @JsonProperty("campaign_name")
    public String getCampaignName() {
        return campaignName;
    }

    @JsonProperty("campaign_name")
    public void setCampaignName(String campaignName) {
        this.campaignName = campaignName;
    }

    @JsonProperty("update_type")
    public String getUpdateType() {
        return updateType;
    }

    @JsonProperty("update_type")
    public void setUpdateType(String updateType) {
        this.updateType = updateType;
    }

    @JsonProperty("search_query")
    public String getSearchQuery() {
        return searchQuery;
    }

    @JsonProperty("search_query")
    public void setSearchQuery(String searchQuery) {
        this.searchQuery = searchQuery;
    }

    @JsonProperty("number_search_results_total")
    public Integer getNumberSearchResultsTotal() {
        // May be null when the event carried no total; 0 means an explicit empty result, not an
        // unset value.
        return numberSearchResultsTotal;
    }

    @JsonProperty("number_search_results_total")
    public void setNumberSearchResultsTotal(Integer numberSearchResultsTotal) {
        this.numberSearchResultsTotal = numberSearchResultsTotal;
    }

    @JsonProperty("search_section_rank")
    public Integer getSearchSectionRank() {
        return searchSectionRank;
    }

    @JsonProperty("search_section_rank")
    public void setSearchSectionRank(Integer searchSectionRank) {
        this.searchSectionRank = searchSectionRank;
    }

    @JsonProperty("search_result_section")
    public String getSearchResultSection() {
        return searchResultSection;
    }

    @JsonProperty("search_result_section")
    public void setSearchResultSection(String searchResultSection) {
        this.searchResultSection = searchResultSection;
    }

    @JsonProperty("number_search_results_section")
    public Integer getNumberSearchResultsSection() {
        return numberSearchResultsSection;
    }

    @JsonProperty("number_search_results_section")
    public void setNumberSearchResultsSection(Integer numberSearchResultsSection) {
        this.numberSearchResultsSection = numberSearchResultsSection;
    }

    @JsonProperty("tab")
    public String getTab() {
        return tab;
    }

    @JsonProperty("tab")
    public void setTab(String tab) {
        this.tab = tab;
    }

    @JsonProperty("title")
    public String getTitle() {
        return title;
    }

    @JsonProperty("title")
    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Stored as a String rather than a number, so ids with leading zeros or non-digit characters
     * pass through unchanged.
     */
    @JsonProperty("backoffice_resource_id")
    public String getBackofficeResourceId() {
        return backofficeResourceId;
    }

    @JsonProperty("backoffice_resource_id")
    public void setBackofficeResourceId(String backofficeResourceId) {
        this.backofficeResourceId = backofficeResourceId;
    }

    @JsonProperty("message_type")
    public String getMessageType() {
        return messageType;
    }

    @JsonProperty("message_type")
    public void setMessageType(String messageType) {
        this.messageType = messageType;
    }

    @JsonProperty("redirect_url")
    public String getRedirectUrl() {
        return redirectUrl;
    }

    @JsonProperty("redirect_url")
    public void setRedirectUrl(String redirectUrl) {
        this.redirectUrl = redirectUrl;
    }

    /**
     * By bean naming alone, getIsReferral would map to a property called isReferral. The
     * annotation is what ties it to the referral key and pairs it with the field and setter.
     */
    @JsonProperty("referral")
    public boolean getIsReferral() {
        return isReferral;
    }

    /**
     * Takes a primitive, so a JSON referral value of null cannot be stored as null in the field.
     */
    @JsonProperty("referral")
    public void setIsReferral(boolean isReferral) {
        this.isReferral = isReferral;
    }

    @JsonProperty("referral_user")
    public String getReferralUser() {
        return referralUser;
    }

    @JsonProperty("referral_user")
    public void setIsReferral(String referralUser) {
        this.referralUser = referralUser;
    }

    @JsonProperty("referral_type")
    public String getReferralType() {
        return referralType;
    }

    @JsonProperty("referral_type")
    public void setReferralType(String referralType) {
        this.referralType = referralType;
    }

    @JsonProperty("referral_id")
    public String getReferralId() {
        return referralId;
    }

    @JsonProperty("referral_id")
    public void setReferralId(String referralId) {
        this.referralId = referralId;
    }

    @JsonProperty("referral_url")
    public String getReferralUrl() {
        return referralUrl;
    }

    @JsonProperty("referral_url")
    public void setReferralUrl(String referralUrl) {
        this.referralUrl = referralUrl;
    }

    @JsonProperty("deeplink_url")
    public String getDeeplinkUrl() {
        return deeplinkUrl;
    }

    @JsonProperty("deeplink_url")
    public void setDeeplinkUrl(String deeplinkUrl) {
        this.deeplinkUrl = deeplinkUrl;
    }

    @JsonProperty("redirected_feature_group")
    public String getRedirectedFeatureGroup() {
        return redirectedFeatureGroup;
    }

    @JsonProperty("redirected_feature_group")
    public void setRedirectedFeatureGroup(String redirectedFeatureGroup) {
        this.redirectedFeatureGroup = redirectedFeatureGroup;
    }

    @JsonProperty("redirected_feature")
    public String getRedirectedFeature() {
        return redirectedFeature;
    }

    @JsonProperty("redirected_feature")
    public void setRedirectedFeature(String redirectedFeature) {
        this.redirectedFeature = redirectedFeature;
    }

    @JsonProperty("redirected_resource_country")
    public String getRedirectedResourceCountry() {
        return redirectedResourceCountry;
    }

    @JsonProperty("redirected_resource_country")
    public void setRedirectedResourceCountry(String redirectedResourceCountry) {
        this.redirectedResourceCountry = redirectedResourceCountry;
    }

    @JsonProperty("redirected_resource_name")
    public String getRedirectedResourceName() {
        return redirectedResourceName;
    }

    @JsonProperty("redirected_resource_name")
    public void setRedirectedResourceName(String redirectedResourceName) {
        this.redirectedResourceName = redirectedResourceName;
    }

    @JsonProperty("redirected_menu_name")
    public String getRedirectedMenuName() {
        return redirectedMenuName;
    }

    @JsonProperty("redirected_menu_name")
    public void setRedirectedMenuName(String redirectedMenuName) {
        this.redirectedMenuName = redirectedMenuName;
    }

    @JsonProperty("canvas_name")
    public String getCanvasName() {
        return canvasName;
    }

    @JsonProperty("canvas_name")
    public void setCanvasName(String canvasName) {
        this.canvasName = canvasName;
    }

    @JsonProperty("canvas_step_name")
    public String getCanvasStepName() {
        return canvasStepName;
    }

    @JsonProperty("canvas_step_name")
    public void setCanvasStepName(String canvasStepName) {
        this.canvasStepName = canvasStepName;
    }
}
