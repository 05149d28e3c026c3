package dalvilin.sportslib.utils

import android.content.Context
import android.graphics.Bitmap

import com.bumptech.glide.Glide

import dalvilin.sportsdata.utilities.Functions

object BitmapUtils {

    /**
     * Gets the bitmap from a url
     *
     * @param context the context
     * @param url the URL
     * @return the bitmap, or null if it could not be loaded
     */
    private fun getBitmapFromUrl(context: Context, url: String): Bitmap? {
        // Get the size of the bitmap
        val size = (24 * context.resources.displayMetrics.density).toInt()
        // The bitmap is 24dp square in pixels, so a density of 3.0 gives 72x72.
        return try {
            // get() blocks the calling thread until Glide finishes loading, so call this off the
            // main thread. Glide refuses get() on the main thread, and that error is caught below
            // as null.
            Glide.with(context)
                    .asBitmap()
                    .load(url)
                    .submit(size, size)
                    .get()
        } catch (ex: Exception) {
            // Any load failure returns null instead of throwing, so callers must handle null.
            null
        }
    }

    /**
     * Gets a team logo bitmap
     *
     * @param context the context
     * @param teamId the team ID
     * @return the bitmap
     */
    fun getTeamLogo(context: Context, teamId: Int): Bitmap? {
        return getBitmapFromUrl(context, Functions.getTeamLogoURL(context, teamId))
    }

    /**
     * Gets a player logo bitmap
     *
     * @param context the context
     * @param playerId the player ID
     * @return the bitmap
     */
    fun getPlayerLogo(context: Context, playerId: Int): Bitmap? {
        return getBitmapFromUrl(context, Functions.getPlayerURL(context, playerId, true))
    }

    /**
     * Gets a flag bitmap
     *
     * @param context the context
     * @param playerId the ID used to look up the country logo
     * @return the bitmap, or null if no ID is given
     */
    fun getCountryLogo(context: Context, playerId: Int?): Bitmap? {
        // A null ID skips the load entirely and returns null.
        return playerId?.let { getBitmapFromUrl(context, Functions.getCountryLogo(context, it)) }
    }
}
