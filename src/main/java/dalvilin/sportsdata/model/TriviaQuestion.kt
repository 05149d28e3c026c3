/*
 * Holds one trivia question with fields filled from JSON by Gson, and derives a Joda DateTime from
 * its date string on demand.
 */
package dalvilin.sportsdata.model

import com.google.gson.annotations.SerializedName
import org.joda.time.DateTime
import org.joda.time.format.DateTimeFormat

/**
 * This is an individual trivia question
 */
data class TriviaQuestion (
   @SerializedName("QuestionID")
   val questionID: Int?,
   @SerializedName("Category")
   val category: String?,
   @SerializedName("QuestionText")
   val questionText: String?,
   @SerializedName("AnswerText")
   val answerText: String?,
   @SerializedName("ShowDateStr")
   val showDateStr: String?
   ) {

   /**
    * The date is parsed again on every access: a null string gives null, while text that does not
    * match MM/dd/yyyy makes parseDateTime throw IllegalArgumentException.
    */
   val showDate: DateTime?
      get() = if (showDateStr != null) DateTimeFormat.forPattern("MM/dd/yyyy").parseDateTime(showDateStr) else null
}
