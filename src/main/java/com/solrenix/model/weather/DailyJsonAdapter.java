/*
 * Reads and writes Daily weather records as a JSON object with seventeen keys, from "dt" through
 * "snow". toJson and fromJson share one adapter per value type: the optional fields and the
 * weather list go through nullable adapters, and "dt" uses a primitive long adapter. fromJson
 * accepts keys in any order and skips unknown ones. It clears one mask bit for each optional key
 * it sees, then invokes a cached reflective constructor with every value, the mask and a null
 * marker. Only "dt" is required, and toJson writes all seventeen keys in a fixed order.
 */
package com.solrenix.model.weather;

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
 * Requires that Daily's defaults-aware constructor keeps the parameter order used by
 * getDeclaredConstructor below, since arguments are matched by position.
 */
public final class DailyJsonAdapter extends JsonAdapter<Daily> {
    /**
     * The option index of each name equals the constructor position of its argument, so "snow" at
     * index 16 maps to mask bit 1 << 16, which is 65536.
     */
    private final JsonReader.Options options;
    private final JsonAdapter<Double> nullableDoubleAdapter;
    private final JsonAdapter<List<Weather>> nullableListOfWeatherAdapter;
    private final JsonAdapter<Long> longAdapter;
    /**
     * This is a separate boxed adapter from longAdapter, so sunrise and sunset may decode a JSON
     * null, which "dt" cannot.
     */
    private final JsonAdapter<Long> nullableLongAdapter;
    private final JsonAdapter<Temperature> nullableTemperatureAdapter;
    private final JsonAdapter<FeelsLike> nullableFeelsLikeAdapter;
    /**
     * Filled on the first decode and cached. If two threads race, each looks the constructor up
     * and stores an equivalent one.
     */
    private volatile Constructor<Daily> constructorRef;

    public DailyJsonAdapter(Moshi moshi) {
        this.options = JsonReader.Options.of("dt", "sunrise", "sunset", "temp", "feels_like", "pressure", "humidity", "dew_point", "wind_speed", "wind_deg", "wind_gust", "clouds", "weather", "pop", "rain", "uvi", "snow");
        this.longAdapter = moshi.adapter(Long.TYPE, Collections.emptySet(), "dt");
        this.nullableLongAdapter = moshi.adapter(Long.class, Collections.emptySet(), "sunrise");
        this.nullableTemperatureAdapter = moshi.adapter(Temperature.class, Collections.emptySet(), "temp");
        this.nullableFeelsLikeAdapter = moshi.adapter(FeelsLike.class, Collections.emptySet(), "feels_like");
        // One Double adapter serves all eleven Double fields: pressure, humidity, dew point,
        // clouds, wind speed, gust and direction, precipitation probability, rain, uvi and snow.
        this.nullableDoubleAdapter = moshi.adapter(Double.class, Collections.emptySet(), "pressure");
        this.nullableListOfWeatherAdapter = moshi.adapter(Types.newParameterizedType(List.class, Weather.class), Collections.emptySet(), "weather");
    }

    @Override
    public String toString() {
        return "GeneratedJsonAdapter(Daily)";
    }

    @Override
    public void toJson(JsonWriter writer, Daily value_) throws IOException {
        // A null record is rejected here, and a caller that must write null needs the nullSafe()
        // wrapper that the message names.
        if (value_ == null) {
            throw new NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.");
        } else {
            writer.beginObject();
            writer.name("dt");
            // The primitive timestamp is boxed because the adapter is typed as Long.
            this.longAdapter.toJson(writer, Long.valueOf(value_.getTimestamp()));
            writer.name("sunrise");
            this.nullableLongAdapter.toJson(writer, value_.getSunrise());
            writer.name("sunset");
            this.nullableLongAdapter.toJson(writer, value_.getSunset());
            writer.name("temp");
            this.nullableTemperatureAdapter.toJson(writer, value_.getTemperature());
            writer.name("feels_like");
            this.nullableFeelsLikeAdapter.toJson(writer, value_.getFeelsLike());
            writer.name("pressure");
            this.nullableDoubleAdapter.toJson(writer, value_.getPressure());
            writer.name("humidity");
            this.nullableDoubleAdapter.toJson(writer, value_.getHumidity());
            writer.name("dew_point");
            this.nullableDoubleAdapter.toJson(writer, value_.getDewPoint());
            writer.name("wind_speed");
            this.nullableDoubleAdapter.toJson(writer, value_.getWindSpeed());
            writer.name("wind_deg");
            this.nullableDoubleAdapter.toJson(writer, value_.getWindDegrees());
            writer.name("wind_gust");
            this.nullableDoubleAdapter.toJson(writer, value_.getWindGust());
            writer.name("clouds");
            this.nullableDoubleAdapter.toJson(writer, value_.getClouds());
            writer.name("weather");
            this.nullableListOfWeatherAdapter.toJson(writer, value_.getWeather());
            writer.name("pop");
            this.nullableDoubleAdapter.toJson(writer, value_.getPrecipitationProbability());
            writer.name("rain");
            this.nullableDoubleAdapter.toJson(writer, value_.getRain());
            writer.name("uvi");
            this.nullableDoubleAdapter.toJson(writer, value_.getUvIndex());
            writer.name("snow");
            this.nullableDoubleAdapter.toJson(writer, value_.getSnow());
            writer.endObject();
        }
    }

