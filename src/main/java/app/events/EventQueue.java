/*
 * Thread-safe queue of pending events that can be emptied in one bulk call.
 */
package app.events;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentLinkedQueue;

/** Events waiting to be handed on; drain takes them all at once. */
public final class EventQueue extends ConcurrentLinkedQueue<Object> {
    public List<Object> drain() {
        List<Object> drained = new ArrayList<>();
        // Polls until it gets null, which means empty because the queue holds no nulls; an empty
        // queue yields an empty list.
        for (Object event = poll(); event != null; event = poll()) {
            drained.add(event);
        }
        return drained;
    }
}
