/*
 * Binds a list of VideoItem objects to rows showing a title, a description and a thumbnail fetched
 * through Universal Image Loader. Each bind shows a progress spinner and hides the play icon, and
 * the loader's completion callback swaps them once the thumbnail is in place. The adapter reads
 * items by position from the list it was last given. Clicks go to the registered listener with the
 * item under the row.
 */
package dalvilin.sports.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

import java.util.List;

import dalvilin.sports.R;
import dalvilin.sportsdata.model.VideoItem;
import dalvilin.sportslib.common.ui.adapters.base.BaseItemClickListener;

/**
 * Shows a list of videos with their thumbnails.
 */
public class VideosAdapter extends RecyclerView.Adapter<VideosAdapter.VideoViewHolder> {

    private BaseItemClickListener<VideoItem> itemClickListener;
    private List<VideoItem> items;
    private LayoutInflater inflater;

    public VideosAdapter(Context context, List<VideoItem> videoItems) {
        // The caller's list is kept by reference, not copied, so later changes to it show up after
        // a notify call.
        this.items = videoItems;
        inflater = LayoutInflater.from(context);

    }

    @Override
    public VideoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = inflater.inflate(R.layout.list_item_videos, parent, false);
        return new VideoViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final VideoViewHolder holder, int position) {
        holder.bindItem(getItem(position));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position is taken when the row is clicked, so the item reported matches what
                // the row shows at that moment.
                itemClickListener.onItemClicked(getItem(holder.getAdapterPosition()));
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public VideoItem getItem(int position) {
        return items.get(position);
    }

    /**
     * Replaces the whole list reference and redraws every row; no diff is computed.
     */
    public void updateWith(List<VideoItem> ranks) {
        this.items = ranks;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(BaseItemClickListener<VideoItem> itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    static class VideoViewHolder extends RecyclerView.ViewHolder {

        TextView tvTitle;
        TextView tvDescription;
        ImageView ivThumbnail;
        ImageView ivPlayIcon;
        ProgressBar progressBar;
        /**
         * Reset clears the previous thumbnail from a recycled view before the new one loads, and
         * caching in memory and on disk avoids repeated downloads when rows scroll back into view.
         */
        private DisplayImageOptions.Builder imageOptionsBuilder;

        VideoViewHolder(View itemView) {
            super(itemView);
            tvTitle = itemView.findViewById(R.id.tvTitle);
            tvDescription = itemView.findViewById(R.id.tvDescription);
            ivThumbnail = itemView.findViewById(R.id.ivThumbnail);
            ivPlayIcon = itemView.findViewById(R.id.ivPlayVideo);
            progressBar = itemView.findViewById(R.id.progress_circular);
            imageOptionsBuilder = new DisplayImageOptions.Builder();
            imageOptionsBuilder
                    .resetViewBeforeLoading(true)
                    .cacheInMemory(true)
                    .cacheOnDisk(true);
        }

        void bindItem(VideoItem item) {
            tvTitle.setText(item.Title);
            tvDescription.setText(item.Description);
            // The spinner and play icon are reset on every bind because the holder may carry the
            // state of a previous row. Only a completed load shows the play icon, so after a
            // failure or a cancel the spinner stays visible.
            progressBar.setVisibility(View.VISIBLE);
            ivPlayIcon.setVisibility(View.GONE);

            ImageLoader.getInstance().displayImage(item.ThumbnailURL, ivThumbnail, imageOptionsBuilder.build(),
                    new ImageLoadingListener() {
                @Override
                public void onLoadingStarted(String imageUri, View view) {
                }

                @Override
                public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
                }

                @Override
                public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                    progressBar.setVisibility(View.GONE);
                    ivPlayIcon.setVisibility(View.VISIBLE);
                }

                @Override
                public void onLoadingCancelled(String imageUri, View view) {
                }
            });

        }

    }
}
