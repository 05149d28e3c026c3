/*
 * Models one game of any sport as parsed from JSON by Gson, with a flat set of per-sport fields
 * plus optional nested baseball, football and soccer detail objects. getOuts, getPossession and
 * getStatusIndicator read from the nested details, and only the status indicator falls back to a
 * top-level field. getLineText and getOverUnderText turn betting numbers into display strings.
 * updateFromGame merges a freshly fetched copy into this one and raises the inherited HasChanges
 * flag when a value differs. isTracked checks the game id against the tracked list kept in
 * LocalStorage.
 */
package dalvilin.sportsdata.model;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import dalvilin.sportsdata.storage.LocalStorage;
import dalvilin.sportsdata.utilities.Functions;

public class Game extends Event {
    public Integer GameID;
    public String Title;
    public String Period;
    public int GameTime;
    public int ExtraTime;
    public float GameTimeFrac;
    public int ToutPicksCount;
    public String DisplayDateStr;

    public Integer TournamentRoundCode;

    public String Venue;
    public String Location;

    public int Week;
    public int SeasonType;

    public String TVStations;
    public String VideoID;

    public boolean IsPlayoffGame;

    public Integer Star1PlayerID;
    public String Star1PlayerName;
    public int Star1Goals;
    public int Star1Assists;
    public int Star1PlusMinus;
    public int Star1Saves;

    public Integer Star2PlayerID;
    public String Star2PlayerName;
    public int Star2Goals;
    public int Star2Assists;
    public int Star2PlusMinus;
    public int Star2Saves;

    public Integer Star3PlayerID;
    public String Star3PlayerName;
    public int Star3Goals;
    public int Star3Assists;
    public int Star3PlusMinus;
    public int Star3Saves;

    // Away
    public int AwayTeamID;
    public String AwayTeamAbbrev;
    public String AwayTeamName;
    public String AwayTeamFullName;
    public String AwayTeamDivisionName;
    public int AwayTeamConferenceID;
    public int AwayScore;
    public Integer AwaySubScore;
    public Integer AwayAggregateScore;
    public int AwayTeamWins;
    public int AwayTeamLosses;
    public Integer AwayTeamTies;
    public int AwayHits;
    public int AwayErrors;
    public float AwayWinPct;
    public int AwayTeamRank;
    public Float AwayStartingPitcherERA;
    public String AwayStartingPitcherName;
    public Integer AwayStartingPitcherID;
    public Integer AwayStartingPitcherWins;
    public Integer AwayStartingPitcherLosses;
    public Integer AwayLineID;
    public Integer AwayTotalYards;
    public int AwayShotsOnGoal;
    public int AwayTimeoutsRemaining;
    public int AwayTeamColor;
    public int AwayTeamColorLight;
    public ArrayList<BasketballStats> AwayScoringLeaders;

    // Home
    public int HomeTeamID;
    public String HomeTeamAbbrev;
    public String HomeTeamName;
    public String HomeTeamFullName;
    public String HomeTeamDivisionName;
    public int HomeTeamConferenceID;
    public int HomeScore;
    public Integer HomeSubScore;
    public Integer HomeAggregateScore;
    public int HomeTeamWins;
    public int HomeTeamLosses;
    public Integer HomeTeamTies;
    public int HomeHits;
    public int HomeErrors;
    public float HomeWinPct;
    public int HomeTeamRank;
    public Float HomeStartingPitcherERA;
    public String HomeStartingPitcherName;
    public Integer HomeStartingPitcherID;
    public Integer HomeStartingPitcherWins;
    public Integer HomeStartingPitcherLosses;
    public Integer HomeLineID;
    public Integer HomeTotalYards;
    public int HomeShotsOnGoal;
    public int HomeTimeoutsRemaining;
    public int HomeTeamColor;
    public int HomeTeamColorLight;
    public ArrayList<BasketballStats> HomeScoringLeaders;

    public String Possession;
    public String BallSpotField;
    public int Down;
    public int Outs;
    public int YardsToGo;
    public String LastPlay;
    public boolean HasGameTracker;
    public String RunnersOnBase;
    public Integer CurrentPitcherID;
    public String CurrentPitcherName;
    public int CurrentPitcherPitchCount;
    public Integer CurrentBatterID;
    public String CurrentBatterName;
    public String CurrentBatterJerseyNumber;
    /**
     * SerializedName maps the capitalized JSON keys onto these lower-camel fields so Gson still
     * fills them.
     */
    @SerializedName("CurrentBatterHand")
    public String currentBatterHand;
    @SerializedName("RunnerOnFirst")
    public BaseballBattingStats runnerOnFirst;
    @SerializedName("RunnerOnSecond")
    public BaseballBattingStats runnerOnSecond;
    @SerializedName("RunnerOnThird")
    public BaseballBattingStats runnerOnThird;
    @SerializedName("Pitches")
    public List<BaseballGamePitch> pitches;
    public int CurrentBatterAtBats;
    public int CurrentBatterHits;
    public Integer NextBatter1ID;
    public String NextBatter1Name;
    public Integer NextBatter1AtBats;
    public int NextBatter1Hits;
    public Integer NextBatter2ID;
    public String NextBatter2Name;
    public Integer NextBatter2AtBats;
    public int NextBatter2Hits;
    public Integer StatusIndicator;
    public String PowerPlay;

