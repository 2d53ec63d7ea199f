package components;

import java.util.Set;
import java.util.function.Supplier;

/** What a component may ask for while it is built; the caller supplies it. */
public interface Container {
    <T> T get(Class<T> type);

    <T> Set<T> getAll(Class<T> type);

    <T> Supplier<T> getProvider(Class<T> type);
}
