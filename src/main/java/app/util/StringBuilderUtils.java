/*
 * Returns a new StringBuilder that already holds the given prefix.
 */
package app.util;

/**
 * Starts log messages.
 */
public final class StringBuilderUtils {
    private StringBuilderUtils() {
    }

    public static StringBuilder builder(String prefix) {
        return new StringBuilder().append(prefix);
    }
}
