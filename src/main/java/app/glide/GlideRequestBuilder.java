package app.glide;

import android.content.Context;

import androidx.appcompat.app.AppCompatDelegateImpl;

import b.b.a.l.j.k;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;

/**
 * Builder whose overrides recast results to GlideRequestBuilder so chained calls keep this type.
 */
public class GlideRequestBuilder<TranscodeType> extends b.b.a.g implements Cloneable {
  public GlideRequestBuilder(b.b.a.c_2 glide, b.b.a.h requestManager, Class transcodeClass, Context context) {
    super(glide, requestManager, transcodeClass, context);
  }

  public GlideRequestBuilder<TranscodeType> a(b.b.a.i<?, ? super TranscodeType> transitionOptions) {
    // Throws with this message when transitionOptions is null.
    AppCompatDelegateImpl.l.a(transitionOptions, "Argument must not be null");
    E = transitionOptions;
    // K is cleared whenever new transition options are set.
    K = false;
    return this;
  }

  @Override
  public b.b.a.p.a_2 b(boolean flag) {
    return (GlideRequestBuilder) super.b(flag);
  }

  @Override
  public b.b.a.p.a_2 d() {
    return (GlideRequestBuilder) super.d();
  }

  @Override
  public b.b.a.p.a_2 e() {
    return (GlideRequestBuilder) super.e();
  }

  @Override
  public b.b.a.p.a_2 f() {
    return (GlideRequestBuilder) super.f();
  }

  @Override
  public b.b.a.p.a_2 a(float multiplier) {
    return (GlideRequestBuilder) super.a(multiplier);
  }

  @Override
  public GlideRequestBuilder<TranscodeType> clone() {
    return (GlideRequestBuilder) super.clone();
  }

  @Override
  public b.b.a.p.a_2 a(k cacheStrategy) {
    return (GlideRequestBuilder) super.a(cacheStrategy);
  }

  @Override
  public b.b.a.p.a_2 a(Priority priority) {
    return (GlideRequestBuilder) super.a(priority);
  }

  @Override
  public b.b.a.p.a_2 a(boolean flag) {
    return (GlideRequestBuilder) super.a(flag);
  }

  @Override
  public b.b.a.p.a_2 a(int width, int height) {
    return (GlideRequestBuilder) super.a(width, height);
  }

  @Override
  public b.b.a.p.a_2 a(b.b.a.l.c_2 key) {
    return (GlideRequestBuilder) super.a(key);
  }

  @Override
  public b.b.a.p.a_2 a(b.b.a.l.d_2 option, Object value) {
    return (GlideRequestBuilder) super.a(option, value);
  }

  @Override
  public b.b.a.p.a_2 a(Class resourceClass) {
    return (GlideRequestBuilder) super.a(resourceClass);
  }

  @Override
  public b.b.a.p.a_2 a(DownsampleStrategy strategy) {
    return (GlideRequestBuilder) super.a(strategy);
  }

  @Override
  public b.b.a.g a(Object model) {
    // Stores the model and sets N, returning this without calling the superclass.
    F = model;
    N = true;
    return this;
  }

  @Override
  public b.b.a.g a_6(b.b.a.p.a_2 options) {
    return (GlideRequestBuilder) super.a_6(options);
  }

  @Override
  public b.b.a.p.a_2 a(b.b.a.p.a_2 options) {
    // Routes to a_6 so both option-applying entry points behave alike.
    return (GlideRequestBuilder) super.a_6(options);
  }

  @Override
  public b.b.a.g a(b.b.a.p.d_2 listener) {
    // Discards the superclass return value so the caller always gets this builder.
    super.a(listener);
    return this;
  }

  @Override
  public b.b.a.p.a_2 a(b.b.a.l.h transformation) {
    return (GlideRequestBuilder) a(transformation, true);
  }
}
