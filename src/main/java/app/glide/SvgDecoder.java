package app.glide;

import b.b.a.l.j.v;

import java.io.IOException;
import java.io.InputStream;

/**
 * Accepts every stream; parse failures surface as IOException.
 */
public class SvgDecoder implements b.b.a.l.f<InputStream, b.f.a.b_2> {

  @Override
  public boolean a(InputStream source, b.b.a.l.e_2 options) {
    return true;
  }

  @Override
  public v<b.f.a.b_2> a(InputStream source, int width, int height, b.b.a.l.e_2 options)
      throws IOException {
    try {
      b.f.a.b_2 svg = b.f.a.b_2.c(source);
      return new b.b.a.l.l.b_2<>(svg);
    } catch (Exception ex) {
      throw new IOException("Cannot load SVG from stream", ex);
    }
  }
}
