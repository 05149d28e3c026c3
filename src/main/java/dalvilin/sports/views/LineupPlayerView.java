/*
 * Draws a player's jersey bitmap tinted with a team color, centered in the view, with the player
 * number in bold white text centered on top. The constructor taking a color, number and bitmap
 * stores them and calls init, which builds both paints and swaps every opaque gray (153, 153, 153)
 * jersey pixel for the team color in a new ARGB_8888 bitmap. onMeasure records the sizes that
 * onDraw centers against, and onDraw needs the paints and jersey that only that constructor sets
 * up.
 */
package dalvilin.sports.views;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import dalvilin.sports.R;
import dalvilin.sports.utilities.SportsUIUtils;

/**
 * Custom view to show the colored jersey picture and the number of the player
 */
public class LineupPlayerView extends View {

    /**
     * Packed color int; only its red, green and blue bytes are used, so its alpha has no effect.
     */
    private int mTeamColor;
    private String mPlayerNumber;
    private TextPaint mTextPaint;
    private Paint mPaint;
    /**
     * Set in onMeasure and read in onDraw to center the jersey.
     */
    private int mWidth, mHeight;
    private Bitmap mJersey;

    public LineupPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LineupPlayerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public LineupPlayerView(Context context, int mTeamColor, String mPlayerNumber, Bitmap jersey) {
        super(context);
        this.mTeamColor = mTeamColor;
        this.mPlayerNumber = mPlayerNumber;
        this.mJersey = jersey;
        init();
    }

    private void init() {
        mTextPaint = new TextPaint();
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        mTextPaint.setAntiAlias(true);
        mTextPaint.setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.BOLD));
        mTextPaint.setTextSize(SportsUIUtils.spToPx(10));
        mTextPaint.setColor(ContextCompat.getColor(getContext(), R.color.white));

        mPaint = new Paint();
        mPaint.setAntiAlias(true);
        mPaint.setFilterBitmap(true);

        // One int per pixel in row-major order, filled with a row stride equal to the jersey
        // width.
        final int[] pixels = new int[mJersey.getWidth() * mJersey.getHeight()];

        //Fill the array with jersey pixels
        mJersey.getPixels(pixels, 0, mJersey.getWidth(), 0, 0, mJersey.getWidth(),
                mJersey.getHeight());

        //Get RGB components from the team color
        int red = (mTeamColor & 0xff0000) >> 16;
        // For 0xFF3366CC this gives red 51, green 102 and blue 204.
        int green = (mTeamColor & 0x00ff00) >> 8;
        int blue = (mTeamColor & 0x0000ff);

        for (int currentPixel = 0, length = pixels.length; currentPixel < length;
             currentPixel++) {
            //Opaque gray (153) pixels to be replaced by the color of the team
            if (Color.red(pixels[currentPixel]) == 153 &&
                    Color.green(pixels[currentPixel]) == 153 &&
                    Color.blue(pixels[currentPixel]) == 153 &&
                    Color.alpha(pixels[currentPixel]) == 255) {

                //Get original alpha pixel to replace into the new pixel
                final int alphaPixel = Color.argb(Color.alpha(pixels[currentPixel]), red, green, blue);

                // Other pixels keep their value, so shading and transparent edges survive the
                // tint.
                pixels[currentPixel] = alphaPixel;
            }
        }

        // Create a new bitmap from int colors
        mJersey = Bitmap.createBitmap(pixels, mJersey.getWidth(), mJersey.getHeight(),
                Bitmap.Config.ARGB_8888);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The spec sizes are taken whatever the measure mode.
        mWidth = MeasureSpec.getSize(widthMeasureSpec);
        mHeight = MeasureSpec.getSize(heightMeasureSpec);
        setMeasuredDimension(mWidth, mHeight);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The text paint is center-aligned, so x marks the middle of the number.
        int xPos = (canvas.getWidth() / 2);
        // Ascent is negative; with height 100, ascent -10 and descent 3 the baseline is 50 + 3.5,
        // truncated to 53, centering the glyphs vertically.
        int yPos = (int) ((canvas.getHeight() / 2 - ((mTextPaint.descent() + mTextPaint.ascent())
                / 2)));

        // A view 60 wide and a jersey 40 wide give offset 10; a larger jersey gives a negative
        // offset and spills evenly on both sides.
        float offsetX = (mWidth - mJersey.getWidth()) * 0.5f;
        float offsetY = (mHeight - mJersey.getHeight()) * 0.5f;
        canvas.drawBitmap(mJersey, offsetX, offsetY, mPaint);

        // Drawn after the bitmap so the number sits on top of it.
        canvas.drawText(mPlayerNumber, xPos, yPos, mTextPaint);
    }
}
