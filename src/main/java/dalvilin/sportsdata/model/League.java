/*
 * Models one league as Gson reads it from JSON, together with static lookup tables keyed by league
 * or sport ID that can be used without an instance. Most instance checks test the deserialized
 * SportID. isFootballLeague and the static variants instead derive the sport from sportIDFromID's
 * hard-coded table. Week handling rests on startWeek and endWeek: getWeekTitles builds the ordered
 * week labels, getPosByWeek and getWeekByPos convert between a week number and its slot in that
 * order, and weekHeaderText and weekScheduleText label a single week. Start and end dates are
 * parsed lazily from their strings and cached in transient fields.
 */
package dalvilin.sportsdata.model;

import android.content.Context;

import com.google.gson.annotations.SerializedName;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import dalvilin.sportsdata.R;

public class League {
	
	/**
	 * Transient so Gson neither reads nor writes it; both date strings are read as
	 * month/day/two-digit-year.
	 */
	private final transient String formatStr = "MM/dd/yy";	
	
	public int LeagueID;
	public String Name;
	public String DisplayName;
	public String FullName;
	public int RegionID;
	public String RegionName;
	public int SportID;
	public String CountryName;
	public String CountryCode;
	public int CountryID;
	public boolean HasOdds;
	public boolean DisplayTeamNews;
	public boolean DisplayLeagueNews;
	public boolean DisplayTeamRoster;
	public boolean DisplayLeagueLeaders;
	public boolean DisplayMatchLineup;
	public boolean DisplayMatchStats;
	public boolean DefaultSelected;
	public LeagueSettings Settings;
	public String StatsSeason;
	public String PlayoffSeason;
	public String DefaultSeason;
	
	public int ChampionsLeagueCount;
	public int EuropaLeagueCount;
	public int KnockoutStageCount;
	public int ChampionsQualifyingCount;
	public int EuropaQualifyingCount;
	public int RelegationPlayoffCount;
	public int RelegationCount;
	public int PromotionCount;
	public int PromotionQualifyingCount;
	public int KnockoutStagePossibleCount;

	
	/**
	 * Created on the first successful path into either date getter and then shared by getStartDate
	 * and getEndDate; it uses the default locale and UTC.
	 */
	private transient SimpleDateFormat dateFormat;
	/**
	 * Cached parse results. They stay null while the matching string is absent or unparsable, so
	 * every later call parses again.
	 */
	private transient Date startDate;
	private transient Date endDate;
	
	@SerializedName("StartDateStr")
	private String startDateStr;
	@SerializedName("EndDateStr")
	private String endDateStr;
	@SerializedName("StartWeek")
	private int startWeek;
	@SerializedName("EndWeek")
	public int endWeek;	
	@SerializedName("__type")
	public String Type;
	@SerializedName("DefaultWeek")
	private int defaultWeek;
	
	/**
	 * Filled from the Settings JSON member; its strings are kept raw and this class never parses
	 * them.
	 */
	public static class LeagueSettings{
		public String seriesTitles;
		public String tourStartDate;
		public String tourEndDate;
	}
	
	/**
	 * Parses startDateStr once and caches the Date. Returns null when the string is missing, or
	 * when parsing fails, in which case the stack trace is printed.
	 */
	public Date getStartDate(){
		if(startDate == null){
			if(startDateStr != null){
				if (dateFormat == null) {
					dateFormat = new SimpleDateFormat(formatStr);
					dateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
				}
				try {
					startDate = dateFormat.parse(startDateStr);
				} catch (ParseException e) {
					e.printStackTrace();
				}
			}
		}
		return startDate;
	}
	
	/**
	 * Mirrors getStartDate for endDateStr, reusing the formatter if getStartDate already created
	 * it.
	 */
	public Date getEndDate() {
		if(endDate == null){
			if (endDateStr != null) {
				if (dateFormat == null) {
					dateFormat = new SimpleDateFormat(formatStr);
					dateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
				}
				try {
					endDate = dateFormat.parse(endDateStr);
				} catch (ParseException e) {
					e.printStackTrace();
				}
			}
		}
		return endDate;
	}
	
	public int getStartWeek() {
		return startWeek;
	}
	
