/*
 * Connects the action button to a caller-supplied click handler. setClickHandler() stores the
 * handler, sets bit 0 and requests a rebind, and the constructor and invalidateAll() set bit 1.
 * executeBindings() then wraps the handler in one reusable LocationClickListener, or passes null,
 * and installs it on the button.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.solrenix.R;
import com.google.android.material.button.MaterialButton;

public class LocationSearchBindingImpl extends LocationSearchBinding {

    /**
     * Slots 2 to 8 are found by id; slot 1, the action button, and slot 0, the root, are not
     * listed, giving 9 slots.
     */
    public static final SparseIntArray viewIds;

    static {
        viewIds = new SparseIntArray();
        viewIds.put(R.id.guideline, 2);
        viewIds.put(R.id.locationDrylineImage, 3);
        viewIds.put(R.id.locationImage, 4);
        viewIds.put(R.id.textLayout, 5);
        viewIds.put(R.id.locationHeadline, 6);
        viewIds.put(R.id.locationAutocomplete, 7);
        viewIds.put(R.id.googleMention, 8);
    }


    public long dirtyFlags;

    public LocationSearchBindingImpl(androidx.databinding.DataBindingComponent component, View rootView) {
        this(component, rootView, ViewDataBinding.mapBindings(component, rootView, 9, null, viewIds));
    }

    private LocationSearchBindingImpl(androidx.databinding.DataBindingComponent component, View rootView, Object[] views) {
        super(component, rootView, 0,
                (ImageView) views[8],
                (Guideline) views[2],
                (AutoCompleteTextView) views[7],
                (MaterialButton) views[1],
                (ImageView) views[3],
                (TextView) views[6],
                (ImageView) views[4],
                (ConstraintLayout) views[0],
                (FrameLayout) views[5]);
        // The -1 is overwritten by bit 1 inside the lock, so the first pass runs the click wiring
        // even before any handler is set, installing null.
        this.dirtyFlags = -1;
        this.actionButton.setTag(null);
        this.rootLayout.setTag(null);
        rootView.setTag(R.id.dataBinding, this);
        synchronized (this) {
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
        LocationClickListener locationClickListener = null;
        View.OnClickListener clickHandler = this.mClickHandler;

        // Example: setClickHandler(h) sets bit 0, so the wrapper is created once, or reused, and
        // its listener pointed at h; with a null handler the wrapper is left aside and null is
        // installed below, clearing the button's listener.
        if ((dirtyFlags & 0b11) != 0 && (clickHandler != null)) {
            // Reusing the cached wrapper avoids a new object on each handler change; only its
            // listener field is swapped.
            locationClickListener = this.clickListener;
            if (locationClickListener == null) {
                locationClickListener = new LocationClickListener();
                this.clickListener = locationClickListener;
            }
            locationClickListener.listener = clickHandler;
        }
        // The button is updated on every dirty pass, null handler included, so a removed handler
        // takes effect.
        if ((dirtyFlags & 0b11) != 0) {
            this.actionButton.setOnClickListener(locationClickListener);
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
        // Id 1 is the click handler; any other id returns false and changes nothing.
        if (variableId == 1) {
            setClickHandler((View.OnClickListener) variable);
        } else {
            return false;
        }
        return true;
    }

    public LocationClickListener clickListener;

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
    public static class LocationClickListener implements View.OnClickListener {
        public View.OnClickListener listener;

        @Override
        public void onClick(View view) {
            // Forwards to whatever handler the last binding pass stored.
            this.listener.onClick(view);
        }
    }
}