    public int BallSpotYard;
    public int PeriodNumber;

    public Integer WinningPitcherID;
    public String WinningPitcherName;
    public int WinningPitcherWins;
    public int WinningPitcherLosses;
    public String LosingPitcherName;
    public Integer LosingPitcherID;
    public int LosingPitcherWins;
    public int LosingPitcherLosses;
    public String SavePitcherName;
    public Integer SavePitcherID;
    public int SavePitcherSaves;

    // Baseball Data
    public BaseballGameDetails BaseballData;

    // Football Data
    public FootballGameDetails FootballData;

    // Soccer Data
    public SoccerDetails SoccerData;

    public List<PeriodScore> PeriodScores;

    public Float OverUnder;
    public Float HalftimeOverUnder;
    public float Line;
    public float HalftimeLine;
    /**
     * getLineText reads these as "A", "H" or "N"; any other non-null value produces only the
     * separating space and the number.
     */
    public String HalftimeFavorite;
    public String Favorite;

    public int Balls;
    public int Strikes;

    @SerializedName("Weather")
    public WeatherDetails weather;

    /**
     * Gson matches JSON keys to field names, so keys follow the capitalized names unless a
     * SerializedName says otherwise; keys absent from the JSON leave primitives at zero and
     * objects null.
     */
    public static Game fromJson(String json){
        return new Gson().fromJson(json, Game.class);
    }

    /**
     * Reads outs only from the nested baseball details and returns 0 when they are absent; the
     * top-level Outs field is not consulted here.
     */
    public int getOuts() {
        if (BaseballData != null) {
            return BaseballData.Outs;
        }

        
        return 0;
    }

    public String getPossession() {
        if (FootballData != null && FootballData.Possession != null) {
            return FootballData.Possession;
        }

        return null;
    }

    /**
     * Prefers the football details' indicator when both the details and that value are present,
     * otherwise returns the top-level StatusIndicator, which may itself be null.
     */
    public Integer getStatusIndicator() {
        if (FootballData != null) {
            if (FootballData.StatusIndicator != null) {
                return FootballData.StatusIndicator;
            }
        }

        return this.StatusIndicator;
    }

    @Override
    public String toJson() {
        return new Gson().toJson(this);
    }

    /**
     * Builds a spread string from the halftime or full-game favorite and line: the favored team's
     * abbreviation, a space, then the number. A favorite of "N" returns early with "EVEN" for
     * sport ids 1 and 4 and "PK" for the rest; a null favorite returns an empty string.
     */
    public String getLineText(boolean halftime, boolean showDecimal) {
        StringBuilder builder = new StringBuilder();

        int sportID = League.sportIDFromID(this.League_2);

        String favorite = halftime ? this.HalftimeFavorite : this.Favorite;
        float line = halftime ? this.HalftimeLine : this.Line;

        if (favorite != null) {

            if (favorite.equals("N")) {
                if (sportID == 1 || sportID == 4)
                    builder.append("EVEN");
                else
                    builder.append("PK");

                return builder.toString();
            }

            if (favorite.equals("A")) {
                builder.append(this.AwayTeamAbbrev);
            }
            else if (favorite.equals("H")) {
                builder.append(this.HomeTeamAbbrev);
            }

            builder.append(" ");

            // Sport ids 1 and 4 treat the line as a whole number, printed either as is or passed
            // to Functions.decimalLineFromUS and printed with two decimals in the default locale.
            if (sportID == 1 || sportID == 4) {
                if (showDecimal) {
                    float value = Functions.decimalLineFromUS((int)line);
                    builder.append(String.format(Locale.getDefault(),"%.2f", value));
                }
                else {
                    builder.append((int)line);
                }
            }
            else {
                // Other sports print the whole part truncated toward zero, then a half sign for a
                // half point: -3.5 becomes -3 and then ½, giving -3½. At -0.5 the cast gives 0 and
                // would drop the sign, so a bare minus is written instead and the result is -½.
                if (line == -0.5)
                    builder.append("-");
                else
                    builder.append((int)line);

                if (Math.abs(line) - Math.abs((int)line) == 0.5) {
                    builder.append('\u00BD');
                }
            }
        }

        return builder.toString();
    }

    /**
     * Uses the same half-point display as the line: 47.5 prints 47 followed by ½, and a whole
     * total prints just the number.
     */
    public String getOverUnderText(boolean halftime) {
        StringBuilder builder = new StringBuilder();

        float overUnder = halftime ? this.HalftimeOverUnder : this.OverUnder;

        builder.append((int)overUnder);

        if (Math.abs(overUnder) - Math.abs((int)overUnder) == 0.5) {
            builder.append('\u00BD');
        }

        return builder.toString();
    }

