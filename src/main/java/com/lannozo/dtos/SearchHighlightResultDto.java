/*
 * Holds highlighted title and subtitle values for one search result. Each is a nested
 * SearchHighlightValueDto, and either one is left out of the JSON when it is null.
 */
package com.lannozo.dtos;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * Because of NON_NULL, a result with only a title highlight serializes without any subtitle key.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
public class SearchHighlightResultDto extends GenericDto {

    @JsonProperty("title")
    private SearchHighlightValueDto title;
    @JsonProperty("subtitle")
    private SearchHighlightValueDto subtitle;

    @JsonProperty("title")
    public SearchHighlightValueDto getTitle() {
        return title;
    }

    @JsonProperty("title")
    public void setTitle(SearchHighlightValueDto title) {
        this.title = title;
    }

    @JsonProperty("subtitle")
    public SearchHighlightValueDto getSubtitle() {
        return subtitle;
    }

    @JsonProperty("subtitle")
    public void setSubtitle(SearchHighlightValueDto subtitle) {
        this.subtitle = subtitle;
    }
}
