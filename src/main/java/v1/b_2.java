package v1;

import java.util.List;

/** Data access for the Dependency table. */
public interface b_2 {
  List a(String prerequisiteId);

  boolean b(String workSpecId);
}
