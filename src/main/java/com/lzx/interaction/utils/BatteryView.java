package com.lzx.interaction.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * Horizontal battery icon: a stroked body, a filled tab on the right edge, and a fill bar whose
 * length and colour follow setProgress.
 */
public class BatteryView extends View {

    private int mStrokeWidth = 3;
    Paint storkPaint;
    Paint fillPaint;
    private float percent = 0.0f;
    RectF rectF1 = null;
    RectF rectF2 = null;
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
        storkPaint = new Paint();
        storkPaint.setAntiAlias(true);
        storkPaint.setStyle(Paint.Style.STROKE);
        storkPaint.setStrokeWidth(mStrokeWidth);
        fillPaint = new Paint();
        fillPaint.setAntiAlias(true);
        fillPaint.setStyle(Paint.Style.FILL);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        storkPaint.setColor(color);
        fillPaint.setColor(color);
        int width = getWidth();
        int height = getHeight();
        if(rectF1 == null){ // 矩形
            rectF1 = new RectF(0, 0, width - mStrokeWidth, height);
        }
        if(rectF2 == null){ // 突起
            rectF2 = new RectF(width - mStrokeWidth, height/4, width , height - height/4);
        }
        // Pixels per percent inside the border; e.g. width 106 and stroke 3 give 1.0, so 50
        // percent ends the bar at x = 53.
        float widthPercent = (width - mStrokeWidth*2)/100f;
        RectF rectF3 = new RectF(mStrokeWidth, mStrokeWidth, mStrokeWidth + percent*widthPercent, height - mStrokeWidth);
        canvas.drawRect(rectF1,storkPaint);
        canvas.drawRect(rectF2,fillPaint);
        canvas.drawRect(rectF3,fillPaint);
    }

    /**
     * Expects 0 to 100. Colour bands: 0 grey, 1 to 19 red, 20 to 59 orange, 60 and above green;
     * negatives also land in red. postInvalidate lets this be called from a non-UI thread.
     */
    public synchronized void setProgress(int per) {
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
        postInvalidate();
    }

    public int getColor() {
        return color;
    }
}
