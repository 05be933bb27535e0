package app.forecast2

import android.os.Build
import android.widget.FrameLayout
import com.solrenix.R
import com.solrenix.ui.evapotranspirationforecast.EvapotranspirationForecastFragment
import androidx.constraintlayout.widget.ConstraintLayout

private val EvapotranspirationForecastFragment.evapotranspirationConstraint: ConstraintLayout get() = requireView().findViewById<ConstraintLayout>(R.id.evapotranspirationConstraint)!!

class ForecastTransitionRunnable(
    private val fragment: EvapotranspirationForecastFragment
) : Runnable {
    // Reads the fragment's views directly, so it must run while they exist.
    override fun run() {

        // Perform the transition for the logo.
        val logoTransition = androidx.transition.ChangeBounds()
        logoTransition.duration = 500
        logoTransition.setPathMotion(androidx.transition.ArcMotion())
        logoTransition.interpolator = androidx.interpolator.view.animation.LinearOutSlowInInterpolator()
        logoTransition.addTarget(R.id.solrenixLogoImage)

        // Perform the transition for the tab layout.
        val tabLayoutTransition = androidx.transition.Fade()
        tabLayoutTransition.startDelay = 300
        tabLayoutTransition.addTarget(R.id.tabLayout)

        // Perform the transition for the view pager.
        val viewPagerTransition = androidx.transition.ChangeBounds()
        viewPagerTransition.duration = 600
        viewPagerTransition.startDelay = 300
        viewPagerTransition.interpolator = androidx.interpolator.view.animation.FastOutSlowInInterpolator()
        viewPagerTransition.addTarget(R.id.evapotranspirationViewPager)

        // Create transition set; add transition elements in the desired order.
        val transitionSet = androidx.transition.TransitionSet()
        transitionSet.addTransition(logoTransition)
        transitionSet.addTransition(tabLayoutTransition)
        transitionSet.addTransition(viewPagerTransition)

        androidx.transition.TransitionManager.beginDelayedTransition(fragment.evapotranspirationConstraint, transitionSet)
        val constraintSet = androidx.constraintlayout.widget.ConstraintSet()

        // Load the 'exit' constraint set from an XML layout resource.
        constraintSet.clone(
            fragment.context,
            R.layout.evapotranspiration_fragment_exit
        )
        // Only on API 21 and up does the root get a top margin equal to the status bar height.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Get the current status bar margin.
            val rootConstraint = fragment.evapotranspirationConstraint
            // Assumes the root sits in a FrameLayout. Any other parent type throws
            // ClassCastException.
            val layoutParams = rootConstraint.layoutParams as FrameLayout.LayoutParams
            val context = fragment.context
            // Null when the fragment has no context. getIdentifier gives 0 when the dimension is
            // not found. Either case leaves the margin at 0.
            val resourceId = context?.resources?.getIdentifier(
                "status_bar_height", "dimen", "android"
            )
            layoutParams.topMargin = if (resourceId != null
                && resourceId > 0) {
                context!!.resources.getDimensionPixelSize(resourceId)
            } else 0

            // Apply the new layout params back to the root container.
            fragment.evapotranspirationConstraint.layoutParams = layoutParams
        }
        val constraint = fragment.evapotranspirationConstraint
        // Applied after the margin is set, so the single layout request below covers both.
        constraintSet.applyTo(constraint)

        // Null out the constraint set; the view has already reached its target state.
        constraint.setConstraintSet(null)

        // Request a new layout pass for the root container.
        constraint.requestLayout()
    }
}
