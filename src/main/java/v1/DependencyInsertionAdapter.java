/*
 * Supplies Room's EntityInsertionAdapter with the insert statement for dependency rows and fills
 * its two placeholders from a Dependency entity; Room uses createQuery's text and calls bind once
 * per inserted entity.
 */
package v1;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.work.impl.model.Dependency;

public final class DependencyInsertionAdapter
  extends EntityInsertionAdapter
{
  public DependencyInsertionAdapter(RoomDatabase database)
  {
    super(database);
  }
  
  @Override
  public final String createQuery()
  {
    // Rows breaking a table constraint are skipped instead of failing the insert.
    return "INSERT OR IGNORE INTO `Dependency` (`work_spec_id`,`prerequisite_id`) VALUES (?,?)";
  }
  
  @Override
  public final void bind(SupportSQLiteStatement statement, Object entity)
  {
    // Any entity that is not a Dependency fails here with ClassCastException.
    Dependency dependency = (Dependency) entity;
    // work_spec_id goes to placeholder 1 and prerequisite_id to 2, matching the column list.
    String workSpecId = dependency.workSpecId;
    // Null fields bind as SQL NULL; parameters are 1-based.
    if (workSpecId == null) {
      statement.bindNull(1);
    } else {
      statement.bindString(1, workSpecId);
    }
    String prerequisiteId = dependency.prerequisiteId;
    if (prerequisiteId == null) {
      statement.bindNull(2);
    } else {
      statement.bindString(2, prerequisiteId);
    }
  }
}
