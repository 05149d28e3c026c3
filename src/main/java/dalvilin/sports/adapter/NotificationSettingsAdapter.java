/*
 * Builds a notification settings list of checkable rows separated by blank dividers, on top of
 * BaseHeaderFooterAdapter's items list. One updateWith overload lists news sources. The other
 * lists line subtype rows for a league and, for some sports, one line type row, and it keeps the
 * caller's lists of selected ids. Each bind sets a row's checkbox from the current state; a tap
 * flips that state and reports it through NotificationSettingsListener. setActionListener must be
 * called before any row is tapped. News source flags are changed in place, while the id lists are
 * only read to decide which line rows start checked.
 */
package dalvilin.sports.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckBox;

import java.util.ArrayList;
import java.util.List;

import dalvilin.sports.R;
import dalvilin.sportsdata.data.NewsSource;
import dalvilin.sportsdata.model.League;
import dalvilin.sportslib.common.ui.adapters.base.BaseHeaderFooterAdapter;

public class NotificationSettingsAdapter extends BaseHeaderFooterAdapter {
    /**
     * Row view types stored in each Item. onCreateViewHolder gives dividers a blank layout, and
     * the other three types share one checkbox row layout.
     */
    private static final int VIEW_TYPE_DIVIDER = 6;
    private static final int VIEW_TYPE_NEWS_SOURCE = 7;
    private static final int VIEW_TYPE_LINE_TYPE = 8;
    private static final int VIEW_TYPE_LINE_SUBTYPE = 9;

    /**
     * line is the numeric id reported to the listener. selected mirrors whether that id is in the
     * matching caller list, and it is recomputed on every bind.
     */
    private static class LineItem {
        LineItem(int line, String title) {
            this.line = line;
            this.title = title;
            this.selected = false;
        }

        String title;
        int line;
        boolean selected;
    }

    private static class ItemViewHolder extends BaseHeaderFooterAdapter.ViewHolder {
        private AppCompatCheckBox cbSelected;
        private TextView tvTitle;
        private TextView tvDescription;
        private ImageView btnSettings;

        ItemViewHolder(View itemView) {
            super(itemView);

            cbSelected = itemView.findViewById(R.id.cbSelected);
            tvTitle = itemView.findViewById(R.id.tvTitle);
            tvDescription = itemView.findViewById(R.id.tvDescription);
            btnSettings = itemView.findViewById(R.id.btnSettings);

            // Hidden once at creation and never shown by any bind, so they stay hidden when the
            // holder is reused.
            tvDescription.setVisibility(View.GONE);
            btnSettings.setVisibility(View.GONE);
        }

        void bindItem(NewsSource newsSource) {
            tvTitle.setText(newsSource.Name);
            cbSelected.setChecked(newsSource.isSelected);
        }

        void bindItem(LineItem lineItem) {
            // Only the title is set here; onBindViewHolder sets the checkbox from the id lists.
            tvTitle.setText(lineItem.title);
        }
    }

    public interface NotificationSettingsListener {
        void onNewsSourceSelected(@NonNull NewsSource newsSource);
        void onSelectLineType(int line, boolean include);
        void onSelectLineSubType(int subType, boolean include);
    }

    private NotificationSettingsListener actionListener;
    /**
     * Set only by the line overload of updateWith and kept by reference; binds read them with
     * contains. Only that overload adds the line rows that read them.
     */
    private List<Integer> lineTypes;
    private List<Integer> lineSubTypes;

    public NotificationSettingsAdapter() {
        items = new ArrayList<>();
    }

