package app.util.pool;

/**
 * Records whether a pooled object is back in its pool; FactoryPools sets it on acquire and release.
 */
public abstract class StateVerifier {

    public abstract void setRecycled(boolean isRecycled);

    public static final class DefaultStateVerifier extends StateVerifier {
        /**
         * Volatile so that a release on one thread is seen by a check on another; true while the
         * object is in its pool.
         */
        public volatile boolean isReleased;

        @Override
        public void setRecycled(boolean isRecycled) {
            this.isReleased = isRecycled;
        }
    }
}
