/*
 * Carries one nullable reviewed flag, filled by Jackson through the creator or later through the
 * setter.
 */
package com.lannozo.dtos;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;

public class AppReviewDTO extends GenderDto {
    private Boolean reviewed;

    /**
     * A reviewed property absent from the JSON leaves the field null.
     */
    @JsonCreator
    public AppReviewDTO(@JsonProperty("reviewed") Boolean reviewed) {
        this.reviewed = reviewed;
    }

    public Boolean getReviewed() {
        return reviewed;
    }

    public void setReviewed(Boolean reviewed) {
        this.reviewed = reviewed;
    }


}
