/*
 * Maps the rating layout's views without binding any data: it takes no variables and observes
 * nothing. The constructor and invalidateAll() set bit 1 and request a rebind, and
 * executeBindings() just clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.solrenix.R;
import com.solrenix.ui.views.AutoRotatingCarousel;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.tabs.TabLayout;

public class RateLayoutBindingImpl extends RateLayoutBinding {

    /**
     * Unlike the main screen map, every non-root view is listed here in slots 1 to 8, so the
     * rating question and both buttons are found by id; with slot 0 for the root that makes 9
     * slots.
     */
    public static final SparseIntArray viewIds;

    static {
        viewIds = new SparseIntArray();
        viewIds.put(R.id.tabLayout, 1);
        viewIds.put(R.id.solrenixLogoImage, 2);
        viewIds.put(R.id.evapotranspirationViewPager, 3);
        viewIds.put(R.id.bottomNavigation, 4);
        viewIds.put(R.id.rateConstraintLayout, 5);
        viewIds.put(R.id.ratetextview, 6);
        viewIds.put(R.id.positiveRateButton, 7);
        viewIds.put(R.id.negativeRateButton, 8);
    }


    public long dirtyFlags;

    public RateLayoutBindingImpl(androidx.databinding.DataBindingComponent component, View rootView) {
        this(component, rootView, ViewDataBinding.mapBindings(component, rootView, 9, null, viewIds));
    }

    private RateLayoutBindingImpl(androidx.databinding.DataBindingComponent component, View rootView, Object[] views) {
        // There are no observed fields, which is why onFieldChange() always returns false.
        super(component, rootView, 0,
                (BottomNavigationView) views[4],
                (ImageView) views[2],
                (ConstraintLayout) views[0],
                (AutoRotatingCarousel) views[3],
                (Button) views[8],
                (Button) views[7],
                (ConstraintLayout) views[5],
                (TextView) views[6],
                (TabLayout) views[1]);
        // The -1 is overwritten with bit 1 under the lock before the rebind request.
        this.dirtyFlags = -1;
        // Only the root's tag is cleared; the other views are reached through viewIds.
        this.rootLayout.setTag(null);
        // Stores the binding under R.id.dataBinding so it can be fetched from the root view.
        rootView.setTag(R.id.dataBinding, this);
        synchronized (this) {
            // Only bit 1 is ever set here. executeBindings() binds nothing and just clears it, so
            // hasPendingBindings() reports pending work only until the first pass.
            this.dirtyFlags = 2;
        }
        this.requestRebind();
    }


    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0b0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2;
        }
        // Schedules a pass that only clears the bit again.
        this.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables exist, so any id returns false and nothing is stored.
        return false;
    }

    @Override
    public boolean onFieldChange(int index, Object object, int value) {
        return false;
    }

}
