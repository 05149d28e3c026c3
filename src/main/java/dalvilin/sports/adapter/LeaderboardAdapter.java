/*
 * Builds a golf tournament leaderboard: a tournament summary row, then, when there are players, a
 * column header row and one row per player. setData stores the tournament and rebuilds the items.
 * The header and player rows read the tournament's TotalRounds and PlayoffRounds to decide how
 * many round columns to show, and because those rows come only from setData, the tournament is set
 * whenever they bind. The header and player rows each carry a horizontal scroll view. A user
 * scroll is reported to the scroll listener and saved in scrollOffset, and rows take that offset
 * when bound or attached so the score columns move together.
 */
package dalvilin.sports.adapter;

import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import dalvilin.sports.R;
import dalvilin.sports.widgets.CustomHorizontalScrollView;
import dalvilin.sportsdata.model.GolfTournament;
import dalvilin.sportsdata.model.GolfTournamentPlayer;
import dalvilin.sportslib.common.interfaces.OnItemScrollListener;
import dalvilin.sportslib.common.ui.adapters.base.BaseHeaderFooterAdapter;

public class LeaderboardAdapter extends BaseHeaderFooterAdapter {
    /**
     * Codes stored in each Item by populateItems; any value other than the first two builds a
     * player row.
     */
    private static final int VIEW_TYPE_TOURNAMENT = 1;
    private static final int VIEW_TYPE_HEADER = 2;
    private static final int VIEW_TYPE_PLAYER = 3;

    /**
     * Kept apart from the items so the header and player binds can read its round counts; clear()
     * leaves it in place.
     */
    private GolfTournament tournament;
    /**
     * Last offset from a user scroll, applied to header and player rows on bind and attach; starts
     * at 0.
     */
    private int scrollOffset = 0;
    /**
     * True only while the adapter calls setScrollX itself, so onScrollChanged drops the callbacks
     * that the call causes.
     */
    private boolean isBindingScrollView;
    private OnItemScrollListener itemScrollListener;

    public LeaderboardAdapter()
    {
        super();
        items = new ArrayList<>();
    }

    public void setData(GolfTournament tournament, List<GolfTournamentPlayer> players) {
        this.tournament = tournament;
        populateItems(tournament, players);
        notifyDataSetChanged();
    }

    /**
     * Removes every row, including the tournament row, but keeps the stored tournament.
     */
    public void clear() {
        items.clear();
        notifyDataSetChanged();
    }

    /**
     * The tournament row comes first even with no players, and the header is added only when at
     * least one player exists. For example, a null player list gives one row, and three players
     * give five rows.
     */
    private void populateItems(GolfTournament tournament, List<GolfTournamentPlayer> players) {
        items.clear();
        items.add(new Item(VIEW_TYPE_TOURNAMENT, tournament));

        if(players != null && players.size() > 0) {
            items.add(new Item(VIEW_TYPE_HEADER, null));

            for(GolfTournamentPlayer player : players) {
                items.add(new Item(VIEW_TYPE_PLAYER, player));
            }
        }
    }

    public void setScrollListener(OnItemScrollListener scrollListener) {
        itemScrollListener = scrollListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        if(viewType == VIEW_TYPE_TOURNAMENT) {
            View tournamentView = inflater.inflate(R.layout.list_item_tournament, parent,false);
            return new TournamentViewHolder(tournamentView);
        }
        else if(viewType == VIEW_TYPE_HEADER) {
            View headerView = inflater.inflate(R.layout.list_header_golf_leaderboard, parent, false);
            return new HeaderViewHolder(headerView);
        }
        else {
            View playerView = inflater.inflate(R.layout.list_item_golf_player, parent, false);
            return new PlayerViewHolder(playerView);
        }
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The casts depend on getItemViewType giving the same code that onCreateViewHolder used to
        // build this holder.
        if(getItemViewType(position) == VIEW_TYPE_TOURNAMENT) {
            TournamentViewHolder tvHolder = (TournamentViewHolder)holder;
            tvHolder.bindItem(getItem(position));
        }
        else if(getItemViewType(position) == VIEW_TYPE_HEADER) {
            final HeaderViewHolder vh = (HeaderViewHolder)holder;
            // The header hides or relabels its round columns to match the player rows, which use
            // the same two counts.
            vh.bindItem(tournament.TotalRounds, tournament.PlayoffRounds);

            // The listener is set again on every bind so a recycled holder reports its current
            // position.
            vh.horizontalScrollView.setOnScrollChangedListener(new CustomHorizontalScrollView.OnScrollChangeListener() {
                @Override
                public void onScrollChanged(int l) {
                    LeaderboardAdapter.this.onScrollChanged(holder.getAdapterPosition(), l);
                }
            });

            // Aligns a newly bound header with the other rows; the flag keeps this call from
            // counting as a user scroll.
            isBindingScrollView = true;
            vh.horizontalScrollView.setScrollX(scrollOffset);
            isBindingScrollView = false;
        }
        else if(getItemViewType(position) == VIEW_TYPE_PLAYER) {
            final PlayerViewHolder vh = (PlayerViewHolder)holder;
            vh.bindItem(getItem(position), tournament.TotalRounds, tournament.PlayoffRounds);

            vh.horizontalScrollView.setOnScrollChangedListener(new CustomHorizontalScrollView.OnScrollChangeListener() {
                @Override
                public void onScrollChanged(int l) {
                    LeaderboardAdapter.this.onScrollChanged(holder.getAdapterPosition(), l);
                }
            });

            // Aligns a newly bound player row with the other rows; the flag keeps this call from
            // counting as a user scroll.
            isBindingScrollView = true;
            vh.horizontalScrollView.setScrollX(scrollOffset);
            isBindingScrollView = false;
        }
    }

