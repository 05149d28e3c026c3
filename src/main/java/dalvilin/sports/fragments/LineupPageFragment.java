/*
 * Shows one team's baseball lineup as a scrolling list. The fragment reads its page position from
 * its arguments and takes the shared BaseballGameLineup from the hosting LineupActivity. It then
 * builds an adapter for the away side (position 0) or the home side (any other position). The
 * adapter flattens that data into typed items: an optional batters header with one row per batter,
 * then a blank divider, a pitcher header and a single pitcher row, each type with its own layout
 * and holder. Tapping a batter row, or a pitcher row that has a pitcher, sends the player ID
 * through a listener that opens the player details dialog for the current league.
 */
package dalvilin.sports.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import dalvilin.sports.R;
import dalvilin.sports.SportsApplication;
import dalvilin.sports.activities.LineupActivity;
import dalvilin.sports.utilities.SportsUIUtils;
import dalvilin.sports.views.dialog.PlayerDetailsDialog;
import dalvilin.sportsdata.model.BaseballGameLineup;
import dalvilin.sportslib.common.ui.adapters.base.BaseHeaderFooterAdapter;
import dalvilin.sportslib.common.ui.adapters.base.BaseItemClickListener;

public class LineupPageFragment extends Fragment {

    private RecyclerView recyclerView;

    /**
     * Stores the page index under "pagePosition" in the arguments bundle so it is kept when the
     * fragment is recreated; onActivityCreated reads it back with the same key.
     */
    public static LineupPageFragment newInstance(int position) {
        LineupPageFragment fragment = new LineupPageFragment();
        Bundle args = new Bundle();
        args.putInt("pagePosition", position);
        fragment.setArguments(args);
        return fragment;
    }

