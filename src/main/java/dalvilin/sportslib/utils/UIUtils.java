/*
 * Static helpers for Android UI work: checking cache freshness, measuring text, loading images
 * through the Universal Image Loader singleton, showing toasts and dialogs, hiding the soft
 * keyboard, resolving theme attributes, converting units, opening links in Custom Tabs and
 * animating a view open. Overloads that take string resource IDs resolve them with the Context and
 * pass the strings to the matching String version. The image overloads build cache options and
 * hand off to ImageLoader.getInstance(). The unit converters that take no Context read display
 * metrics from SportsLibraryApplication.getContext(), so that must return a live context before
 * they are called.
 */
package dalvilin.sportslib.utils;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Typeface;
import android.net.Uri;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.browser.customtabs.CustomTabsIntent;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

import java.util.Date;

import dalvilin.sportslib.R;
import dalvilin.sportslib.SportsLibraryApplication;

public class UIUtils {
    public static boolean IsCacheValid(Date dataAtualizada, int cacheExpirationTimeSeconds) {
        // A null date counts as expired; otherwise the age in milliseconds must be strictly below
        // the limit, so with 60 seconds a date 59 s old is valid and one 60 s old is not.
        return dataAtualizada != null && ((System.currentTimeMillis() - dataAtualizada.getTime()) < (cacheExpirationTimeSeconds * 1000));
    }

    /**
     * Lays out a throwaway TextView with the caller's typeface, sp size and padding (left, right
     * and bottom, none on top). The width is capped at deviceWidth with AT_MOST and the height is
     * unconstrained, so wrapped lines add to the returned height.
     */
    public static int getHeight(Context context, CharSequence text, int textSize, int deviceWidth, Typeface typeface, int padding) {
        TextView tv = new TextView(context);
        tv.setPadding(padding, 0, padding, padding);
        tv.setTypeface(typeface);
        tv.setText(text, TextView.BufferType.SPANNABLE);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
        tv.measure(View.MeasureSpec.makeMeasureSpec(deviceWidth, View.MeasureSpec.AT_MOST),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        return tv.getMeasuredHeight();
    }

    /**
     * Uses the same setup and measure specs as getHeight but returns the width, which never
     * exceeds deviceWidth and is smaller for short text.
     */
    public static int getWidth(Context context, CharSequence text, int textSize, int deviceWidth, Typeface typeface, int padding) {
        TextView tv = new TextView(context);
        tv.setPadding(padding, 0, padding, padding);
        tv.setTypeface(typeface);
        tv.setText(text, TextView.BufferType.SPANNABLE);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
        tv.measure(View.MeasureSpec.makeMeasureSpec(deviceWidth, View.MeasureSpec.AT_MOST),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        return tv.getMeasuredWidth();
    }

    /** Width of the screen in pixels. */
    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    /**
     * Default options clear the view before loading and cache the image both in memory and on
     * disk.
     */
    public static void displayImage(ImageView imageView, String imageUrl) {
        DisplayImageOptions options = new DisplayImageOptions.Builder()
                .resetViewBeforeLoading(true)
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .build();

        displayImage(imageView, imageUrl, options);
    }

    /**
     * The same resource is shown while loading, when the URI is empty and when loading fails.
     */
    public static void displayImage(ImageView imageView, String imageUrl, int placeHolderImageResId) {
        DisplayImageOptions options = new DisplayImageOptions.Builder()
                .resetViewBeforeLoading(true)
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .showImageForEmptyUri(placeHolderImageResId)
                .showImageOnFail(placeHolderImageResId)
                .showImageOnLoading(placeHolderImageResId)
                .build();

        displayImage(imageView, imageUrl, options);
    }

    /**
     * Every displayImage overload except the listener variant ends here.
     */
    public static void displayImage(ImageView imageView, String imageUrl, DisplayImageOptions options) {
        ImageLoader imageLoader = ImageLoader.getInstance();

        imageLoader.displayImage(imageUrl, imageView, options);
    }

    /**
     * Uses the same defaults as the two-argument overload but passes the listener so callers get
     * load callbacks.
     */
    public static void displayImage(ImageView imageView, String imageUrl, ImageLoadingListener imageLoadingListener) {
        DisplayImageOptions options = new DisplayImageOptions.Builder()
                .resetViewBeforeLoading(true)
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .build();

        ImageLoader imageLoader = ImageLoader.getInstance();

        imageLoader.displayImage(imageUrl, imageView, options, imageLoadingListener);
    }

    public static boolean isFragmentValid(Fragment fragment){
        // A fragment that is added but hidden still returns false, because it must also be
        // visible.
        return fragment != null && fragment.isAdded() && fragment.isVisible();
    }

    public static void showZennoTiaErrorDialog(AppCompatActivity activity, String errorMsg) {
        if(activity != null && !activity.isFinishing()) {
            showZennoTiaMessageDialog(activity, errorMsg, "Error");
        }
    }

    /**
     * Skipping a finishing activity avoids showing a dialog on a window that is going away; the OK
     * button has no listener, so it only dismisses the dialog.
     */
    public static void showZennoTiaMessageDialog(AppCompatActivity activity, String msg, String title) {
        if(activity != null && !activity.isFinishing()) {
            AlertDialog.Builder alert = new AlertDialog.Builder(activity);
            alert.setTitle(title);
            alert.setMessage(msg);
            alert.setNeutralButton("OK", null);
            alert.show();
        }
    }

    public static void showMessage(Context context, String messageString) {
        Toast.makeText(context, messageString, Toast.LENGTH_SHORT).show();
    }

    public static void showMessage(Context context, int messageStringResId) {
        String messageString = context.getString(messageStringResId);
        showMessage(context, messageString);
    }

    public static void showSimpleAlert(Context context, String titleString, String messageString) {
        // Unlike the ZennoTia dialogs, this does not check whether an activity is finishing; the
        // button label comes from the platform's OK string.
        new AlertDialog.Builder(context)
                .setTitle(titleString)
                .setMessage(messageString)
                .setPositiveButton(android.R.string.ok, null).show();
    }

    public static void showSimpleAlert(Context context, int titleStringResId, int messageStringResId) {
        String titleString = context.getString(titleStringResId);
        String messageString = context.getString(messageStringResId);

        showSimpleAlert(context, titleString, messageString);
    }

    /**
     * The dialog cannot be cancelled by the user, so the caller must keep the returned dialog and
     * dismiss it. The layout must contain a TextView with id tvMessage.
     */
    public static AlertDialog showProgressDialog(Context context, String message) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setCancelable(false);

        View dialogView = View.inflate(context, R.layout.layout_progress_dialog, null);
        TextView tvMessage = dialogView.findViewById(R.id.tvMessage);
        tvMessage.setText(message);
        builder.setView(dialogView);

        return builder.show();
    }

    public static AlertDialog showProgressDialog(Context context, int messageStringResId) {
        return showProgressDialog(context, context.getString(messageStringResId));
    }

    public static void hideKeyboard(Activity activity){
        if(activity != null){
            InputMethodManager inputMethodManager = (InputMethodManager)activity.getSystemService(
                    Activity.INPUT_METHOD_SERVICE);

            if(inputMethodManager != null){
                //Find the currently focused view, so we can grab the correct window token from it.
                View view = activity.getCurrentFocus();

                //If no view currently has focus, create a new one, just so we can grab a window token.
                if(view == null){
                    view = new View(activity);
                }

                // A flags value of 0 hides the keyboard without any conditions.
                inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
            }
        }
    }

    /**
     * With resolveRefs true the attribute is followed through references; if it cannot be resolved
     * the fresh TypedValue keeps resourceId 0.
     */
    public static int getResourceByAttribute(Context context, int themeId) {
        TypedValue typedValue = new TypedValue();
        context.getTheme().resolveAttribute(themeId, typedValue, true);
        return typedValue.resourceId;
    }

    public static int getAttributeColor(Context context, int themeId) {
        int resourceId = getResourceByAttribute(context, themeId);
        // The attribute must point to a color resource, or the returned ID will not be a valid
        // color.
        return ContextCompat.getColor(context, resourceId);
    }

    public static int spToPx(float sp) {
        // The result is truncated toward zero; for example 14 sp at density 2 and font scale 1
        // gives 28 px.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, SportsLibraryApplication.getContext().getResources().getDisplayMetrics());
    }

    public static int pxToDp(int px, Context context){
        // Integer result truncates, so at density 2.0 both 300 px and 301 px give 150 dp.
        return (int) (px / context.getResources().getDisplayMetrics().density);
    }

    public static float dpToPx(int dp){
        // Returns the float unrounded, unlike spToPx, so callers decide how to round.
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, SportsLibraryApplication.getContext().getResources().getDisplayMetrics());
    }

