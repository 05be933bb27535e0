/*
 * Drives the intro carousel from a single value, ProgressViewModel's progress, which holds the
 * page index. A page listener copies carousel moves into progress, and an observer copies progress
 * back into the carousel and indicator. Each side skips the write when the value already matches,
 * so the two never feed each other. onCreateView sets the binding and view model that
 * onActivityCreated reads, so that order is required. The page count comes from the
 * onboardingPages array, read for the adapter and again for the last-page test.
 */
package com.solrenix.ui.onboarding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager

import com.rd.PageIndicatorView
import com.solrenix.R
import com.solrenix.ui.views.AutoRotatingCarousel
import app.core.autoCleared
import app.databinding.ViewPagerBinding
import app.di.Injectable
import app.transform.ClothesPageTransformer
import data.network.AnalyticsTracker
import ui.progress.LoadState
import ui.progress.ProgressViewModel

import javax.inject.Inject

/**
 * The intro pages. The activity-scoped ProgressViewModel holds the page, so StartActivity's Back
 * steps it back; the button steps it on and, on the last page, leads to the location search.
 */
class OnBoardingFragment : Fragment(), Injectable {
    @Inject lateinit var viewModelFactory: ViewModelProvider.Factory; @Inject lateinit var pageTransformer: ClothesPageTransformer
    @Inject lateinit var eventTracker: AnalyticsTracker; lateinit var viewModel: ProgressViewModel
    private var binding: ViewPagerBinding by autoCleared(this)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val dataBinding = DataBindingUtil.inflate<ViewPagerBinding>(inflater, R.layout.onboarding_fragment, container, false)
        // The view model comes from the activity's store, so the page outlives this view and the
        // activity sees the same value; a fragment without an activity throws here.
        viewModel = activity?.let { activity -> ViewModelProvider(activity, viewModelFactory).get(ProgressViewModel::class.java) } ?: throw Exception("Invalid Activity")
        binding = dataBinding
        binding.lifecycleOwner = this
        binding.setClickHandler(View.OnClickListener { nextPage() })
        return dataBinding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The non-null assertions throw if the inflated layout lacks either view.
        val carousel = binding.root.findViewById<AutoRotatingCarousel>(R.id.viewPager)!!
        val indicator = binding.root.findViewById<PageIndicatorView>(R.id.pageIndicatorView)!!
        carousel.adapter = IntroPagerAdapter(resources.getStringArray(R.array.onboardingPages))
        carousel.setPageTransformer(false, pageTransformer)
        indicator.count = carousel.adapter!!.count
        // A page change, by the carousel or a swipe, becomes the progress; the progress moves the carousel.
        carousel.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) { if (viewModel.progress.value != position) viewModel.progress.value = position } })
        // Bound to the view's lifecycle, so the observer goes with the view and a recreated view
        // registers a new one.
        viewModel.progress.observe(viewLifecycleOwner, Observer { page -> page?.let {
            if (it != carousel.currentItem) carousel.setCurrentItem(it, true)
            indicator.selection = it } })
        // Only the first start seeds page 0; a page already held, say 2 after recreation, stays
        // and the observer moves the carousel there.
        if (viewModel.progress.value == null) viewModel.progress.value = 0
    }

    private fun nextPage() {
        val page = viewModel.progress.value ?: 0
        // With three texts, pages 0 and 1 step forward and return; page 2 equals size minus 1 and
        // falls through to finish.
        if (page < resources.getStringArray(R.array.onboardingPages).size - 1) { viewModel.progress.value = page + 1; return }
        // STARTED is stored by ordinal; LocationFragment reads this value to choose its set or
        // change event before writing COMPLETED.
        with(viewModel.onboardingStatus) { preferences.edit().putInt(key, LoadState.STARTED.ordinal).apply() }
        eventTracker.logEvent(AnalyticsTracker.AnalyticsEvent.GET_STARTED)
        NavHostFragment.findNavController(this).navigate(R.id.action_onBoardingFragment_to_locationFragment)
    }

    /** One page per text, each with the clothes image that the page transformer moves. */
    class IntroPagerAdapter(private val texts: Array<String>) : PagerAdapter() {
        override fun getCount(): Int = texts.size
        override fun isViewFromObject(view: View, item: Any): Boolean = view === item
        override fun instantiateItem(container: ViewGroup, position: Int): Any =
            LayoutInflater.from(container.context).inflate(R.layout.onboarding_page, container, false).also {
                it.findViewById<TextView>(R.id.onboardingPageText)!!.text = texts[position]
                // The adapter must attach the page itself, since the inflate call passed false for
                // attaching.
                container.addView(it) }
        override fun destroyItem(container: ViewGroup, position: Int, item: Any) { container.removeView(item as View) }
    }
}
