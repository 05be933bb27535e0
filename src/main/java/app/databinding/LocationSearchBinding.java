/*
 * Abstract base for the location search screen. Of the nine views passed in it keeps only the
 * action button and the root layout, and it holds the click handler that LocationSearchBindingImpl
 * wires to that button.
 */
package app.databinding;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

public abstract class LocationSearchBinding extends ViewDataBinding {
    public final MaterialButton actionButton;
    public final ConstraintLayout rootLayout;
    /**
     * Set through setClickHandler(); a null handler leaves the action button with no click
     * listener after the next pass.
     */
    public View.OnClickListener mClickHandler;

    public LocationSearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView googleMention, Guideline guideline, AutoCompleteTextView locationAutocomplete,
            MaterialButton actionButton, ImageView locationDrylineImage, TextView locationHeadline,
            ImageView locationImage, ConstraintLayout rootLayout, FrameLayout textLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionButton = actionButton;
        this.rootLayout = rootLayout;
    }

    public abstract void setClickHandler(View.OnClickListener clickHandler);
}
