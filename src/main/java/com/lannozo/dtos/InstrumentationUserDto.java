/*
 * Identifies who triggered an instrumentation event by ip, uid and role, all strings. The uid here
 * is text, unlike the Integer uid in UserDataDto.
 */
package com.lannozo.dtos;

public class InstrumentationUserDto extends GenericDto {

    private String ip;
    private String uid;
    private String role;

    public String getIp() {
        return ip;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getRole() {
        return role;
    }

    public void setRole(String role) {
        this.role = role;
    }
}
