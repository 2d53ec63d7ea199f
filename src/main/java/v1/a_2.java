package v1;

/** A Dependency row: work spec a waits for prerequisite b. */
public final class a_2 {
  public final String a;
  public final String b;

  public a_2(String workSpecId, String prerequisiteId) {
    a = workSpecId;
    b = prerequisiteId;
  }
}
