/*
 * Binds a layout whose only mapped view is its root ConstraintLayout, with no variables and no
 * observed fields. The constructor maps the root, marks one dirty bit and requests a rebind, and
 * executeBindings() and invalidateAll() only clear or reset that bit.
 */
package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.solrenix.R;

public class EmptyStateBindingImpl extends BaseViewBinding {

    public long dirtyFlags;
    public final ConstraintLayout rootLayout;
    public EmptyStateBindingImpl(androidx.databinding.DataBindingComponent component, View rootView) {
        // One slot and no id map, so mapBindings fills only slot 0, with the root.
        this(component, rootView, ViewDataBinding.mapBindings(component, rootView, 1, null, null));
    }

    private EmptyStateBindingImpl(androidx.databinding.DataBindingComponent component, View rootView, Object[] views) {
        // The count 0 means no LiveData or observable fields are tracked for this layout.
        super(component, rootView, 0);
        this.dirtyFlags = -1;
        this.rootLayout = (ConstraintLayout) views[0];
        this.rootLayout.setTag(null);
        // Storing the binding under R.id.dataBinding lets it be looked up from the root view
        // later.
        rootView.setTag(R.id.dataBinding, this);
        synchronized (this) {
            // This is the only bit used. executeBindings() binds nothing and just clears it, so
            // hasPendingBindings() reports pending work only until the first pass.
            this.dirtyFlags = 1;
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
            this.dirtyFlags = 1;
        }
        this.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // There are no variables, so every id is refused with false.
        return false;
    }

    @Override
    public boolean onFieldChange(int index, Object object, int value) {
        return false;
    }

}
