// Stand-in for the RSS parser's com.prof.rssparser.Article (not served here): one feed item.
package com.prof.rssparser;

import java.util.Date;

public class Article {

    private String title;
    private String link;
    private Date pubDate;
    private String description;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    /** Null when the item has no pubDate or it is not an RFC 822 date. */
    public Date getPubDate() {
        return pubDate;
    }

    public void setPubDate(Date pubDate) {
        this.pubDate = pubDate;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}
