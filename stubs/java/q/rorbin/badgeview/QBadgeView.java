// Stand-in for BadgeView's QBadgeView: a red number badge drawn over a target view. A badge bound to a target
// replaces the one bound before it; number 0 shows no badge.
package q.rorbin.badgeview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroupOverlay;

public class QBadgeView extends View implements View.OnLayoutChangeListener {

    private View target;
    private int badgeNumber;
    private int badgeGravity = Gravity.END | Gravity.TOP;
    private final Paint backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float padding;

    public QBadgeView(Context context) {
        super(context);
        padding = 3 * context.getResources().getDisplayMetrics().density;
        backgroundPaint.setColor(Color.RED);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(10 * context.getResources().getDisplayMetrics().scaledDensity);
    }

    /** Draws this badge over target, in the overlay of target's parent, in place of any badge bound to it before. */
    public QBadgeView bindTarget(View target) {
        this.target = target;
        ViewGroupOverlay overlay = ((ViewGroup) target.getParent()).getOverlay();
        overlay.add(this);
        ViewGroup host = (ViewGroup) getParent();
        for (int i = host.getChildCount() - 1; i >= 0; i--) {
            View child = host.getChildAt(i);
            if (child != this && child instanceof QBadgeView && ((QBadgeView) child).target == target) {
                target.removeOnLayoutChangeListener((QBadgeView) child);
                overlay.remove(child);
            }
        }
        target.addOnLayoutChangeListener(this);
        layout(target.getLeft(), target.getTop(), target.getRight(), target.getBottom());
        return this;
    }

    /** Where in the target the badge sits, e.g. Gravity.END | Gravity.TOP. */
    public QBadgeView setBadgeGravity(int gravity) {
        badgeGravity = gravity;
        invalidate();
        return this;
    }

    public QBadgeView setBadgeNumber(int number) {
        badgeNumber = number;
        invalidate();
        return this;
    }

    @Override
    public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        layout(left, top, right, bottom);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (badgeNumber == 0) {
            return;
        }
        // A negative number is drawn here as its digits, for example "-3", unlike the library's
        // QBadgeView, which shows a plain dot with no number for any negative count.
        String text = badgeNumber > 99 ? "99+" : String.valueOf(badgeNumber);
        Paint.FontMetrics metrics = textPaint.getFontMetrics();
        int height = (int) (metrics.descent - metrics.ascent + 2 * padding);
        int width = Math.max(height, (int) (textPaint.measureText(text) + 2 * padding));
        Rect badge = new Rect();
        Gravity.apply(badgeGravity, width, height, new Rect(0, 0, getWidth(), getHeight()), badge, getLayoutDirection());
        canvas.drawRoundRect(new RectF(badge), height / 2f, height / 2f, backgroundPaint);
        canvas.drawText(text, badge.exactCenterX(), badge.exactCenterY() - (metrics.ascent + metrics.descent) / 2, textPaint);
    }
}
