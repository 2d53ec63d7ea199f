/*
 * Groups several small callbacks whose behavior is chosen by the integer type passed to the
 * constructor, with the same number meaning different things in different methods. As an SQLite
 * transaction step it lists the transport contexts that still have events, converting cursor rows
 * through a second instance built with type 3, and it also turns a lock failure into a
 * LockTimeoutException. As a component factory it builds the remote-config component, a publisher
 * backed by a lazily created shared singleton, or defers to RemoteConfigRegistrar. The other
 * methods ignore type: they log failures, name the component from a context, and parse a thread
 * record from JSON.
 */
package app.adconfig;

import com.google.android.gms.tasks.OnFailureListener;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Base64;
import android.util.JsonReader;
import android.util.Log;

import app.events.SQLiteEventStore;

import com.google.firebase.FirebaseCommonRegistrar;
import com.google.firebase.remoteconfig.RemoteConfigRegistrar;

import transportruntime.TransportContext;
import transportruntime.TransportContextFactory;

import appconfig.AppOptions;

import dependencies.ComponentDependency;
import dependencies.RemoteConfigComponent;

import kotlin.jvm.internal.Intrinsics;

import sync.LockTimeoutException;

import components.Component;
import components.Container;

import priorities.Priority;

import publishing.Converter;
import publishing.HeartBeatController;
import publishing.Observer;
import publishing.PublisherImpl;
import publishing.PublisherSingleton;

import reportmodel.ImmutableList;
import reportmodel.ThreadInfo;

import reportjson.FrameReader;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public final class ComponentHelper implements OnFailureListener, SQLiteEventStore.Transaction, Converter.Callback, Component, FrameReader.Parser {
    /**
     * apply treats 1 and 2 specially and any other value as a cursor reader, while getTarget
     * treats 0 and 1 specially and any other value as the registrar call.
     */
    public final int type;

    public ComponentHelper(int i) {
        this.type = i;
    }

    @Override
    public final Object apply(Object obj) {
        switch (this.type) {
            case 1:
                SQLiteDatabase sQLiteDatabase = (SQLiteDatabase) obj;
                // The join on events keeps only contexts referenced by at least one event, and
                // DISTINCT collapses repeats when a context has several events; the selected
                // column order is what the default branch reads by index.
                Cursor rawQuery = sQLiteDatabase.rawQuery("SELECT distinct t._id, t.backend_name, t.priority, t.extras FROM transport_contexts AS t, events AS e WHERE e.context_id = t._id", new String[0]);
                // Type 3 falls to the default branch of this same method, which turns the cursor
                // rows into TransportContext objects; withCursor hands the cursor to it and
                // returns that list.
                ComponentHelper componentHelper = new ComponentHelper(3);
                List list = (List) SQLiteEventStore.withCursor(rawQuery, componentHelper);
                return list;
            case 2:
                Throwable th = (Throwable) obj;
                // Always throws, keeping the original throwable as the cause; nothing is returned
                // for type 2.
                throw new LockTimeoutException("Timed out while trying to acquire the lock.", th);
            default:
                Cursor cursor = (Cursor) obj;
                ArrayList arrayList = new ArrayList();
                // The cursor starts before the first row, so moveToNext visits every row once and
                // an empty cursor yields an empty list.
                while (cursor.moveToNext()) {
                    TransportContext.Builder builder = TransportContextFactory.create();
                    // Column 0, the _id, is not read; columns 1 to 3 follow the SELECT order
                    // above.
                    builder.setBackendName(cursor.getString(1));
                    builder.setPriority(Priority.fromInt(cursor.getInt(2)));
                    String string = cursor.getString(3);
                    // extras are stored as Base64 text; a NULL column gives null extras rather
                    // than an empty array.
                    builder.extras = string == null ? null : Base64.decode(string, Base64.DEFAULT);
                    arrayList.add(builder.build());
                }
                return arrayList;
        }
    }

    @Override
    public final Object getTarget(Container container) {
        switch (this.type) {
            case 0:
                // Pulls the Context, the API key from AppOptions, every registered
                // ComponentDependency and a provider for HeartBeatController from the container at
                // the moment of the call.
                return new RemoteConfigComponent((Context) container.get(Context.class), ((AppOptions) container.get(AppOptions.class)).getApiKey(), container.getAll(ComponentDependency.class), container.getProvider(HeartBeatController.class));
            case 1:
                Set set = container.getAll(Observer.class);
                PublisherSingleton publisherSingleton = PublisherSingleton.instance;
                // Double-checked creation: the unlocked read skips locking once the instance
                // exists, and the second read under the class lock makes a thread that waited
                // reuse the instance created by the thread ahead of it.
                if (publisherSingleton == null) {
                    synchronized (PublisherSingleton.class) {
                        publisherSingleton = PublisherSingleton.instance;
                        if (publisherSingleton == null) {
                            PublisherSingleton publisherSingleton2 = new PublisherSingleton();
                            PublisherSingleton.instance = publisherSingleton2;
                            publisherSingleton = publisherSingleton2;
                        }
                    }
                }
                return new PublisherImpl(set, publisherSingleton);
            default:
                return RemoteConfigRegistrar.getComponent(container);
        }
    }

    @Override
    public final void onFailure(Exception exc) {
        // Throws if exc is null; otherwise the failure is only logged at debug level and not
        // rethrown.
        Intrinsics.checkParameterIsNotNull(exc, "it");
        Log.d("TAGVideo_", exc.toString());
    }

    @Override
    public final String getComponentName(Context context) {
        return FirebaseCommonRegistrar.getAppName(context);
    }

    /**
     * Reads one JSON object into a ThreadInfo; keys may appear in any order, unknown keys are
     * skipped with their values, and a key that never appears leaves that builder field at its
     * initial value.
     */
    @Override
    public final Object readFromJson(JsonReader jsonReader) throws IOException {
        ThreadInfo.Builder builder = new ThreadInfo.Builder();
        jsonReader.beginObject();
        while (jsonReader.hasNext()) {
            String nextName = jsonReader.nextName();
            switch (nextName) {
                case "frames":
                    {
                        ArrayList arrayList = new ArrayList();
                        jsonReader.beginArray();
                        while (jsonReader.hasNext()) {
                            // FrameReader.read must consume exactly one array element per call for
                            // the hasNext check to stay in step with the array.
                            arrayList.add(FrameReader.read(jsonReader));
                        }
                        jsonReader.endArray();
                        builder.frames = new ImmutableList<>(arrayList);
                        continue;
                    }
                case "name":
                    {
                        String nextString = jsonReader.nextString();
                        if (nextString == null) {
                            throw new NullPointerException("Null name");
                        }
                        builder.name = nextString;
                        continue;
                    }
                case "importance":
                    // importance must be a JSON value that nextInt accepts; otherwise JsonReader
                    // throws and parsing stops.
                    builder.importance = jsonReader.nextInt();
                    continue;
                default:
                    jsonReader.skipValue();
                    continue;
            }
        }
        // endObject requires every value in the object to be consumed, which the skipValue default
        // ensures for unknown keys.
        jsonReader.endObject();
        return builder.build();
    }
}
