/*
 * Gives Room the insert-or-ignore statement for WorkTag rows and binds each entity's tag and work
 * spec id to its two placeholders.
 */
package v1;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.work.impl.model.WorkTag;

public final class WorkTagInsertionAdapter
  extends EntityInsertionAdapter
{
  public WorkTagInsertionAdapter(RoomDatabase database)
  {
    super(database);
  }
  
  @Override
  public final String createQuery()
  {
    // Rows breaking a table constraint are skipped instead of raising an error.
    return "INSERT OR IGNORE INTO `WorkTag` (`tag`,`work_spec_id`) VALUES (?,?)";
  }
  
  @Override
  public final void bind(SupportSQLiteStatement statement, Object entity)
  {
    // Other entity types fail this cast with ClassCastException.
    WorkTag workTag = (WorkTag) entity;
    String tag = workTag.tag;
    // Null tag or id binds as SQL NULL at parameters 1 and 2.
    if (tag == null) {
      statement.bindNull(1);
    } else {
      statement.bindString(1, tag);
    }
    // Order follows the column list, tag then work_spec_id, so this goes second.
    String workSpecId = workTag.workSpecId;
    if (workSpecId == null) {
      statement.bindNull(2);
    } else {
      statement.bindString(2, workSpecId);
    }
  }
}
