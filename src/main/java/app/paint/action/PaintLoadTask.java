package app.paint.action;

import com.zennevex.activity.PaintActivity;

/**
 * Runnable that calls PaintActivity.focusCurrentRegion for the held activity when it runs.
 */
public class PaintLoadTask implements Runnable {
    public final PaintActivity activity;

    public PaintLoadTask(PaintActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        this.activity.focusCurrentRegion();
    }
}
