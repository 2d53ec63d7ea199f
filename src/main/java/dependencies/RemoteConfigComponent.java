/*
 * Bundles what the component is built with: an Android context, an API key string, a set of
 * dependencies and a Supplier that yields the HeartBeatController only when get() is called. All
 * four are stored as given, so the set is shared with whoever passed it.
 */
package dependencies;

import android.content.Context;

import java.util.Set;
import java.util.function.Supplier;

import publishing.HeartBeatController;

/** The remote config component, as built from a container. */
public final class RemoteConfigComponent {
    public final Context context;
    public final String apiKey;
    public final Set<ComponentDependency> dependencies;
    public final Supplier<HeartBeatController> heartBeatController;

    public RemoteConfigComponent(Context context, String apiKey, Set<ComponentDependency> dependencies,
                                 Supplier<HeartBeatController> heartBeatController) {
        this.context = context;
        this.apiKey = apiKey;
        this.dependencies = dependencies;
        this.heartBeatController = heartBeatController;
    }
}
