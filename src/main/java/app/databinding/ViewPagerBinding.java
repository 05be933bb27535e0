/*
 * Abstract base for the pager screen. Of the six views it is given it keeps the page button and
 * the root layout, and it holds the click handler that ViewPagerBindingImpl installs on the page
 * button.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.solrenix.ui.views.AutoRotatingCarousel;
import com.google.android.material.button.MaterialButton;
import com.rd.PageIndicatorView;

public abstract class ViewPagerBinding extends ViewDataBinding {
    public final MaterialButton pageButton;
    public final ConstraintLayout rootLayout;
    /**
     * Assigned by setClickHandler(); when null, the next pass removes the page button's click
     * listener.
     */
    public View.OnClickListener mClickHandler;

    public ViewPagerBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView drylineImage, MaterialButton pageButton, Guideline guideline,
            ConstraintLayout rootLayout, PageIndicatorView pageIndicatorView,
            AutoRotatingCarousel viewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.pageButton = pageButton;
        this.rootLayout = rootLayout;
    }

    public abstract void setClickHandler(View.OnClickListener clickHandler);
}
