/*
 * A plain data holder for one pick, which Gson fills from JSON. It has no methods, so its fields
 * are read directly.
 */
package dalvilin.sportsdata.data;

import com.google.gson.annotations.SerializedName;

public class ToutPick {
    /**
     * The JSON key "League" lands in LeagueID.
     */
    @SerializedName("League")
    public int LeagueID;
    public String ToutPickUID;
    public String PickText;
    public String Title;
    public String Description;
    public int GameID;
    public String HomeTeamName;
    public String AwayTeamName;
    public int ToutPickID;
    public int ToutID;
    public String ToutName;
    public String ToutShortName;
    /**
     * The boxed Boolean stays null when the key is absent.
     */
    public Boolean PlatformProduct;
    public String ProductID;
    public int StarValue;
    public String ToutLinkButtonTitle;
    public String ToutWebsiteURL;
    public String PromoText;
    public int LineSubType;
    public boolean IsPurchased;
    public boolean IsExternal;
}
