// Stand-in for Android-PickerView's WheelView (com.contrarywind:wheelview 4.1.0, JCenter only, not served):
// a View that draws the adapter's items around the current one (the current one in the middle,
// larger and darker) and, when dragged vertically, turns by whole items (wrapping round) and
// tells the listener the new index.
package com.contrarywind.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import com.contrarywind.adapter.WheelAdapter;
import com.contrarywind.listener.OnItemSelectedListener;

public class WheelView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    @SuppressWarnings("rawtypes")
    private WheelAdapter adapter;
    private OnItemSelectedListener listener;
    private int currentItem;
    private int itemsVisibleCount = 11;
    private float textSizePx;
    private float downY;
    private boolean cyclic = true;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        textSizePx = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 20f,
                context.getResources().getDisplayMetrics());
    }

    /** Whether turning past the last item comes round to the first. */
    public void setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
    }

    public boolean isCyclic() {
        return cyclic;
    }

    /** Text size in sp. */
    public void setTextSize(float size) {
        if (size > 0f) {
            textSizePx = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, size,
                    getResources().getDisplayMetrics());
            requestLayout();
            invalidate();
        }
    }

    public int getItemsVisibleCount() {
        return itemsVisibleCount;
    }

    /** How many items show at once; made odd so one sits in the middle. */
    public void setItemsVisibleCount(int count) {
        itemsVisibleCount = count % 2 == 0 ? count + 1 : count;
        requestLayout();
        invalidate();
    }

    @SuppressWarnings("rawtypes")
    public WheelAdapter getAdapter() {
        return adapter;
    }

    @SuppressWarnings("rawtypes")
    public void setAdapter(WheelAdapter adapter) {
        this.adapter = adapter;
        if (currentItem >= itemsCount()) {
            currentItem = 0;
        }
        requestLayout();
        invalidate();
    }

    public int getCurrentItem() {
        return currentItem;
    }

    /** Moves to the item without telling the listener. */
    public void setCurrentItem(int currentItem) {
        this.currentItem = currentItem;
        invalidate();
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.listener = listener;
    }

    public int getItemsCount() {
        return itemsCount();
    }

    private int itemsCount() {
        return adapter == null ? 0 : adapter.getItemsCount();
    }

    private float itemHeight() {
        return textSizePx * 1.8f;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int wanted = (int) (itemHeight() * itemsVisibleCount) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(wanted, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int count = itemsCount();
        if (count == 0) {
            return;
        }
        float centreY = getHeight() / 2f;
        float x = getWidth() / 2f;
        paint.setTextAlign(Paint.Align.CENTER);
        int half = itemsVisibleCount / 2;
        for (int offset = -half; offset <= half; offset++) {
            int index = wrap(currentItem + offset, count);
            boolean centre = offset == 0;
            paint.setColor(centre ? Color.rgb(0x2a, 0x2a, 0x2a) : Color.rgb(0xa8, 0xa8, 0xa8));
            paint.setTextSize(centre ? textSizePx : textSizePx * 0.85f);
            // Items are drawn flat and evenly spaced, without the curved drum look that WheelView
            // gives them.
            float y = centreY + offset * itemHeight() - (paint.descent() + paint.ascent()) / 2f;
            canvas.drawText(String.valueOf(adapter.getItem(index)), x, y, paint);
        }
        paint.setColor(Color.rgb(0xd5, 0xd5, 0xd5));
        canvas.drawLine(0, centreY - itemHeight() / 2f, getWidth(), centreY - itemHeight() / 2f, paint);
        canvas.drawLine(0, centreY + itemHeight() / 2f, getWidth(), centreY + itemHeight() / 2f, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int count = itemsCount();
        if (count == 0) {
            return super.onTouchEvent(event);
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = event.getY();
                return true;
            // The wheel moves only when the finger lifts, and only by whole items. It does not
            // scroll while dragging and does not fling the way WheelView does.
            case MotionEvent.ACTION_UP: {
                float dy = event.getY() - downY;
                int steps = Math.round(-dy / itemHeight());
                if (steps == 0) {
                    // A tap on an item above or below the middle turns the wheel to it.
                    steps = Math.round((event.getY() - getHeight() / 2f) / itemHeight());
                }
                if (steps != 0) {
                    int index = cyclic ? wrap(currentItem + steps, count)
                            : Math.max(0, Math.min(count - 1, currentItem + steps));
                    currentItem = index;
                    invalidate();
                    if (listener != null) {
                        listener.onItemSelected(index);
                    }
                }
                performClick();
                return true;
            }
            default:
                return true;
        }
    }

    private static int wrap(int index, int count) {
        return ((index % count) + count) % count;
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }
}
