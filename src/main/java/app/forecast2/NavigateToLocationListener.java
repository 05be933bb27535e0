/*
 * Dialog button listener that moves the navigation graph from the forecast screen to the location
 * screen, using the fragment's host activity.
 */
package app.forecast2;

import android.content.DialogInterface;

import com.solrenix.R;
import com.solrenix.ui.evapotranspirationforecast.EvapotranspirationForecastFragment;

public final class NavigateToLocationListener implements DialogInterface.OnClickListener {
  public final EvapotranspirationForecastFragment fragment;

  public NavigateToLocationListener(EvapotranspirationForecastFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void onClick(DialogInterface dialog, int which) {
    androidx.fragment.app.FragmentActivity activity = fragment.getActivity();
    // getActivity returns null when the fragment is not attached. The click then does nothing.
    if (activity != null) {
      androidx.navigation.Navigation.findNavController(activity, R.id.nav_host_fragment)
          .navigate(R.id.action_evapotranspirationForecastFragment_to_locationFragment,
              null, null);
    }
  }
}
