/*
 * Holds one specialty entry with an id, a description and an is_other flag, all boxed, so each
 * stays null until its setter runs and callers must check before unboxing.
 */
package com.lannozo.dtos;

public class UserSpecialtyDto extends GenericDto {

    private Integer id;
    private String description;
    private Boolean is_other;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public Boolean getIs_other() {
        return is_other;
    }

    public void setIs_other(Boolean is_other) {
        this.is_other = is_other;
    }

    /** The label a spinner shows for the entry. */
    @Override
    public String toString() {
        // Returns null while no description has been set.
        return description;
    }
}
