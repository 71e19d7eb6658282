package app.glide;

/**
 * Static switches shared process-wide; both default to false.
 */
public class FeatureFlags {
  public static boolean loggingEnabled;
  public static boolean enabled;
}
