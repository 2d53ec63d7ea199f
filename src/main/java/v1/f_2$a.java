package v1;

public final class f_2$a
  extends a1.b_2
{
  public f_2$a(a1.h_2 database)
  {
    super(database);
  }
  
  @Override
  public final String b()
  {
    // On a key conflict the old row is replaced, so the latest saved value wins.
    return "INSERT OR REPLACE INTO `Preference` (`key`,`long_value`) VALUES (?,?)";
  }
  
  @Override
  public final void d(f1.e_2 statement, Object entity)
  {
    d_2 preference = (d_2) entity;
    String key = preference.a;
    if (key == null) {
      statement.n(1);
    } else {
      statement.o(1, key);
    }
    Long value = preference.b;
    // A null value is stored as NULL, which a later read reports as null.
    if (value == null) {
      statement.n(2);
    } else {
      statement.i(2, value);
    }
  }
}
