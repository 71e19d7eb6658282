/*
 * Makes Glide's RequestManager hand out GlideRequestBuilder instances and keep its default options
 * as GlideRequestOptions.
 */
package app.glide;

import android.content.Context;
import android.graphics.Bitmap;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerTreeNode;
import com.bumptech.glide.request.RequestOptions;

public class GlideRequestManager extends RequestManager {
  public GlideRequestManager(Glide glide, Lifecycle lifecycle,
                      RequestManagerTreeNode requestManagerTreeNode, Context context) {
    super(glide, lifecycle, requestManagerTreeNode, context);
  }

  @Override
  public <ResourceType> GlideRequestBuilder<ResourceType> as(Class<ResourceType> c) {
    // The cast in asBitmap below holds only if the superclass builds that request through this
    // method.
    return new GlideRequestBuilder<>(glide, this, c, context);
  }

  @Override
  public GlideRequestBuilder<Bitmap> asBitmap() {
    return (GlideRequestBuilder<Bitmap>) super.asBitmap();
  }

  // Plain options are wrapped in GlideRequestOptions before being applied.
  @Override
  public void setRequestOptions(RequestOptions requestOptions) {
    if (requestOptions instanceof GlideRequestOptions) {
      super.setRequestOptions(requestOptions);
    } else {
      // apply copies the given options onto a fresh instance, and that instance is stored rather
      // than the caller's object.
      super.setRequestOptions(new GlideRequestOptions().apply(requestOptions));
    }
  }
}
