/*
 * Contract for a player list that reads player IDs and selects, adds or deletes players; the
 * constants tag player adapter row types.
 */
package dalvilin.sportslib.common.interfaces;

import java.util.List;

import dalvilin.sportsdata.data.Player;

public interface PlayerDataController {

    int PLAYER_ADAPTER_TYPE_REGULAR = 1;
    int PLAYER_ADAPTER_TYPE_ADD = 2;
    int PLAYER_ADAPTER_TYPE_REMOVE = 3;

    List<Integer> getPlayerIDArray();
    void selectPlayer(Player player);
    void addTeamAndPlayer(int id);
    void addPlayer(int id);
    void deletePlayer(int id);


}
