/*
 * Draws a battery icon made of an outlined body, a solid tab on the right edge and a solid bar
 * whose length follows a percentage. setProgress stores the percentage, picks a colour band and
 * posts a redraw. onDraw then paints all three shapes in that one colour, and getColor exposes the
 * current band colour.
 */
package com.lzx.interaction.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

public class BatteryView extends View {

    /**
     * Border thickness in pixels; it also sets the tab width and how far the fill bar is inset
     * from every edge.
     */
    private int mStrokeWidth = 3;
    Paint strokePaint;
    Paint fillPaint;
    private float percent = 0.0f;
    RectF bodyRect = null;
    RectF tabRect = null;
    private int color = Color.parseColor("#CCCCCC");

    public BatteryView(Context context) {
        super(context);
        init();
    }

    public BatteryView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public BatteryView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        strokePaint = new Paint();
        strokePaint.setAntiAlias(true);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeWidth(mStrokeWidth);
        fillPaint = new Paint();
        fillPaint.setAntiAlias(true);
        fillPaint.setStyle(Paint.Style.FILL);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        strokePaint.setColor(color);
        fillPaint.setColor(color);
        int width = getWidth();
        int height = getHeight();
        // Body and tab rects are built on the first draw only and then reused, so they keep the
        // size the view had at that moment even if it is later resized.
        if(bodyRect == null){ // 矩形
            bodyRect = new RectF(0, 0, width - mStrokeWidth, height);
        }
        if(tabRect == null){ // 突起
            tabRect = new RectF(width - mStrokeWidth, height/4, width , height - height/4);
        }
        // Pixels per percent inside the border; e.g. width 106 and stroke 3 give 1.0, so 50
        // percent ends the bar at x = 53.
        float widthPercent = (width - mStrokeWidth*2)/100f;
        // The bar is inset by the stroke on all sides; at 0 percent its right edge equals its left
        // edge, so nothing visible is filled.
        RectF fillRect = new RectF(mStrokeWidth, mStrokeWidth, mStrokeWidth + percent*widthPercent, height - mStrokeWidth);
        canvas.drawRect(bodyRect,strokePaint);
        canvas.drawRect(tabRect,fillPaint);
        canvas.drawRect(fillRect,fillPaint);
    }

    public synchronized void setProgress(int per) {
        // Bands: 0 is grey, 1 to 19 red, 20 to 59 orange, 60 and above green; for example, 45
        // gives orange. A negative value also lands in the red branch, because it is not 0 and is
        // below 20.
        if (per == 0) {
            color = Color.parseColor("#CCCCCC");
        } else if (per < 20) {
            color = Color.parseColor("#f50909");
        } else if (per < 60) {
            color = Color.parseColor("#ff791a");
        } else {
            color = Color.parseColor("#02e23c");
        }
        this.percent = per;
        // postInvalidate rather than invalidate allows this method to be called from a thread
        // other than the UI thread.
        postInvalidate();
    }

    public int getColor() {
        return color;
    }
}