    @Override
    public void onViewAttachedToWindow(final ViewHolder holder) {
        super.onViewAttachedToWindow(holder);

        if(holder instanceof PlayerViewHolder) {
            final PlayerViewHolder viewHolder = (PlayerViewHolder)holder;

            // Re-applies the shared offset on a later pass of the UI thread, so a row that returns
            // to the screen after the offset changed lines up without being re-bound.
            viewHolder.horizontalScrollView.post(new Runnable() {
                @Override
                public void run() {
                    isBindingScrollView = true;
                    viewHolder.horizontalScrollView.setScrollX(scrollOffset);
                    isBindingScrollView = false;
                }
            });
        }
        else if(holder instanceof HeaderViewHolder) {
            final HeaderViewHolder viewHolder = (HeaderViewHolder)holder;

            viewHolder.horizontalScrollView.post(new Runnable() {
                @Override
                public void run() {
                    viewHolder.horizontalScrollView.setScrollX(scrollOffset);
                }
            });
        }
    }

    /**
     * Only scrolls made outside the adapter's own setScrollX calls are forwarded; the offset is
     * stored only when a listener is set.
     */
    private void onScrollChanged(int itemPosition, int offset) {
        if(!isBindingScrollView && itemScrollListener != null) {
            itemScrollListener.onItemScroll(itemPosition, offset);
            scrollOffset = offset;
        }
    }

    /**
     * Shows one player's place, name, scores relative to par, current hole, per-round strokes and
     * total strokes. Its scroll view is public so the adapter can sync it.
     */
    public static class PlayerViewHolder extends ViewHolder {
        private TextView tvPlace;
        private TextView tvPlayerName;
        public CustomHorizontalScrollView horizontalScrollView;
        private TextView tvCurrentRoundScore;
        private TextView tvCurrentHole;
        private TextView tvTotalScore;
        private TextView tvRound1Score;
        private TextView tvRound2Score;
        private TextView tvRound3Score;
        private TextView tvRound4Score;
        private TextView tvRound5Score;
        private TextView tvTotalStrokes;

        private PlayerViewHolder(View itemView) {
            super(itemView);

            tvPlace = (TextView)itemView.findViewById(R.id.tvPlace);
            tvPlayerName = (TextView)itemView.findViewById(R.id.tvPlayerName);
            horizontalScrollView = (CustomHorizontalScrollView)itemView.findViewById(R.id.horizontalScrollView);
            tvCurrentRoundScore = (TextView)itemView.findViewById(R.id.tvCurrentRoundScore);
            tvCurrentHole = (TextView)itemView.findViewById(R.id.tvCurrentHole);
            tvTotalScore = (TextView)itemView.findViewById(R.id.tvTotalScore);
            tvRound1Score = (TextView)itemView.findViewById(R.id.tvRound1Score);
            tvRound2Score = (TextView)itemView.findViewById(R.id.tvRound2Score);
            tvRound3Score = (TextView)itemView.findViewById(R.id.tvRound3Score);
            tvRound4Score = (TextView)itemView.findViewById(R.id.tvRound4Score);
            tvRound5Score = (TextView)itemView.findViewById(R.id.tvRound5Score);
            tvTotalStrokes = (TextView)itemView.findViewById(R.id.tvTotalStrokes);
        }

