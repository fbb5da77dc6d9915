/*
 * Wraps a results list of content items; the list stays null until set.
 */
package com.lannozo.dtos;

import java.util.List;

public class ContentDto extends GenericDto {

    private List<ContentItemDto> results;

    public List<ContentItemDto> getResults() {
        return results;
    }

    public void setResults(List<ContentItemDto> results) {
        this.results = results;
    }
}
