package v1;

public final class c$a
  extends a1.b_2
{
  public c$a(a1.h_2 database)
  {
    super(database);
  }
  
  @Override
  public final String b()
  {
    // Rows breaking a table constraint are skipped instead of failing the insert.
    return "INSERT OR IGNORE INTO `Dependency` (`work_spec_id`,`prerequisite_id`) VALUES (?,?)";
  }
  
  @Override
  public final void d(f1.e_2 statement, Object entity)
  {
    a_2 dependency = (a_2) entity;
    String workSpecId = dependency.a;
    // Null fields bind as SQL NULL; parameters are 1-based.
    if (workSpecId == null) {
      statement.n(1);
    } else {
      statement.o(1, workSpecId);
    }
    String prerequisiteId = dependency.b;
    if (prerequisiteId == null) {
      statement.n(2);
    } else {
      statement.o(2, prerequisiteId);
    }
  }
}
