/*
 * Builds the ordered list of notification options for a settings screen, and turns each option's
 * type code into title and description string resources. notificationsByCategory and
 * soccerNotificationsByCategory choose type codes from the category, the league ID, the sport ID
 * from League.sportIDFromID and League.isVirtualLeague. Each code goes through the constructor,
 * which stores it and then calls getTitle and getDescription to resolve resource IDs. Entries are
 * kept in insertion order, so the order of the add calls is the display order. toJson and fromJson
 * round-trip one entry through Gson.
 */
package dalvilin.sportsdata.data;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import dalvilin.sportsdata.R;
import dalvilin.sportsdata.model.League;

/**
 * Model class to return the notification data for display when setting up the notifications.
 */
public class Notification
{
	/**
	 * Type code chosen by the factory methods; getTitle and getDescription switch on this field
	 * rather than on a parameter, so it must hold the code before they run.
	 */
	public int NotificationType;
	/**
	 * String resource ID of the label, or -1 when getTitle has no case for the type.
	 */
	public int title;
	/**
	 * String resource ID of the secondary text, or -1 when getDescription has none for this type
	 * and league, which is the result for most types.
	 */
	public int description;
	/**
	 * Not assigned by the constructor, so new entries start as false; it is carried through toJson
	 * and fromJson with the other public fields.
	 */
	public boolean On;
	/**
	 * Set by the constructor: true for type 76 in any category and for type 56 in the team
	 * category, false otherwise.
	 */
	public boolean hasSettings;

