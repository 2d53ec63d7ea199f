/*
 * Lists dependents of a prerequisite and checks a work spec's prerequisites.
 */
package v1;

import java.util.List;

/** Data access for the Dependency table. */
public interface DependencyDao {
  List getDependentWorkIds(String prerequisiteId);

  boolean hasCompletedAllPrerequisites(String workSpecId);
}
