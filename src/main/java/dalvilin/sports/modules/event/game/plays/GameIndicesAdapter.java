/*
 * Builds one short label per drive for a selectable index strip and tracks which label is
 * highlighted. updateWith rebuilds the labels in the same order as the drives list. A click on a
 * different row moves the selection and passes the new position to the listener set by
 * setItemClickListener.
 */
package dalvilin.sports.modules.event.game.plays;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import dalvilin.sports.R;
import dalvilin.sportsdata.model.Game;
import dalvilin.sportsdata.model.GameDrive;
import dalvilin.sportsdata.model.League;
import dalvilin.sportslib.common.ui.adapters.base.BaseItemClickListener;

public class GameIndicesAdapter extends RecyclerView.Adapter<GameIndicesAdapter.IndexViewHolder> {
	private final List<String> items;
	private final Game game;

	private BaseItemClickListener<Integer> itemClickListener;

	/**
	 * Position of the highlighted label; it starts at 0 and updateWith does not reset it.
	 */
	private int selection;

	public GameIndicesAdapter(Game game) {
		this.game = game;
		this.items = new ArrayList<>();
	}

	public void updateWith(List<GameDrive> drives, boolean scoringPlaysOnly, boolean asc) {
		if (drives == null) {
			drives = new ArrayList<>();
		}

		items.clear();

		for (GameDrive drive : drives) {
			// A drive passes when not filtering, or when findScoringPlays returns any non-null
			// list; for sport ID 1 a period of "Bottom 3rd" becomes "Bot 3rd".
			if (!scoringPlaysOnly || drive.findScoringPlays() != null) {
				// build the items; baseball shows the shortened inning label
				if (League.sportIDFromID(game.League_2) == 1) {
					if (drive.Period != null) {
						items.add(drive.Period.replace("Bottom", "Bot"));
					} else {
						items.add("");
					}
				} else {
					items.add(drive.toString());
				}
			}
		}

		// now reverse the list if necessary
		if (!asc) {
			Collections.reverse(items);
		}

		notifyDataSetChanged();
	}

	@Override
	public IndexViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_drivesindex, parent, false);
		return new IndexViewHolder(view);
	}

	@Override
	public void onBindViewHolder(IndexViewHolder holder, int position) {
		TextView tvItem = holder.itemView.findViewById(android.R.id.text1);
		tvItem.setText(items.get(position));
		tvItem.setActivated(position == selection);

		tvItem.setOnClickListener(v -> {
			// The position is read at click time because it may have changed since binding; the
			// listener must be set before the first click that changes the selection.
			int pos = holder.getAdapterPosition();
			if (selection != pos) {
				setSelection(pos);
				itemClickListener.onItemClicked(pos);
			}
		});
	}

	@Override
	public int getItemCount() {
		return items.size();
	}

	public int getSelection() {
		return selection;
	}

	public void setSelection(int selection) {
		// Out-of-range values are ignored; the old and new rows are both rebound so their
		// activated state updates.
		if (selection >= 0 && selection < getItemCount()) {
			int oldSelection = this.selection;
			this.selection = selection;

			notifyItemChanged(oldSelection);
			notifyItemChanged(selection);
		}
	}

	public void setItemClickListener(BaseItemClickListener<Integer> listener) {
		this.itemClickListener = listener;
	}

	static class IndexViewHolder extends RecyclerView.ViewHolder {
		IndexViewHolder(View itemView) {
			super(itemView);
		}
	}
}