	/**
	 * Returns the options for one category and league in display order. A category with no case
	 * falls to the default branch and yields an empty list, never null. The sport ID drives most
	 * branches, and the league ID adds league-specific extras.
	 */
	public static List<Notification> notificationsByCategory(SportsConstants.NotificationCategory category, int leagueID)
	{
		List<Notification> notifications = new ArrayList<>();

		int sportID = League.sportIDFromID(leagueID);

		switch(category)
		{
			case NOTIFICATION_CATEGORY_LEAGUE:
			{
				// Sports 5 to 9 get short fixed lists; every other sport falls to the default
				// branch, which reads the league ID.
				switch(sportID)
				{
					case 5:
					{
						notifications.add(new Notification(39, category, leagueID));
						notifications.add(new Notification(36, category, leagueID));
						break;
					}

					case 6:
					{
						notifications.add(new Notification(56, category, leagueID));
						notifications.add(new Notification(1, category, leagueID));
						notifications.add(new Notification(2, category, leagueID));
						break;
					}

					// Sports 7, 8 and 9 share one list that holds only type 56.
					case 7:
					case 8:
					case 9:
					{
						notifications.add(new Notification(56, category, leagueID));
						break;
					}

					default:
					{
						// Type 6 always comes first for these sports; the league switch then
						// appends milestone types, and a league ID with no case adds nothing at
						// this step.
						notifications.add(new Notification(6, category, leagueID));
						switch(leagueID)
						{
							case 1:
							{
								notifications.add(new Notification(78, category, leagueID));
								notifications.add(new Notification(7, category, leagueID));
								notifications.add(new Notification(8, category, leagueID));
								notifications.add(new Notification(9, category, leagueID));
								notifications.add(new Notification(10, category, leagueID));
								notifications.add(new Notification(23, category, leagueID));
								notifications.add(new Notification(11, category, leagueID));
								notifications.add(new Notification(12, category, leagueID));
								notifications.add(new Notification(24, category, leagueID));
								notifications.add(new Notification(25, category, leagueID));
								notifications.add(new Notification(13, category, leagueID));
								break;
							}

							case 2:
							case 3:
							{
								notifications.add(new Notification(14, category, leagueID));
								notifications.add(new Notification(26, category, leagueID));
								notifications.add(new Notification(27, category, leagueID));
								notifications.add(new Notification(71, category, leagueID)); //5 Td Passes
								notifications.add(new Notification(28, category, leagueID));
								notifications.add(new Notification(15, category, leagueID));
								notifications.add(new Notification(72, category, leagueID)); //150 yards rushing
								notifications.add(new Notification(74, category, leagueID)); //200 yards rushing
								notifications.add(new Notification(29, category, leagueID));
								notifications.add(new Notification(16, category, leagueID));
								notifications.add(new Notification(73, category, leagueID)); //150 yards receiving
								notifications.add(new Notification(75, category, leagueID)); //200 yards receiving
								notifications.add(new Notification(30, category, leagueID));
								break;
							}

							case 4:
							case 5:
							case 9:
							{
								notifications.add(new Notification(17, category, leagueID));
								notifications.add(new Notification(18, category, leagueID));
								notifications.add(new Notification(77, category, leagueID)); //50 points
								notifications.add(new Notification(32, category, leagueID));
								notifications.add(new Notification(33, category, leagueID));
								notifications.add(new Notification(62, category, leagueID)); //double double
								notifications.add(new Notification(19, category, leagueID));
								notifications.add(new Notification(31, category, leagueID));
								break;
							}

							case 6:
							{
								notifications.add(new Notification(38, category, leagueID));
								notifications.add(new Notification(20, category, leagueID));
								notifications.add(new Notification(21, category, leagueID));
								notifications.add(new Notification(22, category, leagueID));
								break;
							}
						}
						// Type 36 follows the milestones only for non-virtual leagues, so virtual
						// leagues never get it in this branch.
						if(!League.isVirtualLeague(leagueID))
							notifications.add(new Notification(36, category, leagueID));
						// League 2 also gets 37 after 36, and league 78 gets 56 at the very end.
						if(leagueID == 2)
						{
							notifications.add(new Notification(37, category, leagueID));
						}
						if(leagueID == 78)
						{
							notifications.add(new Notification(56, category, leagueID));
						}
						break;
					}
				}
				break;
			}

			// Game and team share one list. The only category-based difference is type 56 at the
			// top, added for team views of leagues 1, 2, 4 and 6.
			case NOTIFICATION_CATEGORY_GAME:
			case NOTIFICATION_CATEGORY_TEAM:
			{
				if(category == SportsConstants.NotificationCategory.NOTIFICATION_CATEGORY_TEAM && (leagueID == 1 || leagueID == 2 || leagueID == 4 || leagueID == 6))
					notifications.add(new Notification(56, category, leagueID));
				notifications.add(new Notification(1, category, leagueID));
				notifications.add(new Notification(2, category, leagueID));
				// Type 79 sits between 2 and 3, and only for non-virtual leagues whose sport is 2,
				// 3 or 4.
				if(!League.isVirtualLeague(leagueID) && (sportID == 2 || sportID == 3 || sportID == 4))
					notifications.add(new Notification(79, category, leagueID));
				notifications.add(new Notification(3, category, leagueID));
				// Sport 5 gets 4 and 39. Sport 6 and virtual leagues skip both branches. Any other
				// sport gets 5, preceded by 4 only for leagues 1, 2, 3, 6, 12 and 78. For example,
				// a non-virtual league 12 whose sport is not 5 or 6 gets 4 and then 5.
				if(sportID == 5)
				{
					notifications.add(new Notification(4, category, leagueID));
					notifications.add(new Notification(39, category, leagueID));
				}
				else if(sportID != 6 && !League.isVirtualLeague(leagueID))
				{
					if(leagueID == 1 || leagueID == 2 || leagueID == 3 || leagueID == 6 || leagueID == 12 || leagueID == 78)
						notifications.add(new Notification(4, category, leagueID));
					notifications.add(new Notification(5, category, leagueID));
				}

				if(sportID == 1)
					notifications.add(new Notification(78, category, leagueID));
				if(sportID == 4)
					notifications.add(new Notification(38, category, leagueID));
				// Type 36 is left out for sport 6 and for virtual leagues, and type 6 is left out
				// for sports 5 and 6.
				if(sportID != 6 && !League.isVirtualLeague(leagueID))
					notifications.add(new Notification(36, category, leagueID));
				if(sportID != 5 && sportID != 6)
					notifications.add(new Notification(6, category, leagueID));

				// League extras: 35 for league 1; 37 then 34 for leagues 2 and 3; 34 alone for
				// leagues 4, 5 and 10.
				switch(leagueID)
				{
					case 1:
					{
						notifications.add(new Notification(35, category, leagueID));
						break;
					}
					case 2:
					case 3:
					{
						notifications.add(new Notification(37, category, leagueID));
						notifications.add(new Notification(34, category, leagueID));
						break;
					}
					case 4:
					case 5:
					case 10:
					{
						notifications.add(new Notification(34, category, leagueID));
						break;
					}
				}

				// Type 76 is added by two separate checks, here for leagues 12 and 78 and below
				// for leagues 1 to 6. The two sets don't overlap, so a league gets 76 at most
				// once.
				if (leagueID == 12 || leagueID == 78)
				{
					notifications.add(new Notification(76, category, leagueID));
				}

				// The flag starts true and the default case clears it, so only league IDs 1 to 6
				// keep it.
				boolean shouldAddTimeUntilGame = true;
				switch(leagueID)
				{
					case 1:
					case 2:
					case 3:
					case 4:
					case 5:
					case 6:
						break;
					default :
						shouldAddTimeUntilGame = false;
						break;
				}
				if(shouldAddTimeUntilGame)
				{
					notifications.add(new Notification(76, category, leagueID));
				}
				break;
			}

			case NOTIFICATION_CATEGORY_CUSTOM:
			{
				// Type 56 leads every custom list, and getTitle gives it the player news title in
				// this category. Leagues 1, 2, 4 and 6 then get their own lists, and any other
				// league gets 56 alone.
				notifications.add(new Notification(56, category, leagueID));
				switch(leagueID)
				{
					case 1:
					{
						notifications.add(new Notification(40, category, leagueID));
						notifications.add(new Notification(41, category, leagueID));
						notifications.add(new Notification(42, category, leagueID));
						notifications.add(new Notification(43, category, leagueID));
						notifications.add(new Notification(44, category, leagueID));
						notifications.add(new Notification(45, category, leagueID));
						notifications.add(new Notification(46, category, leagueID));
						notifications.add(new Notification(52, category, leagueID));
						notifications.add(new Notification(47, category, leagueID));
						notifications.add(new Notification(48, category, leagueID));
						break;
					}
					case 2:
					{
						notifications.add(new Notification(49, category, leagueID));
						notifications.add(new Notification(50, category, leagueID));
						notifications.add(new Notification(51, category, leagueID));
						notifications.add(new Notification(53, category, leagueID));
						notifications.add(new Notification(14, category, leagueID));
						notifications.add(new Notification(54, category, leagueID));
						notifications.add(new Notification(15, category, leagueID));
						notifications.add(new Notification(55, category, leagueID));
						notifications.add(new Notification(16, category, leagueID));
						break;
					}
					case 4:
					{
						notifications.add(new Notification(57, category, leagueID));
						notifications.add(new Notification(63, category, leagueID));
						notifications.add(new Notification(17, category, leagueID));
						notifications.add(new Notification(64, category, leagueID));
						notifications.add(new Notification(65, category, leagueID));
						notifications.add(new Notification(59, category, leagueID));
						notifications.add(new Notification(60, category, leagueID));
						notifications.add(new Notification(61, category, leagueID));
						notifications.add(new Notification(62, category, leagueID));
						notifications.add(new Notification(19, category, leagueID));
						notifications.add(new Notification(39, category, leagueID));
						notifications.add(new Notification(58, category, leagueID));
						break;
					}
					case 6:
					{
						notifications.add(new Notification(66, category, leagueID));
						notifications.add(new Notification(67, category, leagueID));
						notifications.add(new Notification(20, category, leagueID));
						notifications.add(new Notification(21, category, leagueID));
						notifications.add(new Notification(39, category, leagueID));
						notifications.add(new Notification(69, category, leagueID));
						notifications.add(new Notification(68, category, leagueID));
						notifications.add(new Notification(70, category, leagueID));
						break;
					}
				}
				break;
			}

			default :
				break;
		}

		return notifications;
	}

