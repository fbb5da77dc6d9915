/*
 * Carries one news item: numeric id, title, header image, publication date, author and body text,
 * all through plain getters and setters.
 */
package com.lannozo.dtos;

public class NewsDto extends GenericDto {

    /**
     * Primitive long, so an unset id reads as 0, not null.
     */
    private long id;
    private String title;
    private String headerImage;
    /**
     * Held as a long number, not a Date. This class fixes no unit for it, and an unset value reads
     * as 0.
     */
    private long publicationDate;
    private String publicationAuthor;
    private String body;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getHeaderImage() {
        return headerImage;
    }

    public void setHeaderImage(String headerImage) {
        this.headerImage = headerImage;
    }

    public long getPublicationDate() {
        return publicationDate;
    }

    public void setPublicationDate(long publicationDate) {
        this.publicationDate = publicationDate;
    }

    public String getPublicationAuthor() {
        return publicationAuthor;
    }

    public void setPublicationAuthor(String publicationAuthor) {
        this.publicationAuthor = publicationAuthor;
    }

    public String getBody() {
        return body;
    }

    public void setBody(String body) {
        this.body = body;
    }
}
