package dalvilin.sportslib.common.events;

import dalvilin.sportsdata.model.Game;
import dalvilin.sportsdata.model.League;

/**
 * UI events exchanged through the EventBus between activities and fragments.
 */
public class EventsUI
{
	/**
	 * Posted by a settings page to set the title shown in the settings activity's action bar.
	 */
	public static class EventSetTitleNavItem
	{
		private String title;

		public EventSetTitleNavItem()
		{
			// default constructor
		}

		public String getTitle()
		{
			return title;
		}

		public void setTitle(String title)
		{
			this.title = title;
		}
	}

	/**
	 * Tells the pages whether their swipe-to-refresh may be enabled.
	 */
	public static class EventSwipeRefresh
	{
		private final boolean shouldRefresh;

		public EventSwipeRefresh(boolean shouldRefresh)
		{
			this.shouldRefresh = shouldRefresh;
		}

		public boolean isShouldRefresh()
		{
			return shouldRefresh;
		}
	}

	/**
	 * Posted when a league is picked in the league dropdown.
	 */
	public static class OnDropdownChoiceMade
	{
		private League league;

		public OnDropdownChoiceMade()
		{
			// default constructor
		}

		public League getLeague()
		{
			return league;
		}

		public void setLeague(League league)
		{
			this.league = league;
		}
	}

	/**
	 * Posted when a game has been reloaded.
	 */
	public static class OnGameUpdated
	{
		private Game game;

		public OnGameUpdated()
		{
			// default constructor
		}

		public Game getGame()
		{
			return game;
		}

		public void setGame(Game game)
		{
			this.game = game;
		}
	}

	/**
	 * Posted with the result of a permission request: true when it was granted.
	 */
	public static class OnPermissionGranted
	{
		private final boolean value;

		public OnPermissionGranted(boolean value)
		{
			this.value = value;
		}

		public boolean isValue()
		{
			return value;
		}
	}
}