        private void bindItem(Item data, int totalRounds, int playoffRounds) {
            final GolfTournamentPlayer player = (GolfTournamentPlayer)data.getContent();

            // For players who made the cut, CutReason 4 wins and shows "MDF". Otherwise a tied
            // place gets a T suffix (place 5 tied shows "5T"), a null place is blank, and anything
            // else shows the number.
            if(player.MadeCut) {
                if(player.CutReason == 4) {
                    tvPlace.setText("MDF");
                }
                else if(player.PlaceTied) {
                    tvPlace.setText(String.format(Locale.getDefault(), "%dT", player.Place));
                }
                else if(player.Place == null) {
                    tvPlace.setText("");
                }
                else {
                    tvPlace.setText(String.valueOf(player.Place));
                }
            }
            else {
                // For players who missed the cut, codes 3, 1 and 2 map to their labels, and any
                // other code shows "-".
                switch(player.CutReason) {
                    case 3:
                        tvPlace.setText("DQ");
                        break;
                    case 1:
                        tvPlace.setText("CUT");
                        break;
                    case 2:
                        tvPlace.setText("WD");
                        break;
                    default:
                        tvPlace.setText("-");
                        break;
                }
            }

            tvPlayerName.setText(String.format("%s %s", player.getFirstName(), player.getLastName()));

            // Relative score: 2 shows "+2", -3 shows "-3", 0 shows "E", and null shows "-". The
            // total score below follows the same rule.
            if(player.CurrentRoundScore != null) {
                int score = player.CurrentRoundScore;

                if (score > 0) {
                    tvCurrentRoundScore.setText(String.format(Locale.getDefault(), "+%d", score));
                } else if (score < 0) {
                    tvCurrentRoundScore.setText(String.valueOf(score));
                } else {
                    tvCurrentRoundScore.setText("E");
                }
            }
            else {
                tvCurrentRoundScore.setText("-");
            }

            // Hole 18 shows "F", any other hole shows its number, and null shows "-".
            if(player.CurrentHole != null) {
                if(player.CurrentHole == 18) {
                    tvCurrentHole.setText("F");
                }
                else {
                    tvCurrentHole.setText(String.valueOf(player.CurrentHole));
                }
            }
            else {
                tvCurrentHole.setText("-");
            }

            if(player.TotalScore != null) {
                int score = player.TotalScore;

                if (score > 0) {
                    tvTotalScore.setText(String.format(Locale.getDefault(), "+%d", score));
                } else if (score < 0) {
                    tvTotalScore.setText(String.valueOf(score));
                } else {
                    tvTotalScore.setText("E");
                }
            }
            else {
                tvTotalScore.setText("-");
            }

            // All five round cells are cleared first, so a recycled holder does not keep strokes
            // from the player it showed before.
            tvRound1Score.setText(null);
            tvRound2Score.setText(null);
            tvRound3Score.setText(null);
            tvRound4Score.setText(null);
            tvRound5Score.setText(null);

            if(player.Rounds != null) {
                // Rounds numbered outside 1 to 5 are skipped. If two rounds share a number, the
                // later one in the list wins.
                for (GolfTournamentPlayer.Round round : player.Rounds) {
                    switch (round.RoundNumber) {
                        case 1:
                            tvRound1Score.setText(String.valueOf(round.Strokes));
                            break;
                        case 2:
                            tvRound2Score.setText(String.valueOf(round.Strokes));
                            break;
                        case 3:
                            tvRound3Score.setText(String.valueOf(round.Strokes));
                            break;
                        case 4:
                            tvRound4Score.setText(String.valueOf(round.Strokes));
                            break;
                        case 5:
                            tvRound5Score.setText(String.valueOf(round.Strokes));
                            break;
                    }
                }
            }

            // Total columns are regular plus playoff rounds, capped at 5. For example, 4+1 shows
            // round cells 4 and 5, 3+0 hides both, and 7 is capped to 5. The header's bindItem
            // uses the same rule, so the columns match.
            int allRounds = totalRounds + playoffRounds;

            if(allRounds > 5) {
                allRounds = 5;
            }

            // Both cells are made visible again before hiding, because a recycled holder may have
            // hidden them for a shorter tournament.
            tvRound4Score.setVisibility(View.VISIBLE);
            tvRound5Score.setVisibility(View.VISIBLE);

            if(allRounds < 5) {
                tvRound5Score.setVisibility(View.GONE);

                if(allRounds < 4) {
                    tvRound4Score.setVisibility(View.GONE);
                }
            }

            if(player.TotalStrokes != null) {
                tvTotalStrokes.setText(String.valueOf(player.TotalStrokes));
            }
            else {
                tvTotalStrokes.setText("-");
            }
        }
    }

