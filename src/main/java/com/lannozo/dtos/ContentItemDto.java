/*
 * Mutable bean for one content entry: a numeric id, feature, title, subtitle, url, a nested group,
 * a list of app attributes, label data and update attributes. Only the group's name is modelled,
 * and that name is what items are grouped by. Jackson fills it by property name, with label_data
 * mapped explicitly.
 */
package com.lannozo.dtos;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

/**
 * One item of the complete content list. Items are grouped by group name for the updates screen.
 */
public class ContentItemDto extends GenericDto {

    /** The group an item belongs to; only its name is read. */
    public static class Group extends GenericDto {
        private String name;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }

    /**
     * A primitive, so it reads 0 when the key is absent.
     */
    private int id;
    private String feature;
    private String title;
    private String subtitle;
    private String url;
    private Group group;
    /**
     * The snake-case name is kept because Jackson derives the key app_attributes from
     * getApp_attributes and setApp_attributes; renaming these accessors changes the expected key.
     */
    private List<ContentAppAttributesDto> app_attributes;
    /**
     * label_data is named on the field, getter and setter alike, so the Java name can differ from
     * the key without splitting it into two properties.
     */
    @JsonProperty("label_data")
    private LabelDataDto labelDataDto;
    private UpdatesAttributesDto attributes;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getFeature() {
        return feature;
    }

    public void setFeature(String feature) {
        this.feature = feature;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public Group getGroup() {
        return group;
    }

    public void setGroup(Group group) {
        this.group = group;
    }

    public List<ContentAppAttributesDto> getApp_attributes() {
        return app_attributes;
    }

    public void setApp_attributes(List<ContentAppAttributesDto> app_attributes) {
        this.app_attributes = app_attributes;
    }

    @JsonProperty("label_data")
    public LabelDataDto getLabelDataDto() {
        return labelDataDto;
    }

    @JsonProperty("label_data")
    public void setLabelDataDto(LabelDataDto labelDataDto) {
        this.labelDataDto = labelDataDto;
    }

    public UpdatesAttributesDto getAttributes() {
        return attributes;
    }

    public void setAttributes(UpdatesAttributesDto attributes) {
        this.attributes = attributes;
    }
}
