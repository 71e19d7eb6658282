/*
 * Switches the ImageView's layer type depending on whether an SVG picture load succeeds or fails.
 */
package app.glide;

import android.graphics.drawable.PictureDrawable;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.ImageViewTarget;
import com.bumptech.glide.request.target.Target;

public class SvgRequestListener implements RequestListener<PictureDrawable> {

  /**
   * Draws through a software layer so the PictureDrawable is rendered in software; the target must
   * be an ImageViewTarget over an ImageView, or the casts throw.
   */
  @Override public boolean onResourceReady(PictureDrawable resource, Object model, Target<PictureDrawable> target,
      DataSource dataSource, boolean isFirstResource) {
    ((ImageView) ((ImageViewTarget<?>) target).getView())
        .setLayerType(View.LAYER_TYPE_SOFTWARE, null);
    return false;
  }

  /**
   * Resets to no layer on failure; returning false lets Glide go on with its usual handling.
   */
  @Override public boolean onLoadFailed(GlideException e, Object model, Target<PictureDrawable> target,
      boolean isFirstResource) {
    ((ImageView) ((ImageViewTarget<?>) target).getView())
        .setLayerType(View.LAYER_TYPE_NONE, null);
    return false;
  }
}
