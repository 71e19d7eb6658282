/*
 * Decodes an SVG document from an InputStream into a Glide resource.
 */
package app.glide;

import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.ResourceDecoder;
import com.bumptech.glide.load.resource.SimpleResource;
import com.caverock.androidsvg.SVG;

import java.io.IOException;
import java.io.InputStream;

public class SvgDecoder implements ResourceDecoder<InputStream, SVG> {

  @Override
  public boolean handles(InputStream source, Options options) {
    // Accepts every stream, so input that is not SVG fails later, in decode.
    return true;
  }

  @Override
  public Resource<SVG> decode(InputStream source, int width, int height, Options options)
      throws IOException {
    try {
      SVG svg = SVG.getFromInputStream(source);
      return new SimpleResource<>(svg);
    } catch (Exception ex) {
      // Any parser exception becomes an IOException, which Glide treats as a failed decode; width
      // and height are ignored.
      throw new IOException("Cannot load SVG from stream", ex);
    }
  }
}
