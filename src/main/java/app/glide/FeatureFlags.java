package app.glide;

/**
 * Static switches shared process-wide; both default to false. Each tells one work list (finished,
 * unfinished) to reload on its next resume.
 */
public class FeatureFlags {
  public static boolean finishedChanged;
  public static boolean unfinishedChanged;
}
