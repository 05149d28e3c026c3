/*
 * Holds one text label per drive for a selectable index list and reports taps by position.
 * updateWith rebuilds the labels, onBindViewHolder marks the row at selection as activated and
 * wires its click, and setSelection redraws the old and new rows.
 */
package dalvilin.sports.adapter;

import android.content.Context;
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

    private LayoutInflater inflater;
    private Game game;
    private List<String> items;
    private BaseItemClickListener<Integer> itemClickListener;

    private int selection;

    public GameIndicesAdapter(final Context context, final Game game) {
        this.inflater = LayoutInflater.from(context);
        this.game = game;
        this.items = new ArrayList<>();
    }

    public void updateWith(final List<GameDrive> drives, final boolean scoringOnly, final boolean sortByLastPeriod) {
        List<GameDrive> d = drives;
        // A null list counts as empty, so labels are cleared and observers still notified.
        if (d == null)
            d = new ArrayList<>();

        items.clear();

        for (GameDrive drive : d) {
            // With scoringOnly a drive is skipped only when findScoringPlays returns null; an
            // empty result still gets a label.
            if (scoringOnly && drive.findScoringPlays() == null)
                continue;

            // Sport ID 1 labels shorten Bottom, so "Bottom 5th" becomes "Bot 5th"; a null Period
            // still adds an empty label, keeping one label per drive.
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

        // selection is not reset here, so it keeps its numeric position after a rebuild.
        if (!sortByLastPeriod)
            Collections.reverse(items);
        notifyDataSetChanged();
    }

    @Override
    public IndexViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        View view = inflater.inflate(R.layout.list_item_drivesindex, parent, false);
        return new IndexViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final IndexViewHolder holder, final int position) {
        TextView textView = holder.itemView.findViewById(android.R.id.text1);
        textView.setText(items.get(position));
        textView.setActivated(position == selection);

        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Read at click time because the position captured at bind time can be stale once
                // items move.
                int position = holder.getAdapterPosition();

                if (selection != position) {

                    setSelection(position);

                    // A listener must be set before the first tap on an unselected row, as it is
                    // called without a null check.
                    itemClickListener.onItemClicked(position);
                }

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

        // Out-of-range values are ignored; selection starts at 0, so the first row is activated
        // until changed.
        if (selection >= 0 && selection < getItemCount()) {
            int pos = this.selection;
            this.selection = selection;
            notifyItemChanged(pos);
            notifyItemChanged(selection);
        }
    }

    /**
     * Sets the listener that is triggered by click events.
     */
    public void setItemClickListener(final BaseItemClickListener<Integer> clickListener) {
        itemClickListener = clickListener;
    }

    static class IndexViewHolder extends RecyclerView.ViewHolder {

        IndexViewHolder(final View itemView) {
            super(itemView);
        }
    }
}
