package app.glide;

import android.graphics.drawable.PictureDrawable;

import b.b.a.l.j.v;

public class SvgDrawableTranscoder implements b.b.a.l.l.i.e_2<b.f.a.b_2, PictureDrawable> {
    /**
     * On failure the transcoded resource wraps null rather than throwing.
     */
    @Override public v<PictureDrawable> a(v<b.f.a.b_2> toTranscode, b.b.a.l.e_2 options) {
        b.f.a.d_2 renderedSVG = null;
        try {
            b.f.a.b_2 SVG = toTranscode.get();
            renderedSVG = SVG.a();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return new b.b.a.l.l.b_2<>(renderedSVG);
    }
}
