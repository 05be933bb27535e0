package app.weather.eto;

import static org.junit.Assert.assertEquals;

import app.model.DailyEtoEntry;

import com.solrenix.model.weather.Daily;
import com.solrenix.model.weather.Temperature;
import com.solrenix.model.weather.WeatherForecast;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;

/** EtoCalculator on two hand-checked days at Lisbon (38.7223 N, 45.2 m), FAO-56 Penman-Monteith. */
public class EtoCalculatorTest {
    /** A day as the adapters fill it from One Call's temp.min / max, wind_speed, rain and snow. */
    private static Daily day(long dt, double min, double max, Double hPa, Double dewPoint, Double wind, double rain, double snow) {
        return new Daily(dt, null, null, new Temperature(null, min, max, null, null, null), null, hPa, null, dewPoint,
                wind, null, null, null, null, null, rain, null, snow);
    }

    @Test
    public void handCheckedDays() throws Exception {
        // 2021-06-15 12:00 UTC, day of year J = 166: dr = 1 + 0.033 cos(2 pi J / 365) = 0.96832,
        // declination 0.40682, sunset angle 1.92352, Ra = 41.801 MJ/m2;
        // Rs = 0.17 sqrt(27.4 - 17.2) Ra = 22.695, Rso = (0.75 + 2e-5 * 45.2) Ra = 31.388,
        // Rns = 0.77 Rs = 17.475, es = (e(27.4) + e(17.2)) / 2 = 2.8061 kPa, ea = e(16.44) = 1.8700,
        // Rnl = 3.481, Rn = 13.994; T = 22.3: delta = 0.16374, P = 101.6 kPa, gamma = 0.06756, u2 = 4.6;
        // ETo = (0.408 delta Rn + gamma 900 / (T + 273) u2 (es - ea)) / (delta + gamma (1 + 0.34 u2)) = 5.406 mm;
        // dry rate 5.406 - 0.5 = 4.906.
        // 2021-06-16, J = 167, 15 / 20 C with no pressure, dew point or wind: P from elevation 100.77 kPa,
        // ea = e(15) = 1.7053, Ra = 41.814, Rs = 15.895, Rn = 10.404, delta = 0.12624, gamma = 0.06701:
        // ETo = 0.408 delta Rn / (delta + gamma) = 2.773; rain 4 + snow 2 = 6 exceed it, dry rate 0.
        WeatherForecast forecast = new WeatherForecast(38.72, -9.14, "UTC", 0, Arrays.asList(
                day(1623758400L, 17.2, 27.4, 1016.0, 16.44, 4.6, 0.5, 0),
                day(1623844800L, 15, 20, null, null, null, 4, 2)));
        List<DailyEtoEntry> rows = EtoCalculator.INSTANCE.calculateDailyEto(forecast, 38.7223, -9.1393, 45.2);
        assertEquals(2, rows.size());
        DailyEtoEntry first = rows.get(0);
        assertEquals(1623758400000L, first.dt);
        assertEquals(5.406, first.eto, 0.01);
        assertEquals(4.906, first.dryrate, 0.01);
        assertEquals(0.5, first.precipitation, 0);
        assertEquals(Arrays.asList(17.2, 27.4, 4.6, 1016.0, 16.44), Arrays.asList(first.tmin, first.tmax, first.wind, first.pressure, first.dewpoint));
        assertEquals(2.773, rows.get(1).eto, 0.01);
        assertEquals(0.0, rows.get(1).dryrate, 0);
        assertEquals(6.0, rows.get(1).precipitation, 0);
    }

}
