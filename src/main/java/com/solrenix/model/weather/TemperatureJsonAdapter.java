/*
 * Converts between a JSON object with six optional numeric readings and a Temperature, in both
 * directions. fromJson reads each known key, clears one mask bit per key seen, then passes the
 * values and the mask to Temperature's defaults constructor, which is found by reflection once and
 * cached in constructorRef. toJson writes all six keys back in the order the options list them.
 * Reading and writing share the single Double adapter.
 */
package com.solrenix.model.weather;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.internal.Util;

import java.io.IOException;
import java.lang.reflect.Constructor;

import kotlin.collections.SetsKt;
import kotlin.jvm.internal.Intrinsics;

public final class TemperatureJsonAdapter extends JsonAdapter {
   private final JsonReader.Options options;
   private final JsonAdapter<Double> nullableDoubleAdapter;
   /**
    * Filled on the first fromJson call and reused after that; volatile so another thread sees a
    * fully set reference, and concurrent first calls may each do the lookup and store an equal
    * constructor.
    */
   private volatile Constructor<Temperature> constructorRef;

   public TemperatureJsonAdapter(Moshi moshi) {
      Intrinsics.checkNotNullParameter(moshi, "moshi");
      // The array order fixes the index selectName returns (day 0, min 1, max 2, night 3, eve 4,
      // morn 5), and the switch cases and mask bits below follow it.
      JsonReader.Options options = JsonReader.Options.of(new String[]{"day", "min", "max", "night", "eve", "morn"});
      Intrinsics.checkNotNullExpressionValue(options, "JsonReader.Options.of(\"d…eve\",\n      \"min\", \"max\")");
      this.options = options;
      JsonAdapter adapter = moshi.adapter(Double.class, SetsKt.emptySet(), "day");
      Intrinsics.checkNotNullExpressionValue(adapter, "moshi.adapter(Double::cl…tType, emptySet(), \"day\")");
      this.nullableDoubleAdapter = adapter;
   }

   @Override
   public Object fromJson(JsonReader reader) {
      try {
         Intrinsics.checkNotNullParameter(reader, "reader");
         reader.beginObject();
         // a cleared bit marks a property read from JSON; set bits take the constructor's defaults
         int mask = -1;
         Double day = null;
         Double night = null;
         Double morn = null;
         Double eve = null;
         Double min = null;
         Double max = null;

         while(reader.hasNext()) {
            // Keys not in the options yield -1 and are skipped together with their value, so extra
            // fields are ignored.
            switch(reader.selectName(this.options)) {
            case -1:
               reader.skipName();
               reader.skipValue();
               break;
            case 0:
               day = this.nullableDoubleAdapter.fromJson(reader);
               // ~1 clears bit 0 for "day". Each later case clears the
               // next bit, up to ~32 for "morn". A JSON null still clears its bit, so the
               // constructor gets null rather than its default. A repeated key keeps its last
               // value.
               mask &= ~1;
               break;
            case 1:
               min = this.nullableDoubleAdapter.fromJson(reader);
               mask &= ~2;
               break;
            case 2:
               max = this.nullableDoubleAdapter.fromJson(reader);
               mask &= ~4;
               break;
            case 3:
               night = this.nullableDoubleAdapter.fromJson(reader);
               mask &= ~8;
               break;
            case 4:
               eve = this.nullableDoubleAdapter.fromJson(reader);
               mask &= ~16;
               break;
            case 5:
               morn = this.nullableDoubleAdapter.fromJson(reader);
               mask &= ~32;
            }
         }

         reader.endObject();
         Constructor<Temperature> constructor = this.constructorRef;
         if (constructor == null) {
            // Kotlin's synthetic constructor for defaulted parameters takes six Doubles, the int
            // mask, then a marker class; this order must match the newInstance call below.
            constructor = Temperature.class.getDeclaredConstructor(new Class[]{Double.class, Double.class, Double.class, Double.class, Double.class, Double.class, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER});
            this.constructorRef = constructor;
            Intrinsics.checkNotNullExpressionValue(constructor, "Temperature::class.java.…his.constructorRef = it }");
         }

         // Example: {"day": 20.5, "max": 25} gives mask = -1 & ~1 & ~4 = -6, so day and max are
         // used while min, night, eve and morn take defaults despite their null locals; the
         // trailing null fills the marker.
         Object result = constructor.newInstance(day, min, max, night, eve, morn, mask, null);
         Intrinsics.checkNotNullExpressionValue(result, "localConstructor.newInst…mask0,\n        null\n    )");
         return result;
      } catch (Throwable thrown) {
         // Reader IOExceptions and reflection exceptions leave unchanged; an
         // InvocationTargetException is not unwrapped.
         throw rethrow(thrown);
      }
   }

   @Override
   public void toJson(JsonWriter writer, Object value) throws IOException {
      Temperature temperature = (Temperature)value;
      Intrinsics.checkNotNullParameter(writer, "writer");
      if (temperature == null) {
         throw new NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.");
      }

      writer.beginObject();
      writer.name("day");
      this.nullableDoubleAdapter.toJson(writer, temperature.getDay());
      writer.name("min");
      this.nullableDoubleAdapter.toJson(writer, temperature.getMin());
      writer.name("max");
      this.nullableDoubleAdapter.toJson(writer, temperature.getMax());
      writer.name("night");
      this.nullableDoubleAdapter.toJson(writer, temperature.getNight());
      writer.name("eve");
      this.nullableDoubleAdapter.toJson(writer, temperature.getEve());
      writer.name("morn");
      this.nullableDoubleAdapter.toJson(writer, temperature.getMorn());
      writer.endObject();
   }

   @Override
   public String toString() {
      return "GeneratedJsonAdapter(Temperature)";
   }

   // rethrows checked exceptions without declaring them
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      // At the call site T is inferred as RuntimeException and the cast is erased, so the original
      // throwable is thrown as is; the caller's throw is never reached but satisfies the compiler.
      throw (T)thrown;
   }
}
