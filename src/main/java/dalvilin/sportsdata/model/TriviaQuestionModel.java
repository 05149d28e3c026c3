/*
 * Holds a trivia question whose show date arrives as a MM/dd/yyyy string. getShowDate parses it
 * with Joda-Time on the first call and caches the result.
 */
package dalvilin.sportsdata.model;

import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

public class TriviaQuestionModel {

    public int QuestionID;
    public String QuestionText;
    public String AnswerText;
    public String Category;
    public String ShowDateStr;
    private DateTime ShowDate;

    private static DateTimeFormatter dateFormat;
    private static final String dateFormatStr = "MM/dd/yyyy";

    public DateTime getShowDate() {
        if(ShowDate == null && ShowDateStr != null) {
            if (dateFormat == null) {
                dateFormat = DateTimeFormat.forPattern(dateFormatStr);
            }
            // No zone is set on the formatter, so the default zone is used. Bad input throws
            // IllegalArgumentException instead of returning null.
            ShowDate = dateFormat.parseDateTime(ShowDateStr);
        }
        return ShowDate;
    }

}
