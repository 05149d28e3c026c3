/*
 * Converts a dp value to pixels using the system display metrics; at density 3, 2f gives 6f.
 */
package dalvilin.sportslib.extensions

import android.content.res.Resources
import android.util.TypedValue

fun Float.toPixel() : Float {
    return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, this, Resources.getSystem().getDisplayMetrics());
}
