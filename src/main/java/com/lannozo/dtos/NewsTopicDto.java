/*
 * Describes one news topic: its id, description and header image, plus an externalHtml flag and an
 * htmlLink string. No code here links the flag to the link.
 */
package com.lannozo.dtos;

public class NewsTopicDto extends GenericDto {

    private long id;
    private String description;
    private String headerImage;
    /**
     * Primitive boolean, defaulting to false. Setting htmlLink does not change it, and setting it
     * does not clear htmlLink.
     */
    private boolean externalHtml;
    private String htmlLink;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getHeaderImage() {
        return headerImage;
    }

    public void setHeaderImage(String headerImage) {
        this.headerImage = headerImage;
    }

    public boolean isExternalHtml() {
        return externalHtml;
    }

    public void setExternalHtml(boolean externalHtml) {
        this.externalHtml = externalHtml;
    }

    public String getHtmlLink() {
        return htmlLink;
    }

    public void setHtmlLink(String htmlLink) {
        this.htmlLink = htmlLink;
    }
}
