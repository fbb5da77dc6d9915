/*
 * Pairs a discussion tag's Long id with its description text; both fields are reference types and
 * stay null until their setters run.
 */
package com.lannozo.dtos;

public class DiscussionTagDto extends GenericDto {

    private Long id;
    private String description;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}
