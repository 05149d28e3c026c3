/*
 * Draws an outlined diamond with three small diamonds at its right, top and left corners.
 * onSizeChanged rebuilds all four paths to fit the largest square centred horizontally in the
 * view. onDraw fills each small diamond whose digit appears in runnersOnBase and outlines the
 * others. setRunnersOnBase swaps the string and invalidates so the next draw reflects it.
 */
package dalvilin.sports.views;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.TypedValue;
import android.view.View;

import androidx.core.content.ContextCompat;

import dalvilin.sports.R;

/**
 * Custom view to show the position of the runner on the bases
 */
public class RunnersBaseView extends View {

    private Paint paintOutsideSquare;
    private Path pathOutsideSquare, pathInsideTopSquare, pathInsideRightSquare,
            pathInsideLeftSquare;
    private Paint paintFilledSquare;
    private int contourColor;
    private int colorBase;

    private String runnersOnBase;

    /**
     * Both constructors must set contourColor and colorBase before init, because init copies them
     * into the paints. The resolved theme data is used directly as the outline colour, and this
     * constructor fills with gray.
     */
    public RunnersBaseView(Context context, String runnersOnBase) {
        super(context);
        this.runnersOnBase = runnersOnBase;
        TypedValue typedValue = new TypedValue();
        Resources.Theme theme = context.getTheme();
        theme.resolveAttribute(R.attr.secondaryTextColor, typedValue, true);
        contourColor = typedValue.data;
        colorBase = ContextCompat.getColor(context, R.color.gray);
        init();
    }

    public RunnersBaseView(Context context, String runnersOnBase, int color) {
        super(context);
        this.runnersOnBase = runnersOnBase;
        TypedValue typedValue = new TypedValue();
        Resources.Theme theme = context.getTheme();
        theme.resolveAttribute(R.attr.secondaryTextColor, typedValue, true);
        contourColor = typedValue.data;
        colorBase = color;
        init();
    }

    public String getRunnersOnBase() {
        return runnersOnBase;
    }

    public void setRunnersOnBase(String runnersOnBase) {
        this.runnersOnBase = runnersOnBase;
        invalidate();
    }

    /**
     * The paths are allocated once here and reset on each size change rather than recreated.
     */
    private void init() {
        // Set up a default paint object
        paintOutsideSquare = new Paint(Paint.ANTI_ALIAS_FLAG);
        paintOutsideSquare.setColor(contourColor);
        paintOutsideSquare.setStyle(Paint.Style.STROKE);
        paintOutsideSquare.setStrokeWidth(3.0f);

        // Create the path objects for the outside and inside squares
        pathOutsideSquare = new Path();
        pathInsideTopSquare = new Path();
        pathInsideRightSquare = new Path();
        pathInsideLeftSquare = new Path();

        // Set up a default paint object
        paintFilledSquare = new Paint(Paint.ANTI_ALIAS_FLAG);
        paintFilledSquare.setColor(colorBase);
        paintFilledSquare.setStyle(Paint.Style.FILL);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        // middle is taken from the full width before w and h are clamped to the shorter side. For
        // example, 200×100 gives middle 100, a side of 100, xMax and yMax of 50, left 50 and right
        // 150.
        float middle = w / 2;

        if (w > h) {
            w = h;
        } else if (w < h) {
            h = w;
        }

        float xMax = w / 2;
        float yMax = h / 2;

        float left = middle - xMax;
        float right = middle + xMax;

        pathOutsideSquare.reset();
        pathInsideTopSquare.reset();
        pathInsideRightSquare.reset();
        pathInsideLeftSquare.reset();

        // Draw the outside path
        pathOutsideSquare.moveTo(middle - xMax, yMax); // Left
        pathOutsideSquare.lineTo(middle, 0);           // Top

        pathOutsideSquare.lineTo(middle + xMax, yMax); // Right
        pathOutsideSquare.lineTo(middle, h);        // Bottom
        pathOutsideSquare.lineTo(middle - xMax, yMax);    // Back to left

        pathOutsideSquare.close();

        // Draw the middle top path
        float xMax2 = xMax / 2.5f;
        float yMax2 = xMax / 2.5f;
        pathInsideTopSquare.moveTo(middle - xMax2, yMax2);
        pathInsideTopSquare.lineTo(middle, 2 * yMax2);

        pathInsideTopSquare.lineTo(middle + xMax2, yMax2);
        pathInsideTopSquare.lineTo(middle, 0);

        pathInsideTopSquare.lineTo(middle - xMax2, yMax2);

        pathInsideTopSquare.close();

        // Draw the middle right path
        pathInsideRightSquare.moveTo(right - yMax2, yMax + yMax2);
        pathInsideRightSquare.lineTo(right - 2 * yMax2, yMax);

        pathInsideRightSquare.lineTo(right - yMax2, yMax - yMax2);
        pathInsideRightSquare.lineTo(right, yMax);

        pathInsideRightSquare.lineTo(right - yMax2, yMax + yMax2);

        pathInsideRightSquare.close();

        //Draw the middle left path
        pathInsideLeftSquare.moveTo(left + yMax2, yMax + yMax2);
        pathInsideLeftSquare.lineTo(left + 2 * yMax2, yMax);

        pathInsideLeftSquare.lineTo(left + yMax2, yMax - yMax2);
        pathInsideLeftSquare.lineTo(left, yMax);

        pathInsideLeftSquare.lineTo(left + yMax2, yMax + yMax2);

        pathInsideLeftSquare.close();


        postInvalidateOnAnimation();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawPath(pathOutsideSquare, paintOutsideSquare);

        //Depending on the runnersOnBase value we paint different squares
        if (runnersOnBase != null && runnersOnBase.contains("1")) {
            canvas.drawPath(pathInsideRightSquare, paintFilledSquare);
        } else {
            canvas.drawPath(pathInsideRightSquare, paintOutsideSquare);
        }
        if (runnersOnBase != null && runnersOnBase.contains("2")) {
            canvas.drawPath(pathInsideTopSquare, paintFilledSquare);
        } else {
            canvas.drawPath(pathInsideTopSquare, paintOutsideSquare);
        }
        if (runnersOnBase != null && runnersOnBase.contains("3")) {
            canvas.drawPath(pathInsideLeftSquare, paintFilledSquare);
        } else {
            canvas.drawPath(pathInsideLeftSquare, paintOutsideSquare);
        }

        postInvalidateOnAnimation();
    }

}
