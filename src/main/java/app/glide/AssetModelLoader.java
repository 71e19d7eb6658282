package app.glide;

import android.content.res.AssetManager;
import android.util.Log;

import b.b.a.l.k.n;
import b.b.a.l.k.o;
import b.b.a.l.k.r;

import com.zennevex.ColorPaintApplication;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;

import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;

public class AssetModelLoader implements n<ModelSource, InputStream> {

  /**
   * Claims every ModelSource, although fetcher and key cast to AssetModel.
   */
  @Override public boolean a(ModelSource assetModel) {
    return true;
  }

  @Override
  public n.a_2<InputStream> a(ModelSource model, int width, int height, b.b.a.l.e_2 options) {
    return new n.a_2<>(new AssetKey(model), new AssetFetcher(model));
  }

  public static class Factory implements o<ModelSource, InputStream> {
    @Override
    public n<ModelSource, InputStream> a(r multiFactory) {
      return new AssetModelLoader();
    }
  }

  /**
   * Loads the asset through b.f.a.b_2 and delivers the stream produced by its b().
   */
  public static class AssetFetcher implements b.b.a.l.i.d_2<InputStream> {
    public ModelSource model;
    public InputStream stream = null;
    public boolean cancelled;

    public AssetFetcher(ModelSource model) {
      this.model = model;
    }

    @Override
    public void a(Priority priority, b.b.a.l.i.d_2.a_2<? super InputStream> callback) {
      Log.i("MyMOdelLOader", ((AssetModel) model).path);
      // After cancel the callback still fires, receiving whatever stream is held, possibly null.
      if (!cancelled) {

        AssetManager assetManager = ColorPaintApplication.instance.getAssets();
        try {
          b.f.a.b_2 svg =  b.f.a.b_2.a(assetManager, ((AssetModel)model).path);
          stream = svg.b();
        } catch (Exception e) {
          e.printStackTrace();
        }
      }
      callback.a(stream);
    }

    @Override
    public void b() {
      // Closing is skipped when no stream was opened.
      if (stream != null) {
        try {
          stream.close();
        } catch (IOException e) {
          Log.e("MyModelLoader", e.getMessage(), e);
        }
      }
    }

    @Override
    public void cancel() {
      cancelled = true;
    }

    @Override public Class<InputStream> a() {
      return InputStream.class;
    }

    @Override public DataSource c() {
      // Reports REMOTE even though data comes from local assets.
      return DataSource.REMOTE;
    }
  }

  public static class AssetKey implements b.b.a.l.c_2 {
    public ModelSource model;

    public AssetKey(ModelSource model) {
      this.model = model;
    }

    @Override
    public void a(MessageDigest messageDigest) {
      // The cache key digest covers only the asset path bytes.
      messageDigest.update(((AssetModel) model).path.getBytes(b.b.a.l.c_2.a));
    }

    @Override
    public boolean equals(Object o) {
      if (this == o) return true;
      if (o == null || AssetKey.class != o.getClass()) return false;

      AssetKey that = (AssetKey) o;

      // Equality delegates to the model's equals, which AssetModel does not override, so keys
      // match only for the same model instance.
      return model != null ? model.equals(that.model) : that.model == null;
    }

    @Override
    public int hashCode() {
      return model != null ? model.hashCode() : 0;
    }
  }
}
