/*
 * Mutable bean with a single text string, null until set.
 */
package com.lannozo.dtos;

/**
 * Body of the in-app review check: the text shown as the review title.
 */
public class AppReviewCheckDTO extends GenericDto {

    private String text;

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }
}
