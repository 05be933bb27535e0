/*
 * Holds the state of the evapotranspiration forecast screen as LiveData. Outside observers push
 * each forecast Resource into forecastResult. Two switchMap mappers then derive from it the daily
 * dryrate values and the short weekday names of the first five days. hasApiKey and
 * forecastLoadError are the repositories' own LiveData objects, so observers of this view model
 * see those sources directly. chartReady, selectedDay, selectedIndex and the three rate arrays
 * hold no value until something else sets them.
 */
package app.forecast2;

import androidx.lifecycle.LiveData;

import app.weather.eto.ForecastDataMissingException;
import app.model.DailyEtoEntry;
import app.model.resource.Resource;
import app.forecast.ForecastDependencies;
import app.forecast.LocationViewModel;
import app.forecast.RemoteConfigChecker;
import data.network.DateUtils;

import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;

import kotlin.jvm.internal.Intrinsics;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

public final class EvapotranspirationViewModel extends ViewModel {
    public final ForecastDependencies evapotranspirationRepository;
    public final LocationViewModel locationRepository;
    /**
     * Source for values and weekDays. It is a MediatorLiveData, so other LiveData can also be
     * attached to it as sources.
     */
    public MediatorLiveData<Resource<List<DailyEtoEntry>>> forecastResult = new MediatorLiveData<>();
    /**
     * Set to true by ChartReadyObserver. It is a MediatorLiveData, so it can also follow other
     * sources.
     */
    public MediatorLiveData<Boolean> chartReady = new MediatorLiveData<>();
    public final MutableLiveData<Integer> selectedDay = new MutableLiveData<>();
    public final LiveData<Boolean> hasApiKey;
    public final MutableLiveData<ForecastDataMissingException> forecastLoadError;
    public final MutableLiveData<String[]> rateQuestions;
    public final MutableLiveData<String[]> ratePositiveAnswers;
    public final MutableLiveData<String[]> rateNegativeAnswers;
    public final MutableLiveData<Integer> selectedIndex = new MutableLiveData<>();
    public final LiveData<List<Double>> values;
    public final LiveData<List<String>> weekDays;

    /**
     * switchMap function that turns one forecast Resource into a fresh LiveData of per-day dryrate
     * values, in the same order as the entries.
     */
    public static final class ForecastValuesMapper<I, O> implements androidx.arch.core.util.Function {
        public static final ForecastValuesMapper instance = new ForecastValuesMapper();

        @Override
        public final Object apply(Object obj) {
            Resource resource = (Resource) obj;
            MutableLiveData output = new MutableLiveData<>();

            // A null or unsuccessful resource gives a LiveData that never gets a value. Observers
            // of values then see nothing new for that result, rather than an empty list.
            if (resource != null) {
                List<Double> valuesList = null;

                if (resource.status.isSuccess()) {
                    List<? extends DailyEtoEntry> data = (List) resource.data;

                    if (data != null) {
                        valuesList = new ArrayList<>(data.size());
                        Iterator<? extends DailyEtoEntry> iterator = data.iterator();
                        while (iterator.hasNext()) {
                            DailyEtoEntry forecastItem = iterator.next();
                            valuesList.add(forecastItem.dryrate);
                        }
                    }

                    // When the status is success but data is null, the LiveData is given a null
                    // list.
                    output.setValue(valuesList);
                }
            }
            return output;
        }
    }

    /**
     * switchMap function that turns a forecast Resource into a fresh LiveData holding abbreviated
     * weekday names for the first five entries.
     */
    public static final class WeekDayNamesMapper<I, O> implements androidx.arch.core.util.Function {
        public static final WeekDayNamesMapper instance = new WeekDayNamesMapper();

        @Override
        public final Object apply(Object obj) {
            Resource resource = (Resource) obj;
            MutableLiveData output = new MutableLiveData<>();
            if (resource != null) {
                if (resource.status.isSuccess()) {
                    List<? extends DailyEtoEntry> data = (List) resource.data;

                    // An empty or missing list leaves the output LiveData without a value.
                    if (data != null && !data.isEmpty()) {
                        List<String> days = new ArrayList(5);

                        // Requires at least five entries. With fewer, data.get throws
                        // IndexOutOfBoundsException for the first missing index.
                        for (int index = 0; index < 5; index++) {
                            // The dt value is used as milliseconds since the epoch, because it is
                            // passed to setTimeInMillis below.
                            long dt = data.get(index).dt;
                            // The "EEE" pattern gives the short day name in the device locale, for
                            // example "Mon" in English.
                            SimpleDateFormat sdf = new SimpleDateFormat("EEE", Locale.getDefault());
                            Calendar cal = Calendar.getInstance(DateUtils.utc);
                            Intrinsics.checkNotNullExpressionValue(cal, "cal");
                            cal.setTimeInMillis(dt);
                            // Changing the time zone keeps the same instant. The formatter uses
                            // its own default zone, so the day name is the local day of that
                            // instant.
                            cal.setTimeZone(TimeZone.getDefault());
                            String day = sdf.format(cal.getTime());
                            Intrinsics.checkNotNullExpressionValue(day, "sdf.format(cal.time)");
                            days.add(day);
                        }

                        output.setValue(days);
                    }
                }
            }
            return output;
        }
    }

    public EvapotranspirationViewModel(ForecastDependencies evapotranspirationRepository, RemoteConfigChecker keyRepository, LocationViewModel locationRepository) {
        Intrinsics.checkNotNullParameter(evapotranspirationRepository, "evapotranspirationRepository");
        Intrinsics.checkNotNullParameter(keyRepository, "keyRepository");
        Intrinsics.checkNotNullParameter(locationRepository, "locationRepository");
        this.evapotranspirationRepository = evapotranspirationRepository;
        this.locationRepository = locationRepository;
        this.hasApiKey = keyRepository.ready;
        this.forecastLoadError = evapotranspirationRepository.forecastLoadError;
        this.rateQuestions = new MutableLiveData();
        this.ratePositiveAnswers = new MutableLiveData();
        this.rateNegativeAnswers = new MutableLiveData();
        // Every new forecastResult value calls the mapper. values then switches to the returned
        // LiveData and drops the previous one.
        values = Transformations.switchMap(this.forecastResult, ForecastValuesMapper.instance);

        weekDays = Transformations.switchMap(this.forecastResult, WeekDayNamesMapper.instance);
    }
}
