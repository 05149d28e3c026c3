/*
 * Callbacks for stepping to the previous or next date, picking a new DateTime, reading the start
 * date, and being told when a games request starts and finishes.
 */
package dalvilin.sportsdata.data.interfaces;

import org.joda.time.DateTime;

public interface GameDataController {
	
	public void onPreviousButtonClicked();
	public void onNextButtonClicked();
	public void onNewDatePicked(DateTime date);
	public DateTime getStartDateTime();
	public void onGamesRequestStarted();
	public void onGamesRequestFinished();
}