    @Override
    public Daily fromJson(JsonReader reader) {
        try {
            // Boxed so that null can mean "dt" was never seen, which the check after the loop
            // relies on.
            Long timestamp = null;
            Long sunrise = null;
            Long sunset = null;
            Temperature temperature = null;
            FeelsLike feelsLike = null;
            Double pressure = null;
            Double humidity = null;
            Double dewPoint = null;
            Double clouds = null;
            Double windSpeed = null;
            Double windGust = null;
            Double windDegrees = null;
            List<Weather> weather = null;
            Double rain = null;
            Double snow = null;
            Double uvIndex = null;
            Double precipitationProbability = null;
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
                    // Reading into a temporary keeps a null from overwriting a timestamp from an
                    // earlier "dt" key before the error is raised.
                    Long dt = this.longAdapter.fromJson(reader);
                    if (dt == null) {
                        throw Util.unexpectedNull("dt", "dt", reader);
                    }
                    timestamp = dt;
                    break;
                case 1:
                    sunrise = this.nullableLongAdapter.fromJson(reader);
                    // The bit is cleared even if the value is JSON null. So {"sunrise": null}
                    // passes null on, while an absent sunrise keeps bit 1 set and gets the
                    // default.
                    mask &= ~2;
                    break;
                case 2:
                    sunset = this.nullableLongAdapter.fromJson(reader);
                    mask &= ~4;
                    break;
                case 3:
                    temperature = this.nullableTemperatureAdapter.fromJson(reader);
                    mask &= ~8;
                    break;
                case 4:
                    feelsLike = this.nullableFeelsLikeAdapter.fromJson(reader);
                    mask &= ~16;
                    break;
                case 5:
                    pressure = this.nullableDoubleAdapter.fromJson(reader);
                    mask &= ~32;
                    break;
                case 6:
                    humidity = this.nullableDoubleAdapter.fromJson(reader);
                    mask &= ~64;
                    break;
                case 7:
                    dewPoint = this.nullableDoubleAdapter.fromJson(reader);
                    mask &= ~128;
                    break;
                case 8:
                    windSpeed = this.nullableDoubleAdapter.fromJson(reader);
                    mask &= ~256;
                    break;
                case 9:
                    windDegrees = this.nullableDoubleAdapter.fromJson(reader);
                    mask &= ~512;
                    break;
                case 10:
                    windGust = this.nullableDoubleAdapter.fromJson(reader);
                    mask &= ~1024;
                    break;
                case 11:
                    clouds = this.nullableDoubleAdapter.fromJson(reader);
                    mask &= ~2048;
                    break;
                case 12:
                    weather = this.nullableListOfWeatherAdapter.fromJson(reader);
                    mask &= ~4096;
                    break;
                case 13:
                    precipitationProbability = this.nullableDoubleAdapter.fromJson(reader);
                    mask &= ~8192;
                    break;
                case 14:
                    rain = this.nullableDoubleAdapter.fromJson(reader);
                    mask &= ~16384;
                    break;
                case 15:
                    uvIndex = this.nullableDoubleAdapter.fromJson(reader);
                    mask &= ~32768;
                    break;
                case 16:
                    snow = this.nullableDoubleAdapter.fromJson(reader);
                    // Example: {"dt": 100, "rain": 0.5} leaves mask = -1 & ~16384, so only rain
                    // and the required timestamp come from the JSON, and every other optional
                    // argument uses its default.
                    mask &= ~65536;
                    break;
                }
            }
            reader.endObject();
            // The volatile field is copied to a local so it is read only once per call.
            Constructor<Daily> localConstructor = this.constructorRef;
            if (localConstructor == null) {
                // The Integer.TYPE mask and the DEFAULT_CONSTRUCTOR_MARKER parameter follow the
                // seventeen value parameters, and they select the constructor variant that honours
                // the mask.
                localConstructor = Daily.class.getDeclaredConstructor(Long.TYPE, Long.class, Long.class, Temperature.class, FeelsLike.class, Double.class, Double.class, Double.class, Double.class, Double.class, Double.class, Double.class, List.class, Double.class, Double.class, Double.class, Double.class, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER);
                this.constructorRef = localConstructor;
            }
            // This check comes after the constructor lookup, so the lookup still happens on a
            // failing first decode.
            if (timestamp == null) {
                throw Util.missingProperty("dt", "dt", reader);
            }
            // Arguments are passed in constructor order, not in the order the locals were
            // declared. windSpeed, windDegrees and windGust come before clouds, and
            // precipitationProbability comes before rain.
            return localConstructor.newInstance(timestamp.longValue(), sunrise, sunset, temperature, feelsLike, pressure, humidity, dewPoint, windSpeed, windDegrees, windGust, clouds, weather, precipitationProbability, rain, uvIndex, snow, mask, null);
        } catch (Throwable thrown) {
            // Reflective and parsing errors leave unchanged through rethrow, so callers see the
            // original JsonDataException or IOException.
            throw rethrow(thrown);
        }
    }

    /** Throws the given throwable unchanged without declaring checked exceptions. */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The erased cast checks nothing, and declaring RuntimeException as the return type lets
        // the caller write throw rethrow(...).
        throw (T) thrown;
    }
}
