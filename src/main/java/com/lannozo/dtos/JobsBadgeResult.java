/*
 * Carries one boxed active flag, which reads as null until setActive is called.
 */
package com.lannozo.dtos;

public class JobsBadgeResult extends GenericDto {

    private Boolean active;

    public Boolean getActive() {
        return active;
    }

    public void setActive(Boolean active) {
        this.active = active;
    }
}
