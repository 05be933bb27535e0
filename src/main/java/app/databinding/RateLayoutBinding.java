/*
 * Abstract base that accepts the same nine view types as the main screen binding but keeps only
 * the root layout as a field. It declares no variables, so nothing can be bound through it.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.solrenix.ui.views.AutoRotatingCarousel;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.tabs.TabLayout;

public abstract class RateLayoutBinding extends ViewDataBinding {
    public final ConstraintLayout rootLayout;

    /**
     * Every view parameter except rootLayout is accepted and then dropped.
     */
    public RateLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
            BottomNavigationView bottomNavigation, ImageView solrenixLogoImage,
            ConstraintLayout rootLayout, AutoRotatingCarousel evapotranspirationViewPager,
            Button negativeRateButton, Button positiveRateButton, ConstraintLayout rateConstraintLayout,
            TextView rateTextView, TabLayout tabLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
    }
}
