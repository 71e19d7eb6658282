/*
 * Draws a circular progress badge: a faint full track ring, a progress arc over it, a circle
 * filled with the given color, and a centered number. setProgress stores the color and number,
 * works out the arc angle and starts two 100 ms animators whose listeners are given this view.
 * onDraw rebuilds every paint from the current fields on each pass. dp sizes are converted using
 * the system display density.
 */
package com.zennevex.view;

import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.animation.LinearInterpolator;

import app.colorpaint.core.view.AngleUpdateListener;
import app.colorpaint.core.view.ProgressUpdateListener;

public class ColorProcessView extends View {
    /**
     * Angles are in degrees, clockwise from the positive x axis, so 270 starts the arc at the top.
     */
    public float startAngle = 270;
    public float sweepAngle = 360;
    public float progressAngle = 90;
    public float strokeWidth = 3;
    public float centerX;
    public float centerY;

    public int number;
    public String fillColor = "#949494";
    public String progressColor = "#2ed0a2";
    public String trackColor = "#CCCCCC";
    public Paint strokePaint;
    public Paint textPaint;
    public Paint fillPaint;


    public ColorProcessView(Context context) {
        this(context, null);
    }

    public ColorProcessView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ColorProcessView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setProgress(int num, int total, int progress, String fillColor) {
        this.fillColor = fillColor;
        if (progress > total) {
            progress = total;
        }
        // Progress is clamped to total first, so 3 of 12 gives 0.25 × 360 = 90 degrees and 15 of
        // 12 gives the full 360; a total of zero makes the float division yield NaN or infinity.
        float angle = (progress / (float) total) * sweepAngle;
        this.number = num;
        this.postInvalidate();
        ValueAnimator animator = ValueAnimator.ofFloat(0, angle);
        animator.setDuration(100);
        animator.setTarget(progressAngle);
        animator.addUpdateListener(new ProgressUpdateListener(this));
        animator.start();


        // Counts from the newly stored number toward the clamped progress value.
        ValueAnimator valueAnimator = ValueAnimator.ofInt(this.number, progress);
        valueAnimator.setDuration(100);
        valueAnimator.setInterpolator(new LinearInterpolator());
        valueAnimator.addUpdateListener(new AngleUpdateListener(this));
        valueAnimator.start();

    }


    @SuppressLint("DrawAllocation")
    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // The division is done in integers before widening, so a width of 101 gives a center of
        // 50.
        centerX = getWidth() / 2;
        centerY = getHeight() / 2;
        strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        strokePaint.setAntiAlias(true);
        strokePaint.setColor(Color.parseColor(trackColor));
        // An alpha of 100 out of 255 keeps the track faint; the same paint is recolored below for
        // the progress arc.
        strokePaint.setAlpha(100);
        strokePaint.setStrokeJoin(Paint.Join.ROUND);
        strokePaint.setStrokeCap(Paint.Cap.ROUND);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeWidth(dpToPx(strokeWidth));

        textPaint = new Paint();
        textPaint.setAntiAlias(true);
        textPaint.setColor(Color.parseColor("#FFFFFF"));
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(dpToPx(12));
        textPaint.setTypeface(Typeface.DEFAULT_BOLD);


        fillPaint = new Paint();
        fillPaint.setAntiAlias(true);

        try {
            // White text needs every channel at 125 or less, so #7D7D7D gets white text but
            // #7E0000, whose red is 126, gets black.
            int fill = Color.parseColor(fillColor);
            int red = Color.red(fill);
            int green = Color.green(fill);
            int blue = Color.blue(fill);
            // dark fill gets white text, light fill gets black text
            if (red <= 125 && green <= 125 && blue <= 125) {
                textPaint.setColor(Color.WHITE);
            } else {
                textPaint.setColor(Color.BLACK);
            }

            fillPaint.setColor(fill);
        } catch (Exception e) {
            // Any parse failure falls back to a white fill, and the text keeps the white color set
            // above.
            fillPaint.setColor(Color.WHITE);
        }
        fillPaint.setStyle(Paint.Style.FILL);


        // Both arcs share this box and start angle, so the progress arc lies exactly over the
        // track.
        RectF rectF = new RectF(strokeWidth + dpToPx(5), strokeWidth + dpToPx(5), getWidth() - strokeWidth - dpToPx(5), getHeight() - strokeWidth - dpToPx(5));
        canvas.drawArc(rectF, startAngle, sweepAngle, false, strokePaint);
        strokePaint.setColor(Color.parseColor(progressColor));
        canvas.drawArc(rectF, startAngle, progressAngle, false, strokePaint);

        // For a 100 px width at density 2, 8 dp is 16 px, so the radius is (100 − 32) / 2 = 34 px.
        float radius = (getWidth() - 2 * dpToPx(8)) / 2;
        canvas.drawCircle(centerX, centerY, radius, fillPaint);


        Rect bound = new Rect();
        textPaint.getTextBounds(String.valueOf(number), 0, String.valueOf(number).length(), bound);
        // The 4 dp downward shift moves the baseline so the 12 dp bold digits sit near the
        // vertical center.
        canvas.drawText(String.valueOf(number), centerX, centerY + dpToPx(4), textPaint);
    }

    /**
     * Reads the density from the system resources, so 3 dp at density 2.75 becomes 8.25 px.
     */
    public float dpToPx(float dp) {
        Resources resources = Resources.getSystem();
        DisplayMetrics metrics = resources.getDisplayMetrics();
        return (dp * metrics.density);
    }


}
