package v1;

/** A WorkName row: name a given to work spec b. */
public final class j_2 {
  public final String a;
  public final String b;

  public j_2(String name, String workSpecId) {
    a = name;
    b = workSpecId;
  }
}
