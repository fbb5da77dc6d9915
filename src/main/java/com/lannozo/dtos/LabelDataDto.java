/*
 * Three strings and nothing more: the label text, its colour and its background colour. They are
 * kept exactly as set, and the colour values are not parsed here.
 */
package com.lannozo.dtos;

/**
 * Label data of a content item (content asked for with extra_params=label_data): the tag text and
 * its colours that the Updates cards show.
 */
public class LabelDataDto extends GenericDto {

    private String label;
    private String color;
    private String bgColor;

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public String getBgColor() {
        return bgColor;
    }

    public void setBgColor(String bgColor) {
        this.bgColor = bgColor;
    }
}
