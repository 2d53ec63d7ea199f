/*
 * getTarget returns an untyped Object, built from the Container passed in.
 */
package components;

/** Builds one component from what the container holds. */
public interface Component {
    Object getTarget(Container container);
}
