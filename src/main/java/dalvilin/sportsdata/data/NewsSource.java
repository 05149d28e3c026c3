package dalvilin.sportsdata.data;

/** Stores data for a news source **/
public class NewsSource {

    /**
     * The public fields bind to JSON keys of the same exact names. The booleans default to false
     * when absent.
     */
    public Integer SourceID;
    public String SourceName;
    public String Name;
    public Integer NewsSourceID;
    public boolean Selected;
    public boolean isSelected;

}