    public LineupPageFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_lineup_page, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Only the reference is kept here; the list is configured in onActivityCreated, once the
        // host activity is available to supply the data.
        recyclerView = view.findViewById(R.id.recyclerView);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // getArguments() is used without a null check, so the fragment must be created through
        // newInstance.
        int position = getArguments().getInt("pagePosition");
        // Lineup data comes from the host activity, not the arguments; if the host is not a
        // LineupActivity or has no data yet, no adapter is set and the list stays empty.
        if (getActivity() != null && getActivity() instanceof LineupActivity) {
            BaseballGameLineup baseballGameLineup = ((LineupActivity) getActivity()).getData();
            if (baseballGameLineup != null) {

                GameLineupAdapter adapter;
                // Position 0 selects the away team; every other position, for example 1, selects
                // the home team.
                if (position == 0) {
                    adapter = new GameLineupAdapter(baseballGameLineup.AwayBatters, baseballGameLineup.AwayPitcher);
                } else {
                    adapter = new GameLineupAdapter(baseballGameLineup.HomeBatters, baseballGameLineup.HomePitcher);
                }

                recyclerView.setAdapter(adapter);

                // The listener is stored after setAdapter, but rows only read it when tapped, so
                // it is in place before any click can reach it.
                adapter.setItemClickListener(new BaseItemClickListener<Integer>() {
                    @Override
                    public void onItemClicked(Integer playerID) {
                        // Showing the dialog through the child fragment manager ties it to this
                        // page rather than to the activity.
                        PlayerDetailsDialog.show(getChildFragmentManager(), playerID, SportsApplication.getLeague().LeagueID);
                    }
                });
            }
        }
    }

    /**
     * Rows live in the inherited items list, each Item pairing a view type with its content: a
     * Batter, a Pitcher, or null for headers and the divider. The inherited getItem reads them
     * back by position.
     */
    private static class GameLineupAdapter extends BaseHeaderFooterAdapter {

        /**
         * onCreateViewHolder treats any type it does not match as a pitcher row, so a new type
         * needs its own branch there.
         */
        private static final int VIEW_TYPE_HEADER_LINEUP = 1;
        private static final int VIEW_TYPE_HEADER_PITCHER = 2;
        private static final int VIEW_TYPE_HEADER_BLANK = 3;
        private static final int VIEW_TYPE_CONTENT_BATTER = 4;
        private static final int VIEW_TYPE_CONTENT_PITCHER = 5;

        /**
         * Set by the fragment after construction; both row click handlers call it without a null
         * check.
         */
        private BaseItemClickListener<Integer> itemClickListener;

        /**
         * Example: three batters give seven items: lineup header, three batter rows, divider,
         * pitcher header, pitcher row. With null or empty batters only the last three remain.
         */
        private GameLineupAdapter(List<BaseballGameLineup.Batter> batters, BaseballGameLineup.Pitcher pitcher) {
            items = new ArrayList<>();

            if (batters != null && batters.size() > 0) {
                items.add(new Item(VIEW_TYPE_HEADER_LINEUP, null));

                for (BaseballGameLineup.Batter b : batters) {
                    items.add(new Item(VIEW_TYPE_CONTENT_BATTER, b));
                }
            }

            // The pitcher section is added unconditionally, even when pitcher is null; the holder
            // then shows a placeholder row.
            items.add(new Item(VIEW_TYPE_HEADER_BLANK, null));
            items.add(new Item(VIEW_TYPE_HEADER_PITCHER, null));
            items.add(new Item(VIEW_TYPE_CONTENT_PITCHER, pitcher));
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());

            // Headers and the divider use the plain ViewHolder because nothing is bound to them;
            // only the two content types get holders with view fields.
            if (viewType == VIEW_TYPE_HEADER_LINEUP) {
                View view = inflater.inflate(R.layout.list_header_lineup_batters, parent, false);
                return new ViewHolder(view);
            } else if (viewType == VIEW_TYPE_HEADER_PITCHER) {
                View view = inflater.inflate(R.layout.list_header_lineup_pitcher, parent, false);
                return new ViewHolder(view);
            } else if (viewType == VIEW_TYPE_HEADER_BLANK) {
                View view = inflater.inflate(R.layout.list_item_divider_blank, parent, false);
                return new ViewHolder(view);
            } else if (viewType == VIEW_TYPE_CONTENT_BATTER) {
                View view = inflater.inflate(R.layout.list_item_lineup_batter, parent, false);
                return new BatterViewHolder(view);
            } else {
                View view = inflater.inflate(R.layout.list_item_lineup_pitcher, parent, false);
                return new PitcherViewHolder(view);
            }
        }

        @Override
        public void onBindViewHolder(final ViewHolder holder, int position) {
            // Only content rows are bound; header and divider rows keep their inflated layout as
            // is.
            int viewType = getItemViewType(position);
            if (viewType == VIEW_TYPE_CONTENT_BATTER) {
                BatterViewHolder batterViewHolder = (BatterViewHolder) holder;
                batterViewHolder.bindItem(getItem(position));
                // The click listener is reattached on every bind because a recycled holder can be
                // showing a different row.
                batterViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The position is read again at click time through getAdapterPosition
                        // instead of capturing the bind-time position, which a recycled holder may
                        // no longer match.
                        Item item = getItem(holder.getAdapterPosition());
                        BaseballGameLineup.Batter batter = (BaseballGameLineup.Batter) item.getContent();
                        itemClickListener.onItemClicked(batter.PlayerID);
                    }
                });
            } else if (viewType == VIEW_TYPE_CONTENT_PITCHER) {
                PitcherViewHolder pitcherViewHolder = (PitcherViewHolder) holder;
                pitcherViewHolder.bindItem(getItem(position));
                pitcherViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Item item = getItem(holder.getAdapterPosition());
                        BaseballGameLineup.Pitcher pitcher = (BaseballGameLineup.Pitcher) item.getContent();
                        // The pitcher passed to the constructor may be null, so a tap on its
                        // placeholder row is ignored.
                        if (pitcher != null) {
                            itemClickListener.onItemClicked(pitcher.PlayerID);
                        }
                    }
                });
            }
        }

        private void setItemClickListener(BaseItemClickListener<Integer> itemClickListener) {
            this.itemClickListener = itemClickListener;
        }

        private static class PitcherViewHolder extends ViewHolder {
            private ImageView ivPitcherImage;
            private TextView tvPitcherName;
            private TextView tvPitcherStats;

            private PitcherViewHolder(View itemView) {
                super(itemView);
                ivPitcherImage = itemView.findViewById(R.id.ivPitcherImage);
                tvPitcherName = itemView.findViewById(R.id.tvPitcherName);
                tvPitcherStats = itemView.findViewById(R.id.tvPitcherStats);
            }

            private void bindItem(Item item) {
                BaseballGameLineup.Pitcher pitcher = (BaseballGameLineup.Pitcher) item.getContent();
                // With no pitcher the row shows the stub image, "N/A" and empty stats.
                if (pitcher == null) {
                    ivPitcherImage.setImageResource(R.drawable.img_player_stub);
                    tvPitcherName.setText("N/A");
                    tvPitcherStats.setText("");
                } else {
                    // Builds the image URL from the imageBaseURL string resource and the player
                    // ID, e.g. ID 42 gives "<base>/players/small/player_42.png"; Locale.US keeps
                    // the digits ASCII, and the stub drawable is passed for use while loading or
                    // on error.
                    String imageUrl = String.format(Locale.US, "%s/players/small/player_%d.png",
                            itemView.getContext().getString(R.string.imageBaseURL), pitcher.PlayerID);
                    SportsUIUtils.displayImage(ivPitcherImage, imageUrl, R.drawable.img_player_stub);

                    // The jersey prefix is added only when a number is present, e.g. "#34  First
                    // Last"; otherwise only the name is shown.
                    if (pitcher.JerseyNumber != null) {
                        tvPitcherName.setText(String.format(Locale.US, "#%d  %s %s", pitcher.JerseyNumber, pitcher.FirstName, pitcher.LastName));
                    } else {
                        tvPitcherName.setText(String.format(Locale.US, "%s %s", pitcher.FirstName, pitcher.LastName));
                    }

                    // Example: 10 wins, 5 losses and an ERA of 3.456 show "10 - 5,  3.46 ERA";
                    // without an ERA only "10 - 5" is shown.
                    if (pitcher.EarnedRunAvg != null) {
                        tvPitcherStats.setText(String.format(Locale.US, "%d - %d,  %.2f ERA", pitcher.Wins, pitcher.Losses, pitcher.EarnedRunAvg));
                    } else {
                        tvPitcherStats.setText(String.format(Locale.US, "%d - %d", pitcher.Wins, pitcher.Losses));
                    }
                }
            }

        }

        private static class BatterViewHolder extends ViewHolder {

            /**
             * One formatter per holder, reused on every bind; created with no locale argument, it
             * uses the device's default locale for the decimal separator.
             */
            private DecimalFormat formatter;
            private TextView tvBattingOrder;
            private TextView tvPosition;
            private TextView tvBatterName;
            private TextView tvHomeruns;
            private TextView tvRBIs;
            private TextView tvBattingAvg;

            private BatterViewHolder(View itemView) {
                super(itemView);
                formatter = new DecimalFormat();
                tvBattingOrder = itemView.findViewById(R.id.tvBattingOrder);
                tvBatterName = itemView.findViewById(R.id.tvBatterName);
                tvPosition = itemView.findViewById(R.id.tvPosition);
                tvHomeruns = itemView.findViewById(R.id.tvHomeruns);
                tvRBIs = itemView.findViewById(R.id.tvRBIs);
                tvBattingAvg = itemView.findViewById(R.id.tvBattingAvg);
            }

            private void bindItem(Item item) {
                BaseballGameLineup.Batter batter = (BaseballGameLineup.Batter) item.getContent();

                tvBattingOrder.setText(String.valueOf(batter.BattingOrder));
                // The name is shown as a first initial plus last name, e.g. "F. Last"; a null or
                // empty first name falls back to the last name alone, which avoids substring on an
                // empty string.
                if (batter.FirstName != null && batter.FirstName.length() > 0) {
                    tvBatterName.setText(String.format("%s. %s", batter.FirstName.substring(0, 1), batter.LastName));
                } else {
                    tvBatterName.setText(batter.LastName);
                }
                tvPosition.setText(batter.Position);
                tvHomeruns.setText(String.valueOf(batter.Homeruns));
                tvRBIs.setText(String.valueOf(batter.RBIs));

                if (batter.BattingAvg != null) {
                    // "#0.000" gives at least one integer digit and exactly three decimals, e.g.
                    // 0.2874 becomes "0.287", which the step below turns into ".287"; an average
                    // of 1.0 becomes "1.000" and has no leading zero to strip.
                    formatter.applyPattern("#0.000");
                    String format = formatter.format(batter.BattingAvg);
                    //Removing the leading 0
                    if (format.startsWith("0")) {
                        // replaceFirst removes the first "0", which the startsWith check makes the
                        // leading digit.
                        format = format.replaceFirst("0", "");
                    }
                    tvBattingAvg.setText(format);
                } else {
                    // A missing average is shown as a dash rather than a formatted number.
                    tvBattingAvg.setText("-");
                }
            }

        }

    }

}
