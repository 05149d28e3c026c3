/*
 * Lists fights. Each row shows both fighters' names, the start time and a nested list of
 * sportsbook money lines. updateWith replaces the outer list as a whole. Each row's view holder
 * owns one SportsbookOddsAdapter, created with the holder and refilled from the match's odds on
 * every bind. Because rows are recycled, the inner list is cleared before refilling, and a match
 * with null Odds shows an empty inner list.
 */
package dalvilin.sports.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import dalvilin.sports.databinding.ListItemFightOddsBinding;
import dalvilin.sports.databinding.ListItemFightOddsChildBinding;
import dalvilin.sports.utilities.SportsApplicationUtils;
import dalvilin.sportsdata.model.CombatMatch;
import dalvilin.sportsdata.model.GameOdds;

/** The upcoming fights with each sportsbook's money line (Player1 = away line, Player2 = home line, as on the fight card). */
public class FightOddsAdapter extends RecyclerView.Adapter<FightOddsAdapter.FightViewHolder> {

    /**
     * Owned by the adapter. updateWith copies into it, so later changes to the caller's list don't
     * show up here.
     */
    private final List<CombatMatch> matches = new ArrayList<>();

    /**
     * A null argument throws in addAll after the list has already been cleared.
     */
    public void updateWith(List<CombatMatch> newMatches) {
        matches.clear();
        matches.addAll(newMatches);
        // A full refresh with no diffing: every visible row is bound again.
        notifyDataSetChanged();
    }

    /**
     * Indexes the current list directly. An out-of-range position throws
     * IndexOutOfBoundsException.
     */
    public CombatMatch getMatch(int position) {
        return matches.get(position);
    }

    @NonNull
    @Override
    public FightViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new FightViewHolder(ListItemFightOddsBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull FightViewHolder holder, int position) {
        CombatMatch match = matches.get(position);
        // A null first or last name is formatted by %s as the text "null".
        holder.binding.tvPlayer1Name.setText(String.format("%s %s", match.Player1.getFirstName(), match.Player1.getLastName()));
        holder.binding.tvPlayer2Name.setText(String.format("%s %s", match.Player2.getFirstName(), match.Player2.getLastName()));
        holder.binding.tvMatchTime.setText(match.getFormattedStartTime());
        // A recycled holder still has the previous fight's odds. Clearing them first keeps those
        // odds out of this row.
        holder.oddsAdapter.odds.clear();
        if (match.Odds != null)
            holder.oddsAdapter.odds.addAll(match.Odds);
        holder.oddsAdapter.notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return matches.size();
    }

    static class FightViewHolder extends RecyclerView.ViewHolder {
        final ListItemFightOddsBinding binding;
        /**
         * One inner adapter per holder, reused every time the holder is recycled.
         */
        final SportsbookOddsAdapter oddsAdapter = new SportsbookOddsAdapter();

        FightViewHolder(ListItemFightOddsBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            // Set up once per holder rather than on every bind, because the layout manager and
            // adapter stay with the recycled view.
            binding.recyclerView.setLayoutManager(new LinearLayoutManager(binding.getRoot().getContext()));
            binding.recyclerView.setAdapter(oddsAdapter);
        }
    }

    /**
     * Has no update method of its own. FightViewHolder fills odds directly and calls
     * notifyDataSetChanged.
     */
    static class SportsbookOddsAdapter extends RecyclerView.Adapter<SportsbookOddsAdapter.OddsViewHolder> {
        final List<GameOdds> odds = new ArrayList<>();

        @NonNull
        @Override
        public OddsViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new OddsViewHolder(ListItemFightOddsChildBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull OddsViewHolder holder, int position) {
            GameOdds line = odds.get(position);
            holder.binding.tvSportsbookName.setText(line.SportsbookName);
            // AwayLine goes in the away column and HomeLine in the home column, matching the
            // Player1/Player2 pairing of the rows.
            holder.binding.tvAwayLine.setText(SportsApplicationUtils.formatOdds(holder.itemView.getContext(), line.AwayLine));
            holder.binding.tvHomeLine.setText(SportsApplicationUtils.formatOdds(holder.itemView.getContext(), line.HomeLine));
        }

        @Override
        public int getItemCount() {
            return odds.size();
        }

        static class OddsViewHolder extends RecyclerView.ViewHolder {
            final ListItemFightOddsChildBinding binding;

            OddsViewHolder(ListItemFightOddsChildBinding binding) {
                super(binding.getRoot());
                this.binding = binding;
            }
        }
    }
}
