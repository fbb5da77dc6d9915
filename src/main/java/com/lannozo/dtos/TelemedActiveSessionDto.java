/*
 * Wraps a list of TelemedSessionDto results. The same list instance is stored and returned, and it
 * is null until set.
 */
package com.lannozo.dtos;

import java.util.List;

public class TelemedActiveSessionDto extends GenericDto {

    private List<TelemedSessionDto> results;

    public List<TelemedSessionDto> getResults() {
        return results;
    }

    public void setResults(List<TelemedSessionDto> results) {
        this.results = results;
    }
}
