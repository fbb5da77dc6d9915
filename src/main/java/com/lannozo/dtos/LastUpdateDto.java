/*
 * Wraps one last-update value held as a String, so this class does no date parsing.
 */
package com.lannozo.dtos;

public class LastUpdateDto extends GenericDto {

    private String lastUpdate;

    public String getLastUpdate() {
        return lastUpdate;
    }

    public void setLastUpdate(String lastUpdate) {
        this.lastUpdate = lastUpdate;
    }
}