	public int getEndWeek() {
		return endWeek;
	}
	
	public int getDefaultWeek() {
		return defaultWeek;
	}
	
	/**
	 * Uses the static league table, not the SportID field, so a league ID missing from
	 * sportIDFromID counts as non-football whatever its SportID holds.
	 */
	public boolean isFootballLeague(){
		return sportIDFromID(LeagueID) == 2;
	}
	
	public boolean isNCAALeague(){
		return (LeagueID == 3 || LeagueID == 5  || LeagueID == 10);
	}
	
	public boolean isSoccerLeague(){
		return SportID == 5;
	}
	
	public boolean isSoccerLeagueWithoutMLS(){
		return SportID == 5 && LeagueID != 7;
	}
	
	/**
	 * True for every SportID 5 league except 17, plus leagues 1, 2, 4 and 6 whatever their sport.
	 */
	public boolean supportsSeasonLeaders(){
		return (SportID == 5 && LeagueID != 17)|| LeagueID == 1  || LeagueID == 2 || LeagueID == 4 || LeagueID == 6;
	}
	
	public boolean isTennis(){
		return SportID == 6; 
	}
	
	public boolean isGolf(){
		return SportID == 7;
	}
	
	public boolean isSoccerOrTennis(){
		return SportID == 6 || SportID == 5; 
	}
	
	public boolean isCombat(){
		return SportID == 8;
	}
	
	public boolean isVirtualLeague(){
		return LeagueID == 79 || LeagueID == 80;
	}
	
	/**
	 * Builds the ordered week labels from the Context's string resources. Only leagues 2, 3, 12
	 * and 78 get entries; any other league gets an empty list.
	 */
	public List<String> getWeekTitles(Context context) {
		List<String> weekTitles = new ArrayList<>();
		
		final int startWeek = getStartWeek();
		final int endWeek = getEndWeek();
		// Counts pre-season slots (negative startWeek) plus regular and playoff weeks; startWeek
		// -4 and endWeek 22 give 26.
		int weeksCount = Math.abs(startWeek) + Math.abs(endWeek);
		
		switch (LeagueID) 
		{
			case 2: // NFL
			{
				for(int i = 0; i < weeksCount; i++)
				{
					// With startWeek -4, slot 0 is the Hall of Fame week and slots 1 to 3 are
					// pre-season weeks 1 to 3.
					if(i < Math.abs(startWeek))
					{
						if(i == 0)
						{
							weekTitles.add(context.getString(R.string.week_hall_of_fame));
						}
						else
						{
							weekTitles.add(String.format(Locale.getDefault(), "%s %d", context.getString(R.string.pre_season_week), i));
						}
					}
					else if(i >= (weeksCount - 5))
					{
						// The last five slots are named by their distance from the end: with 26
						// slots, slot 21 gives 5 (wild card) and slot 25 gives 1 (Super Bowl).
						switch (weeksCount - i)
						{
							case 5:
								weekTitles.add(context.getString(R.string.week_wild_card));
								break;
	
							case 4:
								weekTitles.add(context.getString(R.string.week_divisional));
								break;
	
							case 3:
								weekTitles.add(context.getString(R.string.week_conference));
								break;
	
							case 2:
								weekTitles.add(context.getString(R.string.week_pro_bowl));
								break;
	
							case 1:
								weekTitles.add(context.getString(R.string.week_super_bowl));
								break;
	
							default:
								break;
						}
					}
					else
					{
						// Regular weeks restart at 1: with startWeek -4, slot 4 becomes week 1 and
						// slot 20 becomes week 17.
						int weekNum = i - Math.abs(startWeek) + 1;
						weekTitles.add(String.format(Locale.getDefault(), "%s %d", context.getString(R.string.week), weekNum));
					}
				}
			}
			break;
	
			case 3: // NCAA football
			{
				// Every week from startWeek to endWeek inclusive gets a numbered label, then one
				// bowl-games entry is added, giving endWeek - startWeek + 2 items.
				for (int i = startWeek; i <= endWeek; i++) {
					weekTitles.add(String.format(Locale.getDefault(), "%s %d", context.getString(R.string.week), i));
				}
				weekTitles.add(context.getString(R.string.week_bowl_games));
			}
			break;
	
			case 12: // CFL
			{
				// Pre-season entries run from -1 down to startWeek and are labelled by absolute
				// value; a non-negative startWeek adds none.
				for (int i = -1; i >= startWeek; i--) {
					weekTitles.add(String.format(Locale.getDefault(), "%s %d", context.getString(R.string.pre_season_week), Math.abs(i)));
				}
	
				for(int i = 1; i <= endWeek; i++)
				{
					// Weeks 22 to 24 always get the playoff titles regardless of endWeek; an
					// endWeek below 22 produces no playoff labels.
					switch (i) {
					case 22:
						weekTitles.add(context.getString(R.string.week_conf_semi_final));
						break;
						
					case 23:
						weekTitles.add(context.getString(R.string.week_conf_final));
						break;
						
					case 24:
						weekTitles.add(context.getString(R.string.week_grey_cup));
						break;
						
					default:
						weekTitles.add(String.format(Locale.getDefault(), "%s %d", context.getString(R.string.week), i));
						break;
					}
				}
			}
			break;

			case 78:
			{
				// Numbers weeks up to endWeek - 2 and names the last two slots; startWeek 1 and
				// endWeek 10 give weeks 1 to 8, then semi-final and final.
				for (int i = startWeek; i <= endWeek - 2; i++) {
					weekTitles.add(String.format(Locale.getDefault(), "%s %d", context.getString(R.string.week), i));
				}
				weekTitles.add(context.getString(R.string.week_semi_final));
				weekTitles.add(context.getString(R.string.week_final));
			}
			break;
			
			default:
			break;
		}
		return weekTitles;
	}
	
