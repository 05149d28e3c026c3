/*
 * Stand-in for PhotoView (com.github.chrisbanes.photoview, not served here): an ImageView subclass with the
 * constructors layouts use. The app calls only ImageView members on it (Glide loads into it), so there is
 * no pinch-zoom here.
 */
package com.github.chrisbanes.photoview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class PhotoView extends AppCompatImageView {
    public PhotoView(Context context) {
        super(context);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PhotoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
