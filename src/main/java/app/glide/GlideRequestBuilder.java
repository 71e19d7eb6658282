/*
 * Narrows Glide's RequestBuilder so that each chained option call returns GlideRequestBuilder
 * instead of the base type, and callers keep the app's builder while chaining. Most overrides
 * delegate to the superclass and cast its result. Transition, load and addListener instead ignore
 * that result and return this. GlideRequestManager.as creates these builders, so requests made
 * through that manager get this type.
 */
package app.glide;

import android.content.Context;
import android.graphics.Bitmap;


import com.bumptech.glide.load.engine.DiskCacheStrategy;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.TransitionOptions;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestListener;

public class GlideRequestBuilder<TranscodeType> extends RequestBuilder<TranscodeType> implements Cloneable {
  /**
   * Takes the same arguments as RequestBuilder; the manager passes its Glide, itself and its
   * context.
   */
  public GlideRequestBuilder(Glide glide, RequestManager requestManager, Class<TranscodeType> transcodeClass, Context context) {
    super(glide, requestManager, transcodeClass, context);
  }

  public GlideRequestBuilder<TranscodeType> transition(TransitionOptions<?, ? super TranscodeType> transitionOptions) {
    super.transition(transitionOptions);
    // The default-transition flag is cleared whenever new transition options are set.
    return this;
  }

  @Override
  public GlideRequestBuilder<TranscodeType> skipMemoryCache(boolean flag) {
    // Each cast below relies on the superclass returning this builder or an object of the same
    // runtime class; any other object would throw ClassCastException.
    return (GlideRequestBuilder<TranscodeType>) super.skipMemoryCache(flag);
  }

  @Override
  public GlideRequestBuilder<TranscodeType> optionalCenterCrop() {
    return (GlideRequestBuilder<TranscodeType>) super.optionalCenterCrop();
  }

  @Override
  public GlideRequestBuilder<TranscodeType> optionalFitCenter() {
    return (GlideRequestBuilder<TranscodeType>) super.optionalFitCenter();
  }

  @Override
  public GlideRequestBuilder<TranscodeType> optionalCenterInside() {
    return (GlideRequestBuilder<TranscodeType>) super.optionalCenterInside();
  }

  @Override
  public GlideRequestBuilder<TranscodeType> sizeMultiplier(float multiplier) {
    // Glide rejects multipliers outside 0 to 1, and nothing here checks the value first.
    return (GlideRequestBuilder<TranscodeType>) super.sizeMultiplier(multiplier);
  }

  @Override
  public GlideRequestBuilder<TranscodeType> clone() {
    // This is an unchecked raw cast, and it holds only while the superclass copy keeps this
    // runtime class.
    return (GlideRequestBuilder) super.clone();
  }

  @Override
  public GlideRequestBuilder<TranscodeType> diskCacheStrategy(DiskCacheStrategy cacheStrategy) {
    return (GlideRequestBuilder<TranscodeType>) super.diskCacheStrategy(cacheStrategy);
  }

  @Override
  public GlideRequestBuilder<TranscodeType> priority(Priority priority) {
    return (GlideRequestBuilder<TranscodeType>) super.priority(priority);
  }

  @Override
  public GlideRequestBuilder<TranscodeType> useAnimationPool(boolean flag) {
    return (GlideRequestBuilder<TranscodeType>) super.useAnimationPool(flag);
  }

  @Override
  public GlideRequestBuilder<TranscodeType> override(int width, int height) {
    // Sizes are in pixels and reach Glide unchanged, e.g. override(200, 100) asks for a 200 by 100
    // load.
    return (GlideRequestBuilder<TranscodeType>) super.override(width, height);
  }

  @Override
  public GlideRequestBuilder<TranscodeType> signature(Key key) {
    // The key is mixed into the cache key, so changing it forces a fresh load instead of a cached
    // one.
    return (GlideRequestBuilder<TranscodeType>) super.signature(key);
  }

  @Override
  public <Y> GlideRequestBuilder<TranscodeType> set(Option<Y> option, Y value) {
    // Type parameter Y ties the value to the option's own type at compile time.
    return (GlideRequestBuilder<TranscodeType>) super.set(option, value);
  }

  @Override
  public GlideRequestBuilder<TranscodeType> decode(Class<?> resourceClass) {
    return (GlideRequestBuilder<TranscodeType>) super.decode(resourceClass);
  }

  @Override
  public GlideRequestBuilder<TranscodeType> downsample(DownsampleStrategy strategy) {
    return (GlideRequestBuilder<TranscodeType>) super.downsample(strategy);
  }

  @Override
  public GlideRequestBuilder<TranscodeType> load(Object model) {
    // Stores the model through the superclass and returns this.
    super.load(model);
    return this;
  }

  @Override
  public GlideRequestBuilder<TranscodeType> apply(BaseRequestOptions<?> options) {
    return (GlideRequestBuilder<TranscodeType>) super.apply(options);
  }


  @Override
  public GlideRequestBuilder<TranscodeType> addListener(RequestListener<TranscodeType> listener) {
    super.addListener(listener);
    // The listener is added through the superclass, and this same builder is returned, not the
    // superclass result.
    return this;
  }

  @Override
  public GlideRequestBuilder<TranscodeType> transform(Transformation<Bitmap> transformation) {
    // Accepts only a Transformation<Bitmap>, matching the superclass overload.
    return (GlideRequestBuilder<TranscodeType>) super.transform(transformation);
  }
}
