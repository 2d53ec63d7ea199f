/*
 * Instances come only from Builder.build, which copies the builder's three fields by reference; a
 * field never set gives null or importance 0, and later builder changes do not affect a built
 * ThreadInfo.
 */
package reportmodel;

/** One thread of a crash report: its name, importance and stack frames. */
public final class ThreadInfo {
    public final String name;
    public final int importance;
    public final ImmutableList<Object> frames;

    private ThreadInfo(Builder builder) {
        this.name = builder.name;
        this.importance = builder.importance;
        this.frames = builder.frames;
    }

    public static final class Builder {
        public String name;
        public int importance;
        public ImmutableList<Object> frames;

        public ThreadInfo build() {
            return new ThreadInfo(this);
        }
    }
}
