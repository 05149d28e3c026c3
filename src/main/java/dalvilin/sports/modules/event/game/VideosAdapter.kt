/*
 * Supplies a fixed list of videos to a RecyclerView, inflating one cell layout per holder and
 * handing content binding to VideoViewHolder. Cell width depends on the item count and on the
 * screen width passed in. The click listener is read when a cell is tapped, so it can be assigned
 * after the adapter is built.
 */
package dalvilin.sports.modules.event.game

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import dalvilin.sports.R
import dalvilin.sportsdata.model.VideoItem
import dalvilin.sportslib.common.ui.adapters.base.BaseItemClickListener
import dalvilin.sportslib.extensions.toPixel

class VideosAdapter(private val screenWidth:Int, private val videos: List<VideoItem>)
    : RecyclerView.Adapter<VideoViewHolder>() {

    var itemClickListener: BaseItemClickListener<VideoItem>? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VideoViewHolder {

        val inflater = LayoutInflater.from(parent.context)
        val view = inflater.inflate(R.layout.list_item_native_view_videos, parent, false)

        return VideoViewHolder(view)
    }

    override fun onBindViewHolder(holder: VideoViewHolder, position: Int) {

        // For example, with screenWidth 1080 and 30f.toPixel() returning 90, each cell is 990 wide
        // when there are two or more videos.
        if(itemCount > 1) {
            // with several videos, cells are narrower than the screen so the next one peeks in
            holder.itemView.layoutParams = RecyclerView.LayoutParams((screenWidth - 30f.toPixel()).toInt(), RecyclerView.LayoutParams.MATCH_PARENT)
        } else {
            // a single video takes up the entire width
            holder.itemView.layoutParams = RecyclerView.LayoutParams(screenWidth, RecyclerView.LayoutParams.MATCH_PARENT)
        }

        holder.itemView.setOnClickListener {

            // The position is read at tap time rather than captured from the bind, so a holder
            // that has since moved reports its current item.
            itemClickListener?.onItemClicked(videos[holder.adapterPosition])

        }

        holder.bind(videos[position])

    }

    /**
     * This count also decides the cell-width rule in onBindViewHolder.
     */
    override fun getItemCount(): Int {
        return videos.size
    }

}
