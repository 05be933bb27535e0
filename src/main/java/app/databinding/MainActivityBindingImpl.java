/*
 * Fills the rating prompt on the main screen. rateTextView, positiveRateButton and
 * negativeRateButton each show the entry for the selected day from one of three String-array
 * LiveData on the weather model. LiveData callbacks and setWeatherModel() OR bits into dirtyFlags
 * and request a rebind. executeBindings() takes and clears them, re-registers the affected
 * LiveData, indexes each array by the selected day and sets only the texts whose mask matched.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.forecast2.EvapotranspirationViewModel;
import app.transform.PageTransformMarker;

import com.solrenix.R;
import com.solrenix.ui.views.AutoRotatingCarousel;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.tabs.TabLayout;

public class MainActivityBindingImpl extends MainActivityBinding {

    /**
     * Maps layout ids to slots in the views array. Slots 0 to 3 (root, question text, positive and
     * negative button) are not listed, and 8 is the highest slot, so the array has 9 entries.
     */
    public static final SparseIntArray viewIds;

    static {
        viewIds = new SparseIntArray();
        viewIds.put(R.id.solrenixLogoImage, 4);
        viewIds.put(R.id.tabLayout, 5);
        viewIds.put(R.id.evapotranspirationViewPager, 6);
        viewIds.put(R.id.bottomNavigation, 7);
        viewIds.put(R.id.rateConstraintLayout, 8);
    }


    /**
     * Bit 0 is positive answers, bit 1 questions, bit 2 negative answers, bit 3 selected day, bit 5
     * a replaced weather model and bit 6 the initial full bind. It is read and written under this
     * object's lock.
     */
    public long dirtyFlags;

    public MainActivityBindingImpl(androidx.databinding.DataBindingComponent component, View rootView) {
        this(component, rootView, ViewDataBinding.mapBindings(component, rootView, 9, null, viewIds));
    }

    private MainActivityBindingImpl(androidx.databinding.DataBindingComponent component, View rootView, Object[] views) {
        // 4 is the number of observed LiveData fields, indices 0 to 3 in executeBindings() and
        // onFieldChange().
        super(component, rootView, 4,
                (BottomNavigationView) views[7],
                (ImageView) views[4],
                (ConstraintLayout) views[0],
                (AutoRotatingCarousel) views[6],
                (Button) views[3],
                (Button) views[2],
                (ConstraintLayout) views[8],
                (TextView) views[1],
                (TabLayout) views[5]);
        // The -1 is replaced by bit 6 inside the lock below before the rebind is requested.
        this.dirtyFlags = -1;
        this.rootLayout.setTag(null);
        this.negativeRateButton.setTag(null);
        this.positiveRateButton.setTag(null);
        this.rateTextView.setTag(null);
        // Lets the binding be found later from the root view's R.id.dataBinding tag.
        rootView.setTag(R.id.dataBinding, this);
        synchronized (this) {
            // Bit 6 is in every mask in executeBindings(), so the first pass fills all three texts.
            this.dirtyFlags = 64;
        }
        this.requestRebind();
    }


    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Taking and clearing the bits in one locked step keeps a bit set during the pass for the
        // next one.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0b0;
        }
        EvapotranspirationViewModel model = this.mWeatherModel;
        String question;
        String positiveAnswer;
        String negativeAnswer;

        // Mask 0b1101111 covers every bit in use; when it misses, all three texts stay null and
        // none of the setText calls below runs.
        if ((dirtyFlags & 0b1101111) != 0) {
            // Positive answers refresh on their own change, a new selected day, a new model or the
            // initial bind, which are bits 0, 3, 5 and 6.
            long positiveAnswersDirty = dirtyFlags & 0b1101001;
            String[] positiveAnswers;
            if (positiveAnswersDirty != 0) {
                LiveData modelPositiveAnswers;
                // With no model, null is registered, which drops any observer on the previous
                // model's LiveData.
                if (model != null) {
                    modelPositiveAnswers = model.ratePositiveAnswers;
                } else {
                    modelPositiveAnswers = null;
                }
                // Index 0 matches the case in onFieldChange() that sets bit 0.
                updateLiveDataRegistration(0, modelPositiveAnswers);
                if (modelPositiveAnswers != null) {
                    positiveAnswers = (String[]) modelPositiveAnswers.getValue();
                } else {
                    positiveAnswers = null;
                }
            } else {
                positiveAnswers = null;
            }
            // Questions use bits 1, 3, 5 and 6.
            long questionsDirty = dirtyFlags & 0b1101010;
            String[] questions;
            if (questionsDirty != 0) {
                LiveData modelQuestions;
                if (model != null) {
                    modelQuestions = model.rateQuestions;
                } else {
                    modelQuestions = null;
                }
                updateLiveDataRegistration(1, modelQuestions);
                if (modelQuestions != null) {
                    questions = (String[]) modelQuestions.getValue();
                } else {
                    questions = null;
                }
            } else {
                questions = null;
            }
            // Negative answers use bits 2, 3, 5 and 6; for example a pass with only bit 0 set
            // skips this block.
            long negativeAnswersDirty = dirtyFlags & 0b1101100;
            String[] negativeAnswers;
            if (negativeAnswersDirty != 0) {
                LiveData modelNegativeAnswers;
                if (model != null) {
                    modelNegativeAnswers = model.rateNegativeAnswers;
                } else {
                    modelNegativeAnswers = null;
                }
                updateLiveDataRegistration(2, modelNegativeAnswers);
                if (modelNegativeAnswers != null) {
                    negativeAnswers = (String[]) modelNegativeAnswers.getValue();
                } else {
                    negativeAnswers = null;
                }
            } else {
                negativeAnswers = null;
            }
            // The selected day is registered at index 3 and read on every pass that reaches here,
            // even when only one array changed, since each text needs the current index.
            LiveData modelSelectedDay;
            if (model != null) {
                modelSelectedDay = model.selectedDay;
            } else {
                modelSelectedDay = null;
            }
            updateLiveDataRegistration(3, modelSelectedDay);
            Integer selectedDay;
            if (modelSelectedDay != null) {
                selectedDay = (Integer) modelSelectedDay.getValue();
            } else {
                selectedDay = null;
            }
            int dayIndex;
            // A null or unset day falls back to the first entry.
            if (selectedDay == null) {
                dayIndex = 0;
            } else {
                dayIndex = selectedDay;
            }
            // getFromArray returns null for a null array or an out-of-range index: with a
            // three-entry questions array, day 2 gives the third question and day 5 gives null.
            question = questionsDirty != 0 && questions != null ? ViewDataBinding.getFromArray(questions, dayIndex) : null;
            positiveAnswer = positiveAnswersDirty != 0 && positiveAnswers != null ? ViewDataBinding.getFromArray(positiveAnswers, dayIndex) : null;
            if (negativeAnswersDirty != 0 && negativeAnswers != null) {
                negativeAnswer = ViewDataBinding.getFromArray(negativeAnswers, dayIndex);
            } else {
                negativeAnswer = null;
            }
        } else {
            question = null;
            positiveAnswer = null;
            negativeAnswer = null;
        }
        // Each setText is guarded by the same mask that computed its text, so a text left null
        // because its bit was clear never reaches the view, which keeps its old text.
        if ((dirtyFlags & 0b1101100) != 0) {
            // negativeRateButton shows the negative answer and positiveRateButton the positive
            // answer.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.negativeRateButton, negativeAnswer);
        }
        if ((dirtyFlags & 0b1101001) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.positiveRateButton, positiveAnswer);
        }
        if ((dirtyFlags & 0b1101010) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.rateTextView, question);
        }
    }

    /**
     * True until executeBindings() consumes the bits set by callbacks, setWeatherModel() or
     * invalidateAll().
     */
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
            // Bit 6 replaces any pending bits; on its own it matches all three text masks.
            this.dirtyFlags = 64;
        }
        this.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Id 4 is the weather model, the same id ForecastItemBindingImpl uses for its model; other
        // ids return false.
        if (variableId == 4) {
            setWeatherModel((EvapotranspirationViewModel) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public boolean onFieldChange(int index, Object object, int value) {
        // The index is the slot given to updateLiveDataRegistration(): 0 positive answers, 1
        // questions, 2 negative answers, 3 selected day. Each marks its own bit only for a
        // whole-object change (value 0).
        switch (index) {
            case 0: {
                if (value == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 0b1;
                    }
                    return true;
                }
                break;
            }
            case 1: {
                if (value == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 0b10;
                    }
                    return true;
                }
                break;
            }
            case 2: {
                if (value == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 0b100;
                    }
                    return true;
                }
                break;
            }
            case 3: {
                if (value == 0) {
                    synchronized (this) {
                        // A day change sets bit 3, which is in all three masks, so all three texts
                        // move to the new day together.
                        this.dirtyFlags |= 0b1000;
                    }
                    return true;
                }
                break;
            }
        }
        return false;
    }

    public void setViewModel(PageTransformMarker viewModel) {
        this.mViewModel = viewModel;
    }

    /**
     * Bit 5 is in all three masks, so all three texts are recomputed against the new model.
     */
    public void setWeatherModel(EvapotranspirationViewModel weatherModel) {
        this.mWeatherModel = weatherModel;
        synchronized (this) {
            this.dirtyFlags |= 32;
        }
        // requestRebind() schedules one pass that batches with any other pending changes before
        // the next frame.
        notifyPropertyChanged(4);
        this.requestRebind();
    }
}
