/*
 * Builder collects backend name, priority and extras, and build() copies them into final fields; a
 * builder can build repeatedly, each context taking the values current at that moment.
 */
package transportruntime;

import priorities.Priority;

/** Where events go: a backend, a priority and optional extras. */
public final class TransportContext {
    public final String backendName;
    public final Priority priority;
    public final byte[] extras;

    private TransportContext(Builder builder) {
        this.backendName = builder.backendName;
        this.priority = builder.priority;
        this.extras = builder.extras;
    }

    public static final class Builder {
        String backendName;
        /**
         * Priority is DEFAULT unless set; backend name and extras stay null unless set.
         */
        Priority priority = Priority.DEFAULT;
        public byte[] extras;

        public Builder setBackendName(String backendName) {
            this.backendName = backendName;
            return this;
        }

        public Builder setPriority(Priority priority) {
            this.priority = priority;
            return this;
        }

        public TransportContext build() {
            return new TransportContext(this);
        }
    }
}
