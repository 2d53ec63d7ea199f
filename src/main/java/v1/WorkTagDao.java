/*
 * Lists the tags recorded for one work spec, as a raw List.
 */
package v1;

import java.util.List;

/** Data access for the WorkTag table. */
public interface WorkTagDao {
  List getTagsForWorkSpecId(String workSpecId);
}
