/*
 * Shows an alert icon with a number, inflated from a layout into this LinearLayout. setCount
 * stores the number and writes it into the text, and setAlpha fades only the icon.
 */
package dalvilin.sports.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import dalvilin.sports.R;

public class NotificationCountView extends LinearLayout {

    private int count;

    public NotificationCountView(Context context, AttributeSet attrs) {
        super(context, attrs);
        View.inflate(context, R.layout.include_notification_count, this);
    }

    public int getCount() {
        return count;
    }

    /**
     * The value is kept in a field for getCount, and the text view is looked up again on each
     * call.
     */
    public void setCount(int count) {
        this.count = count;
        TextView tvCount = findViewById(R.id.countTextView);
        tvCount.setText(String.valueOf(count));
    }

    /**
     * This int overload takes 0–255 and applies only to the icon, while View.setAlpha(float) for
     * the whole view stays separate.
     */
    public void setAlpha(int alpha) {
        ImageView imageView = findViewById(R.id.alertImageView);
        imageView.setAlpha(alpha);
    }

}
