/*
 * Converts FeelsLike values to and from a JSON object with the keys "day", "night", "eve" and
 * "morn", all read and written through one nullable Double adapter. Each key is optional. A
 * missing key keeps its mask bit so the constructor supplies that field's default, while a key
 * that is present, even if null, passes its value on. An empty object therefore builds a FeelsLike
 * made entirely of defaults.
 */
package com.solrenix.model.weather;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.internal.Util;

import java.io.IOException;
import java.lang.reflect.Constructor;
import java.util.Collections;

public final class FeelsLikeJsonAdapter extends JsonAdapter<FeelsLike> {
    private final JsonReader.Options options;
    /**
     * One nullable adapter serves all four keys, so each of them accepts JSON null.
     */
    private final JsonAdapter<Double> nullableDoubleAdapter;
    private volatile Constructor<FeelsLike> constructorRef;

    public FeelsLikeJsonAdapter(Moshi moshi) {
        this.options = JsonReader.Options.of("day", "night", "eve", "morn");
        this.nullableDoubleAdapter = moshi.adapter(Double.class, Collections.emptySet(), "day");
    }

    @Override
    public String toString() {
        return "GeneratedJsonAdapter(FeelsLike)";
    }

    @Override
    public void toJson(JsonWriter writer, FeelsLike value_) throws IOException {
        if (value_ == null) {
            throw new NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.");
        } else {
            writer.beginObject();
            writer.name("day");
            // The getters getEvening and getMorning are written under the short keys "eve" and
            // "morn", and fromJson reads them back from those same keys.
            this.nullableDoubleAdapter.toJson(writer, value_.getDay());
            writer.name("night");
            this.nullableDoubleAdapter.toJson(writer, value_.getNight());
            writer.name("eve");
            this.nullableDoubleAdapter.toJson(writer, value_.getEvening());
            writer.name("morn");
            this.nullableDoubleAdapter.toJson(writer, value_.getMorning());
            writer.endObject();
        }
    }

    @Override
    public FeelsLike fromJson(JsonReader reader) {
        try {
            Double day = null;
            Double night = null;
            // These locals are declared in an order that differs from the keys, but they are
            // passed to the constructor in key order.
            Double morn = null;
            Double eve = null;
            reader.beginObject();
            // Bits still set in the mask make the constructor use the default value of that argument
            int mask = -1;
            while (reader.hasNext()) {
                switch (reader.selectName(this.options)) {
                case -1:
                    reader.skipName();
                    reader.skipValue();
                    break;
                case 0:
                    day = this.nullableDoubleAdapter.fromJson(reader);
                    // Bit k belongs to constructor argument k, so day, night, eve and morn use
                    // bits 1, 2, 4 and 8.
                    mask &= ~1;
                    break;
                case 1:
                    night = this.nullableDoubleAdapter.fromJson(reader);
                    mask &= ~2;
                    break;
                case 2:
                    eve = this.nullableDoubleAdapter.fromJson(reader);
                    mask &= ~4;
                    break;
                case 3:
                    morn = this.nullableDoubleAdapter.fromJson(reader);
                    // Example: {"day": 20.5, "morn": null} clears bits 1 and 8, which leaves night
                    // and eve at their defaults and passes morn as null.
                    mask &= ~8;
                    break;
                }
            }
            reader.endObject();
            Constructor<FeelsLike> localConstructor = this.constructorRef;
            if (localConstructor == null) {
                // The four boxed Double values are followed by the int mask and the marker type.
                // This signature must match FeelsLike's defaults-aware constructor exactly.
                localConstructor = FeelsLike.class.getDeclaredConstructor(Double.class, Double.class, Double.class, Double.class, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER);
                this.constructorRef = localConstructor;
            }
            // No field is required, so nothing is checked before construction.
            return localConstructor.newInstance(day, night, eve, morn, mask, null);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /** Throws the given throwable unchanged without declaring checked exceptions. */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast is erased, so the original throwable propagates unchanged.
        throw (T) thrown;
    }
}