    @Override
    public BaseHeaderFooterAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == VIEW_TYPE_DIVIDER) {
            // Dividers get a plain base ViewHolder; onBindViewHolder has no branch for them, so
            // their layout is never changed after inflation.
            return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_divider_blank_medium, parent, false));
        } else {
            return new ItemViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_set_notification, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(@NonNull BaseHeaderFooterAdapter.ViewHolder holder, int position) {
        int viewType = getItemViewType(position);
        if (viewType == VIEW_TYPE_NEWS_SOURCE) {
            ItemViewHolder itemHolder = (ItemViewHolder)holder;
            itemHolder.bindItem((NewsSource)getItem(position).getContent());
            itemHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The item is looked up again at click time, so the source that toggles is the
                    // one now at this holder's position.
                    NewsSource newsSource = (NewsSource)getItem(itemHolder.getAdapterPosition()).getContent();
                    // The flag is flipped on the NewsSource object held in items, which is the
                    // caller's object, so the new state survives rebinding. The listener receives
                    // that same object.
                    newsSource.isSelected = !newsSource.isSelected;
                    itemHolder.cbSelected.setChecked(newsSource.isSelected);

                    // Update element
                    actionListener.onNewsSourceSelected(newsSource);
                }
            });
        } else if (viewType == VIEW_TYPE_LINE_SUBTYPE) {
            final ItemViewHolder itemHolder = (ItemViewHolder)holder;
            // The item is read at the holder's adapter position; the checkbox state is then set
            // from lineSubTypes rather than from any earlier toggle.
            final LineItem lineItem = (LineItem)getItem(itemHolder.getAdapterPosition()).getContent();
            itemHolder.bindItem(lineItem);
            // After a rebind the check mark shows whatever lineSubTypes holds. A toggle therefore
            // stays visible after scrolling only if the listener's handling of onSelectLineSubType
            // updates that list.
            lineItem.selected = lineSubTypes.contains(lineItem.line);
            itemHolder.cbSelected.setChecked(lineItem.selected);

            itemHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    LineItem clickedItem = (LineItem)getItem(itemHolder.getAdapterPosition()).getContent();
                    clickedItem.selected = !clickedItem.selected;
                    itemHolder.cbSelected.setChecked(clickedItem.selected);
                    // Reports the new state: true means the subtype id is to be included.
                    actionListener.onSelectLineSubType(clickedItem.line, clickedItem.selected);
                }
            });
        } else if (viewType == VIEW_TYPE_LINE_TYPE) {
            final ItemViewHolder itemHolder = (ItemViewHolder)holder;
            final LineItem lineItem = (LineItem)getItem(itemHolder.getAdapterPosition()).getContent();
            itemHolder.bindItem(lineItem);
            // Same rule as the subtype rows, but checked against lineTypes.
            lineItem.selected = lineTypes.contains(lineItem.line);
            itemHolder.cbSelected.setChecked(lineItem.selected);

            itemHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    LineItem clickedItem = (LineItem)getItem(itemHolder.getAdapterPosition()).getContent();
                    clickedItem.selected = !clickedItem.selected;
                    itemHolder.cbSelected.setChecked(clickedItem.selected);
                    actionListener.onSelectLineType(clickedItem.line, clickedItem.selected);
                }
            });
        }
    }

    public void setActionListener(@NonNull NotificationSettingsListener actionListener) {
        this.actionListener = actionListener;
    }

    /**
     * Produces a divider, one row per source in the given order, then a closing divider. An empty
     * list gives just the two dividers.
     */
    public void updateWith(@NonNull List<NewsSource> newsSources) {
        items.clear();
        items.add(new BaseHeaderFooterAdapter.Item(VIEW_TYPE_DIVIDER, null));
        for (NewsSource source : newsSources) {
            items.add(new BaseHeaderFooterAdapter.Item(VIEW_TYPE_NEWS_SOURCE, source));
        }
        items.add(new BaseHeaderFooterAdapter.Item(VIEW_TYPE_DIVIDER, null));
        notifyDataSetChanged();
    }

    public void updateWith(@NonNull List<Integer> lineTypes, @NonNull List<Integer> lineSubTypes, int leagueID) {
        this.lineTypes = lineTypes;
        this.lineSubTypes = lineSubTypes;
        items.clear();
        items.add(new BaseHeaderFooterAdapter.Item(VIEW_TYPE_DIVIDER, null));
        // For leagues 6 and 1, money line (id 2) comes first and the league's own spread row (id
        // 1) second. Every other league lists point spread (id 1) and then money line (id 2). Id 1
        // is always the spread-style row and id 3 is always over/under.
        switch (leagueID) {
            case 6: { // NHL
                items.add(new BaseHeaderFooterAdapter.Item(VIEW_TYPE_LINE_SUBTYPE, new LineItem(2, "money line")));
                items.add(new BaseHeaderFooterAdapter.Item(VIEW_TYPE_LINE_SUBTYPE, new LineItem(1, "puck line")));
                break;
            }
            case 1: { // MLB
                items.add(new BaseHeaderFooterAdapter.Item(VIEW_TYPE_LINE_SUBTYPE, new LineItem(2, "money line")));
                items.add(new BaseHeaderFooterAdapter.Item(VIEW_TYPE_LINE_SUBTYPE, new LineItem(1, "run line")));
                break;
            }
            default: {
                items.add(new BaseHeaderFooterAdapter.Item(VIEW_TYPE_LINE_SUBTYPE, new LineItem(1, "point spread")));
                items.add(new BaseHeaderFooterAdapter.Item(VIEW_TYPE_LINE_SUBTYPE, new LineItem(2, "money line")));
                break;
            }
        }
        items.add(new BaseHeaderFooterAdapter.Item(VIEW_TYPE_LINE_SUBTYPE, new LineItem(3, "over/under")));
        items.add(new BaseHeaderFooterAdapter.Item(VIEW_TYPE_DIVIDER, null));
        // Only sports 2 and 3 get the extra line type row (id 3) and a closing divider. A league
        // in those sports gets 7 items; any other league gets 5: a divider, three subtype rows and
        // a divider.
        int sportID = League.sportIDFromID(leagueID);
        if (sportID == 2 || sportID == 3) {
            items.add(new BaseHeaderFooterAdapter.Item(VIEW_TYPE_LINE_TYPE, new LineItem(3, "include 2nd half lines")));
            items.add(new BaseHeaderFooterAdapter.Item(VIEW_TYPE_DIVIDER, null));
        }
        // The whole list was rebuilt, so every position is refreshed.
        notifyDataSetChanged();
    }
}
