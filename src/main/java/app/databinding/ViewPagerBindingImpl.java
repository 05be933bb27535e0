/*
 * Wires the page button to a caller-supplied click handler through one reused PagerClickListener.
 * setClickHandler() sets bit 0, the constructor and invalidateAll() set bit 1, and each requests a
 * rebind. executeBindings() consumes both bits and reinstalls the button's listener.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.solrenix.R;
import com.solrenix.ui.views.AutoRotatingCarousel;
import com.google.android.material.button.MaterialButton;
import com.rd.PageIndicatorView;

public class ViewPagerBindingImpl extends ViewPagerBinding {

    /**
     * Slots 2 to 5 are found by id; slot 1, the page button, and slot 0, the root, are not listed,
     * so mapBindings uses 6 slots.
     */
    public static final SparseIntArray viewIds;

    static {
        viewIds = new SparseIntArray();
        viewIds.put(R.id.drylineImage, 2);
        viewIds.put(R.id.guideline, 3);
        viewIds.put(R.id.viewPager, 4);
        viewIds.put(R.id.pageIndicatorView, 5);
    }


    public long dirtyFlags;

    public ViewPagerBindingImpl(androidx.databinding.DataBindingComponent component, View rootView) {
        this(component, rootView, ViewDataBinding.mapBindings(component, rootView, 6, null, viewIds));
    }

    private ViewPagerBindingImpl(androidx.databinding.DataBindingComponent component, View rootView, Object[] views) {
        // The 0 means no observed fields, and onFieldChange() returns false for every index.
        super(component, rootView, 0,
                (ImageView) views[2],
                (MaterialButton) views[1],
                (Guideline) views[3],
                (ConstraintLayout) views[0],
                (PageIndicatorView) views[5],
                (AutoRotatingCarousel) views[4]);
        this.dirtyFlags = -1;
        this.pageButton.setTag(null);
        this.rootLayout.setTag(null);
        rootView.setTag(R.id.dataBinding, this);
        synchronized (this) {
            // Bit 1 makes the first pass install the listener, or null when no handler has been
            // set yet.
            this.dirtyFlags = 2;
        }
        this.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0b0;
        }
        PagerClickListener pagerClickListener = null;
        View.OnClickListener clickHandler = this.mClickHandler;

        // Example: with handler h the wrapper is created on first use, then kept, and its listener
        // set to h; setting a second handler only swaps that field.
        if ((dirtyFlags & 0b11) != 0 && (clickHandler != null)) {
            pagerClickListener = this.clickListener;
            if (pagerClickListener == null) {
                pagerClickListener = new PagerClickListener();
                this.clickListener = pagerClickListener;
            }
            pagerClickListener.listener = clickHandler;
        }
        // Either mask bit reinstalls the listener; a null handler leaves pagerClickListener null,
        // which clears the button's listener.
        if ((dirtyFlags & 0b11) != 0) {
            this.pageButton.setOnClickListener(pagerClickListener);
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
        this.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only id 1, the click handler, is accepted; a value that is not a View.OnClickListener
        // throws from the cast.
        if (variableId == 1) {
            setClickHandler((View.OnClickListener) variable);
        } else {
            return false;
        }
        return true;
    }

    public PagerClickListener clickListener;

    @Override
    public boolean onFieldChange(int index, Object object, int value) {
        return false;
    }

    public void setClickHandler(View.OnClickListener clickHandler) {
        this.mClickHandler = clickHandler;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(1);
        this.requestRebind();
    }
    public static class PagerClickListener implements View.OnClickListener {
        public View.OnClickListener listener;

        @Override
        public void onClick(View view) {
            // Forwards to the handler stored by the latest binding pass.
            this.listener.onClick(view);
        }
    }
}
