/*
 * Runs the v1 dependency, preference and tag DAOs, and the work-name insertion adapter, against a
 * fresh in-memory WorkDatabase under Robolectric. Each test starts from three inserted work specs,
 * a, b and c, which its rows point at. The last check reads a name written by the v1 adapter back
 * through WorkManager's own name DAO.
 */
package v1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import androidx.work.WorkInfo;
import androidx.work.impl.WorkDatabase;
import androidx.work.impl.model.Dependency;
import androidx.work.impl.model.Preference;
import androidx.work.impl.model.WorkName;
import androidx.work.impl.model.WorkTag;
import androidx.work.impl.model.WorkSpec;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.Collections;

/** The v1 DAOs on WorkManager's own Room database, in memory. */
@RunWith(RobolectricTestRunner.class)
public class V1DaoTest {
    private WorkDatabase db;

    @Before
    public void open() {
        // true gives the in-memory test database, and Runnable::run runs handed-off work inline on
        // the test thread.
        db = WorkDatabase.create(RuntimeEnvironment.getApplication(), Runnable::run, true);
        for (String id : new String[] {"a", "b", "c"}) {
            // Each spec keeps WorkSpec's default state, ENQUEUED, which the prerequisite checks
            // below rely on.
            db.workSpecDao().insertWorkSpec(new WorkSpec(id, "Worker"));
        }
    }

    @After
    public void close() {
        db.close();
    }

    @Test
    public void dependenciesListDependentsAndCheckPrerequisiteStates() {
        DependencyDaoImpl dao = new DependencyDaoImpl(db);
        // c is the dependent, and a, then b, are its prerequisites.
        dao.insertionAdapter.insert(new Dependency("c", "a"));
        dao.insertionAdapter.insert(new Dependency("c", "b"));
        assertEquals(Collections.singletonList("c"), dao.getDependentWorkIds("a"));
        // A null id gives an empty list rather than an error.
        assertEquals(Collections.emptyList(), dao.getDependentWorkIds(null));
        assertTrue("no prerequisites", dao.hasCompletedAllPrerequisites("a"));
        db.workSpecDao().setState(WorkInfo.State.SUCCEEDED, "a");
        // a has succeeded but b is still enqueued, so one unfinished prerequisite is enough to
        // make c not ready.
        assertFalse("b is not in state 2", dao.hasCompletedAllPrerequisites("c"));
        db.workSpecDao().setState(WorkInfo.State.SUCCEEDED, "b");
        assertTrue(dao.hasCompletedAllPrerequisites("c"));
    }

    @Test
    public void preferencesKeepTheLatestValueAndReadNullAsNull() {
        PreferenceDaoImpl dao = new PreferenceDaoImpl(db);
        dao.insertPreference(new Preference("k", 1L));
        // The same key written again replaces the first value.
        dao.insertPreference(new Preference("k", 2L));
        assertEquals(Long.valueOf(2L), dao.getLongValue("k"));
        Preference none = new Preference("k", 0L);
        none.mValue = null;
        dao.insertPreference(none);
        assertNull(dao.getLongValue("k"));
        // A missing key also reads null, so null alone can't tell an absent key from a stored
        // null.
        assertNull(dao.getLongValue("absent"));
    }

    @Test
    public void tagsComeBackOnceAndWorkNamesAreStored() {
        WorkTagDaoImpl dao = new WorkTagDaoImpl(db);
        dao.insertionAdapter.insert(new WorkTag("t1", "a"));
        // The duplicate pair comes back only once, so t1 appears a single time in the list.
        dao.insertionAdapter.insert(new WorkTag("t1", "a"));
        dao.insertionAdapter.insert(new WorkTag("t2", "a"));
        assertEquals(Arrays.asList("t1", "t2"), dao.getTagsForWorkSpecId("a"));
        assertEquals(Collections.emptyList(), dao.getTagsForWorkSpecId(null));

        new WorkNameInsertionAdapter(db).insert(new WorkName("name", "b"));
        assertEquals(Collections.singletonList("b"), db.workNameDao().getWorkSpecIdsWithName("name"));
    }
}
