/*
 * Tests ComponentHelper and AdConfigLoader, whose behaviour depends on the int or object each is
 * built with, plus two type checks on AppOpenManager. One helper wraps a literal in a JsonReader.
 * Another builds a Container that answers lookups from a fixed list of objects, so each factory
 * test controls exactly what can be resolved. Task tests check that outcomes are copied into a
 * TaskCompletionSource and that reading an EventQueue empties it.
 */
package app.adconfig;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.content.Context;
import android.util.JsonReader;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleObserver;

import app.events.EventQueue;

import appconfig.AppOptions;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;
import com.hd.live.wallpaper.transparent.screen.clock.advertisement.AppOpenManager;

import components.Container;

import dependencies.ComponentDependency;
import dependencies.RemoteConfigComponent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.StringReader;
import java.util.Arrays;
import java.util.Collections;
import java.util.Map;
import java.util.Set;
import java.util.function.Supplier;

import publishing.HeartBeatController;
import publishing.PublisherImpl;
import reportmodel.ThreadInfo;

/** ComponentHelper's JSON reader and factories, AdConfigLoader's task helpers, AppOpenManager's types. */
@RunWith(RobolectricTestRunner.class)
public class FragmentsTest {
    private static JsonReader json(String text) {
        return new JsonReader(new StringReader(text));
    }

    @Test
    public void threadJsonIsReadWithFramesAndUnknownKeysSkipped() throws Exception {
        // Built with 0, readFromJson yields a ThreadInfo. The nested "extra" object is skipped
        // whole, and frame values come back in maps, with the numeric pc read as the string "12".
        ThreadInfo info = (ThreadInfo) new ComponentHelper(0).readFromJson(json(
                "{\"name\":\"main\",\"extra\":{\"x\":[1]},\"importance\":4,\"frames\":[{\"symbol\":\"run\",\"pc\":12}]}"));
        assertEquals("main", info.name);
        assertEquals(4, info.importance);
        assertEquals(1, info.frames.size());
        assertEquals("run", ((Map<?, ?>) info.frames.get(0)).get("symbol"));
        assertEquals("12", ((Map<?, ?>) info.frames.get(0)).get("pc"));
    }

    @Test(expected = RuntimeException.class)
    public void aNullThreadNameIsRejected() throws Exception {
        // A JSON null for name must raise a RuntimeException rather than be stored.
        new ComponentHelper(0).readFromJson(json("{\"name\":null}"));
    }

    /**
     * get returns the first value that is an instance of the asked type, so when two values match,
     * argument order decides; it returns null when none match.
     */
    private static Container container(Object... values) {
        return new Container() {
            @Override
            public <T> T get(Class<T> type) {
                for (Object value : values) {
                    if (type.isInstance(value)) {
                        return type.cast(value);
                    }
                }
                return null;
            }

            @Override
            @SuppressWarnings("unchecked")
            public <T> Set<T> getAll(Class<T> type) {
                // Wraps get in a one-element set, which holds null when nothing matches; the
                // unchecked cast holds because get returns a T.
                return (Set<T>) Collections.singleton(get(type));
            }

            @Override
            public <T> Supplier<T> getProvider(Class<T> type) {
                // The supplier repeats the lookup on every call rather than capturing a value when
                // created.
                return () -> get(type);
            }
        };
    }

    @Test
    public void componentFactoriesBuildFromTheContainer() {
        Context context = RuntimeEnvironment.getApplication();
        ComponentDependency dependency = new ComponentDependency() { };
        HeartBeatController heartBeat = new HeartBeatController() { };
        Container container = container(context, new AppOptions("key"), dependency, heartBeat);
        // Built with 0, getTarget assembles a RemoteConfigComponent from the container: the
        // context, the options key, the set of dependencies and a provider that yields the heart
        // beat controller.
        RemoteConfigComponent component = (RemoteConfigComponent) new ComponentHelper(0).getTarget(container);
        assertSame(context, component.context);
        assertEquals("key", component.apiKey);
        assertEquals(Collections.singleton(dependency), component.dependencies);
        assertSame(heartBeat, component.heartBeatController.get());

        // Two separate helpers built with 1 must hand out the same singleton, so it cannot be
        // created per helper instance.
        PublisherImpl first = (PublisherImpl) new ComponentHelper(1).getTarget(container);
        PublisherImpl second = (PublisherImpl) new ComponentHelper(1).getTarget(container);
        assertSame("one PublisherSingleton", first.singleton, second.singleton);

        Object receiver = new Object();
        // getTarget returns the very object the loader was built with.
        assertSame(receiver, new AdConfigLoader(receiver).getTarget(container));
        assertEquals(context.getPackageName(), new ComponentHelper(0).getComponentName(context));
    }

    @Test
    public void tasksAreCopiedIntoASourceAndRequestsCompleteWithTheReceiver() throws Exception {
        TaskCompletionSource<Object> ok = new TaskCompletionSource<>();
        // then copies a finished task's result or exception into the source given to the
        // constructor; both tasks are already complete, so no idling is needed before reading
        // them.
        new AdConfigLoader(ok).then(Tasks.forResult("value"));
        assertEquals("value", ok.getTask().getResult());

        TaskCompletionSource<Object> failed = new TaskCompletionSource<>();
        IllegalStateException error = new IllegalStateException("x");
        new AdConfigLoader(failed).then(Tasks.forException(error));
        assertSame(error, failed.getTask().getException());

        com.google.firebase.remoteconfig.internal.FetchResponse response =
                new com.google.firebase.remoteconfig.internal.FetchResponse(new java.util.Properties(), 0);
        // Given a Request, then returns a task already completed with the loader's own object as
        // its result.
        Task<?> request = new AdConfigLoader(response).then((Object) new requests.Request() { });
        assertTrue(request.isComplete());
        assertSame(response, request.getResult());
    }

    @Test
    public void getValueDrainsTheEventQueue() {
        EventQueue queue = new EventQueue();
        queue.add("a");
        queue.add("b");
        AdConfigLoader loader = new AdConfigLoader(queue);
        // getValue returns everything queued so far and empties the queue, so a second call gives
        // an empty list.
        assertEquals(Arrays.asList("a", "b"), loader.getValue());
        assertEquals(Collections.emptyList(), loader.getValue());
    }

    @Test
    public void appOpenManagerRunsOnTheLifecycleTypes() {
        assertTrue(LifecycleObserver.class.isAssignableFrom(AppOpenManager.class));
        assertTrue(DefaultLifecycleObserver.class.isAssignableFrom(
                AppOpenManager.ProcessLifecycleObserver.class));
        try {
            // onActivityStarted must reject a null activity with a NullPointerException that
            // carries a non-empty message.
            new AppOpenManager().onActivityStarted(null);
            fail("a null activity is rejected");
        } catch (NullPointerException expected) {
            assertFalse(expected.getMessage().isEmpty());
        }
    }
}
