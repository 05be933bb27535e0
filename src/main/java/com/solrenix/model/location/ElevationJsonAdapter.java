package com.solrenix.model.location;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.internal.Util;

import java.io.IOException;
import java.lang.reflect.Constructor;
import java.util.Collections;
import java.util.List;

/**
 * Maps Elevation to a JSON object with the keys "elevation" and "resolution". The transient samples
 * are never read from or written to JSON.
 */
public final class ElevationJsonAdapter extends JsonAdapter<Elevation> {
    private final JsonReader.Options options;
    private final JsonAdapter<Double> doubleAdapter;
    private final JsonAdapter<String> stringAdapter;
    /**
     * Filled in on the first read. A race between threads only repeats the lookup, which finds the
     * same constructor.
     */
    private volatile Constructor<Elevation> constructorRef;

    public ElevationJsonAdapter(Moshi moshi) {
        this.options = JsonReader.Options.of("elevation", "resolution");
        this.doubleAdapter = moshi.adapter(Double.TYPE, Collections.emptySet(), "elevation");
        this.stringAdapter = moshi.adapter(String.class, Collections.emptySet(), "resolution");
    }

    @Override
    public String toString() {
        return "GeneratedJsonAdapter(Elevation)";
    }

    @Override
    public void toJson(JsonWriter writer, Elevation value_) throws IOException {
        // Null is rejected rather than written as JSON null. Callers that need null wrap this
        // adapter with nullSafe().
        if (value_ == null) {
            throw new NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.");
        } else {
            writer.beginObject();
            writer.name("elevation");
            this.doubleAdapter.toJson(writer, Double.valueOf(value_.getElevation()));
            writer.name("resolution");
            this.stringAdapter.toJson(writer, value_.getResolution());
            writer.endObject();
        }
    }

    @Override
    public Elevation fromJson(JsonReader reader) {
        try {
            Double elevation = null;
            String resolution = null;
            int mask = -1;
            reader.beginObject();
            while (reader.hasNext()) {
                // selectName gives the key's index in options, or -1 for any other key. Unknown
                // keys are skipped together with their values.
                switch (reader.selectName(this.options)) {
                case -1:
                    reader.skipName();
                    reader.skipValue();
                    break;
                case 0:
                    // If the key repeats, the later value replaces the earlier one.
                    elevation = this.doubleAdapter.fromJson(reader);
                    // A JSON null is rejected here. A key that is absent is rejected after the
                    // loop by missingProperty.
                    if (elevation == null) {
                        throw Util.unexpectedNull("elevation", "elevation", reader);
                    }
                    break;
                case 1:
                    resolution = this.stringAdapter.fromJson(reader);
                    if (resolution == null) {
                        throw Util.unexpectedNull("resolution", "resolution", reader);
                    }
                    mask &= ~4;
                    break;
                }
            }
            reader.endObject();
            // Kotlin's synthetic constructor that fills in default values for the arguments flagged in the mask
            Constructor<Elevation> localConstructor = this.constructorRef;
            if (localConstructor == null) {
                localConstructor = Elevation.class.getDeclaredConstructor(Double.TYPE, List.class, String.class, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER);
                this.constructorRef = localConstructor;
            }
            if (elevation == null) {
                throw Util.missingProperty("elevation", "elevation", reader);
            }
            // The List argument goes in as null with its mask bit set, so it takes its default, as
            // does a missing resolution. The last null fills the marker parameter.
            return localConstructor.newInstance(elevation, null, resolution, mask, null);
        } catch (Throwable thrown) {
            // Any failure is rethrown unchanged, including IOException from the reader and
            // InvocationTargetException from newInstance, even though fromJson declares no checked
            // exceptions.
            throw rethrow(thrown);
        }
    }

    /** Throws the given throwable unchanged without declaring checked exceptions. */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException where this is called, so checked throwables pass
        // through. The return type lets callers write throw rethrow(...).
        throw (T) thrown;
    }
}
