/*
 * Holds one week's counts of correct and incorrect trivia answers and game picks, filled by Gson
 * from the JSON keys named in the annotations. The two public fields have no annotation, so Gson
 * matches them by their own names, TotalPoints and GamePicksPct. Boxed types let a missing key
 * stay null, so each getter may return null.
 */
package dalvilin.sportsdata.data;

import com.google.gson.annotations.SerializedName;

public class FWWeeklyTotals {
    @SerializedName("WeekID")
    private Integer weekID;
    @SerializedName("CorrectTriviaAnswers")
    private Integer correctTriviaAnswers;
    @SerializedName("CorrectGamePicks")
    private Integer correctGamePicks;
    @SerializedName("IncorrectTriviaAnswers")
    private Integer incorrectTriviaAnswers;
    @SerializedName("IncorrectGamePicks")
    private Integer incorrectGamePicks;
    public Integer TotalPoints;
    public Double GamePicksPct;
    @SerializedName("DisplayWeek")
    private Integer displayWeek;


    public Integer getWeekID() {
        return weekID;
    }

    public Integer getCorrectTriviaAnswers() {
        return correctTriviaAnswers;
    }


    public Integer getCorrectGamePicks() {
        return correctGamePicks;
    }


    public Integer getIncorrectTriviaAnswers() {
        return incorrectTriviaAnswers;
    }



    public Integer getIncorrectGamePicks() {
        return incorrectGamePicks;
    }


    public Integer getDisplayWeek() {
        return displayWeek;
    }

}
