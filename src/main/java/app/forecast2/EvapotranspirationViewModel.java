package app.forecast2;

import androidx.lifecycle.LiveData;

import app.weather.eto.ForecastDataMissingException;
import app.model.DailyEtoEntry;
import app.model.resource.Resource;
import app.forecast.ForecastDependencies;
import app.core.repository.LocationRepository;
import app.forecast.RemoteConfigChecker;
import data.network.DateUtils;

import c.o.o;
import c.o.q;
import c.o.y;
import c.o.z;

import g.j.b.e_2;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Holds the forecast result and derives from it the chart values and the weekday labels.
 */
public final class EvapotranspirationViewModel extends z {
    public final ForecastDependencies evapotranspirationRepository;
    public final LocationRepository locationRepository;
    public o<Resource<List<DailyEtoEntry>>> forecastResult = new o<>();
    public o<Boolean> chartReady = new o<>();
    public final q<Integer> selectedDay = new q<>();
    public final LiveData<Boolean> hasApiKey;
    public final q<ForecastDataMissingException> latestForecast;
    public final q<String[]> windowLabels;
    public final q<String[]> rangeLabels;
    public final q<String[]> sourceLabels;
    public final q<Integer> selectedIndex = new q<>();
    public final LiveData<List<Double>> values;
    public final LiveData<List<String>> weekDays;

    /**
     * Maps a forecast resource to the list of dryrate values, one per entry in the same order.
     */
    public static final class ForecastValuesMapper<I, O> implements c.c.a.c.a {
        public static final ForecastValuesMapper instance = new ForecastValuesMapper();

        @Override
        public final Object apply(Object obj) {
            Resource resource = (Resource) obj;
            q output = new q<>();

            // A null or unsuccessful resource yields a holder that is never set.
            if (resource != null) {
                List<Double> valuesList = null;

                if (resource.status.isSuccess()) {
                    List<? extends DailyEtoEntry> data = (List) resource.data;

                    if (data != null) {
                        Collection collection = new ArrayList(d.c.a.c.a.g(data, 10));
                        Iterator iterator = data.iterator();
                        while (iterator.hasNext()) {
                            DailyEtoEntry forecastItem = (DailyEtoEntry) iterator.next();
                            collection.add(forecastItem.dryrate);
                        }
                        valuesList = (List) collection;
                    }

                    // Set even when the data is null, so a success without data emits null.
                    output.k(valuesList);
                }
            }
            return output;
        }
    }

    /**
     * Maps a forecast resource to short weekday names for the first five entries.
     */
    public static final class WeekDayNamesMapper<I, O> implements c.c.a.c.a {
        public static final WeekDayNamesMapper instance = new WeekDayNamesMapper();

        @Override
        public final Object apply(Object obj) {
            Resource resource = (Resource) obj;
            int[] dayIndexes = new int[]{0, 1, 2, 3, 4};
            q output = new q<>();
            if (resource != null) {
                if (resource.status.isSuccess()) {
                    List<? extends DailyEtoEntry> data = (List) resource.data;

                    // An empty list yields an unset holder, but any non-empty list must hold at
                    // least five entries, since get() on a shorter list throws.
                    if (data != null && !data.isEmpty()) {
                        List<String> days = new ArrayList(5);

                        for (int index = 0; index < 5; index++) {
                            int dayIndex = dayIndexes[index];
                            DateUtils dateUtils = DateUtils.placeholder;
                            long dt = ((DailyEtoEntry) ((List) resource.data).get(dayIndex)).dt;
                            // "EEE" gives the abbreviated weekday name in the device locale.
                            SimpleDateFormat sdf = new SimpleDateFormat("EEE", Locale.getDefault());
                            Calendar cal = Calendar.getInstance(DateUtils.utc);
                            e_2.d(cal, "cal");
                            // dt is read as epoch milliseconds.
                            cal.setTimeInMillis(dt);
                            cal.setTimeZone(TimeZone.getDefault());
                            String day = sdf.format(cal.getTime());
                            e_2.d(day, "sdf.format(cal.time)");
                            days.add(day);
                        }

                        output.k(days);
                    }
                }
            }
            return output;
        }
    }

    /**
     * values and weekDays are both registered on forecastResult, so setting forecastResult is what
     * feeds them.
     */
    public EvapotranspirationViewModel(ForecastDependencies evapotranspirationRepository, RemoteConfigChecker keyRepository, LocationRepository locationRepository) {
        e_2.e(evapotranspirationRepository, "evapotranspirationRepository");
        e_2.e(keyRepository, "keyRepository");
        e_2.e(locationRepository, "locationRepository");
        this.evapotranspirationRepository = evapotranspirationRepository;
        this.locationRepository = locationRepository;
        new q<>();
        this.hasApiKey = keyRepository.ready;
        this.latestForecast = evapotranspirationRepository.result;
        this.windowLabels = new q();
        this.rangeLabels = new q();
        this.sourceLabels = new q();
        o<Resource<List<DailyEtoEntry>>> forecastResult = this.forecastResult;
        ForecastValuesMapper valuesMapper = ForecastValuesMapper.instance;

        o<List<Double>> mediator = new o();
        mediator.l(forecastResult, new y(valuesMapper, mediator));
        values = mediator;

        o<Resource<List<DailyEtoEntry>>> forecastResult2 = this.forecastResult;
        WeekDayNamesMapper weekDayMapper = WeekDayNamesMapper.instance;
        o<List<String>> weekDaysMediator = new o();
        weekDaysMediator.l(forecastResult2, new y(weekDayMapper, weekDaysMediator));
        weekDays = weekDaysMediator;
    }
}
