package app.glide;

/**
 * Marker type for models served by AssetModelLoader.
 */
public interface ModelSource { }
