/*
 * Pairs a user's id with a status string; both fields are boxed and stay null until their setters
 * run.
 */
package com.lannozo.dtos;

public class UserValidateDto extends GenericDto {

    private Long id;
    private String status;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
