/*
 * Abstract base for the main screen binding, holding the two variables the screen uses.
 * MainActivityBindingImpl reads mWeatherModel in executeBindings() to fill rateTextView and the
 * two rate buttons from the model's rate LiveData, picked by the selected day.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.forecast2.EvapotranspirationViewModel;
import app.transform.PageTransformMarker;

import com.solrenix.ui.views.AutoRotatingCarousel;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.tabs.TabLayout;

/**
 * Base for the main screen binding. The constructor receives nine views but keeps only rootLayout,
 * both rate buttons and rateTextView as fields.
 */
public abstract class MainActivityBinding extends ViewDataBinding {
    public final Button negativeRateButton;
    public final Button positiveRateButton;
    public final ConstraintLayout rootLayout;
    public final TextView rateTextView;
    public PageTransformMarker mViewModel;
    /**
     * Null binds null question and answer texts, since every LiveData read then yields null.
     */
    public EvapotranspirationViewModel mWeatherModel;

    public MainActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
            BottomNavigationView bottomNavigation, ImageView solrenixLogoImage,
            ConstraintLayout rootLayout, AutoRotatingCarousel evapotranspirationViewPager,
            Button negativeRateButton, Button positiveRateButton, ConstraintLayout rateConstraintLayout,
            TextView rateTextView, TabLayout tabLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.negativeRateButton = negativeRateButton;
        this.positiveRateButton = positiveRateButton;
        this.rateTextView = rateTextView;
    }

    /**
     * Implemented to mark the model bit and request a rebind, which refreshes all three texts.
     */
    public abstract void setWeatherModel(EvapotranspirationViewModel weatherModel);

    /**
     * Implemented as a plain field store with no rebind.
     */
    public abstract void setViewModel(PageTransformMarker viewModel);
}
