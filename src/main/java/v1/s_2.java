package v1;

/** A WorkTag row: tag a on work spec b. */
public final class s_2 {
  public final String a;
  public final String b;

  public s_2(String tag, String workSpecId) {
    a = tag;
    b = workSpecId;
  }
}
