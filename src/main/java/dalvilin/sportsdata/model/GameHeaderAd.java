/*
 * Holds the fields of one advertisement shown in a game header.
 */
package dalvilin.sportsdata.model;

public class GameHeaderAd {
    public int adID;
    public int adType;
    public String adTitle;
    public String adText;
    public String adLink;
    public boolean isSBAppAd;
}
