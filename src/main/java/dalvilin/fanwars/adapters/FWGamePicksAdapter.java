/*
 * Shows game picks as rows with away and home logos, names, a point-spread label and a status
 * line, and lets the user pick a side by tapping it. updateWith stores the caller's list by
 * reference without copying it. Each tap in teamViewTapped edits the FWGamePick object in that
 * list, sets HasChanged and rebinds only that row. getUpdatedPicksList then returns the same list,
 * so the caller sees every edit. Both team sides can be tapped only while a pick's Status is 1.
 */
package dalvilin.fanwars.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import dalvilin.fanwars.R;
import dalvilin.sportsdata.data.FWGamePick;
import dalvilin.sportsdata.utilities.Functions;
import dalvilin.sportslib.utils.UIUtils;

public class FWGamePicksAdapter extends RecyclerView.Adapter<FWGamePicksAdapter.FWGamePickViewHolder> {

    /**
     * Starts empty, so getItemCount is 0 until updateWith is called.
     */
    private List<FWGamePick> picksList = new ArrayList<>();

    public FWGamePicksAdapter() {
    }

    public void updateWith(List<FWGamePick> picks) {
        // Keeps the caller's list by reference, and later taps change its elements; a null list
        // here would make getItemCount throw.
        picksList = picks;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public FWGamePickViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new FWGamePickViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_fw_game_pick, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final FWGamePickViewHolder holder, int position) {
        FWGamePick pick = picksList.get(position);
        holder.bindItem(pick);
        // The handlers read getAdapterPosition when the tap happens, not the bind-time position,
        // so they reach the right pick after rows move.
        holder.layoutAwayTeam.setOnClickListener(new View.OnClickListener() { @Override public void onClick(View view) {
            teamViewTapped(true, holder.getAdapterPosition());
        } });
        holder.layoutHomeTeam.setOnClickListener(new View.OnClickListener() { @Override public void onClick(View view) {
            teamViewTapped(false, holder.getAdapterPosition());
        } });
    }

    @Override
    public int getItemCount() { return picksList.size(); }

    static class FWGamePickViewHolder extends RecyclerView.ViewHolder {

        /**
         * In an English locale this gives text like "Sat 9/14 @ 1:05 PM".
         */
        private static final String dateFormat = "EEE M/d @ h:mm a";

        private LinearLayout layoutAwayTeam;
        private ImageView ivAwayTeamLogo;
        private TextView tvAwayTeamName;
        private TextView tvAwayTeamLine;

        private LinearLayout layoutHomeTeam;
        private ImageView ivHomeTeamLogo;
        private TextView tvHomeTeamName;
        private TextView tvHomeTeamLine;

        private TextView tvStatus;

        private SimpleDateFormat dateFormatter;

        private FWGamePickViewHolder(View itemView) {
            super(itemView);

            layoutAwayTeam = itemView.findViewById(R.id.layoutAwayTeam);
            ivAwayTeamLogo = itemView.findViewById(R.id.ivAwayTeamLogo);
            tvAwayTeamName = itemView.findViewById(R.id.tvAwayTeamName);
            tvAwayTeamLine = itemView.findViewById(R.id.tvAwayTeamLine);

            layoutHomeTeam = itemView.findViewById(R.id.layoutHomeTeam);
            ivHomeTeamLogo = itemView.findViewById(R.id.ivHomeTeamLogo);
            tvHomeTeamName = itemView.findViewById(R.id.tvHomeTeamName);
            tvHomeTeamLine = itemView.findViewById(R.id.tvHomeTeamLine);

            tvStatus = itemView.findViewById(R.id.tvStatus);

            // dateFormatter is a per-instance field, so it is always null here and each holder
            // builds its own formatter.
            if (dateFormatter == null) { dateFormatter = new SimpleDateFormat(dateFormat, Locale.getDefault()); }
        }

