/*
 * Converts between Elevations objects and a JSON object with the keys "results" and "status". The
 * list goes through a Moshi-built List<Elevation> adapter and the status through a String adapter.
 * fromJson skips unknown names, notes in an int mask which optional arguments arrived, then calls
 * a cached reflective constructor. "results" must be present and non-null, while "status" may be
 * absent but not null.
 */
package com.solrenix.model.location;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.Types;
import com.squareup.moshi.internal.Util;

import java.io.IOException;
import java.lang.reflect.Constructor;
import java.util.Collections;
import java.util.List;

/**
 * Maps Elevations to a JSON object with the keys "results" and "status". Each list element is read
 * and written by the Elevation adapter that Moshi supplies.
 */
public final class ElevationsJsonAdapter extends JsonAdapter<Elevations> {
    /**
     * selectName returns 0 for "results", 1 for "status" and -1 for any other name, and those
     * indices drive the switch in fromJson.
     */
    private final JsonReader.Options options;
    private final JsonAdapter<List<Elevation>> listOfElevationAdapter;
    private final JsonAdapter<String> stringAdapter;
    /**
     * Looked up on the first decode and reused. Because it is volatile, a stored constructor is
     * visible to other threads, and a race only repeats the lookup.
     */
    private volatile Constructor<Elevations> constructorRef;

    public ElevationsJsonAdapter(Moshi moshi) {
        this.options = JsonReader.Options.of("results", "status");
        // newParameterizedType builds the List<Elevation> type, so Moshi returns an adapter that
        // handles the JSON array element by element.
        this.listOfElevationAdapter = moshi.adapter(Types.newParameterizedType(List.class, Elevation.class), Collections.emptySet(), "results");
        this.stringAdapter = moshi.adapter(String.class, Collections.emptySet(), "status");
    }

    @Override
    public String toString() {
        return "GeneratedJsonAdapter(Elevations)";
    }

    @Override
    public void toJson(JsonWriter writer, Elevations value_) throws IOException {
        if (value_ == null) {
            throw new NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.");
        } else {
            writer.beginObject();
            writer.name("results");
            this.listOfElevationAdapter.toJson(writer, value_.getResults());
            writer.name("status");
            this.stringAdapter.toJson(writer, value_.getStatus());
            writer.endObject();
        }
    }

    @Override
    public Elevations fromJson(JsonReader reader) {
        try {
            List<Elevation> results = null;
            String status = null;
            // All bits start set, and a bit is cleared only when its key is read.
            int mask = -1;
            reader.beginObject();
            while (reader.hasNext()) {
                switch (reader.selectName(this.options)) {
                case -1:
                    reader.skipName();
                    reader.skipValue();
                    break;
                case 0:
                    results = this.listOfElevationAdapter.fromJson(reader);
                    if (results == null) {
                        throw Util.unexpectedNull("results", "results", reader);
                    }
                    break;
                case 1:
                    status = this.stringAdapter.fromJson(reader);
                    if (status == null) {
                        throw Util.unexpectedNull("status", "status", reader);
                    }
                    // Bit 1 matches the status argument's position in the constructor.
                    mask &= ~2;
                    break;
                }
            }
            reader.endObject();
            // Kotlin's synthetic constructor that fills in default values for the arguments flagged in the mask
            Constructor<Elevations> localConstructor = this.constructorRef;
            if (localConstructor == null) {
                localConstructor = Elevations.class.getDeclaredConstructor(List.class, String.class, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER);
                this.constructorRef = localConstructor;
            }
            // This check runs after the loop, so an absent "results" key is reported as missing
            // rather than as an unexpected null.
            if (results == null) {
                throw Util.missingProperty("results", "results", reader);
            }
            // A missing status is null here and takes its default because its mask bit is still
            // set.
            return localConstructor.newInstance(results, status, mask, null);
        } catch (Throwable thrown) {
            // Errors thrown inside the constructor reach this point wrapped by reflection in
            // InvocationTargetException and are passed on as they are.
            throw rethrow(thrown);
        }
    }

    /** Throws the given throwable unchanged without declaring checked exceptions. */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast is erased, so nothing is checked and the same throwable propagates.
        throw (T) thrown;
    }
}
