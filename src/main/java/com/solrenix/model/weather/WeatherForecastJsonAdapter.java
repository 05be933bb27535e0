/*
 * Converts between a JSON forecast object and WeatherForecast. Latitude, longitude, timezone and
 * timezone offset are required. fromJson throws when one of them reads as null, and again when one
 * is absent once the object ends. The daily list is optional and tracked by a bit in the mask
 * passed to WeatherForecast's defaults constructor, which is found by reflection on first use and
 * cached in constructorRef. toJson writes all five keys in the options order.
 */
package com.solrenix.model.weather;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.internal.Util;

import java.io.IOException;
import java.lang.reflect.Constructor;
import java.util.List;

import kotlin.collections.SetsKt;
import kotlin.jvm.internal.Intrinsics;

public final class WeatherForecastJsonAdapter extends JsonAdapter {
   private final JsonReader.Options options;
   /**
    * Built for primitive double, the type of lat and lon, and used by both fields for reading and
    * writing.
    */
   private final JsonAdapter<Double> doubleAdapter;
   private final JsonAdapter<String> stringAdapter;
   private final JsonAdapter<Integer> intAdapter;
   private final JsonAdapter<List<Daily>> nullableListOfDailyAdapter;
   private volatile Constructor<WeatherForecast> constructorRef;

   public WeatherForecastJsonAdapter(Moshi moshi) {
      Intrinsics.checkNotNullParameter(moshi, "moshi");
      // selectName returns indices 0 to 4 in this order; only daily, index 4, maps to a mask bit.
      JsonReader.Options options = JsonReader.Options.of(new String[]{"lat", "lon", "timezone", "timezone_offset", "daily"});
      Intrinsics.checkNotNullExpressionValue(options, "JsonReader.Options.of(\"l…imezone_offset\", \"daily\")");
      this.options = options;
      JsonAdapter adapter = moshi.adapter(Double.TYPE, SetsKt.emptySet(), "lat");
      Intrinsics.checkNotNullExpressionValue(adapter, "moshi.adapter(Double::cl… emptySet(),\n      \"lat\")");
      this.doubleAdapter = adapter;
      adapter = moshi.adapter(String.class, SetsKt.emptySet(), "timezone");
      Intrinsics.checkNotNullExpressionValue(adapter, "moshi.adapter(String::cl…ySet(),\n      \"timezone\")");
      this.stringAdapter = adapter;
      adapter = moshi.adapter(Integer.TYPE, SetsKt.emptySet(), "timezone_offset");
      Intrinsics.checkNotNullExpressionValue(adapter, "moshi.adapter(Int::class…\n      \"timezone_offset\")");
      this.intAdapter = adapter;
      // A parameterized List<Daily> type, so each element goes through whatever adapter this Moshi
      // instance supplies for Daily.
      adapter = moshi.adapter(com.squareup.moshi.Types.newParameterizedType(List.class, Daily.class), SetsKt.emptySet(), "daily");
      Intrinsics.checkNotNullExpressionValue(adapter, "moshi.adapter(Types.newP…mptySet(),\n      \"daily\")");
      this.nullableListOfDailyAdapter = adapter;
   }

