/*
 * Gives Room the insert statement for WorkName rows, pairing a name with a work spec id, and binds
 * an entity's two strings in the column order of that statement.
 */
package v1;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.work.impl.model.WorkName;

public final class WorkNameInsertionAdapter
  extends EntityInsertionAdapter
{
  public WorkNameInsertionAdapter(RoomDatabase database)
  {
    super(database);
  }
  
  @Override
  public final String createQuery()
  {
    // Rows breaking a table constraint are skipped, so existing entries stay unchanged.
    return "INSERT OR IGNORE INTO `WorkName` (`name`,`work_spec_id`) VALUES (?,?)";
  }
  
  @Override
  public final void bind(SupportSQLiteStatement statement, Object entity)
  {
    // A non-WorkName entity fails here with ClassCastException.
    WorkName workName = (WorkName) entity;
    String name = workName.name;
    // Null name or id binds as SQL NULL at parameters 1 and 2.
    if (name == null) {
      statement.bindNull(1);
    } else {
      statement.bindString(1, name);
    }
    // Bound second because work_spec_id is the second column in the statement's list; swapping the
    // order would store each value in the other column.
    String workSpecId = workName.workSpecId;
    if (workSpecId == null) {
      statement.bindNull(2);
    } else {
      statement.bindString(2, workSpecId);
    }
  }
}
