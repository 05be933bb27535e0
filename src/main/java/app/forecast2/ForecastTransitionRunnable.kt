package app.forecast2

import android.os.Build
import android.widget.FrameLayout
import com.solrenix.R
import com.solrenix.ui.evapotranspirationforecast.EvapotranspirationForecastFragment
import kotlinx.android.synthetic.main.evapotranspiration_fragment.*

class ForecastTransitionRunnable(
    private val fragment: EvapotranspirationForecastFragment
) : Runnable {
    // Reads the fragment's views directly, so it must run while they exist.
    override fun run() {

        // Perform the transition for the logo.
        val logoTransition = c.w.d_2()
        logoTransition.e = 500
        logoTransition.v = c.w.b_2()
        logoTransition.f = c.m.a.a.c_2()
        logoTransition.b(R.id.solrenixLogoImage)

        // Perform the transition for the tab layout.
        val tabLayoutTransition = c.w.e_2()
        tabLayoutTransition.d_4 = 300
        tabLayoutTransition.b(R.id.tabLayout)

        // Perform the transition for the view pager.
        val viewPagerTransition = c.w.d_2()
        viewPagerTransition.e = 600
        viewPagerTransition.d_4 = 300
        viewPagerTransition.f = c.m.a.a.b_2()
        viewPagerTransition.b(R.id.evapotranspirationViewPager)

        // Create transition set; add transition elements in the desired order.
        val transitionSet = c.w.q()
        transitionSet.M(logoTransition)
        transitionSet.M(tabLayoutTransition)
        transitionSet.M(viewPagerTransition)

        c.w.o.a(fragment.evapotranspirationConstraint, transitionSet)
        val constraintSet = c.f.c.e_2()

        // Load the 'exit' constraint set from an XML layout resource.
        constraintSet.b(
            fragment.context,
            R.layout.evapotranspiration_fragment_exit
        )
        // Only on API 21 and up does the root get a top margin equal to the status bar height.
        if (Build.VERSION.SDK_INT >= 21) {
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
        constraintSet.a(constraint, true)

        // Null out the constraint set; the view has already reached its target state.
        constraint.setConstraintSet(null)

        // Request a new layout pass for the root container.
        constraint.requestLayout()
    }
}
