/*
 * Draws swipe-revealed buttons for rows of combat matches. Each button shows one of two icons,
 * depending on whether the row's match has stored notifications. The subclass supplies the buttons
 * through instantiateUnderlayButton. drawButtons, called with the swipe offset, lays them out from
 * the right edge and reads the event and match notification lists from LocalStorage to choose the
 * icon. CombatUnderlayButton paints its background, records its click area and centers a
 * gray-tinted bitmap.
 */
package dalvilin.sports.views;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;

import dalvilin.sports.SportsApplication;
import dalvilin.sports.adapter.CombatMatchesAdapter;
import dalvilin.sports.storage.LocalStorage;
import dalvilin.sportsdata.model.CombatMatch;

public abstract class CombatMatchesSwipeHelper extends SwipeHelper
{

    /**
     * Held weakly so the helper does not keep the adapter alive. If the adapter has been
     * collected, rows are drawn as not alerted.
     */
    private WeakReference<CombatMatchesAdapter> adapter;
    private int combatEventId;


    protected CombatMatchesSwipeHelper(Context context, RecyclerView recyclerView, CombatMatchesAdapter adapter, int combatEventId) {
        super(context, recyclerView);
        this.adapter = new WeakReference<>(adapter);
        this.combatEventId = combatEventId;
    }

    @Override
    protected void drawButtons(Canvas c, View itemView, List<UnderlayButton> buttons, int pos, float dX) {
        float right = itemView.getRight();
        // dX is negative on a left swipe, so this gives each button an equal share of the revealed
        // width; for example, dX = -300 with two buttons makes each one 150 wide.
        float dButtonWidth = (-1) * dX / buttons.size();
        float left;
        boolean alerted = false;

        // Storage is read once per draw and shared by every button in the row.
        LocalStorage localStorage = LocalStorage.from(SportsApplication.getContext());
        HashMap<Integer, LinkedList<Integer>> combatEventNotifications = localStorage.getNotificationsCombatEvents();
        // A null map or a missing key for this event both yield null.
        LinkedList<Integer> relevantEvents = combatEventNotifications != null ? combatEventNotifications.get(this.combatEventId) : null;

        HashMap<Integer, LinkedList<Integer>> combatMatchNotifications = localStorage.getNotificationsCombatEventsMatches();
        LinkedList<Integer> relevantMatches = combatMatchNotifications != null ? combatMatchNotifications.get(this.combatEventId) : null;

        // Every button must be a CombatUnderlayButton, or the cast below throws
        // ClassCastException. All buttons in the row get the same alerted value, because the
        // lookup depends only on the row.
        for (UnderlayButton button : buttons) {
            left = right - dButtonWidth;

            alerted = false;
            if(adapter != null && adapter.get() != null) {
                CombatMatch match = adapter.get().getMatchFromItemPosition(pos);
                if (match != null) {
                    // A row is alerted only when the event itself has stored notifications; the
                    // match list then narrows it.
                    if (relevantEvents != null && relevantEvents.size() > 0) {
                        // With no matches stored for the event, every match counts as alerted
                        alerted = relevantMatches == null || relevantMatches.size() <= 0 ? true : relevantMatches.contains(match.MatchID);
                    }
                }
            }

            ((CombatUnderlayButton)button).onDraw(
                    c,
                    new RectF(left, itemView.getTop(), right, itemView.getBottom()),
                    pos,
                    alerted
            );

            // The next button sits immediately left of this one, so the first button in the list
            // ends up rightmost.
            right = left;
        }
    }

    public static class CombatUnderlayButton extends UnderlayButton {

        private Paint bgPaint;
        private Paint icPaint;

        private int imageResId;
        private int activeImageResId;
        private Bitmap bmpAlert;
        private Bitmap bmpAlertSet;


        public CombatUnderlayButton(int imageResId, int activeImageResId, int color, UnderlayButtonClickListener clickListener) {
            super(color, clickListener);
            this.imageResId = imageResId;
            this.activeImageResId = activeImageResId;
            init();
        }

        /**
         * Both bitmaps are decoded once here from the application context, so drawing never
         * decodes resources.
         */
        private void init() {
            bgPaint = new Paint();
            icPaint = new Paint();

            bmpAlert = BitmapFactory.decodeResource(SportsApplication.getContext().getResources(), imageResId);
            bmpAlertSet = BitmapFactory.decodeResource(SportsApplication.getContext().getResources(), activeImageResId);
        }

        /**
         * Fills the whole rectangle with the button color. It records the rectangle as clickRegion
         * and the row as pos on each draw, so both follow the current swipe width.
         */
        @Override
        protected void onDraw(Canvas c, RectF rect, int pos) {
            bgPaint.setColor(color);
            c.drawRect(rect, bgPaint);

            clickRegion = rect;
            this.pos = pos;
        }

        private void onDraw(Canvas c, RectF rect, int pos, boolean alerted) {
            onDraw(c, rect, pos);

            Rect r = new Rect();
            float cHeight = rect.height();
            float cWidth = rect.width();
            // Centers the chosen bitmap; for example, a 150 by 120 rectangle with a 48 by 48 icon
            // gives offsets of 51 and 36 from its top-left corner.
            float x = cWidth / 2f - (alerted ? bmpAlertSet.getWidth() : bmpAlert.getWidth()) / 2f - r.left;
            float y = cHeight / 2f - (alerted ? bmpAlertSet.getHeight() : bmpAlert.getHeight()) / 2f - r.bottom;

            icPaint = new Paint();
            // SRC_IN keeps the bitmap's alpha but replaces its color, so both icons draw as gray
            // silhouettes.
            icPaint.setColorFilter(new PorterDuffColorFilter(Color.GRAY, PorterDuff.Mode.SRC_IN));

            c.drawBitmap(alerted ? bmpAlertSet : bmpAlert, rect.left + x, rect.top + y, icPaint);
        }
    }

    @Override
    public abstract void instantiateUnderlayButton(RecyclerView.ViewHolder viewHolder, List<UnderlayButton> underlayButtons);
}
