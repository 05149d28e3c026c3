/*
 * Adds an ImageView extension that loads a URL into the view through Glide, showing the given
 * placeholder resource and reporting to an optional request listener.
 */
package dalvilin.sports.extensions

import android.graphics.drawable.Drawable
import android.widget.ImageView

import androidx.annotation.DrawableRes

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestListener

fun ImageView.loadImage(url: String?, @DrawableRes placeholder: Int = 0,
            listener: RequestListener<Drawable>? = null) {
    Glide.with(this)
        .load(url)
        .listener(listener)
        .placeholder(placeholder)
        .into(this)
}
