/*
 * Passes touches that fall outside a dialog's content area on to the dialog as outside events, so
 * a dialog placed at given bounds can react to taps beyond its content.
 */
package rendavan;

import android.app.Dialog;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Build;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

public class RendaVanOutsideListener implements View.OnTouchListener {

    private final Dialog dialog;
    private final int left, top;
    private final int touchSlop;

    /**
     * Only bounds.left and bounds.top are kept; width and height come from the content view on
     * each touch.
     */
    public RendaVanOutsideListener(Dialog dialog, Rect bounds) {
        this.dialog = dialog;
        left = bounds.left;
        top = bounds.top;

        ViewConfiguration viewConfig = ViewConfiguration.get(dialog.getContext());
        // Window touch slop in pixels for this dialog's display, used to push the synthetic down
        // event past it.
        touchSlop = viewConfig.getScaledWindowTouchSlop();
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        View decorView = view.findViewById(android.R.id.content);
        // Example: bounds left 40 and a content view at left 0 with width 300 give a horizontal
        // range of 40 to 340.
        int leftAbs = left + decorView.getLeft();
        int rightAbs = leftAbs + decorView.getWidth();
        int topAbs = top + decorView.getTop();
        int bottomAbs = topAbs + decorView.getHeight();

        // Check whether the touch lies outside the content area
        RectF bounds = new RectF(leftAbs, topAbs, rightAbs, bottomAbs);
        boolean isOutside = !bounds.contains(event.getX(), event.getY());

        if (isOutside) {
            // A copy is changed, so the original event is left as it came.
            MotionEvent touch = MotionEvent.obtain(event);

            if (event.getAction() == MotionEvent.ACTION_UP) {
                // Translate tap event into an outside touch event
                touch.setAction(MotionEvent.ACTION_OUTSIDE);
            }

            if (Build.VERSION.SDK_INT < 28) {
                // Older versions get a down event placed just beyond the touch slop
                touch.setAction(MotionEvent.ACTION_DOWN);
                // Example: with a slop of 8 the event lands at (-9, -9), beyond the window on both
                // axes.
                touch.setLocation(-touchSlop - 1, -touchSlop - 1);
            }

            view.performClick();
            return dialog.onTouchEvent(touch);
        }
        // Touches inside the content are left unconsumed for the normal views.
        return false;   // not handling events on the window
    }
}