    /**
     * Column header row whose round 4 and 5 headings are hidden or relabelled per tournament; its
     * scroll view is public so the adapter can sync it.
     */
    public static class HeaderViewHolder extends ViewHolder {
        public CustomHorizontalScrollView horizontalScrollView;
        private TextView tvRound4Score;
        private TextView tvRound5Score;
        private CharSequence round4Label;
        private CharSequence round5Label;

        private HeaderViewHolder(View itemView) {
            super(itemView);

            horizontalScrollView = (CustomHorizontalScrollView)itemView.findViewById(R.id.horizontalScrollView);
            tvRound4Score = (TextView)itemView.findViewById(R.id.tvRound4Score);
            tvRound5Score = (TextView)itemView.findViewById(R.id.tvRound5Score);
            // Captures the layout's own headings once, so bindItem can restore them after a
            // previous bind relabelled them "PO".
            round4Label = tvRound4Score.getText();
            round5Label = tvRound5Score.getText();
        }

        /**
         * Applies the same capped round count as the player rows, then relabels playoff columns.
         */
        private void bindItem(int totalRounds, int playoffRounds) {
            int allRounds = totalRounds + playoffRounds;

            if(allRounds > 5) {
                allRounds = 5;
            }

            // Visibility and headings are reset before each bind, so a holder reused from another
            // tournament starts from the layout defaults.
            tvRound4Score.setVisibility(View.VISIBLE);
            tvRound5Score.setVisibility(View.VISIBLE);
            tvRound4Score.setText(round4Label);
            tvRound5Score.setText(round5Label);

            if(allRounds < 5) {
                tvRound5Score.setVisibility(View.GONE);

                if(allRounds < 4) {
                    tvRound4Score.setVisibility(View.GONE);
                }
            }

            // With playoffs, the first column past the regular rounds is relabelled. For example,
            // 4 regular + 1 playoff puts "PO" on round 5. With 3 + 1, round 4 shows "PO", and
            // round 5 is also set to "PO" but stays hidden, since the total is only 4. Other
            // regular round counts keep the layout headings.
            if(playoffRounds > 0) {
                if(totalRounds == 4) {
                    tvRound5Score.setText("PO");
                }
                else if(totalRounds == 3) {
                    tvRound4Score.setText("PO");
                    tvRound5Score.setText("PO");
                }
            }
        }
    }

    /**
     * Summary row with the tournament's name, location, date range and par.
     */
    private static class TournamentViewHolder extends ViewHolder {
        private TextView tvTournamentName;
        private TextView tvLocation;
        private TextView tvDate;
        private TextView tvPar;

        private TournamentViewHolder(View itemView) {
            super(itemView);

            tvTournamentName = (TextView)itemView.findViewById(R.id.tvTournamentName);
            tvLocation = (TextView)itemView.findViewById(R.id.tvTournamentLocation);
            tvDate = (TextView)itemView.findViewById(R.id.tvDate);
            tvPar = (TextView)itemView.findViewById(R.id.tvPar);
            // These views belong to the shared tournament layout; this holder never fills them, so
            // they are hidden once at creation.
            itemView.findViewById(R.id.tvTrackName).setVisibility(View.GONE);
            itemView.findViewById(R.id.tvCourtType).setVisibility(View.GONE);
            itemView.findViewById(R.id.tvPlayersCount).setVisibility(View.GONE);
        }

        private void bindItem(Item data) {
            final GolfTournament tournament = (GolfTournament)data.getContent();
            tvTournamentName.setText(tournament.Name);

            // Both dates are formatted without the year and joined as "start - end".
            String startDate = DateUtils.formatDateTime(itemView.getContext(), tournament.getStartDate().getTime(), DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_NO_YEAR);
            String endDate = DateUtils.formatDateTime(itemView.getContext(), tournament.getEndDate().getTime(), DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_NO_YEAR);
            tvDate.setText(String.format(Locale.getDefault(), "%s - %s", startDate, endDate));
            tvLocation.setText(tournament.Location);

            // A par of zero or less leaves the field blank instead of showing "par: 0".
            if(tournament.Par > 0) {
                tvPar.setText(String.format(Locale.getDefault(), "par: %d", tournament.Par));
            }
            else {
                tvPar.setText("");
            }
        }
    }
}
