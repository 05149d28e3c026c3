/*
 * Shows video items as horizontal rows with a thumbnail, a loading spinner and a title, and
 * reports taps to a listener. The constructor stores the list, caches an inflater and reads the
 * default display's width once. Every bind sizes the row from that cached width and the current
 * list size. Thumbnails load through SportsUIUtils.displayImage, and its callbacks toggle the
 * row's progress bar. setItemClickListener must be called before any row is tapped, because the
 * click handler calls the listener directly.
 */
package dalvilin.sports.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

import java.util.List;

import dalvilin.sports.R;
import dalvilin.sports.utilities.SportsUIUtils;
import dalvilin.sportsdata.model.VideoItem;
import dalvilin.sportslib.common.ui.adapters.base.BaseItemClickListener;

/**
 * Videos adapter to populate a {@link RecyclerView} with video items
 */
public class NativeViewVideosAdapter extends RecyclerView.Adapter<NativeViewVideosAdapter.VideoViewHolder> {
    private LayoutInflater inflater;
    /**
     * Width in pixels of the default display, measured once in the constructor. Rows keep the
     * width measured at construction, even if it changes later.
     */
    private int screenWidth;
    private BaseItemClickListener<VideoItem> itemClickListener;

    static class VideoViewHolder extends RecyclerView.ViewHolder {
        private ImageView ivThumbnail;
        private TextView tvVideoTitle;
        private ProgressBar progressBar;

        VideoViewHolder(View itemView) {
            super(itemView);

            ivThumbnail = itemView.findViewById(R.id.ivThumbnail);
            tvVideoTitle = itemView.findViewById(R.id.tvVideoTitle);
            progressBar = itemView.findViewById(R.id.progress_circular);
        }

        /**
         * listSize and screenWidth are passed in by the adapter, so the holder needs no reference
         * back to it.
         */
        void bindItem(@NonNull VideoItem item, int listSize, int screenWidth) {
            // With more than one video, each row is 100 pixels narrower than the screen: on a
            // 1080-pixel display that gives 980-pixel rows, while a single video fills all 1080.
            // The params are set on every bind because a recycled row may carry the width from a
            // different list size.
            if (listSize > 1) {
                itemView.setLayoutParams(new RecyclerView.LayoutParams(screenWidth - 100, RecyclerView.LayoutParams.MATCH_PARENT));
            } else {
                itemView.setLayoutParams(new RecyclerView.LayoutParams(screenWidth, RecyclerView.LayoutParams.MATCH_PARENT));
            }

            // Start & set image
            SportsUIUtils.displayImage(ivThumbnail, item.ThumbnailURL, new ImageLoadingListener() {
                @Override public void onLoadingStarted(String imageUri, View view) { progressBar.setVisibility(View.VISIBLE); }
                @Override public void onLoadingFailed(String imageUri, View view, FailReason failReason) { progressBar.setVisibility(View.GONE); }
                @Override public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) { progressBar.setVisibility(View.GONE); }
                @Override public void onLoadingCancelled(String imageUri, View view) { progressBar.setVisibility(View.GONE); }
            });

            // Text
            tvVideoTitle.setText(item.Title);
        }
    }

    /**
     * The list is kept by reference; getItemCount and every bind read it as it is at that moment.
     */
    public NativeViewVideosAdapter(Context context, List<VideoItem> videos) {
        this.videos = videos;
        this.inflater = LayoutInflater.from(context);

        // Get screen width
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        screenWidth = size.x;
    }

    @NonNull
    @Override
    public NativeViewVideosAdapter.VideoViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = inflater.inflate(R.layout.list_item_native_view_videos, parent, false);
        return new NativeViewVideosAdapter.VideoViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull NativeViewVideosAdapter.VideoViewHolder holder, int position) {
        // The current list size is passed on every bind, so the 100-pixel narrowing follows the
        // list as it is now.
        holder.bindItem(videos.get(position), videos.size(), screenWidth);
        // Each bind installs a new listener, replacing the one a recycled view carried from its
        // previous item.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at click time rather than captured at bind time, so an item
                // that moved after binding still maps to the right video.
                itemClickListener.onItemClicked(videos.get(holder.getAdapterPosition()));
            }
        });
    }

    @Override
    public int getItemCount() {
        return videos.size();
    }

    public void setItemClickListener(BaseItemClickListener<VideoItem> clickListener) {
        this.itemClickListener = clickListener;
    }

    /**
     * Declared after the methods but assigned in the constructor, before any adapter method can
     * read it.
     */
    private List<VideoItem> videos;
}
