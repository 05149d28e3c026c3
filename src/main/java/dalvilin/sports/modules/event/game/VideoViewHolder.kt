/*
 * Binds one video item to its list cell by setting the title text and loading the thumbnail
 * through the loadImage extension with a Glide request listener. A progress bar is shown before
 * the load starts, and the listener hides it whether the image arrives or fails, so the spinner
 * does not stay up on an error.
 */
package dalvilin.sports.modules.event.game

import android.graphics.drawable.Drawable
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

import dalvilin.sports.databinding.ListItemNativeViewVideosBinding
import dalvilin.sports.extensions.loadImage
import dalvilin.sportsdata.model.VideoItem

class VideoViewHolder(itemView: View): RecyclerView.ViewHolder(itemView) {

    val  binding = ListItemNativeViewVideosBinding.bind(itemView)

    fun bind(video: VideoItem) {

        // This is shown again on every bind because a recycled holder may have hidden it during an
        // earlier item's load.
        binding.progressBar.show()

        binding.ivThumbnail.loadImage(video.ThumbnailURL, listener = object: RequestListener<Drawable> {
            override fun onLoadFailed(
                e: GlideException?,
                model: Any?,
                target: Target<Drawable>,
                isFirstResource: Boolean
            ): Boolean {

                binding.progressBar.hide()

                // Returning false lets Glide carry on with its default failure handling on the
                // target.
                return false
            }

            override fun onResourceReady(
                resource: Drawable,
                model: Any,
                target: Target<Drawable>?,
                dataSource: DataSource,
                isFirstResource: Boolean
            ): Boolean {

                binding.progressBar.hide()

                // Returning false lets Glide put the drawable into the ImageView itself.
                return false
            }
        })

        binding.tvVideoTitle.text = video.Title

    }

}
