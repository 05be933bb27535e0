/*
 * Converts between a JSON object with optional main and description strings and a Weather.
 * fromJson keeps each string it finds plus a two-bit mask of which keys appeared, and skips every
 * other key. It then calls Weather's defaults constructor, found once by reflection and cached in
 * constructorRef. toJson writes both keys back, main first.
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

public final class WeatherJsonAdapter extends JsonAdapter {
   private final JsonReader.Options options;
   /**
    * One String adapter is shared by both fields, for reading and for writing.
    */
   private final JsonAdapter<String> nullableStringAdapter;
   /**
    * Set lazily by the first fromJson call; volatile, so other threads see the stored reference.
    */
   private volatile Constructor<Weather> constructorRef;

   public WeatherJsonAdapter(Moshi moshi) {
      Intrinsics.checkNotNullParameter(moshi, "moshi");
      // The name order sets the bits: main uses bit 0 and description uses bit 1.
      JsonReader.Options options = JsonReader.Options.of(new String[]{"main", "description"});
      Intrinsics.checkNotNullExpressionValue(options, "JsonReader.Options.of(\"description\", \"icon\")");
      this.options = options;
      JsonAdapter adapter = moshi.adapter(String.class, SetsKt.emptySet(), "description");
      Intrinsics.checkNotNullExpressionValue(adapter, "moshi.adapter(String::cl…mptySet(), \"description\")");
      this.nullableStringAdapter = adapter;
   }

   @Override
   public Object fromJson(JsonReader reader) {
      try {
         Intrinsics.checkNotNullParameter(reader, "reader");
         reader.beginObject();
         // a cleared bit marks a property read from JSON; set bits take the constructor's defaults
         int mask = -1;
         String main = null;
         String description = null;

         while(reader.hasNext()) {
            switch(reader.selectName(this.options)) {
            case -1:
               reader.skipName();
               // Unrecognised keys, such as an icon field, are dropped together with their value.
               reader.skipValue();
               break;
            case 0:
               main = this.nullableStringAdapter.fromJson(reader);
               // ~1 clears bit 0. The second case uses ~2 and clears bit 1.
               // With both keys present the mask is -4 (0xFFFFFFFC). With neither it stays -1 and
               // both defaults apply. A JSON null still clears its bit.
               mask &= ~1;
               break;
            case 1:
               description = this.nullableStringAdapter.fromJson(reader);
               mask &= ~2;
            }
         }

         reader.endObject();
         Constructor<Weather> constructor = this.constructorRef;
         if (constructor == null) {
            // The synthetic defaults constructor takes two Strings, the int mask and a marker
            // class, in the order newInstance passes them.
            constructor = Weather.class.getDeclaredConstructor(new Class[]{String.class, String.class, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER});
            this.constructorRef = constructor;
            Intrinsics.checkNotNullExpressionValue(constructor, "Weather::class.java.getD…tructorRef =\n        it }");
         }

         // Example: {"main": "Rain", "extra": 1} skips extra and leaves mask -2, so main is used
         // and description takes its default. The final null fills the marker.
         Object result = constructor.newInstance(main, description, mask, null);
         Intrinsics.checkNotNullExpressionValue(result, "localConstructor.newInst…mask0,\n        null\n    )");
         return result;
      } catch (Throwable thrown) {
         // IOExceptions and reflection exceptions, including an unwrapped
         // InvocationTargetException, propagate unchanged.
         throw rethrow(thrown);
      }
   }

   @Override
   public void toJson(JsonWriter writer, Object value) throws IOException {
      Weather weather = (Weather)value;
      Intrinsics.checkNotNullParameter(writer, "writer");
      // A null Weather is refused here instead of being written as JSON null.
      if (weather == null) {
         throw new NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.");
      }

      writer.beginObject();
      writer.name("main");
      this.nullableStringAdapter.toJson(writer, weather.getMain());
      writer.name("description");
      this.nullableStringAdapter.toJson(writer, weather.getDescription());
      writer.endObject();
   }

   @Override
   public String toString() {
      return "GeneratedJsonAdapter(Weather)";
   }

   // rethrows checked exceptions without declaring them
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      // The erased cast never fails, so the original throwable propagates undeclared, typed as
      // RuntimeException for the caller.
      throw (T)thrown;
   }
}