   @Override
   public Object fromJson(JsonReader reader) {
      try {
         Intrinsics.checkNotNullParameter(reader, "reader");
         reader.beginObject();
         // a cleared bit marks a property read from JSON; set bits take the constructor's defaults
         int mask = -1;
         // The boxed locals start as null, so the checks after the loop can tell a missing key
         // from a value that was read.
         Double lat = null;
         Double lon = null;
         String timezone = null;
         Integer timezoneOffset = null;
         List<Daily> daily = null;

         while(reader.hasNext()) {
            switch(reader.selectName(this.options)) {
            case -1:
               reader.skipName();
               reader.skipValue();
               break;
            case 0:
               lat = this.doubleAdapter.fromJson(reader);
               // A null result is rejected at once with the property name. A repeated key is read
               // again, so a later null fails even after an earlier valid value.
               if (lat == null) {
                  throw Util.unexpectedNull("lat", "lat", reader);
               }
               break;
            case 1:
               lon = this.doubleAdapter.fromJson(reader);
               if (lon == null) {
                  throw Util.unexpectedNull("lon", "lon", reader);
               }
               break;
            case 2:
               timezone = this.stringAdapter.fromJson(reader);
               if (timezone == null) {
                  throw Util.unexpectedNull("timezone", "timezone", reader);
               }
               break;
            case 3:
               timezoneOffset = this.intAdapter.fromJson(reader);
               if (timezoneOffset == null) {
                  throw Util.unexpectedNull("timezone_offset", "timezone_offset", reader);
               }
               break;
            case 4:
               daily = this.nullableListOfDailyAdapter.fromJson(reader);
               // ~16 clears bit 4 for daily. Required fields clear no bit,
               // so bits 0 to 3 stay set. They always receive values, because the checks below
               // reject any that are missing.
               mask &= ~16;
            }
         }

         reader.endObject();
         Constructor<WeatherForecast> constructor = this.constructorRef;
         if (constructor == null) {
            // lat and lon are primitive doubles, then timezone, the offset as primitive int,
            // daily, the mask and the marker; this must line up with newInstance below.
            constructor = WeatherForecast.class.getDeclaredConstructor(new Class[]{Double.TYPE, Double.TYPE, String.class, Integer.TYPE, List.class, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER});
            this.constructorRef = constructor;
            Intrinsics.checkNotNullExpressionValue(constructor, "WeatherForecast::class.j…his.constructorRef = it }");
         }

         // These checks run after the constructor lookup, so a forecast missing a key still pays
         // for the first-call reflection. They must come before newInstance, which unboxes lat,
         // lon and timezoneOffset into primitive parameters and cannot accept null.
         if (lat == null) {
            throw Util.missingProperty("lat", "lat", reader);
         }
         if (lon == null) {
            throw Util.missingProperty("lon", "lon", reader);
         }
         if (timezone == null) {
            throw Util.missingProperty("timezone", "timezone", reader);
         }
         if (timezoneOffset == null) {
            throw Util.missingProperty("timezone_offset", "timezone_offset", reader);
         }

         // Example: all five keys present give mask = -1 & ~16 = -17, so daily is used as read.
         // Without a daily key the mask stays -1 and the constructor default replaces the null
         // list.
         Object result = constructor.newInstance(lat, lon, timezone, timezoneOffset, daily, mask, null);
         Intrinsics.checkNotNullExpressionValue(result, "localConstructor.newInst…mask0,\n        null\n    )");
         return result;
      } catch (Throwable thrown) {
         // Missing-property and unexpected-null exceptions, reader IOExceptions and reflection
         // exceptions all pass through unchanged.
         throw rethrow(thrown);
      }
   }

   @Override
   public void toJson(JsonWriter writer, Object value) throws IOException {
      WeatherForecast forecast = (WeatherForecast)value;
      Intrinsics.checkNotNullParameter(writer, "writer");
      // A null forecast is refused rather than written as JSON null.
      if (forecast == null) {
         throw new NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.");
      }

      writer.beginObject();
      writer.name("lat");
      this.doubleAdapter.toJson(writer, forecast.getLat());
      writer.name("lon");
      this.doubleAdapter.toJson(writer, forecast.getLon());
      writer.name("timezone");
      this.stringAdapter.toJson(writer, forecast.getTimezone());
      writer.name("timezone_offset");
      this.intAdapter.toJson(writer, forecast.getTimezone_offset());
      writer.name("daily");
      this.nullableListOfDailyAdapter.toJson(writer, forecast.getDaily());
      writer.endObject();
   }

   @Override
   public String toString() {
      return "GeneratedJsonAdapter(WeatherForecast)";
   }

   // rethrows checked exceptions without declaring them
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      // T is inferred as RuntimeException at the call site and the cast is erased, so any
      // throwable escapes as is, while the caller's throw keeps the compiler satisfied.
      throw (T)thrown;
   }
}
