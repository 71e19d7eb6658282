/*
 * matrix maps picture coordinates to view pixels. fitImage rebuilds it when the picture size or
 * the view size changes, zoom post-scales it for pinches, drags post-translate it, and centerOn
 * shifts it. onDraw applies it around drawImage, and single taps go back through its inverse to
 * onImageTap, so subclasses only ever see picture coordinates. scale tracks the pinch factors
 * alone and is reset to 1 by each fit.
 */
package com.zennevex.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;

/**
 * Shows a picture fitted into the view that can be pinch-zoomed and dragged. Subclasses draw the
 * picture in its own coordinates and receive taps in them.
 */
public class NewImageView extends View {
    public final Matrix matrix = new Matrix();
    /** Zoom relative to the fitted picture: 1 when fitted. */
    public float scale = 1f;
    public float imageWidth;
    public float imageHeight;
    public SelectedColorProvider colorProvider;
    public OnImageCallbackListener imageCallbackListener;
    public OnScaleChangeListener scaleChangeListener;
    public final ScaleGestureDetector scaleDetector;
    public final GestureDetector gestureDetector;

    public NewImageView(Context context) {
        this(context, null);
    }

    public NewImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Each pinch step's factor is applied about the fingers' focus point.
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                zoom(detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
                return true;
            }
        });
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                // distanceX and distanceY are the previous position minus the current one, so they
                // are negated to move the picture with the finger.
                matrix.postTranslate(-distanceX, -distanceY);
                invalidate();
                return true;
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                // For example, after a fit of 2 with offset (0, 100), a tap at (40, 140) maps back
                // to picture point (20, 20).
                float[] point = {e.getX(), e.getY()};
                Matrix inverse = new Matrix();
                matrix.invert(inverse);
                inverse.mapPoints(point);
                onImageTap(point[0], point[1]);
                return true;
            }
        });
    }

    public void setOnImageCommandsListener(SelectedColorProvider provider) {
        this.colorProvider = provider;
    }

    public void setOnImageCallbackListener(OnImageCallbackListener listener) {
        this.imageCallbackListener = listener;
    }

    public void setOnScaleChangeListener(OnScaleChangeListener listener) {
        this.scaleChangeListener = listener;
    }

    /**
     * Takes the size of a newly loaded picture, fits it and tells the callback listener it is ready.
     */
    public void setImageSize(float width, float height) {
        imageWidth = width;
        imageHeight = height;
        fitImage();
        if (imageCallbackListener != null) {
            // This fires even when fitImage returned early because the view had no size yet.
            imageCallbackListener.onImageReady();
        }
    }

    /**
     * Centres the picture at the largest size that shows all of it.
     */
    public void fitImage() {
        matrix.reset();
        scale = 1f;
        // With any size at 0, for example before layout, the matrix stays the identity;
        // onSizeChanged fits again once the view has a size.
        if (imageWidth <= 0 || imageHeight <= 0 || getWidth() <= 0 || getHeight() <= 0) {
            return;
        }
        // For example, a 1080 × 1920 view and an 800 × 600 picture give fit = min(1.35, 3.2) =
        // 1.35, so the picture is 1080 × 810 at offset (0, 555).
        float fit = Math.min(getWidth() / imageWidth, getHeight() / imageHeight);
        matrix.postScale(fit, fit);
        matrix.postTranslate((getWidth() - imageWidth * fit) / 2, (getHeight() - imageHeight * fit) / 2);
        invalidate();
    }

    public void zoom(float factor, float focusX, float focusY) {
        // scale multiplies across pinches: factors 1.5 then 2 give 3. No bounds are applied.
        scale *= factor;
        matrix.postScale(factor, factor, focusX, focusY);
        invalidate();
        if (scaleChangeListener != null) {
            scaleChangeListener.onScaleChange(scale, focusX, focusY);
        }
    }

    /**
     * Moves the picture so that its point (x, y) is at the centre of the view.
     */
    public void centerOn(float x, float y) {
        float[] point = {x, y};
        // The picture point is first mapped to its current view position, then the matrix shifts
        // by that position's distance from the view centre.
        matrix.mapPoints(point);
        matrix.postTranslate(getWidth() / 2f - point[0], getHeight() / 2f - point[1]);
        invalidate();
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        fitImage();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        scaleDetector.onTouchEvent(event);
        // The gesture detector is skipped during a pinch, so finger movement does not also drag or
        // tap. Returning true keeps the rest of each gesture coming to this view.
        if (!scaleDetector.isInProgress()) {
            gestureDetector.onTouchEvent(event);
        }
        return true;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // save and restore keep the matrix off anything drawn after the picture.
        canvas.save();
        canvas.concat(matrix);
        drawImage(canvas);
        canvas.restore();
    }

    /**
     * Draws the picture in its own coordinates.
     */
    public void drawImage(Canvas canvas) {
    }

    /**
     * A tap at the picture's point (x, y).
     */
    public void onImageTap(float x, float y) {
    }

    public interface SelectedColorProvider {
        String getSelectedColor();
    }

    public interface OnImageCallbackListener {
        void onImageReady();
    }

    public interface OnScaleChangeListener {
        void onScaleChange(float scale, float focusX, float focusY);
    }
}
