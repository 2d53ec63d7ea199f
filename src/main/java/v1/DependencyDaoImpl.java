/*
 * Runs two Room queries on the dependency table: one lists work specs that wait on a prerequisite,
 * the other checks whether a work spec still waits on any prerequisite not in state 2. Each binds
 * its one parameter, asserts it is not inside a suspending transaction, reads the cursor and
 * releases cursor and query; the insertion adapter shares the database.
 */
package v1;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import java.util.ArrayList;

public final class DependencyDaoImpl
  implements DependencyDao
{
  public final RoomDatabase db;
  public final DependencyInsertionAdapter insertionAdapter;

  public DependencyDaoImpl(RoomDatabase database)
  {
    db = database;
    insertionAdapter = new DependencyInsertionAdapter(database);
  }
  
  /**
   * Returns the ids of work specs that list the given id as a prerequisite.
   */
  public final ArrayList getDependentWorkIds(String prerequisiteId)
  {
    RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT work_spec_id FROM dependency WHERE prerequisite_id=?", 1);
    // A null id binds as SQL NULL, which never matches '=', giving an empty list.
    if (prerequisiteId == null) {
      query.bindNull(1);
    } else {
      query.bindString(1, prerequisiteId);
    }
    db.assertNotSuspendingTransaction();
    Cursor cursor = db.query(query);
    ArrayList list;
    try
    {
      // Sized to the row count so the list never grows while filling.
      list = new ArrayList<>(cursor.getCount());
      while (cursor.moveToNext()) {
        list.add(cursor.getString(0));
      }
    }
    finally
    {
      // Cursor and query are released even when reading throws.
      cursor.close();
      query.release();
    }
    return list;
  }
  
  public final boolean hasCompletedAllPrerequisites(String workSpecId)
  {
    // True when every prerequisite is in state 2, or there are none; the count query always yields
    // one row.
    RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT COUNT(*)=0 FROM dependency WHERE work_spec_id=? AND prerequisite_id IN (SELECT id FROM workspec WHERE state!=2)", 1);
    if (workSpecId == null) {
      query.bindNull(1);
    } else {
      query.bindString(1, workSpecId);
    }
    db.assertNotSuspendingTransaction();
    Cursor cursor = db.query(query);
    try
    {
      // Two prerequisites, one in state 1: COUNT is 1, 1=0 yields 0, result false; a prerequisite
      // id with no workspec row is never counted.
      return cursor.moveToFirst() && cursor.getInt(0) != 0;
    }
    finally
    {
      cursor.close();
      query.release();
    }
  }
}
