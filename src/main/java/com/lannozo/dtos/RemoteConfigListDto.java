/*
 * Wraps the remote configuration entries; the list stays null until it is populated.
 */
package com.lannozo.dtos;

import java.util.List;

public class RemoteConfigListDto extends GenericDto {

    private List<RemoteConfigDto> configurations;

    public List<RemoteConfigDto> getConfigurations() {
        return configurations;
    }
}
