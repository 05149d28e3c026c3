/*
 * Basketball daily leaders in points, rebounds and assists. Each home or away getter passes one
 * list to findHomeLeader or findAwayLeader, which scan it in order and return the first entry
 * whose AwayHome is exactly "H" or "A".
 */
package dalvilin.sportsdata.model;

import java.util.List;

public class BasketballDailyStatLeaders {

    public List<BasketballStats> Points;
    public List<BasketballStats> Rebounds;
    public List<BasketballStats> Assists;

    /**
     * Applies the same null-safe sum as totalPlayers and tests it for zero.
     */
    public boolean isEmpty() {
        int size = 0;

        if (Points != null)
            size += Points.size();
        if (Rebounds != null)
            size += Rebounds.size();
        if (Assists != null)
            size += Assists.size();

        return size == 0;
    }

    /** Number of leader entries over points, rebounds and assists. */
    public int totalPlayers() {
        int size = 0;
        if (Points != null)
            size += Points.size();
        if (Rebounds != null)
            size += Rebounds.size();
        if (Assists != null)
            size += Assists.size();
        return size;
    }

    /**
     * Returns null when Points is null, is empty, or has no home entry.
     */
    public BasketballStats getPointsHome() {
        return findHomeLeader(Points);
    }

    public BasketballStats getPointsAway() {
        return findAwayLeader(Points);
    }

    public BasketballStats getReboundsHome() {
        return findHomeLeader(Rebounds);
    }

    public BasketballStats getReboundsAway() {
        return findAwayLeader(Rebounds);
    }

    public BasketballStats getAssistsHome() {
        return findHomeLeader(Assists);
    }

    public BasketballStats getAssistsAway() {
        return findAwayLeader(Assists);
    }


    /**
     * Case-sensitive match on "H". For entries with AwayHome [A, h, H] it returns the third,
     * whereas BasketballStats.isHomePlayer would also accept the second.
     */
    private BasketballStats findHomeLeader(List<BasketballStats> list) {
        if (list != null && list.size() > 0) {
            for (BasketballStats stats : list) {
                if (stats.AwayHome != null && stats.AwayHome.equals("H"))
                    return stats;
            }
        }
        return null;
    }

    /**
     * Mirror of findHomeLeader for "A", with the same case-sensitive match and the same null
     * result.
     */
    private BasketballStats findAwayLeader(List<BasketballStats> list) {
        if (list != null && list.size() > 0) {
            for (BasketballStats stats : list) {
                if (stats.AwayHome != null && stats.AwayHome.equals("A"))
                    return stats;
            }
        }
        return null;
    }
}
