/*
 * Holds one search response: a list of hit objects and a list of section names, each mapped to its
 * JSON key. A list left null is omitted on output, and an absent key leaves the getter returning
 * null rather than an empty list.
 */
package com.lannozo.dtos;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

@JsonInclude(JsonInclude.Include.NON_NULL)
public class SearchResultDto extends GenericDto {

    @JsonProperty("hits")
    private List<SearchHitsDto> hits;
    @JsonProperty("sections")
    private List<String> sections;

    @JsonProperty("hits")
    public List<SearchHitsDto> getHits() {
        // Returns the stored list itself, so changes a caller makes to it are visible through this
        // object.
        return hits;
    }

    @JsonProperty("hits")
    public void setHits(List<SearchHitsDto> hits) {
        this.hits = hits;
    }

    @JsonProperty("sections")
    public List<String> getSections() {
        return sections;
    }

    @JsonProperty("sections")
    public void setSections(List<String> sections) {
        this.sections = sections;
    }
}
