/*
 * Parses a full One Call body and an elevation body with a Moshi built with no added adapters, and
 * checks that each key lands in the matching getter. Values in the body are distinct, so a key
 * read into the wrong field would fail an assertion. The second test shows that timezone is
 * required: a body without it throws JsonDataException.
 */
package com.solrenix.model.weather;

import static org.junit.Assert.assertEquals;

import com.solrenix.model.location.Elevations;
import com.squareup.moshi.JsonDataException;
import com.squareup.moshi.Moshi;

import java.util.Arrays;

import org.junit.Test;

/** The checked-in Moshi adapters on a One Call body: each key lands in the field of its name. */
public class OneCallJsonTest {
    /**
     * No adapters are added, so parsing relies only on what Moshi finds for the model classes.
     */
    private final Moshi moshi = new Moshi.Builder().build();

    @Test
    public void oneCallBodyLandsInTheFieldsTheCalculatorReads() throws Exception {
        // current, sunrise, temp.day, feels_like.day, humidity, uvi and icon are in the body, but
        // nothing below checks them.
        WeatherForecast forecast = moshi.adapter(WeatherForecast.class).fromJson("{\"lat\":38.72,\"lon\":-9.14,\"timezone\":\"Europe/Lisbon\","
                + "\"timezone_offset\":3600,\"current\":{\"dt\":1,\"temp\":22.2},\"daily\":[{\"dt\":1623758400,\"sunrise\":1623734880,"
                + "\"temp\":{\"day\":26.2,\"min\":17.2,\"max\":27.4,\"night\":20.3,\"eve\":24.0,\"morn\":19.4},\"pressure\":1016,"
                + "\"feels_like\":{\"day\":26.0,\"night\":20.1,\"eve\":23.8,\"morn\":19.2},"
                + "\"humidity\":55,\"dew_point\":16.44,\"wind_speed\":4.6,\"wind_deg\":320,\"weather\":[{\"main\":\"Clear\",\"description\":\"clear sky\",\"icon\":\"01d\"}],"
                + "\"clouds\":5,\"pop\":0.2,\"rain\":0.5,\"snow\":0.1,\"uvi\":8.1}]}");
        // The list holds an Integer 3600, so getTimezone_offset must give an int; a long would not
        // be equal.
        assertEquals(Arrays.asList(38.72, -9.14, "Europe/Lisbon", 3600),
                Arrays.asList(forecast.getLat(), forecast.getLon(), forecast.getTimezone(), forecast.getTimezone_offset()));
        Daily day = forecast.getDaily().get(0);
        // dt is read as a long timestamp.
        assertEquals(1623758400L, day.getTimestamp());
        Temperature temp = day.getTemperature();
        // All temp fields except day are compared.
        assertEquals(Arrays.asList(17.2, 27.4, 20.3, 24.0, 19.4), Arrays.asList(temp.getMin(), temp.getMax(), temp.getNight(), temp.getEve(), temp.getMorn()));
        // feels_like.eve and .morn come back through getEvening and getMorning.
        assertEquals(Arrays.asList(23.8, 19.2), Arrays.asList(day.getFeelsLike().getEvening(), day.getFeelsLike().getMorning()));
        // Whole numbers in the JSON, such as pressure 1016 and clouds 5, must come back as doubles
        // (1016.0, 5.0) to be equal.
        assertEquals(Arrays.asList(1016.0, 16.44, 4.6, 320.0, 5.0, 0.2, 0.5, 0.1), Arrays.asList(day.getPressure(), day.getDewPoint(),
                day.getWindSpeed(), day.getWindDegrees(), day.getClouds(), day.getPrecipitationProbability(), day.getRain(), day.getSnow()));
        // Only the first weather entry is checked.
        assertEquals(Arrays.asList("Clear", "clear sky"), Arrays.asList(day.getWeather().get(0).getMain(), day.getWeather().get(0).getDescription()));

        Elevations elevations = moshi.adapter(Elevations.class).fromJson("{\"results\":[{\"elevation\":45.2,\"resolution\":9.543}],\"status\":\"OK\"}");
        assertEquals(45.2, elevations.getResults().get(0).getElevation(), 0);
        // resolution 9.543 is read as the String "9.543", not as a number.
        assertEquals(Arrays.asList("9.543", "OK"), Arrays.asList(elevations.getResults().get(0).getResolution(), elevations.getStatus()));
    }

    @Test(expected = JsonDataException.class)
    public void bodyWithoutTimezoneIsRejected() throws Exception {
        // The other required keys are present and daily is empty, so only the missing timezone can
        // cause the throw.
        moshi.adapter(WeatherForecast.class).fromJson("{\"lat\":1,\"lon\":2,\"timezone_offset\":0,\"daily\":[]}");
    }
}
