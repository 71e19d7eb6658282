package app.glide;

import b.b.a.l.j.k;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;

/**
 * Overrides narrow each chained call back to GlideRequestOptions so chaining keeps this type.
 */
public final class GlideRequestOptions extends b.b.a.p.e_2 implements Cloneable {
    @Override
    public b.b.a.p.a_2 b(boolean flag) {
        return (GlideRequestOptions) super.b(flag);
    }

    /**
     * Sets t directly and returns this instead of delegating to the superclass.
     */
    @Override
    public b.b.a.p.a_2 c() {
        t = true;
        return this;
    }

    @Override
    public b.b.a.p.a_2 clone() {
        return (GlideRequestOptions) super.clone();
    }

    @Override
    public b.b.a.p.a_2 d() {
        return (GlideRequestOptions) super.d();
    }

    @Override
    public b.b.a.p.a_2 e() {
        return (GlideRequestOptions) super.e();
    }

    @Override
    public b.b.a.p.a_2 f() {
        return (GlideRequestOptions) super.f();
    }

    @Override
    public b.b.a.p.a_2 a(float multiplier) {
        return (GlideRequestOptions) super.a(multiplier);
    }

    @Override
    public b.b.a.p.a_2 a(k cacheStrategy) {
        return (GlideRequestOptions) super.a(cacheStrategy);
    }

    @Override
    public b.b.a.p.a_2 a(Priority priority) {
        return (GlideRequestOptions) super.a(priority);
    }

    @Override
    public b.b.a.p.a_2 a(boolean flag) {
        return (GlideRequestOptions) super.a(flag);
    }

    @Override
    public b.b.a.p.a_2 a(int width, int height) {
        return (GlideRequestOptions) super.a(width, height);
    }

    @Override
    public b.b.a.p.a_2 a(b.b.a.l.c_2 key) {
        return (GlideRequestOptions) super.a(key);
    }

    @Override
    public b.b.a.p.a_2 a(b.b.a.l.d_2 option, Object value) {
        return (GlideRequestOptions) super.a(option, value);
    }

    @Override
    public b.b.a.p.a_2 a(Class resourceClass) {
        return (GlideRequestOptions) super.a(resourceClass);
    }

    @Override
    public b.b.a.p.a_2 a(DecodeFormat format) {
        return (GlideRequestOptions) super.a(format);
    }

    @Override
    public b.b.a.p.a_2 a(DownsampleStrategy strategy) {
        return (GlideRequestOptions) super.a(strategy);
    }

    @Override
    public GlideRequestOptions a(b.b.a.p.a_2<?> options) {
        return (GlideRequestOptions) super.a(options);
    }

    @Override
    public b.b.a.p.a_2 a() {
        return (GlideRequestOptions) super.a();
    }

    @Override
    public b.b.a.p.a_2 a(b.b.a.l.h transformation) {
        // Passes true as the second argument to the two-argument overload for every
        // transformation.
        return (GlideRequestOptions) a(transformation, true);
    }
}
