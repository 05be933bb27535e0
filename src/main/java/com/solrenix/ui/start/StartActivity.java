/*
 * Hosts the navigation graph for the start flow. On a fresh launch, onCreate reads the stored
 * on-boarding status and jumps to the on-boarding, location or forecast screen. onBackPressed
 * steps backwards through pages held in two activity-scoped ViewModels before falling back to
 * normal back handling. Both ViewModels come from the injected factory in onCreate, so
 * viewModelFactory must be set before onCreate reaches them, and onBackPressed relies on both
 * being assigned.
 */
package com.solrenix.ui.start;

import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import androidx.navigation.NavOptions;
import androidx.navigation.Navigation;

import com.solrenix.R;

import app.forecast2.EvapotranspirationViewModel;
import ui.progress.LoadState;
import ui.progress.ProgressViewModel;
import app.prefs.PrefKey;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.HasAndroidInjector;

import javax.inject.Inject;

public final class StartActivity extends AppCompatActivity implements HasAndroidInjector {
    /**
     * Returned by androidInjector, so injection requests made through this activity are dispatched
     * by it.
     */
    @Inject
    public DispatchingAndroidInjector<Object> dispatchingAndroidInjector;
    /**
     * Holds the on-boarding page index that onBackPressed reads and decrements; assigned in
     * onCreate.
     */
    public ProgressViewModel onBoardingViewModel;
    @Inject
    public ViewModelProvider.Factory viewModelFactory;
    /**
     * Its selectedIndex is stepped down by onBackPressed on the forecast screen; assigned in
     * onCreate.
     */
    public EvapotranspirationViewModel evapotranspirationViewModel;

    @Override
    public AndroidInjector<Object> androidInjector() {
        return this.dispatchingAndroidInjector;
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // setStatusBarColor exists only from API 21, hence the version check; the flags let
        // content draw under the status bar while keeping insets stable.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Lay the content out behind a transparent status bar
            Window window = this.getWindow();
            View decorView = window.getDecorView();
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            window.setStatusBarColor(ContextCompat.getColor(this, R.color.colorTransparentStatusBar));
        }

    }

    @Override
    public void onBackPressed() {
        // On on-boarding, back walks the pages down to zero; on location it always uses the
        // default behaviour; on the forecast screen it walks the selected index down to zero.
        NavController navController = Navigation.findNavController(this, R.id.nav_host_fragment);
        Integer currentDestination = null;
        NavDestination destination = navController.getCurrentDestination();
        if (destination != null) {
            currentDestination = destination.getId();
        }

        if (currentDestination != null && currentDestination == R.id.onBoardingFragment) {
            // Step back through the on-boarding pages before leaving
            Integer progress = this.onBoardingViewModel.progress.getValue();
            // At page 0 there is nothing to step back to, so the default handling runs; otherwise
            // progress 2 becomes 1 and the screen stays. A null progress consumes the press
            // without any change.
            if (progress != null && progress == 0) {
                super.onBackPressed();
                return;
            }

            progress = this.onBoardingViewModel.progress.getValue();
            if (progress != null) {
                this.onBoardingViewModel.progress.setValue(progress - 1);
            }
        } else if (currentDestination == null || currentDestination != R.id.locationFragment) {
            if (currentDestination != null && currentDestination == R.id.evapotranspirationForecastFragment) {
                Integer selectedIndex = this.evapotranspirationViewModel.selectedIndex.getValue();
                // An index of 0 or null hands the press to the default handling; otherwise index 3
                // becomes 2 and the press is consumed.
                if (selectedIndex != null && selectedIndex == 0) {
                    super.onBackPressed();
                    return;
                }

                if (this.evapotranspirationViewModel.selectedIndex.getValue() == null) {
                    super.onBackPressed();
                } else {
                    selectedIndex = this.evapotranspirationViewModel.selectedIndex.getValue();
                    if (selectedIndex != null) {
                        this.evapotranspirationViewModel.selectedIndex.setValue(selectedIndex - 1);
                    }
                }
            } else {
                super.onBackPressed();
            }
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        this.setContentView(R.layout.start_activity);
        // Both ViewModels are scoped to this activity, so they outlive configuration changes and
        // keep page positions across recreation.
        this.onBoardingViewModel = new ViewModelProvider(this, this.viewModelFactory).get(ProgressViewModel.class);
        this.evapotranspirationViewModel = new ViewModelProvider(this, this.viewModelFactory).get(EvapotranspirationViewModel.class);
        // Runs only on a fresh start: after recreation the NavController restores its own back
        // stack, and navigating again would stack a duplicate screen.
        if (savedInstanceState == null) {
            // Pick the first screen from the stored on-boarding status
            PrefKey onBoardingStatus = this.onBoardingViewModel.onboardingStatus;
            // The stored int is used as a LoadState ordinal, so it must lie within LoadState's
            // range or the array indexing throws.
            LoadState status = LoadState.values()[onBoardingStatus.preferences.getInt(onBoardingStatus.key, onBoardingStatus.defaultValue)];

            NavOptions navOptions;
            NavController navController;
            switch (status) {
                // NONE keeps the graph's start destination.
                case NONE:
                    break;
                case STARTED:
                    // Popping onBoardingFragment inclusively removes it from the back stack, so
                    // back from location does not return to on-boarding.
                    navOptions = (new NavOptions.Builder()).setPopUpTo(R.id.onBoardingFragment, true).build();
                    Navigation.findNavController(this, R.id.nav_host_fragment).navigate(R.id.action_onBoardingFragment_to_locationFragment, new Bundle(), navOptions);
                    break;
                case COMPLETED:
                    navController = Navigation.findNavController(this, R.id.nav_host_fragment);
                    NavDestination destination = navController.getCurrentDestination();
                    boolean onOnBoarding;
                    // The named action applies only from on-boarding; from any other current
                    // destination the forecast screen is reached by its id.
                    if (destination != null && destination.getId() == R.id.onBoardingFragment) {
                        onOnBoarding = true;
                    } else {
                        onOnBoarding = false;
                    }

                    if (onOnBoarding) {
                        navOptions = (new NavOptions.Builder()).setPopUpTo(R.id.onBoardingFragment, true).build();
                        Navigation.findNavController(this, R.id.nav_host_fragment).navigate(R.id.action_onBoardingFragment_to_evapotranspirationForecastFragment, new Bundle(), navOptions);
                        return;
                    }

                    // Popping any existing forecast entry inclusively keeps a single copy of it on
                    // the stack.
                    navOptions = (new NavOptions.Builder()).setPopUpTo(R.id.evapotranspirationForecastFragment, true).build();
                    Navigation.findNavController(this, R.id.nav_host_fragment).navigate(R.id.evapotranspirationForecastFragment, new Bundle(), navOptions);
            }
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Up navigation is delegated to the graph, and the result reports whether it was handled.
        return Navigation.findNavController(this, R.id.nav_host_fragment).navigateUp();
    }
}
