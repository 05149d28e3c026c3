/*
 * Holds one podcast episode read by Gson, with a getter and setter for each field. The publication
 * date arrives as the raw PubDateStr string. pubDate is a separate Date that nothing in this class
 * derives from that string, so it holds only what setPubDate stored.
 */
package dalvilin.sportsdata.model;

import com.google.gson.annotations.SerializedName;

import java.util.Date;

public class Podcast {

    @SerializedName("EpisodeID")
    private int episodeID;

    @SerializedName("Title")
    private String title;

    @SerializedName("Description")
    private String descriptionText;

    @SerializedName("Link")
    private String link;

    @SerializedName("AudioFileURL")
    private String audioFileURL;

    @SerializedName("Duration")
    private int duration;

    @SerializedName("PubDateStr")
    private String pubDataStr;

    /**
     * Carries no SerializedName annotation, unlike every other field, and no getter here converts
     * pubDataStr into it.
     */
    private Date pubDate;

    public int getEpisodeID() {
        return episodeID;
    }

    public void setEpisodeID(int episodeID) {
        this.episodeID = episodeID;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescriptionText() {
        return descriptionText;
    }

    public void setDescriptionText(String descriptionText) {
        this.descriptionText = descriptionText;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public String getAudioFileURL() {
        return audioFileURL;
    }

    public void setAudioFileURL(String audioFileURL) {
        this.audioFileURL = audioFileURL;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public String getPubDataStr() {
        return pubDataStr;
    }

    public void setPubDataStr(String pubDataStr) {
        this.pubDataStr = pubDataStr;
    }

    public Date getPubDate() {
        return pubDate;
    }

    public void setPubDate(Date pubDate) {
        this.pubDate = pubDate;
    }
}
