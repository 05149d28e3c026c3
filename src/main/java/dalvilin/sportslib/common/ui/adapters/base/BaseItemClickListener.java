package dalvilin.sportslib.common.ui.adapters.base;

/**
 * An interface used for Recycler Fragment View actions
 */
public interface BaseItemClickListener<T>
{
	/**
	 * Called with the model of the row the user tapped.
	 */
	void onItemClicked(T model);
}
