package v1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import androidx.work.WorkInfo;
import androidx.work.impl.WorkDatabase;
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
        db = WorkDatabase.create(RuntimeEnvironment.getApplication(), Runnable::run, true);
        for (String id : new String[] {"a", "b", "c"}) {
            db.workSpecDao().insertWorkSpec(new WorkSpec(id, "Worker"));
        }
    }

    @After
    public void close() {
        db.close();
    }

    @Test
    public void dependenciesListDependentsAndCheckPrerequisiteStates() {
        c dao = new c(db);
        dao.b.insert(new a_2("c", "a"));
        dao.b.insert(new a_2("c", "b"));
        assertEquals(Collections.singletonList("c"), dao.a("a"));
        assertEquals(Collections.emptyList(), dao.a(null));
        assertTrue("no prerequisites", dao.b("a"));
        db.workSpecDao().setState(WorkInfo.State.SUCCEEDED, "a");
        assertFalse("b is not in state 2", dao.b("c"));
        db.workSpecDao().setState(WorkInfo.State.SUCCEEDED, "b");
        assertTrue(dao.b("c"));
    }

    @Test
    public void preferencesKeepTheLatestValueAndReadNullAsNull() {
        f_2 dao = new f_2(db);
        dao.b(new d_2("k", 1L));
        dao.b(new d_2("k", 2L));
        assertEquals(Long.valueOf(2L), dao.a("k"));
        dao.b(new d_2("k", null));
        assertNull(dao.a("k"));
        assertNull(dao.a("absent"));
    }

    @Test
    public void tagsComeBackOnceAndWorkNamesAreStored() {
        u_2 dao = new u_2(db);
        dao.b.insert(new s_2("t1", "a"));
        dao.b.insert(new s_2("t1", "a"));
        dao.b.insert(new s_2("t2", "a"));
        assertEquals(Arrays.asList("t1", "t2"), dao.a("a"));
        assertEquals(Collections.emptyList(), dao.a(null));

        new l_2$a(db).insert(new j_2("name", "b"));
        assertEquals(Collections.singletonList("b"), db.workNameDao().getWorkSpecIdsWithName("name"));
    }
}
