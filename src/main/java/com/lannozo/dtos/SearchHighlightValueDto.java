/*
 * Wraps one highlight value string, stored as set with no processing.
 */
package com.lannozo.dtos;

public class SearchHighlightValueDto extends GenericDto {

    private String value;

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
