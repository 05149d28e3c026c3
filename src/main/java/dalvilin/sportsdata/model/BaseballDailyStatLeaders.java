/*
 * Daily baseball leaders in five categories, each a list of BaseballGameStats.Stats rows.
 */
package dalvilin.sportsdata.model;

import java.util.List;

public class BaseballDailyStatLeaders {

    public List<BaseballGameStats.Stats> RBI;
    public List<BaseballGameStats.Stats> Hits;
    public List<BaseballGameStats.Stats> Homeruns;
    public List<BaseballGameStats.Stats> Strikeouts;
    public List<BaseballGameStats.Stats> TotalBases;


    /**
     * True when the five lists together hold no entries. A null list counts as zero, so an object
     * whose lists are all null is empty.
     */
    public boolean isEmpty() {
        int size = 0;

        if (Hits != null)
            size += Hits.size();
        if (Homeruns != null)
            size += Homeruns.size();
        if (RBI != null)
            size += RBI.size();
        if (TotalBases != null)
            size += TotalBases.size();
        if (Strikeouts != null)
            size += Strikeouts.size();

        return size == 0;
    }
}
