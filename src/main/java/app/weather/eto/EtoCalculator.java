/*
 * Turns a daily weather forecast into per-day reference evapotranspiration (ETo) entries.
 * calculateDailyEto walks the daily items in order and converts each timestamp to a local date. It
 * derives radiation, vapour pressure, wind and pressure terms and combines them in
 * Penman-Monteith, then subtracts rain and snow to get a non-negative water balance. Min and max
 * temperature are required, while wind, pressure and dew point have fallbacks. The shared INSTANCE
 * holds no state.
 */
package app.weather.eto;

import app.model.DailyEtoEntry;

import com.solrenix.model.weather.Daily;
import com.solrenix.model.weather.Temperature;
import com.solrenix.model.weather.WeatherForecast;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Iterator;
import java.util.List;
import java.util.TimeZone;

public final class EtoCalculator {
    public static final EtoCalculator INSTANCE;

    /**
     * Returns entries in the order of the forecast's daily list, or an empty list when that list
     * is null. A day missing a temperature throws, and the entries built so far are discarded.
     */
    public final List<DailyEtoEntry> calculateDailyEto(WeatherForecast weatherForecast, double lat, double lon, double elevationInM) throws ForecastDataMissingException {
        Intrinsics.checkNotNullParameter(weatherForecast, "weatherForecast");
        List<DailyEtoEntry> entries = new ArrayList<>();
        // The calendar uses the forecast's time zone, so the year, month and day below are local
        // to the forecast location; timestamps are in seconds, hence the multiplication by 1000.
        Calendar cal = Calendar.getInstance(TimeZone.getTimeZone(weatherForecast.getTimezone()));
        List<Daily> days = weatherForecast.getDaily();
        if (days != null) {
            Iterator<Daily> iterator = days.iterator();

            while (iterator.hasNext()) {
                Daily item = iterator.next();
                Intrinsics.checkNotNullExpressionValue(cal, "cal");
                cal.setTimeInMillis(item.getTimestamp() * 1000L);
                int year = cal.get(Calendar.YEAR);
                int month = cal.get(Calendar.MONTH) + 1;
                int day = cal.get(Calendar.DAY_OF_MONTH);
                Temperature temperature = item.getTemperature();
                Double value;
                if (temperature != null) {
                    value = temperature.getMin();
                } else {
                    value = null;
                }
                if (value == null) {
                    throw new ForecastDataMissingException("T, Air Min temperature [ºC]");
                }
                double t2m_min = value;
                temperature = item.getTemperature();
                if (temperature != null) {
                    value = temperature.getMax();
                } else {
                    value = null;
                }
                if (value == null) {
                    throw new ForecastDataMissingException("T, Air Max temperature [ºC]");
                }
                double t2m_max = value;
                Double wd_2m = item.getWindSpeed();
                Double p = item.getPressure();
                Double dew_point = item.getDewPoint();
                double windHeight = 2;
                // Day of the year from the calendar date
                double totalDays = Math.floor(275 * month / 9.0);
                // For month 3, day 1 with year % 4 == 3 this is 91 + floor(0.255) + 2 *
                // floor(0.75) + (1 - 32) = 60; with year % 4 == 0 the middle floor becomes 1,
                // giving 61.
                double dayNumber = Math.floor(month / 100.0 - year % 4 / 4.0 + 0.975) + (2 * Math.floor(3.0 / (month + 1)) + (totalDays + (day - 32)));
                double tCelsius = (t2m_min + t2m_max) / 2;
                double tMin = t2m_min + 273.16;
                double tMax = t2m_max + 273.16;
                double delta = 2503 * Math.exp(tCelsius * 17.27 / (tCelsius + 237.3)) / Math.pow(tCelsius + 237.3, 2);
                double svTmax = 0.6108 * Math.exp(t2m_max * 17.27 / (t2m_max + 237.3));
                double svTmin = 0.6108 * Math.exp(t2m_min * 17.27 / (t2m_min + 237.3));
                double es = (svTmax + svTmin) / 2;
                // Without a dew point, the minimum temperature stands in for it.
                double ea = 0.6108 * Math.exp(dew_point == null ? t2m_min * 17.27 / (t2m_min + 237.3) : dew_point * 17.27 / (dew_point + 237.3));
                double wdHeight = 67.8 * windHeight - 5.42;
                double wdForecast = 0.0;
                if (wd_2m != null) {
                    // With windHeight 2 the divisor is ln(130.18) ≈ 4.869, so the factor ≈ 1.0002
                    // leaves the speed nearly unchanged. A null speed stays 0 and drops the wind
                    // term.
                    wdForecast = wd_2m * 4.87 / Math.log(wdHeight);
                }

                double dayInYear = dayNumber * 0.01721420632103996;
                double distance = 1 + 0.033 * Math.cos(dayInYear);
                double declination = 0.409 * Math.sin(dayInYear - 1.39);
                double latitudeRad = Math.PI / 180 * lat;
                double negTanLatitude = -Math.tan(latitudeRad);
                double cosOfDaylightHourRad = Math.tan(declination) * negTanLatitude;
                double clampedCos;
                // Clamping keeps acos defined where the product leaves [-1, 1] at high latitudes.
                // A value of 1 gives a zero daylight angle and zero extraterrestrial radiation.
                if (cosOfDaylightHourRad > 1) {
                    clampedCos = 1;
                } else if (cosOfDaylightHourRad < -1) {
                    clampedCos = -1;
                } else {
                    clampedCos = cosOfDaylightHourRad;
                }

                double daylightHourRad = Math.acos(clampedCos);
                double extraterrestrialRadiation = (Math.sin(daylightHourRad) * (Math.cos(declination) * Math.cos(latitudeRad)) + Math.sin(declination) * (Math.sin(latitudeRad) * daylightHourRad)) * (distance * 37.586031360582005);
                // The scale factor is 0.75 at sea level and 0.77 at 1000 m.
                double Rso = (2 * elevationInM / 100000 + 0.75) * extraterrestrialRadiation;
                double Rs = Math.sqrt(t2m_max - t2m_min) * 0.17 * extraterrestrialRadiation;
                if (Rs < 0) {
                    Rs = 0;
                }
                if (Rs > Rso) {
                    Rs = Rso;
                }
                // This starting value is always replaced. A nonzero Rso gives 1.35 * Rs / Rso -
                // 0.35, e.g. 1.0 when Rs equals Rso and -0.35 when Rs is 0, which is clamped to
                // 0.05. A zero Rso gives 0, also raised to 0.05.
                double rs_check = 0.05;
                if (Rso != 0) {
                    rs_check = 1.35 * Rs / Rso - 0.35;
                }
                if (Rso == 0) {
                    rs_check = 0;
                }
                double rsRatio;
                if (rs_check < 0.05) {
                    rsRatio = 0.05;
                } else {
                    rsRatio = rs_check;
                }
                double cloudinessFactor;
                if (rsRatio > 1) {
                    cloudinessFactor = 1;
                } else {
                    cloudinessFactor = rsRatio;
                }
                double RnS = 0.77 * Rs;
                // Net longwave loss averages the fourth powers of the Kelvin temperatures, shrinks
                // with humidity via sqrt(ea), and is scaled by the cloudiness factor.
                double RnL = (0.34 - 0.14 * Math.sqrt(ea)) * ((Math.pow(tMax, 4) + Math.pow(tMin, 4)) / 2 * 4.901e-9 * cloudinessFactor);
                double Rn = RnS - RnL;
                double prs;
                if (p != null) {
                    // The forecast gives hPa; psyc below expects kPa.
                    prs = p / 10;
                } else {
                    // Without forecast pressure it is estimated from elevation: 101.3 kPa at 0 m,
                    // falling with height.
                    prs = 101.3 * Math.pow((293 - 0.0065 * elevationInM) / 293, 5.25);
                }
                double psyc = 0.000665 * prs;
                // Penman-Monteith reference evapotranspiration
                double numerator = 0.408 * delta * Rn + psyc * 900 / (tCelsius + 273) * wdForecast * (es - ea);
                double eto = numerator / (delta + psyc * (1 + 0.34 * wdForecast));
                if (eto < 0) {
                    eto = 0;
                }

                Double amount = item.getRain();
                // Rain and snow are summed, with a null counting as 0.
                double precipSum = amount != null ? amount : 0;
                amount = item.getSnow();
                precipSum += amount != null ? amount : 0;
                // Example: ETo 4.2 with 1.5 rain and null snow gives 2.7, while 5.0 rain would
                // give -0.8, stored as 0.
                double wbDrying = eto - precipSum;
                double waterBalance;
                if (wbDrying >= 0) {
                    waterBalance = wbDrying;
                } else {
                    waterBalance = 0.0;
                }

                // The entry stores the raw nullable wind, pressure and dew point, not the
                // fallbacks used above.
                DailyEtoEntry entry = new DailyEtoEntry(item.getTimestamp() * 1000L, lat, lon, elevationInM, t2m_min, t2m_max, wd_2m, p, dew_point, precipSum, eto, waterBalance);
                entries.add(entry);
            }
        }

        return entries;
    }

    static {
        INSTANCE = new EtoCalculator();
    }
}