    public static void sendLinkToCustomTabs(Context context, String url){
        //Criando Custom Tab
        final CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();

        //Definindo cor padrão
        builder.setToolbarColor(ContextCompat.getColor(context, R.color.primary));
        // Both toolbar colors come from the library's primary and primary_dark resources.
        builder.setSecondaryToolbarColor(ContextCompat.getColor(context, R.color.primary_dark));

        CustomTabsIntent tabsIntent = builder.build();

        tabsIntent.launchUrl(context, Uri.parse(url));
    }

    /**
     * Default animation length is 300 ms.
     */
    public static void expand(final View view) {
        int duration = 300;
        expand(view, duration);
    }

    public static void expand(final View view, int duration){
        // Measures at the parent's current width exactly with unlimited height to learn the full
        // content height, so the parent must already be laid out or the width is 0.
        view.measure(
                View.MeasureSpec.makeMeasureSpec(((View)view.getParent()).getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        );

        final int targetHeight = view.getMeasuredHeight();

        // Starting at 1 px makes the view appear collapsed at the moment it becomes visible.
        view.getLayoutParams().height = 1;
        view.setVisibility(View.VISIBLE);
        Animation a = new Animation()
        {
            @Override
            protected void applyTransformation(float interpolatedTime, Transformation t) {
                // Height grows linearly, e.g. targetHeight 200 at interpolatedTime 0.5 gives 100
                // px; at the end it switches to WRAP_CONTENT so later content changes can still
                // resize the view.
                view.getLayoutParams().height = interpolatedTime == 1
                        ? ViewGroup.LayoutParams.WRAP_CONTENT
                        : (int)(targetHeight * interpolatedTime);
                view.requestLayout();
            }

            @Override
            public boolean willChangeBounds() {
                // Tells the animation framework that this animation changes the view's bounds.
                return true;
            }
        };

        a.setDuration(duration);
        view.startAnimation(a);
    }

    public static String buildStringForTheme(Context context){
        // Yields "&theme=dark" or "&theme=light"; the leading ampersand suits appending to a URL
        // that already has a query string.
        String theme = "&theme=" + (isMaterialDarkTheme(context) ? "dark" : "light");
        return theme;
    }

    public static boolean isMaterialDarkTheme(Context context){
        // Masks uiMode down to the night bits; only UI_MODE_NIGHT_YES counts as dark, so an
        // undefined night mode is treated as light.
        int currentMode = context.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
        boolean darkTheme = currentMode == Configuration.UI_MODE_NIGHT_YES;
        return darkTheme;
    }
}
