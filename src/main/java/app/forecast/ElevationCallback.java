package app.forecast;

import c.o.q;

import com.solrenix.model.location.Elevation;
import com.solrenix.model.location.Elevations;

import g.j.b.e_2;

import java.util.List;

import k.n;

/**
 * saves elevation received corresponding to current longitude/latitude
 */
public final class ElevationCallback implements k.d_2<Elevations> {
    public final LocationViewModel viewModel;
    public final q elevationResult;
    public ElevationCallback(LocationViewModel viewModel, q elevationResult) {
    this.viewModel = viewModel;
    this.elevationResult = elevationResult;
  }

  @Override
  public void a(k.b_2<Elevations> call, Throwable t) {

       e_2.e(call, "call");
        e_2.e(t, "t");
    this.elevationResult.k(Double.valueOf(0.0D));
    LocationViewModel.saveElevation(this.viewModel, 0.0D);
     }
    @Override
  public void b(k.b_2<Elevations> call, n<Elevations> response) {

        e_2.e(call, "call");
        e_2.e(response, "response");
      double elevation;
    // An unsuccessful response, a missing body, null or empty results, or a null first entry all
    // give elevation 0.
    if (response.a.h()) {
            Object body = response.b;
            if (body != null) {
                Elevations elevations = (Elevations) body;

         final List list =  elevations.results;
         Elevation first;
         if (list != null) {
           // Only the first result is used.
           first = (Elevation) (!list.isEmpty() ? list.get(  0   ) : null);
                   elevation = first != null ? first.elevation : 0.0D;
               } else {
                  elevation = 0.0D;
               }

            } else {
               elevation = 0.0D;
            }
    } else {
      elevation = 0.0D;
    }

    // The elevation is saved before it is published here, so a listener that reads the preferences
    // sees the new value. The failure path publishes first.
    LocationViewModel.saveElevation(this.viewModel, elevation);
    this.elevationResult.k(Double.valueOf(elevation));
  }
}
