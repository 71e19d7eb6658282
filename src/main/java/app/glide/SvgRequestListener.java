package app.glide;

import android.graphics.drawable.PictureDrawable;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;

public class SvgRequestListener implements b.b.a.p.d_2<PictureDrawable> {

  /**
   * Software layer on success, since a PictureDrawable is drawn via Canvas.drawPicture; returning
   * false lets Glide set the resource.
   */
  @Override public boolean a(PictureDrawable resource, Object model, b.b.a.p.i.i<PictureDrawable> target,
      DataSource dataSource, boolean isFirstResource) {
    ((ImageView) ((b.b.a.p.i.f) target).e())
        .setLayerType(View.LAYER_TYPE_SOFTWARE, null);
    return false;
  }

  @Override public boolean a(GlideException e, Object model, b.b.a.p.i.i<PictureDrawable> target,
      boolean isFirstResource) {
    ((ImageView) ((b.b.a.p.i.f) target).e())
        .setLayerType(View.LAYER_TYPE_NONE, null);
    return false;
  }
}
