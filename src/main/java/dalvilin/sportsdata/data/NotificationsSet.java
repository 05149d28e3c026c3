/*
 * Gson-mapped set of notification settings split into team, league and game lists. Each entry
 * pairs an integer key with a list of integers. Two Java field names differ from their JSON names:
 * clubNotifications reads "TeamNotifications" and matchNotifications reads "GameNotifications".
 * Getters and setters hand over the lists themselves.
 */
package dalvilin.sportsdata.data;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class NotificationsSet
{
	@SerializedName("TeamNotifications")
	private List<Notifications> clubNotifications;
	@SerializedName("LeagueNotifications")
	private List<Notifications> leagueNotifications;
	@SerializedName("GameNotifications")
	private List<Notifications> matchNotifications;

	public List<Notifications> getMatchNotifications() {
	  return matchNotifications;
	}

	public void setMatchNotifications(List<Notifications> matchNotifications) {
	  this.matchNotifications = matchNotifications;
	}

	public List<Notifications> getLeagueNotifications() {
	  return leagueNotifications;
	}

	public void setLeagueNotifications(List<Notifications> leagueNotifications) {
	  this.leagueNotifications = leagueNotifications;
	}

	public List<Notifications> getClubNotifications() {
	  return clubNotifications;
	}

	public void setClubNotifications(List<Notifications> clubNotifications) {
	  this.clubNotifications = clubNotifications;
	}

  /**
   * Non-static inner class, so creating one outside Gson needs an enclosing NotificationsSet
   * instance; the JSON "Key" and "Value" map to key and values.
   */
  public class Notifications
  {
	  @SerializedName("Key")
	  private int key;
	  @SerializedName("Value")
	  private ArrayList<Integer> values;

    public int getKey() {
      return key;
    }

    public void setKey(int key) {
      this.key = key;
    }

    public ArrayList<Integer> getValues() {
      return values;
    }

    public void setValues(ArrayList<Integer> values) {
      this.values = values;
    }
  }
}
