package dalvilin.sports.events;

/**
 * Podcast player events exchanged through the EventBus between the player UI and
 * {@link dalvilin.sports.service.PodcastPlayerService}.
 */
public class EventsPlayer
{
	/**
	 * Asks the player service to toggle between play and pause.
	 */
	public static class OnPlayPauseClicked
	{
		public OnPlayPauseClicked()
		{
			// default constructor
		}
	}

	/**
	 * Asks the player service to seek to a position (in milliseconds).
	 */
	public static class OnSeek
	{
		private final int position;

		public OnSeek(int position)
		{
			this.position = position;
		}

		public int getPosition()
		{
			return position;
		}
	}

	/**
	 * Asks the player service to stop.
	 */
	public static class StopPlayerService
	{
		public StopPlayerService()
		{
			// default constructor
		}
	}

	/**
	 * Asks the player service to stop unless it is playing the given audio stream.
	 */
	public static class StopPlayerServiceIfNotSameTrack
	{
		private final String audio;

		public StopPlayerServiceIfNotSameTrack(String audio)
		{
			this.audio = audio;
		}

		public String getAudio()
		{
			return audio;
		}
	}

	/**
	 * Posted by the player service with the current player state (times in milliseconds).
	 */
	public static class UpdateViewsState
	{
		private boolean playing;
		private int duration;
		private int currentPosition;
		private int bufferedPosition;

		public UpdateViewsState()
		{
			// default constructor
		}

		public boolean isPlaying()
		{
			return playing;
		}

		public void setPlaying(boolean playing)
		{
			this.playing = playing;
		}

		public int getDuration()
		{
			return duration;
		}

		public void setDuration(int duration)
		{
			this.duration = duration;
		}

		public int getCurrentPosition()
		{
			return currentPosition;
		}

		public void setCurrentPosition(int currentPosition)
		{
			this.currentPosition = currentPosition;
		}

		public int getBufferedPosition()
		{
			return bufferedPosition;
		}

		public void setBufferedPosition(int bufferedPosition)
		{
			this.bufferedPosition = bufferedPosition;
		}
	}
}
