/*
 * Shows podcasts as rows of title and description text, bound from the list given to the
 * constructor. A row tap goes to the OnPodcastClickedListener, if one is set, with the Podcast at
 * the holder's current adapter position. The adapter keeps the list it was given and has no method
 * to replace it.
 */
package dalvilin.sports.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import dalvilin.sports.R;
import dalvilin.sportsdata.model.Podcast;

public class PodcastsAdapter extends RecyclerView.Adapter<PodcastsAdapter.ViewHolder> {

    private OnPodcastClickedListener onPodcastClickedListener;

    /**
     * Kept by reference, so any change a caller makes to this list shows only after the adapter is
     * notified.
     */
    private List<Podcast> podcasts;

    public PodcastsAdapter(List<Podcast> podcasts) {
        this.podcasts = podcasts;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_podcast, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {
        holder.bindItem(podcasts.get(position));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clicks are ignored while no listener is set.
                if (onPodcastClickedListener!=null) {
                    // The position is looked up when the click happens, not when the row was
                    // bound, so the podcast matches the row as it stands now.
                    onPodcastClickedListener.onPodcastClicked(podcasts.get(holder.getAdapterPosition()));
                }
            }
        });
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        private TextView tvTitle;
        private TextView tvDescription;

        public ViewHolder(View itemView) {
            super(itemView);
            tvTitle = itemView.findViewById(R.id.tv_podcast_title);
            tvDescription = itemView.findViewById(R.id.tv_podcast_description);
        }

        public void bindItem(Podcast podcast){
            tvTitle.setText(podcast.getTitle());
            tvDescription.setText(podcast.getDescriptionText());
        }
    }

    @Override
    public int getItemCount() {
        return podcasts.size();
    }

    public void setOnPodcastClickedListener(OnPodcastClickedListener onPodcastClickedListener) {
        this.onPodcastClickedListener = onPodcastClickedListener;
    }

    /**
     * Callback that receives the tapped Podcast; setOnPodcastClickedListener installs it, and null
     * turns click reporting off.
     */
    public interface OnPodcastClickedListener{
        void onPodcastClicked(Podcast podcast);
    }

}