	/**
	 * Maps a week to its zero-based slot in getWeekTitles' order. With a negative startWeek,
	 * pre-season week -n goes to n - 1 and regular week w goes to w - startWeek - 1. For example,
	 * with startWeek -4, week -1 goes to 0, week -4 to 3 and week 1 to 4. Otherwise the slot is
	 * week - startWeek.
	 */
	public int getPosByWeek(int week)
	{
		int result;
		if(getStartWeek() < 0)
		{
			if(week < 0)
			{
				result = Math.abs(week) - 1;
			}
			else
			{
				result = week - getStartWeek() - 1;
			}
		}
		else
		{
			result = week - getStartWeek();
		}
		return result;
	}
	
	/**
	 * Inverse of getPosByWeek: with startWeek -4, slots 0 to 3 give weeks -1 to -4 and slot 4
	 * gives week 1; with a non-negative startWeek the result is pos + startWeek.
	 */
	public int getWeekByPos(int pos)
	{
		int result;
		if(getStartWeek() < 0)
		{
			if(pos < Math.abs(getStartWeek()))
			{
				result = -(pos + 1);
			}
			else
			{
				result = pos + getStartWeek() + 1;
			}
		}
		else
		{
			result = pos + getStartWeek();
		}
		return result;
	}
	
	public static boolean isFootballLeague(int leagueId) {
		return sportIDFromID(leagueId) == 2;
	}

