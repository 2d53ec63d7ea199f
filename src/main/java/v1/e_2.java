package v1;

/** Data access for the Preference table. */
public interface e_2 {
  Long a(String key);

  void b(d_2 preference);
}
