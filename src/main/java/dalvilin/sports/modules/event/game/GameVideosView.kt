/*
 * A frame layout that shows a list of game videos, or a no-videos message when the list is empty.
 * The init block inflates the layout into this view, so the binding is ready before displayVideos
 * is called. Each call to displayVideos builds a new VideosAdapter sized to the screen width and
 * passes item clicks on to the listener stored by setOnVideoClicked.
 */
package dalvilin.sports.modules.event.game

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout

import dalvilin.sports.databinding.LayoutGameDetailsVideosBinding
import dalvilin.sportsdata.model.VideoItem
import dalvilin.sportslib.common.ui.adapters.base.BaseItemClickListener
import dalvilin.sportslib.utils.UIUtils

class GameVideosView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
): FrameLayout(context, attrs, defStyleAttr) {

    private val binding: LayoutGameDetailsVideosBinding

    private var onVideoClicked:BaseItemClickListener<VideoItem>? = null
    /**
     * The adapter's click lambda reads this field at tap time, so a listener set after
     * displayVideos still receives clicks.
     */
    fun setOnVideoClicked(listener: BaseItemClickListener<VideoItem>) { onVideoClicked = listener }

    init {
        val inflater = LayoutInflater.from(context)
        // Passing this as the parent with attach set to true adds the inflated layout as a child
        // of this FrameLayout.
        binding = LayoutGameDetailsVideosBinding.inflate(inflater, this, true)
    }

    fun displayVideos(videoItems:List<VideoItem>) {

        // The message and the list are toggled as a pair, so exactly one of them is visible after
        // each call.
        if(videoItems.isNotEmpty()) {
            binding.tvNoVideos.visibility = View.GONE
            binding.recyclerView.visibility = View.VISIBLE

            // Each call replaces any earlier adapter on the list, and the screen width lets the
            // adapter size its cells.
            binding.recyclerView.adapter = VideosAdapter(UIUtils.getScreenWidth(context), videoItems).also {

                it.itemClickListener = BaseItemClickListener { item ->

                    onVideoClicked?.onItemClicked(item)

                }
            }

        } else {

            binding.tvNoVideos.visibility = View.VISIBLE
            binding.recyclerView.visibility = View.GONE

        }

    }

}
