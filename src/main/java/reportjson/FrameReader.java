/*
 * read turns one JSON object into a map of its flat fields and leaves the reader just past the
 * closing brace, so the next value can follow; beginObject fails unless the reader sits at an
 * object's start.
 */
package reportjson;

import android.util.JsonReader;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

/** Reads the stack frames of a crash report's JSON. */
public final class FrameReader {
    /** Reads one JSON value of a report. */
    public interface Parser {
        Object readFromJson(JsonReader reader) throws IOException;
    }

    private FrameReader() {
    }

    /**
     * Reads one frame object into a map of its keys; numbers keep their JSON text, and nested
     * objects or arrays are skipped.
     */
    public static Map<String, Object> read(JsonReader reader) throws IOException {
        // LinkedHashMap keeps keys in JSON order; a repeated key keeps its first position but
        // takes the later value.
        Map<String, Object> frame = new LinkedHashMap<>();
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            switch (reader.peek()) {
                case STRING:
                case NUMBER:
                    // A number such as 1.50 stays the string "1.50".
                    frame.put(name, reader.nextString());
                    break;
                case BOOLEAN:
                    frame.put(name, reader.nextBoolean());
                    break;
                case NULL:
                    reader.nextNull();
                    // The key stays, mapped to null, so it differs from an absent key.
                    frame.put(name, null);
                    break;
                default:
                    reader.skipValue();
            }
        }
        reader.endObject();
        return frame;
    }
}
