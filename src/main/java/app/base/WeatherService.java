/*
 * Retrofit endpoint for a forecast by latitude and longitude, returned as LiveData of
 * BaseViewModel, the base of the error and empty response types.
 */
package app.base;

import androidx.lifecycle.LiveData;

import com.solrenix.model.weather.WeatherForecast;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface WeatherService {
    @GET("data/2.5/onecall")
    LiveData<BaseViewModel<WeatherForecast>> getWeatherForecast(@Query("lat") double lat, @Query("lon") double lon, @Query("exclude") String exclude, @Query("units") String units);
}
