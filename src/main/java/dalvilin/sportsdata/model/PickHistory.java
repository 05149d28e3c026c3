/*
 * Holds one pick-history row read by Gson, keeping the game date and start time as raw strings and
 * parsing them on demand. Both formatters are static, created lazily on first use and then shared
 * by every instance; each parses in UTC with the default locale. Parsed results are not cached, so
 * every getter call parses again. The remaining members are plain accessors over the JSON fields.
 */
package dalvilin.sportsdata.model;

import com.google.gson.annotations.SerializedName;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class PickHistory{

	/**
	 * Date-only pattern with a two-digit year; the time pattern below adds hours and minutes in
	 * 24-hour form.
	 */
	private final static String dateFormatStr = "MM/dd/yy";
	private static SimpleDateFormat dateFormat;
	
	private final static String timeFormatStr = "MM/dd/yy HH:mm";
	private static SimpleDateFormat timeFormat;
	
	@SerializedName("GameID")
	private int gameId;

	@SerializedName("League")
	private int leagueId;
	
	@SerializedName("AwayTeamName")
	private String awayTeamName;

	@SerializedName("HomeTeamName")
	private String homeTeamName;
	
	@SerializedName("GameDisplayDateStr")
	private String gameDisplayDate;
	
	@SerializedName("GameStartTimeStr")
	private String gameStartTime;
	
	@SerializedName("LineSubType")
	private int lineSubType;
	
	@SerializedName("PickText")
	private String pickText;
	
	@SerializedName("PlatformProduct")
	private boolean platformProduct;
	
	@SerializedName("StarValue")	
	private int starValue;
	
	/**
	 * Kept as a String identifier, unlike the int gameId.
	 */
	@SerializedName("ToutPickUID")
	private String toutPickId;
	
	/**
	 * Parses gameStartTime with the date-and-time pattern. Returns null if the string is absent,
	 * or if parsing fails, in which case the stack trace is printed.
	 */
	public Date getStartTime(){
		if(gameStartTime != null){
			if(timeFormat == null){
				timeFormat = new SimpleDateFormat(timeFormatStr, Locale.getDefault());
				timeFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
			}
			try {
				return timeFormat.parse(gameStartTime);
			} catch (ParseException e) {
				e.printStackTrace();
			}
		}
		return null;
	}
	
	/**
	 * Like getStartTime but for gameDisplayDate with the date-only pattern, so the result is
	 * midnight UTC of that day; it has the same null cases.
	 */
	public Date getStartDate(){
		if(gameDisplayDate != null){
			if(dateFormat == null){
				dateFormat = new SimpleDateFormat(dateFormatStr, Locale.getDefault());
				dateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
			}
			try {
				return dateFormat.parse(gameDisplayDate);
			} catch (ParseException e) {
				e.printStackTrace();
			}
		}
		return null;
	}

	public int getGameId() {
		return gameId;
	}

	public void setGameId(int gameId) {
		this.gameId = gameId;
	}

	public int getLeagueId() {
		return leagueId;
	}

	public void setLeagueId(int leagueId) {
		this.leagueId = leagueId;
	}

	public String getAwayTeamName() {
		return awayTeamName;
	}

	public void setAwayTeamName(String awayTeamName) {
		this.awayTeamName = awayTeamName;
	}

	public String getHomeTeamName() {
		return homeTeamName;
	}

	public void setHomeTeamName(String homeTeamName) {
		this.homeTeamName = homeTeamName;
	}

	public String getGameDisplayDate() {
		return gameDisplayDate;
	}

	public void setGameDisplayDate(String gameDisplayDate) {
		this.gameDisplayDate = gameDisplayDate;
	}

	public String getGameStartTime() {
		return gameStartTime;
	}

	public void setGameStartTime(String gameStartTime) {
		this.gameStartTime = gameStartTime;
	}

	public int getLineSubType() {
		return lineSubType;
	}

	public void setLineSubType(int lineSubType) {
		this.lineSubType = lineSubType;
	}

	public String getPickText() {
		return pickText;
	}

	public void setPickText(String pickText) {
		this.pickText = pickText;
	}

	public boolean isPlatformProduct() {
		return platformProduct;
	}

	public void setPlatformProduct(boolean platformProduct) {
		this.platformProduct = platformProduct;
	}

	public int getStarValue() {
		return starValue;
	}

	public void setStarValue(int starValue) {
		this.starValue = starValue;
	}

	public String getToutPickId() {
		return toutPickId;
	}

	public void setToutPickId(String toutPickId) {
		this.toutPickId = toutPickId;
	}
}
