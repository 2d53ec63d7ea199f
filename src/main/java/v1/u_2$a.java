package v1;

public final class u_2$a
  extends a1.b_2
{
  public u_2$a(a1.h_2 database)
  {
    super(database);
  }
  
  @Override
  public final String b()
  {
    // Rows breaking a table constraint are skipped instead of raising an error.
    return "INSERT OR IGNORE INTO `WorkTag` (`tag`,`work_spec_id`) VALUES (?,?)";
  }
  
  @Override
  public final void d(f1.e_2 statement, Object entity)
  {
    s_2 workTag = (s_2) entity;
    String tag = workTag.a;
    // Null tag or id binds as SQL NULL at parameters 1 and 2.
    if (tag == null) {
      statement.n(1);
    } else {
      statement.o(1, tag);
    }
    String workSpecId = workTag.b;
    if (workSpecId == null) {
      statement.n(2);
    } else {
      statement.o(2, workSpecId);
    }
  }
}
