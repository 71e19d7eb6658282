/*
 * Wraps an asset-relative path as a ModelSource for asset loading.
 */
package app.glide;

public class AssetModel implements ModelSource {
  public String path;

  public AssetModel(final String path) {
    super();
    this.path = path;
  }
}