	/**
	 * Fixed lists that pass league ID 7 for every entry, so titles and descriptions resolve as for
	 * league 7 and its sport. A category other than league, team or game matches no case and
	 * returns an empty list.
	 */
	public static List<Notification> soccerNotificationsByCategory(SportsConstants.NotificationCategory category)
	{
		List<Notification> notifications = new ArrayList<>();

		switch(category)
		{
			case NOTIFICATION_CATEGORY_LEAGUE:
			{
				notifications.add(new Notification(1, category, 7));
				notifications.add(new Notification(2, category, 7));
				notifications.add(new Notification(4, category, 7));
				notifications.add(new Notification(36, category, 7));
				notifications.add(new Notification(56, category, 7));
				break;
			}

			case NOTIFICATION_CATEGORY_TEAM:
			{
				notifications.add(new Notification(1, category, 7));
				notifications.add(new Notification(2, category, 7));
				notifications.add(new Notification(3, category, 7));
				notifications.add(new Notification(4, category, 7));
				notifications.add(new Notification(39, category, 7));
				notifications.add(new Notification(36, category, 7));
				// Always true inside the team case, so team lists end with 56, which the
				// constructor marks as having settings.
				if(category == SportsConstants.NotificationCategory.NOTIFICATION_CATEGORY_TEAM)
					notifications.add(new Notification(56, category, 7));
				break;
			}

			case NOTIFICATION_CATEGORY_GAME:
			{
				notifications.add(new Notification(1, category, 7));
				notifications.add(new Notification(2, category, 7));
				notifications.add(new Notification(3, category, 7));
				notifications.add(new Notification(4, category, 7));
				notifications.add(new Notification(39, category, 7));
				notifications.add(new Notification(36, category, 7));
				break;
			}
		}

		return notifications;
	}

