/*
 * Holds promotion texts as string-keyed maps, sponsor placements and sponsors one map deeper, and
 * a flag for active sponsors.
 */
package dalvilin.sportsdata.data;

import java.util.Map;

public class BetPromotion {
    public Map<String, String> GamePromoMap;
    public Map<String, String> HeadlineMap;
    public Map<String, String> RegistrationCompleteMap;
    public Map<String, String> RegistrationMap;
    public Map<String, Map<String, String>> SponsorPlacementsMap;
    public boolean SponsorsActive;
    public Map<String, Map<String, String>> SponsorsMap;
}
