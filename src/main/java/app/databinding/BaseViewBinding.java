/*
 * Adds nothing to ViewDataBinding; the constructor hands the component, root view and
 * observed-field count to it unchanged.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class BaseViewBinding extends ViewDataBinding {

    public BaseViewBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
