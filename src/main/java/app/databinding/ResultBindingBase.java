/*
 * Abstract base for the result binding, holding the view model reference and the views that carry
 * bindings. It declares the setters a concrete binding must provide. The subclass fills these
 * fields through the constructor and reads mViewModel and the views on each binding pass.
 */
package app.databinding;

import android.view.View;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import app.forecast2.EvapotranspirationViewModel;

public abstract class ResultBindingBase extends ViewDataBinding {

  /**
   * Written by the subclass's setViewModel and read on each binding pass; while it is null every
   * bound view receives default values.
   */
  public EvapotranspirationViewModel mViewModel;

  /**
   * Each view is final and set once in the constructor; the subclass decides which day or value
   * each one shows.
   */
  @NonNull public final ImageView dryingIcon1;

  @NonNull public final ImageView dryingIcon10;

  @NonNull public final ImageView dryingIcon2;

  @NonNull public final ImageView dryingIcon3;

  @NonNull public final ImageView dryingIcon4;

  @NonNull public final ImageView dryingIcon5;

  @NonNull public final ImageView dryingIcon6;

  @NonNull public final ImageView dryingIcon7;

  @NonNull public final ImageView dryingIcon8;

  @NonNull public final ImageView dryingIcon9;

  @NonNull public final TextView dryingLabel1;

  @NonNull public final TextView dryingLabel10;

  @NonNull public final TextView dryingLabel11;

  @NonNull public final TextView dryingLabel2;

  @NonNull public final TextView dryingLabel3;

  @NonNull public final TextView dryingLabel4;

  @NonNull public final TextView dryingLabel5;

  @NonNull public final TextView dryingLabel6;

  @NonNull public final TextView dryingLabel7;

  @NonNull public final TextView dryingLabel8;

  @NonNull public final TextView dryingLabel9;

  /**
   * _localFieldCount tells ViewDataBinding how many observable sources to track; the subclass
   * passes 3. The card view, grid layout and guideline arrive as parameters, but only the icons
   * and labels are kept as fields.
   */
  public ResultBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardView, ImageView dryingIcon1, ImageView dryingIcon2, ImageView dryingIcon3,
      ImageView dryingIcon4, ImageView dryingIcon5, ImageView dryingIcon6, TextView dryingLabel1,
      TextView dryingLabel10, ImageView dryingIcon7, TextView dryingLabel11, TextView dryingLabel2,
      ImageView dryingIcon8, TextView dryingLabel3, TextView dryingLabel4, ImageView dryingIcon9,
      GridLayout dryingSpeedLinearLayout, TextView dryingLabel5, Guideline guideline,
      TextView dryingLabel6, ImageView dryingIcon10, TextView dryingLabel7, TextView dryingLabel8,
      TextView dryingLabel9) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dryingIcon1 = dryingIcon1;
    this.dryingIcon10 = dryingIcon10;
    this.dryingIcon2 = dryingIcon2;
    this.dryingIcon3 = dryingIcon3;
    this.dryingIcon4 = dryingIcon4;
    this.dryingIcon5 = dryingIcon5;
    this.dryingIcon6 = dryingIcon6;
    this.dryingIcon7 = dryingIcon7;
    this.dryingIcon8 = dryingIcon8;
    this.dryingIcon9 = dryingIcon9;
    this.dryingLabel1 = dryingLabel1;
    this.dryingLabel10 = dryingLabel10;
    this.dryingLabel11 = dryingLabel11;
    this.dryingLabel2 = dryingLabel2;
    this.dryingLabel3 = dryingLabel3;
    this.dryingLabel4 = dryingLabel4;
    this.dryingLabel5 = dryingLabel5;
    this.dryingLabel6 = dryingLabel6;
    this.dryingLabel7 = dryingLabel7;
    this.dryingLabel8 = dryingLabel8;
    this.dryingLabel9 = dryingLabel9;
  }

  /**
   * The subclass implements both setters; its setViewModel marks the binding dirty and requests a
   * rebind.
   */
  public abstract void setPosition(int position);

  public abstract void setViewModel(
      @Nullable EvapotranspirationViewModel viewModel);
}
