package v1;

/** A Preference row: key a holds the long value b (null for none). */
public final class d_2 {
  public final String a;
  public final Long b;

  public d_2(String key, Long value) {
    a = key;
    b = value;
  }
}
