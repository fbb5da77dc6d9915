/*
 * Mutable bean holding a content item's display attributes: platform flags, ordering, hero status,
 * colour, background image, type, image size and numbering. It has no logic; each getter returns
 * the field and each setter stores its argument unchecked.
 */
package com.lannozo.dtos;

public class ContentAppAttributesDto {

    /**
     * Primitive fields default to 0 or false, so an unset value cannot be told apart from an
     * explicit 0 or false.
     */
    private int id;
    private boolean mobile;
    private boolean web;
    private int order_number;
    private boolean hero;
    /**
     * String fields stay null until set.
     */
    private String color;
    private String background_image;
    private String type;
    private int size_image;
    private boolean unnumbered;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public boolean isMobile() {
        return mobile;
    }

    public void setMobile(boolean mobile) {
        this.mobile = mobile;
    }

    public boolean isWeb() {
        return web;
    }

    public void setWeb(boolean web) {
        this.web = web;
    }

    /**
     * Getter names keep the underscore, so bean-style property names derived from them, such as
     * order_number, match the snake_case field names.
     */
    public int getOrder_number() {
        return order_number;
    }

    public void setOrder_number(int order_number) {
        this.order_number = order_number;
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

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public int getSize_image() {
        return size_image;
    }

    public void setSize_image(int size_image) {
        this.size_image = size_image;
    }

    /**
     * Unnumbered defaults to false.
     */
    public boolean isUnnumbered() {
        return unnumbered;
    }

    public void setUnnumbered(boolean unnumbered) {
        this.unnumbered = unnumbered;
    }
}
