package v1;

public final class l_2$a
  extends a1.b_2
{
  public l_2$a(a1.h_2 database)
  {
    super(database);
  }
  
  @Override
  public final String b()
  {
    // Rows breaking a table constraint are skipped, so existing entries stay unchanged.
    return "INSERT OR IGNORE INTO `WorkName` (`name`,`work_spec_id`) VALUES (?,?)";
  }
  
  @Override
  public final void d(f1.e_2 statement, Object entity)
  {
    j_2 workName = (j_2) entity;
    String name = workName.a;
    // Null name or id binds as SQL NULL at parameters 1 and 2.
    if (name == null) {
      statement.n(1);
    } else {
      statement.o(1, name);
    }
    String workSpecId = workName.b;
    if (workSpecId == null) {
      statement.n(2);
    } else {
      statement.o(2, workSpecId);
    }
  }
}