	/**
	 * Returns an English header for one week, or null where no rule matches. For the NFL, week -1
	 * is the Hall of Fame weekend and week -n becomes P-(n-1); the last five weeks are named by
	 * their distance from endWeek. NCAA football goes straight to the shared tail after the
	 * switch.
	 */
	public String weekHeaderText(int week) {
		switch (LeagueID) {
			case 2: // NFL
				if (week == -1)
					return "HOF weekend";
				else if (week < 0)
					return String.format(Locale.getDefault(), "Week P-%d", Math.abs(week) - 1);
				else if (week <= getEndWeek() - 5)
					return String.format(Locale.getDefault(), "Week %d", week);
				// Reached only when week > endWeek - 5. A week past endWeek makes the difference
				// negative, matches no case, and ends as a plain "Week N" below.
				switch (getEndWeek() - week) {
					case 0:
						return "Super Bowl";

					case 1:
						return "Pro Bowl";

					case 2:
						return "Conference";

					case 3:
						return "Divisional";

					case 4:
						return "Wild Card";
				}
				break;

			case 3: // NCAA football
				break;

			// Names the last three weeks after the playoff rounds. A week past endWeek also
			// matches nothing in league 78's rules and yields null.
			case 12: // CFL
				if (week < 0)
					return String.format(Locale.getDefault(), "Week P-%d", Math.abs(week));
				else if (week <= getEndWeek() - 3)
					return String.format(Locale.getDefault(), "Week %d", week);
				switch (getEndWeek() - week) {
					case 0:
						return "Grey Cup";

					case 1:
						return "Conf Final";

					case 2:
						return "Conf Semi-Final";
				}
				// remaining weeks are handled by the rules below
			case 78:
				// Pre-season weeks keep their absolute number, and the last two weeks become the
				// semi-final and final.
				if (week < 0)
					return String.format(Locale.getDefault(), "Week P-%d", Math.abs(week));
				else if (week <= getEndWeek() - 2)
					return String.format(Locale.getDefault(), "Week %d", week);
				switch (getEndWeek() - week) {
					case 0:
						return "Final";

					case 1:
						return "Semi-Final";
				}
				return null;

			default:
				return null;
		}
		// Only NCAA football reaches endWeek here, since the NFL's endWeek is caught by its case
		// 0; NFL weeks past endWeek fall to the numbered label.
		if (getEndWeek() == week)
			return "Bowl Games";
		return String.format(Locale.getDefault(), "Week %d", week);
	}

	/**
	 * NFL-only variant with a fixed season: weeks up to 17 are numbered and 18 to 22 are the
	 * playoff rounds. Any other league, or a week above 22, yields null.
	 */
	public static String getHeaderText(int leagueId, int week) {
		String result = null;
		switch (leagueId) {
			case 2: // NFL
				if (week == -1)
					result = "HOF weekend";
				else if (week < 0)
					result = String.format(Locale.getDefault(), "Week P-%d", Math.abs(week) - 1);
				else if (week <= 17)
					result = String.format(Locale.getDefault(), "Week %d", week);
				else {
					switch (week) {
						case 18:
							result = "Wild Card";
							break;

						case 19:
							result = "Divisional";
							break;

						case 20:
							result = "Conference";
							break;

						case 21:
							result = "Pro Bowl";
							break;

						case 22:
							result = "Super Bowl";
							break;
					}
				}
				break;
		}
		return result;
	}

	/**
	 * League 0 maps to "Follow", and any unlisted ID gives an empty string.
	 */
	public static String getLeagueName(int leagueId) {
		String result;
		switch (leagueId) {
			case 2:
				result = "NFL";
				break;

			case 3:
				result = "NCAAFB";
				break;

			case 1:
				result = "MLB";
				break;

			case 4:
				result = "NBA";
				break;

			case 5:
				result = "NCAABB";
				break;

			case 12:
				result = "CFL";
				break;

			case 0:
				result = "Follow";
				break;

			case 6:
				result = "NHL";
				break;

			default:
				result = "";
				break;
		}
		return result;
	}
	
	/**
	 * Applies weekHeaderText's week rules but returns bare numbers for numbered weeks. CFL and
	 * league 78 rounds come from localized resources, while NFL rounds stay English literals. NFL
	 * week -3 gives "2".
	 */
	public String weekScheduleText(int week, Context context) {
		switch (LeagueID) {
			case 2: // NFL
				if (week == -1)
					return "HOF";
				else if (week < 0)
					return String.valueOf(Math.abs(week) - 1);
				else if (week <= getEndWeek() - 5)
					return String.valueOf(week);
				switch (getEndWeek() - week) {
					case 0:
						return "Super Bowl";

					case 1:
						return "Pro Bowl";

					case 2:
						return "Conference";

					case 3:
						return "Divisional";

					case 4:
						return "Wild Card";
				}
				break;

			case 3: // NCAA football
				break;

			case 12: // CFL
				if (week < 0)
					return String.valueOf(Math.abs(week));
				else if (week <= getEndWeek() - 3)
					return String.valueOf(week);
				switch (getEndWeek() - week) {
					case 0:
						return context.getString(R.string.week_grey_cup);

					case 1:
						return context.getString(R.string.week_conf_final);

					case 2:
						return context.getString(R.string.week_conf_semi_final);
				}
				// remaining weeks are handled by the rules below
			case 78:
				if (week < 0)
					return String.valueOf(Math.abs(week));
				else if (week <= getEndWeek() - 2)
					return String.valueOf(week);
				switch (getEndWeek() - week) {
					case 0:
						return context.getString(R.string.week_final);

					case 1:
						return context.getString(R.string.week_semi_final);
				}
				return null;

			default:
				return null;
		}
		// NCAA tail: endWeek shows the localized bowl-games string and any other week a "Week N"
		// text.
		if (getEndWeek() == week)
			return context.getString(R.string.week_bowl_games);
		return String.format(Locale.getDefault(), "Week %d", week);
	}

