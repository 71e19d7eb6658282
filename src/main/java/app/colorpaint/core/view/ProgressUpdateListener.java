package app.colorpaint.core.view;

import android.animation.ValueAnimator;

import com.zennevex.view.ColorProcessView;

/**
 * Moves the end of the ring's progress arc with the animated angle.
 */
public class ProgressUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final ColorProcessView view;

    public ProgressUpdateListener(ColorProcessView view) {
        this.view = view;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // The animator must produce floats, as ValueAnimator.ofFloat does; any other value type
        // fails this unboxing cast.
        view.progressAngle = (float) animation.getAnimatedValue();
        view.invalidate();
    }
}