	/**
	 * NotificationType must be assigned before the two lookups, because they read the field rather
	 * than the type argument.
	 */
	public Notification(int type, SportsConstants.NotificationCategory category, int leagueID)
	{
		NotificationType = type;
		title = getTitle(leagueID,category);
		description = getDescription(leagueID,category);

		// Only type 76 and team-category type 56 get a settings flag; every other combination
		// stays false.
		switch(type)
		{
			case 56:
			{
				hasSettings = category == SportsConstants.NotificationCategory.NOTIFICATION_CATEGORY_TEAM;
				break;
			}

			case 76:
			{
				hasSettings = true;
				break;
			}

			default:
			{
				hasSettings = false;
				break;
			}
		}
	}

	/**
	 * Maps the type code to a string resource, with some cases varying by sport, league or
	 * category; a code with no case returns -1. The category is read only for type 56.
	 */
	private int getTitle (int leagueID, SportsConstants.NotificationCategory category)
	{
		int sportID = League.sportIDFromID(leagueID);

		switch(NotificationType)
		{
			case 1:
				return sportID == 5 || sportID == 6 ? R.string.notification_match_started : R.string.notification_game_started;

			case 2:
				return sportID == 5 || sportID == 6 ? R.string.notification_match_completed : R.string.notification_game_completed;

			// The ternary chain is tested from the top, so the sport tests come before the league
			// tests. Sport 5 gives half time and sport 6 gives end of set. Otherwise league 1
			// gives inning ended, leagues 5 and 6 give end of period, and any other league gives
			// end of quarter.
			case 3:
				return sportID == 5 ? R.string.notification_match_half_time :
						sportID == 6 ? R.string.notification_match_end_of_set :
								leagueID == 1 ? R.string.notification_inning_ended :
										(leagueID == 5 || leagueID == 6) ? R.string.notification_end_of_period :
												R.string.notification_end_of_quarter;

			case 4:
				{
					if(sportID == 5)
					{
						return R.string.notification_goal_scored;
					}
					return R.string.notification_score_changed;
				}

			case 5:
				return R.string.notification_lead_changed;

			case 6:
				return leagueID == 1 ? R.string.notification_extra_inning_game : R.string.notification_overtime_game;

			case 7:
				return R.string.notification_no_hitter_through_7;

			case 8:
				return R.string.notification_no_hitter;

			case 9:
				return R.string.notification_1_hit_from_cycle;

			case 10:
				return R.string.notification_hit_for_cycle;

			case 11:
				return R.string.notification_3_homeruns;

			case 12:
				return R.string.notification_4_rbi;

			case 13:
				return R.string.notification_12_strikeouts;

			case 14:
				return R.string.notification_300_yards_passing;

			case 15:
				return R.string.notification_100_yards_rushing;

			case 16:
				return R.string.notification_100_yards_receiving;

			case 17:
				return R.string.notification_30_points;

			case 18:
				return R.string.notification_40_points;

			case 19:
				return R.string.notification_triple_double;

			case 20:
				return R.string.notification_hat_trick;

			case 21:
				return R.string.notification_3_assists;

			case 22:
				return R.string.notification_3_points;

			case 23:
				return R.string.notification_4_hits;

			case 24:
				return R.string.notification_5_rbis;

			case 25:
				return R.string.notification_3_stolen_bases;

			case 26:
				return R.string.notification_400_yards_passing;

			case 27:
				return R.string.notification_4_TD_passes;

			case 28:
				return R.string.notification_3_interceptions;

			case 29:
				return R.string.notification_3_rushing_tds;

			case 30:
				return R.string.notification_3_receiving_tds;

			case 31:
				return R.string.notification_20_20_game;

			case 32:
				return R.string.notification_20_rebounds;

			case 33:
				return R.string.notification_20_assists;

			case 34:
				return R.string.notification_scores_updates_every;

			case 35:
				return R.string.notification_starting_lineups_posted;

			case 36:
				return sportID == 5 || sportID == 6 ? R.string.notification_close_match : R.string.notification_close_game;

			case 37:
				return R.string.notification_red_zone;

			case 38:
				return R.string.notification_power_play;

			case 39:
				return sportID == 5 ? R.string.notification_penalty_soccer : sportID == 4 ? R.string.notification_penalty_hockey : R.string.notification_penalty_default;

			case 40:
				return R.string.notification_enteredgame;

			case 41:
				return R.string.notification_exitedgame;

			case 42:
				return R.string.notification_cametobat;

			case 43:
				return R.string.notification_hit;

			case 44:
				return R.string.notification_run;

			case 45:
				return R.string.notification_rbi;

			case 46:
				return R.string.notification_homerun;

			case 47:
				return R.string.notification_winlosssave;

			case 48:
				return R.string.notification_10strikeouts;

			case 49:
				return R.string.notification_touchdown;

			case 50:
				return R.string.notification_interceptionthrown;

			case 51:
				return R.string.notification_fieldgoal;

			case 52:
				return R.string.notification_stolenbase;

			case 53:
				return R.string.notification_200yardspassing;

			case 54:
				return R.string.notification_50yardsrushing;

			case 55:
				return R.string.notification_50yardsreceiving;

			case 56:
				// Team gives team news, custom gives player news, and any other category, such as
				// league or game, gives breaking news.
				return category == SportsConstants.NotificationCategory.NOTIFICATION_CATEGORY_TEAM ? R.string.notification_team_news : category == SportsConstants.NotificationCategory.NOTIFICATION_CATEGORY_CUSTOM ? R.string.notification_player_news : R.string.notification_breaking_news;

			case 57:
				return R.string.notification_enteredorexitedgame;

			case 58:
				return R.string.notification_fouledout;

			case 59:
				return R.string.notification_every10points;

			case 60:
				return R.string.notification_every5rebounds;

			case 61:
				return R.string.notification_every5assists;

			case 62:
				return R.string.notification_double_double;

			case 63:
				return R.string.notification_20points;

			case 64:
				return R.string.notification_10rebounds;

			case 65:
				return R.string.notification_10assists;

			case 66:
				return R.string.notification_goal;

			case 67:
				return R.string.notification_assist;

			case 68:
				return R.string.notification_goalallowed;

			case 69:
				return R.string.notification_every10saves;

			case 70:
				return R.string.notification_shutout;

			case 71:
				return R.string.notification_5_TD_passes;

			case 72:
				return R.string.notification_150_yards_rushing;

			case 73:
				return R.string.notification_150_yards_receiving;

			case 74:
				return R.string.notification_200_yards_rushing;

			case 75:
				return R.string.notification_200_yards_receiving;

			case 76:
				return R.string.notification_betting_line_move;

			case 77:
				return R.string.notification_50_points;

			case 78:
				return R.string.notification_basesloaded;

			case 79:
				return (leagueID == 5 || leagueID == 6) ? R.string.notification_start_of_period : R.string.notification_start_of_quarter;

		}
		// Reached for any code without a case, including 0 and negative values.
		return -1;
	}

