/*
 * Represents one item in an updates list: a numbered or unnumbered entry with a feature, texts, a
 * URL, styling and optional label data and attributes. There are three constructors, and each
 * longer one adds one more optional part, first labelData and then attributes. A part not passed
 * stays null. The isRight flag is never set by a constructor and can only be changed through
 * setRight.
 */
package com.lannozo.dtos;

public class UpdatesItemDto {

    private int id;
    /**
     * Starts false in every constructor; only setRight changes it.
     */
    private boolean isRight;
    private boolean unnumbered;

    private String feature;
    private String title;
    private String subtitle;
    private String url;
    private String color;
    /**
     * Kept with its underscore name, so the accessors are getBackground_image and
     * setBackground_image.
     */
    private String background_image;

    private boolean hero;

    /**
     * Null when the item was built with the nine-argument constructor.
     */
    private LabelDataDto labelData;

    /**
     * Set only by the eleven-argument constructor or setAttributes; otherwise null.
     */
    private UpdatesAttributesDto attributes;

    /**
     * Mind the argument order, where hero comes between url and color. Both color and
     * background_image are Strings, so swapping them compiles without error.
     */
    public UpdatesItemDto(int id, String feature, String title, String subtitle, String url, boolean hero, String color, String background_image, boolean unnumbered) {
        this.id = id;
        this.feature = feature;
        this.title = title;
        this.subtitle = subtitle;
        this.url = url;
        this.hero = hero;
        this.color = color;
        this.background_image = background_image;
        this.unnumbered = unnumbered;
    }

    /**
     * Same as the nine-argument form plus label data; attributes stays null.
     */
    public UpdatesItemDto(int id, String feature, String title, String subtitle, String url, boolean hero, String color, String background_image, boolean unnumbered, LabelDataDto labelData) {
        this.id = id;
        this.feature = feature;
        this.title = title;
        this.subtitle = subtitle;
        this.url = url;
        this.hero = hero;
        this.color = color;
        this.background_image = background_image;
        this.unnumbered = unnumbered;
        this.labelData = labelData;
    }

    /**
     * Full form that also sets attributes. The three constructors repeat the same assignments, so
     * a new field has to be added to each of them.
     */
    public UpdatesItemDto(int id, String feature, String title, String subtitle, String url, boolean hero, String color, String background_image, boolean unnumbered, LabelDataDto labelData, UpdatesAttributesDto attributes) {
        this.id = id;
        this.feature = feature;
        this.title = title;
        this.subtitle = subtitle;
        this.url = url;
        this.hero = hero;
        this.color = color;
        this.background_image = background_image;
        this.unnumbered = unnumbered;
        this.labelData = labelData;
        this.attributes = attributes;
    }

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

    public boolean isHero() {
        return hero;
    }

    public void setHero(boolean hero) {
        this.hero = hero;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public String getBackground_image() {
        return background_image;
    }

    public void setBackground_image(String background_image) {
        this.background_image = background_image;
    }

    /**
     * Follows the boolean bean pattern, so the property is read as right through isRight and
     * written through setRight.
     */
    public boolean isRight() {
        return isRight;
    }

    public void setRight(boolean right) {
        isRight = right;
    }

    public boolean isUnnumbered() {
        return unnumbered;
    }

    public void setUnnumbered(boolean unnumbered) {
        this.unnumbered = unnumbered;
    }

    public LabelDataDto getLabelData() {
        return labelData;
    }

    public void setLabelData(LabelDataDto labelData) {
        this.labelData = labelData;
    }

    public UpdatesAttributesDto getAttributes() {
        return attributes;
    }

    public void setAttributes(UpdatesAttributesDto attributes) {
        this.attributes = attributes;
    }
}