        /**
         * Sets logos and names, then enables or dims the two sides and sets the status by Status,
         * then builds the spread labels from Favorite and Line, and applies the selection colours
         * last.
         */
        private void bindItem(FWGamePick pick) {
            Context context = itemView.getContext();

            UIUtils.displayImage(ivAwayTeamLogo, Functions.getTeamDarkLogoURL(context, pick.AwayTeamID));
            UIUtils.displayImage(ivHomeTeamLogo, Functions.getTeamDarkLogoURL(context, pick.HomeTeamID));

            tvAwayTeamName.setText(pick.AwayTeamName);
            tvHomeTeamName.setText(pick.HomeTeamName);

            // status 1: scheduled, picks can still be made
            if (pick.Status == 1) {
                layoutAwayTeam.setEnabled(true);
                layoutHomeTeam.setEnabled(true);

                layoutAwayTeam.setAlpha(1);
                layoutHomeTeam.setAlpha(1);

                // While picks are open, the status line shows the formatted start time instead of
                // a word.
                tvStatus.setText(dateFormatter.format(pick.getStartTime()));
            }
            else {
                // Any other status disables taps on both sides and dims them to 40% opacity.
                layoutAwayTeam.setEnabled(false);
                layoutHomeTeam.setEnabled(false);

                layoutAwayTeam.setAlpha(0.4f);
                layoutHomeTeam.setAlpha(0.4f);

                // A status outside 2 to 7 sets no text, so a recycled view keeps whatever it last
                // showed.
                switch (pick.Status) {
                    case 2: { tvStatus.setText("in progress"); } break;
                    case 3: { tvStatus.setText("completed"); } break;
                    case 4: { tvStatus.setText("delayed"); } break;
                    case 5: { tvStatus.setText("postponed"); } break;
                    case 6: { tvStatus.setText("cancelled"); } break;
                    case 7: { tvStatus.setText("suspended"); } break;
                }
            }

            // "N" shows PK on both sides. "A" or "H" gives the favourite the signed line and the
            // other side the same text with minus turned to plus. Any other value leaves both
            // labels as they were.
            if (pick.Favorite != null) {
                if (pick.Favorite.equals("N")) {
                    tvAwayTeamLine.setText("PK");
                    tvHomeTeamLine.setText("PK");
                }
                else {
                    float line = pick.Line;
                    StringBuilder builder = new StringBuilder();

                    // (int) truncates toward zero, so -0.5 would print "0"; the bare "-" keeps its
                    // sign and gives "-½". For example, -3.5 prints "-3" here and becomes "-3½"
                    // after the next step.
                    if (line == -0.5) { builder.append("-"); }
                    else { builder.append((int)line); }

                    // Only an exact half adds the ½ sign; other fractions such as .25 are dropped,
                    // so -3.25 shows "-3".
                    if ((Math.abs(line) - Math.abs((int)line)) == 0.5) { builder.append("\u00BD"); }

                    String lineText = builder.toString();

                    if (pick.Favorite.equals("A")) {
                        tvAwayTeamLine.setText(lineText);
                        // The replace turns "-3½" into "+3½"; a line with no minus sign shows the
                        // same text on both sides.
                        tvHomeTeamLine.setText(lineText.replace("-", "+"));
                    }
                    else if (pick.Favorite.equals("H")) {
                        tvAwayTeamLine.setText(lineText.replace("-", "+"));
                        tvHomeTeamLine.setText(lineText);
                    }
                }
            }
            else {
                // With no Favorite, both spread labels are cleared.
                tvAwayTeamLine.setText(null);
                tvHomeTeamLine.setText(null);
            }

            displaySelectedTeam(context, pick);
        }

        /**
         * Every branch sets the background and both text colours, so a recycled row never keeps an
         * old selection. A PickTeamID of 0, which teamViewTapped uses for no pick, highlights
         * neither side unless a team ID is itself 0.
         */
        private void displaySelectedTeam(Context context, FWGamePick pick) {

            int textNormalColor = ContextCompat.getColor(context, R.color.black);
            int textSelectedColor = ContextCompat.getColor(context, R.color.white);

            if (pick.AwayTeamID == pick.PickTeamID) {
                layoutAwayTeam.setBackgroundResource(R.drawable.dr_bg_team_selected);
                tvAwayTeamName.setTextColor(textSelectedColor);
                tvAwayTeamLine.setTextColor(textSelectedColor);
            }
            else {
                layoutAwayTeam.setBackgroundResource(R.drawable.dr_bg_team_normal);
                tvAwayTeamName.setTextColor(textNormalColor);
                tvAwayTeamLine.setTextColor(textNormalColor);
            }

            if (pick.HomeTeamID == pick.PickTeamID) {
                layoutHomeTeam.setBackgroundResource(R.drawable.dr_bg_team_selected);
                tvHomeTeamName.setTextColor(textSelectedColor);
                tvHomeTeamLine.setTextColor(textSelectedColor);
            }
            else {
                layoutHomeTeam.setBackgroundResource(R.drawable.dr_bg_team_normal);
                tvHomeTeamName.setTextColor(textNormalColor);
                tvHomeTeamLine.setTextColor(textNormalColor);
            }
        }
    }

    /**
     * Toggles the pick. Tapping the side already picked sets PickTeamID to 0, and tapping the
     * other side switches to it. HasChanged is set in both cases, so clearing a pick also counts
     * as a change.
     */
    private void teamViewTapped(boolean awayTeam, int position) {
        FWGamePick pick = picksList.get(position);

        if (awayTeam) {
            if (pick.PickTeamID == pick.AwayTeamID) { pick.PickTeamID = 0; }
            else { pick.PickTeamID = pick.AwayTeamID; }
        }
        else {
            if (pick.PickTeamID == pick.HomeTeamID) { pick.PickTeamID = 0; }
            else { pick.PickTeamID = pick.HomeTeamID; }
        }

        pick.HasChanged = true;
        // Writes back the same object it just edited; the pick's content already changed in place.
        picksList.set(position, pick);

        // Rebinds only this row, which redraws the selection colours through displaySelectedTeam.
        notifyItemChanged(position);
    }

    /**
     * Returns the adapter's own list of all picks, with HasChanged marking those that were tapped.
     */
    public List<FWGamePick> getUpdatedPicksList() { return picksList; }
}
