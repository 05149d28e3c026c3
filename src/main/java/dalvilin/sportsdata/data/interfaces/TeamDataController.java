/*
 * Supplies a map from an integer key to a linked list of integers.
 */
package dalvilin.sportsdata.data.interfaces;

import java.util.HashMap;
import java.util.LinkedList;

public interface TeamDataController {

	public HashMap<Integer,LinkedList<Integer>> getTeamNotificationsMap();

}
