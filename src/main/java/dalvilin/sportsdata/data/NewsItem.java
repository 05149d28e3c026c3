/*
 * Holds one news entry filled by Gson. The publication date is kept as the raw string it arrives
 * in and is parsed into a DateTime only when first requested.
 */
package dalvilin.sportsdata.data;

import com.google.gson.annotations.SerializedName;

import dalvilin.sportsdata.utilities.DateUtils;

import org.joda.time.DateTime;

/** Stores data for a single news item **/
public class NewsItem {

    @SerializedName("NewsItemID")
    private long newsItemId;

    @SerializedName("PubDateStr")
    private String pubDateStr;

    /**
     * Cache for the parsed date, set by getPubDate from pubDateStr.
     */
    private DateTime pubDate;

    @SerializedName("SourceName")
    private String sourceName;

    @SerializedName("Title")
    private String title;

    public Integer PlayerID;

    public int SourceID;

    @SerializedName("ImageURL")
    private String imageUrl;

    @SerializedName("ThumbnailURL")
    private String thumbnailUrl;

    @SerializedName("Link")
    private String link;


    public long getNewsItemId() {
        return newsItemId;
    }

    /** Convenience method to get the publication date as a DateTime, parsed lazily **/
    public DateTime getPubDate() {
        // Parses once with the news server formatter and reuses the result afterwards; if parsing
        // throws, the cache stays null and the next call tries again.
        if (pubDate == null) {
            pubDate = DateUtils.getNewsServerDateFormatter().parseDateTime(pubDateStr);
        }
        return pubDate;
    }

    public String getSourceName() {
        return sourceName;
    }

    public String getTitle() {
        return title;
    }

    public int getPlayerId() {
        // A null or absent PlayerID is reported as 0.
        return PlayerID == null ? 0 : PlayerID;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getThumbnailUrl() {
        return thumbnailUrl;
    }

    public String getLink() {
        return link;
    }

}
