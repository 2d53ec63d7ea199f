package dependencies;

/** Something the remote config component depends on. */
public interface ComponentDependency {
}
