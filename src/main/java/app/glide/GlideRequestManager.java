package app.glide;

import android.content.Context;
import android.graphics.Bitmap;

import b.b.a.m.m;

/**
 * Request manager that creates GlideRequestBuilder instances for every resource class.
 */
public class GlideRequestManager extends b.b.a.h {
  public GlideRequestManager(b.b.a.c_2 glide, b.b.a.m.h lifecycle,
                      m requestManagerTreeNode, Context context) {
    super(glide, lifecycle, requestManagerTreeNode, context);
  }

  @Override
  public <ResourceType> GlideRequestBuilder<ResourceType> a(Class<ResourceType> c) {
    return new GlideRequestBuilder<>(a, this, c, b_4);
  }

  @Override
  public GlideRequestBuilder<Bitmap> d() {
    return (GlideRequestBuilder<Bitmap>) super.d();
  }

  // Plain options are wrapped in GlideRequestOptions before being applied.
  @Override
  public void a(b.b.a.p.e_2 requestOptions) {
    // Already-typed options pass through unchanged; anything else is copied into a new
    // GlideRequestOptions.
    if (requestOptions instanceof GlideRequestOptions) {
      super.a(requestOptions);
    } else {
      super.a(new GlideRequestOptions().a(requestOptions));
    }
  }
}