    /**
     * Merges a refreshed copy into this game, copying only values that differ and setting
     * HasChanges for each. The null rules differ per field: Status, StartTimeStr, Possession and
     * StatusIndicator change only when both sides are non-null, so a null never overwrites them.
     * Period takes any non-null incoming value. PowerPlay compares null-safely and can be cleared
     * to null.
     */
    public void updateFromGame(Game game) {
        if (this.Status != null && game.Status != null)
            if (!this.Status.equals(game.Status)) {
                this.Status = game.Status;
                this.HasChanges = true;
            }

        if (this.StartTimeStr != null && game.StartTimeStr != null)
            if (!this.StartTimeStr.equalsIgnoreCase(game.StartTimeStr)) {
                this.StartTimeStr = game.StartTimeStr;
                this.HasChanges = true;
            }

        if (game.Period != null)
            if (!game.Period.equalsIgnoreCase(this.Period)) {
                this.Period = game.Period;
                this.HasChanges = true;
            }

        // Primitive clock, score and outs fields are compared and copied unconditionally, so a
        // zero from the feed does overwrite an earlier value.
        if (this.GameTime != game.GameTime) {
            this.GameTime = game.GameTime;
            this.HasChanges = true;
        }

        if (this.ExtraTime != game.ExtraTime) {
            this.ExtraTime = game.ExtraTime;
            this.HasChanges = true;
        }

        if (this.AwayScore != game.AwayScore) {
            this.AwayScore = game.AwayScore;
            this.HasChanges = true;
        }

        if (this.HomeScore != game.HomeScore) {
            this.HomeScore = game.HomeScore;
            this.HasChanges = true;
        }

        if (this.Outs != game.Outs) {
            this.Outs = game.Outs;
            this.HasChanges = true;
        }

        // Incoming baseball details always replace the current ones, but only a first object or a
        // change in outs marks the game changed.
        if (game.BaseballData != null) {
            if (this.BaseballData == null || this.BaseballData.Outs != game.BaseballData.Outs)
                this.HasChanges = true;
            this.BaseballData = game.BaseballData;
        }

        // String.valueOf turns nulls into the text "null", so possession and status indicator
        // compare without explicit null checks; the details are replaced whenever the feed sends
        // them.
        if (game.FootballData != null) {
            if (this.FootballData == null
                    || !String.valueOf(this.FootballData.Possession).equalsIgnoreCase(String.valueOf(game.FootballData.Possession))
                    || !String.valueOf(this.FootballData.StatusIndicator).equals(String.valueOf(game.FootballData.StatusIndicator)))
                this.HasChanges = true;
            this.FootballData = game.FootballData;
        }

        if (this.Possession != null && game.Possession != null)
            if (!this.Possession.equalsIgnoreCase(game.Possession)) {
                this.Possession = game.Possession;
                this.HasChanges = true;
            }

        if (this.StatusIndicator != null && game.StatusIndicator != null)
            if (!this.StatusIndicator.equals(game.StatusIndicator)) {
                this.StatusIndicator = game.StatusIndicator;
                this.HasChanges = true;
            }

        // An incoming null clears an existing value, and a non-null value is compared
        // case-insensitively against the old one, which may be null.
        if (game.PowerPlay == null ? this.PowerPlay != null : !game.PowerPlay.equalsIgnoreCase(this.PowerPlay)) {
                this.PowerPlay = game.PowerPlay;
                this.HasChanges = true;
            }
    }

    /**
     * Parses DisplayDateStr as two-digit month, two-digit day and four-digit year separated by
     * slashes; returns null when the string is missing or does not parse.
     */
    public Date getDisplayDate() {
        SimpleDateFormat format = new SimpleDateFormat("MM/dd/yyyy", Locale.getDefault());

        if (this.DisplayDateStr != null) {
            try {
                return format.parse(this.DisplayDateStr);
            } catch (ParseException e) {
                return null;
            }
        }

        return null;
    }

    /**
     * Looks up the stored list of tracked game ids and checks membership by equality on the boxed
     * GameID; a missing list counts as not tracked.
     */
    public boolean isTracked(Context c) {

        // Is it a tracked game?
        LocalStorage storage = LocalStorage.from(c);

        List<Integer> trackedGames = storage.getTeamTrackedGames();
        return trackedGames != null && trackedGames.contains(this.GameID);
    }

    /**
     * Nested shapes for the BaseballData, FootballData and SoccerData JSON objects; only the
     * fields listed here are read from them.
     */
    private class BaseballGameDetails {
        public int Outs;
    }

    private class FootballGameDetails {
        public String Possession;
        public Integer StatusIndicator;
    }

    public class SoccerDetails {
        public Integer AwayAggregateScore;
        public Integer HomeAggregateScore;
    }
}
