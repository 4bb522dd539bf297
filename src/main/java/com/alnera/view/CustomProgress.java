/*
 * Overlays the current progress as two-digit text on the standard ProgressBar drawing, red when
 * above 10, black otherwise.
 */
package com.alnera.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.ProgressBar;

public class CustomProgress extends ProgressBar {
    public CustomProgress(Context context, AttributeSet attrs) {
        super(context, attrs);

    }
    @Override
    public synchronized void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Paint textPaint = new Paint();
        textPaint.setTextSize(20);
        if(getProgress()>10){
            textPaint.setColor(Color.RED);
        }else{
            textPaint.setColor(Color.BLACK);
        }

        try{
            // Loaded on every draw; if loading fails, the text keeps the default typeface.
            Typeface myFont = Typeface.createFromAsset(getContext().getAssets(), "font_time.ttf");
            textPaint.setTypeface(myFont);
        }catch (Exception e){
        }
        // %02d pads single digits, so progress 5 shows as 05, offset from the view's center.
        canvas.drawText(String.format("%02d", getProgress()),getWidth() / 2-10, getHeight() / 2 + 10, textPaint);
    }
}
