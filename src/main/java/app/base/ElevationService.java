/*
 * Retrofit endpoint that fetches Elevations for the given locations query string.
 */
package app.base;

import com.solrenix.model.location.Elevations;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface ElevationService {
    @GET("maps/api/elevation/json")
    Call<Elevations> getElevations(@Query("locations") String locations);
}
