package dalvilin.sportslib.common.ui.adapters.base;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * Base adapter for lists made of header rows and content rows.
 * The rows are kept in a flat list of {@link Item}s, each one holding its view type and the
 * object it displays. By convention view type 1 is a header row and view type 0 a content row;
 * subclasses are free to use other view types of their own.
 * Subclasses create the {@link #items} list, fill it and implement onCreateViewHolder/onBindViewHolder.
 */
public abstract class BaseHeaderFooterAdapter extends RecyclerView.Adapter<BaseHeaderFooterAdapter.ViewHolder> {

    private static final int VIEW_TYPE_CONTENT = 0;
    private static final int VIEW_TYPE_HEADER = 1;

    /**
     * The rows of the list, in display order.
     */
    protected List<Item> items;

    public BaseHeaderFooterAdapter() {
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public int getItemViewType(int position) {
        return items.get(position).getType();
    }

    public Item getItem(int position) {
        return items.get(position);
    }

    /**
     * @return true when the row at the position is a header row (view type 1)
     */
    public boolean isHeader(int position) {
        return getItemViewType(position) == VIEW_TYPE_HEADER;
    }

    /**
     * @return true when the row at the position is a content row (view type 0)
     */
    public boolean isContent(int position) {
        return getItemViewType(position) == VIEW_TYPE_CONTENT;
    }

    /**
     * A row of the list: its view type and the object it displays (may be null).
     */
    public static class Item<T> {
        private final int type;
        private final T content;

        public Item(int type, T content) {
            this.type = type;
            this.content = content;
        }

        public int getType() {
            return type;
        }

        public T getContent() {
            return content;
        }
    }

    /**
     * Plain view holder, used as is for simple rows or extended by the adapters' own holders.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }
}
