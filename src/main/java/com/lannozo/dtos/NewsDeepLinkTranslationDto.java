/*
 * Wraps one url string, stored and returned unchanged with no parsing.
 */
package com.lannozo.dtos;

public class NewsDeepLinkTranslationDto extends GenericDto {

    private String url;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
