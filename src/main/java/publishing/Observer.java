package publishing;

/** Receives what a publisher publishes. */
public interface Observer {
}
