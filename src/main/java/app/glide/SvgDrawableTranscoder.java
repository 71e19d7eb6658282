/*
 * Turns a decoded SVG into a PictureDrawable for display.
 */
package app.glide;

import android.graphics.drawable.PictureDrawable;

import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.resource.SimpleResource;
import com.bumptech.glide.load.resource.transcode.ResourceTranscoder;
import com.caverock.androidsvg.SVG;

public class SvgDrawableTranscoder implements ResourceTranscoder<SVG, PictureDrawable> {
    /**
     * On failure the null drawable makes SimpleResource throw, so the load fails.
     */
    @Override public Resource<PictureDrawable> transcode(Resource<SVG> toTranscode, Options options) {
        PictureDrawable renderedSVG = null;
        try {
            SVG svg = toTranscode.get();
            // Records the SVG at its own document size, since no target size reaches this method.
            renderedSVG = new PictureDrawable(svg.renderToPicture());
        } catch (Exception e) {
            // Exceptions are printed and not rethrown, so renderedSVG stays null.
            e.printStackTrace();
        }
        return new SimpleResource<>(renderedSVG);
    }
}
