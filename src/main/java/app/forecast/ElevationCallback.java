/*
 * Retrofit callback that turns an elevation lookup into one number, saves it with the stored
 * location through LocationViewModel.saveElevation and publishes it on the given MutableLiveData.
 * A failure, an unsuccessful status, a missing body, a missing result list or an empty list each
 * yield 0.0, so both the preferences and the LiveData receive a value on every outcome.
 */
package app.forecast;

import androidx.lifecycle.MutableLiveData;

import com.solrenix.model.location.Elevation;
import com.solrenix.model.location.Elevations;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import retrofit2.Response;

/**
 * saves elevation received corresponding to current longitude/latitude
 */
public final class ElevationCallback implements retrofit2.Callback<Elevations> {
    public final LocationViewModel locationRepository;
    public final MutableLiveData elevationResult;
    public ElevationCallback(LocationViewModel locationRepository, MutableLiveData elevationResult) {
    this.locationRepository = locationRepository;
    this.elevationResult = elevationResult;
  }

  @Override
  public void onFailure(retrofit2.Call<Elevations> call, Throwable t) {

       Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(t, "t");
    // setValue, unlike postValue, delivers at once and must run on the main thread. On failure the
    // LiveData is set before the preferences are saved, which is the reverse of the order in
    // onResponse.
    this.elevationResult.setValue(Double.valueOf(0.0D));
    LocationViewModel.saveElevation(this.locationRepository, 0.0D);
     }
    @Override
  public void onResponse(retrofit2.Call<Elevations> call, Response<Elevations> response) {

        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(response, "response");
      double elevation;
    if (response.isSuccessful()) {
            Object body = response.body();
            if (body != null) {
                Elevations elevations = (Elevations) body;

         final List list =  elevations.getResults();
         Elevation first;
         if (list != null) {
           // Only the first result counts. A body whose results hold elevations 120.0 and 95.0
           // saves 120.0, while an empty list or a null first element gives 0.0.
           first = (Elevation) (!list.isEmpty() ? list.get(  0   ) : null);
                   elevation = first != null ? first.getElevation() : 0.0D;
               } else {
                  elevation = 0.0D;
               }

            } else {
               elevation = 0.0D;
            }
    } else {
      elevation = 0.0D;
    }

    // Saving first means the preferences already hold this elevation when observers of
    // elevationResult run.
    LocationViewModel.saveElevation(this.locationRepository, elevation);
    this.elevationResult.setValue(Double.valueOf(elevation));
  }
}
