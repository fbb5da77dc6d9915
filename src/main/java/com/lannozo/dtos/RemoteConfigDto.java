/*
 * Holds one remote configuration entry as a parameter name with a string value.
 */
package com.lannozo.dtos;

public class RemoteConfigDto extends GenericDto {

    private String param;
    private String value;

    public String getParam() {
        return param;
    }

    public String getValue() {
        return value;
    }
}
