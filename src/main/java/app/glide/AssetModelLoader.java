/*
 * Lets Glide turn a ModelSource into an InputStream read from the app's assets. The Factory builds
 * the loader, and its buildLoadData pairs an AssetKey for caching with an AssetFetcher that opens
 * the asset when Glide runs the load. The fetcher keeps the opened stream in a field so that
 * cleanup can close it later. Cancel only matters if it is set before loadData runs.
 */
package app.glide;

import android.content.res.AssetManager;
import android.util.Log;

import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;

import com.zennevex.ColorPaintApplication;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.data.DataFetcher;
import com.caverock.androidsvg.SVG;

import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;

public class AssetModelLoader implements ModelLoader<ModelSource, InputStream> {

  /**
   * Claims every model, so a ModelSource that is not an AssetModel gets past this check and throws
   * ClassCastException at the casts below.
   */
  @Override public boolean handles(ModelSource assetModel) {
    return true;
  }

  @Override
  public LoadData<InputStream> buildLoadData(ModelSource model, int width, int height, Options options) {
    // Width, height and options are ignored; the key and the fetcher hold the same model.
    return new LoadData<>(new AssetKey(model), new AssetFetcher(model));
  }

  public static class Factory implements ModelLoaderFactory<ModelSource, InputStream> {
    @Override
    public ModelLoader<ModelSource, InputStream> build(MultiModelLoaderFactory multiFactory) {
      return new AssetModelLoader();
    }

    @Override
    public void teardown() {
    }
  }

  /**
   * Parses the asset as an SVG and, if it parses, delivers a stream of the asset itself.
   */
  public static class AssetFetcher implements DataFetcher<InputStream> {
    public ModelSource model;
    public InputStream stream = null;
    public boolean cancelled;

    public AssetFetcher(ModelSource model) {
      this.model = model;
    }

    @Override
    public void loadData(Priority priority, DataCallback<? super InputStream> callback) {
      Log.i("MyMOdelLOader", ((AssetModel) model).path);
      if (!cancelled) {

        AssetManager assetManager = ColorPaintApplication.instance.getAssets();
        try {
          // If the asset is missing or does not parse, the exception lands in the catch and the
          // open is skipped, so stream stays null.
          SVG svg =  SVG.getFromAsset(assetManager, ((AssetModel)model).path);
          stream = assetManager.open(((AssetModel) model).path);
        } catch (Exception e) {
          e.printStackTrace();
        }
      }
      // Runs on the cancelled and failed paths too, and passes null there.
      callback.onDataReady(stream);
    }

    @Override
    public void cleanup() {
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

    @Override public Class<InputStream> getDataClass() {
      return InputStream.class;
    }

    @Override public DataSource getDataSource() {
      return DataSource.REMOTE;
    }
  }

  public static class AssetKey implements Key {
    public ModelSource model;

    public AssetKey(ModelSource model) {
      this.model = model;
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
      // Digests only the path bytes, so two models with the same path share one disk cache entry.
      messageDigest.update(((AssetModel) model).path.getBytes(CHARSET));
    }

    @Override
    public boolean equals(Object o) {
      if (this == o) return true;
      if (o == null || AssetKey.class != o.getClass()) return false;

      AssetKey that = (AssetKey) o;

      // AssetModel does not override equals, so two keys match only when they wrap the same model
      // object.
      return model != null ? model.equals(that.model) : that.model == null;
    }

    @Override
    public int hashCode() {
      return model != null ? model.hashCode() : 0;
    }
  }
}