	/**
	 * False for every SportID 5 league and for league 77, true for everything else.
	 */
	public boolean hasConferences() {
		if (SportID == 5)
			return false;
		return LeagueID != 77;
	}

	public static boolean supportsDayWeekLeaders(int leagueID) {
		return leagueID == 1
				|| leagueID == 2
				|| leagueID == 4
				|| leagueID == 5
				|| leagueID == 9;
	}

	public static boolean supportsPlayerTracking(int leagueID) {
		return leagueID == 1
				|| leagueID == 2
				|| leagueID == 4
				|| leagueID == 6;
	}

	public static boolean hasLogo(int leagueId) {
		return leagueId == 7 ||
				leagueId == 8 ||
				leagueId == 11 ||
				leagueId == 13 ||
				leagueId == 14 ||
				leagueId == 15 ||
				leagueId == 16 ||
				leagueId == 18 ||
				leagueId == 17 ||
				leagueId == 63 ||
				leagueId == 64 ||
				leagueId == 65 ||
				leagueId == 66;
	}

	public static boolean isInternationalSoccerCompetition(int leagueId) {
		return leagueId == 18 ||
				leagueId == 11;
	}

	public static boolean isNCAALeague(int leagueId) {
		return leagueId == 3
				|| leagueId == 5
				|| leagueId == 10;
	}

	public static boolean isVirtualLeague(int leagueID) {
		return leagueID == 79 || leagueID == 80;
	}

	/**
	 * Hard-coded league-to-sport table behind isFootballLeague and the static sport checks. Any
	 * unlisted league ID returns 0, which no check in this class tests for.
	 */
	public static int sportIDFromID(int leagueId) {
		switch (leagueId) {
			case 1:
				return 1;

			case 2:
			case 3:
			case 12:
			case 78:
				return 2;

			case 4:
			case 5:
			case 9:
			case 10:
			case 79:
				return 3;

			case 6:
			case 80:
				return 4;

			case 7:
			case 8:
			case 11:
			case 13:
			case 14:
			case 15:
			case 16:
			case 17:
			case 18:
			case 29:
			case 76:
				return 5;

			case 55:
			case 56:
				return 6;

			case 57:
			case 58:
				return 7;

			case 59:
			case 60:
				return 8;

			case 61:
			case 62:
				return 9;

			default:
				return 0;
		}
	}

	public static boolean isSoccerLeague(int leagueId) {
		return sportIDFromID(leagueId) == 5;
	}

	public static boolean isTennis(int leagueId) {
		return sportIDFromID(leagueId) == 6;
	}

	public static boolean isGolf(int leagueId) {
		return sportIDFromID(leagueId) == 7;
	}

	/**
	 * Boxed so a missing filter can be passed as null. The null check must precede the switch,
	 * which would otherwise unbox and throw. Null and 0 both give "All Leagues"; an unlisted ID
	 * gives an empty string.
	 */
	public static String getLeaguePickHistoryName(Integer leagueID) {
		String result;
		if(leagueID == null)
			return "All Leagues";
		switch (leagueID) {
			case 0:
				result = "All Leagues";
				break;

			case 2:
				result = "NFL";
				break;

			case 3:
				result = "NCAA football";
				break;

			case 1:
				result = "MLB";
				break;

			case 4:
				result = "NBA";
				break;

			case 5:
				result = "NCAA men b'ball";
				break;

			case 12:
				result = "Canadian football";
				break;

			case 6:
				result = "NHL";
				break;

			default:
				result = "";
				break;
		}
		return result;
	}

}
