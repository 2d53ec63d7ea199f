/*
 * Reads tags from the worktag table through Room: the query is bound, run as a cursor, copied into
 * a list of strings and then released; the insertion adapter shares the same database.
 */
package v1;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import java.util.ArrayList;

public final class WorkTagDaoImpl
  implements WorkTagDao
{
  public final RoomDatabase db;
  public final WorkTagInsertionAdapter insertionAdapter;

  public WorkTagDaoImpl(RoomDatabase database)
  {
    this.db = database;
    this.insertionAdapter = new WorkTagInsertionAdapter(database);
  }
  
  public final ArrayList getTagsForWorkSpecId(String workSpecId)
  {
    // DISTINCT returns each tag once even if stored repeatedly for the work spec.
    RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT DISTINCT tag FROM worktag WHERE work_spec_id=?", 1);
    // A null id binds as NULL and matches nothing, so the list is empty.
    if (workSpecId == null) {
      query.bindNull(1);
    } else {
      query.bindString(1, workSpecId);
    }
    this.db.assertNotSuspendingTransaction();
    Cursor cursor = this.db.query(query);
    ArrayList list;
    try
    {
      // Sized to the row count; with no ORDER BY the tags come in whatever order SQLite returns.
      list = new ArrayList<>(cursor.getCount());
      while (cursor.moveToNext()) {
        // Column 0 is the only selected column, tag.
        list.add(cursor.getString(0));
      }
    }
    finally
    {
      // Released in finally so a failed read leaks neither cursor nor query.
      cursor.close();
      query.release();
    }
    return list;
  }
}