	/**
	 * Only types 31, 34, 35, 36, 37, 39, 59, 60, 61 and 69 can have a description. Every other
	 * type, and a listed type in a league its ternary does not cover, returns -1, so callers must
	 * read -1 as having no description.
	 */
	private int getDescription(int leagueID, SportsConstants.NotificationCategory category)
	{
		int sportID = League.sportIDFromID(leagueID);
		switch(NotificationType)
		{
			case 31 :
				return R.string.notification_following;

			case 69 :
				return R.string.notification_every10saves_description;

			case 34:
				// For example, league 12 gives the football interval text, league 4 gives the
				// includes-leading text, and league 1 gives -1.
				return leagueID == 2 || leagueID == 3 || leagueID == 12 ? R.string.notification_intervalupdate_football : (leagueID == 4 || leagueID == 5) ? R.string.notification_includes_leading : -1;

			case 39:
				return sportID == 5 ? R.string.notification_penalty_description :-1;

			case 35:
				return leagueID == 4 ? R.string.notification_basketball_lineup_description : -1;

			case 59:
				return R.string.notification_every10points_description;

			case 60:
				return R.string.notification_every5rebounds_description;

			case 61:
				return R.string.notification_every5assists_description;

			case 36:
				// The tests run top to bottom: sport 5 first, then leagues 2 and 3, 78 and 12, 9
				// and 10, 1, 4 and 5, and finally 6. A league of sport 5 always gets the goal text
				// whatever its ID, and any league not listed gets -1.
				return sportID == 5 ? R.string.notification_within_goal_85:
						(leagueID == 2 || leagueID == 3)? R.string.notification_5_less_remaining:
								leagueID == 78 || leagueID == 12? R.string.notification_5_less_remaining:
								(leagueID == 9 || leagueID == 10)? R.string.notification_4_less_remaining:
										leagueID == 1 ? R.string.notification_within_two_runs:
										(leagueID == 4 || leagueID == 5)?R.string.notification_4_less_remaining:
												leagueID == 6 ? R.string.notification_5_remaining_goal: -1;

			case 37:
				return category == SportsConstants.NotificationCategory.NOTIFICATION_CATEGORY_CUSTOM ? R.string.notification_redzone_description_custom : R.string.notification_redzone_description_default;
		}
		return -1;
	}


	/**
	 * Serializes the public fields, including the resource IDs held in title and description, with
	 * a new Gson instance on each call.
	 */
	public String toJson()
	{
		Gson gson = new Gson();
		return gson.toJson(this);
	}

	/**
	 * Gson sets the fields straight from the JSON without running this class's constructor, so
	 * title, description and hasSettings come back as stored rather than being recomputed.
	 */
	public static Notification fromJson(String notificationJson)
	{
		Gson gson = new Gson();
		return gson.fromJson(notificationJson, Notification.class);
	}
}
