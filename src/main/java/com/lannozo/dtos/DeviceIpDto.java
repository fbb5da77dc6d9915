/*
 * Carries a single IP address string, stored unchecked and null until set.
 */
package com.lannozo.dtos;

public class DeviceIpDto extends GenericDto {

    private String ip;

    public String getIp() {
        return ip;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }
}
