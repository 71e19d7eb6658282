package app.colorpaint.core.view;

import android.animation.ValueAnimator;

import com.zennevex.view.ColorProcessView;

/**
 * Redraws the ring while the count animates; the number drawn stays the colour's number.
 */
public class AngleUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final ColorProcessView view;

    public AngleUpdateListener(ColorProcessView view) {
        // Only repaints; this listener never touches progressAngle, so the view itself must read
        // the animation's current value.
        this.view = view;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        view.invalidate();
    }
}
