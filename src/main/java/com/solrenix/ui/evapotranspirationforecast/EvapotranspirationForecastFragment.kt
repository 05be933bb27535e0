/*
 * Hosts a three-page forecast pager with tabs, a bottom navigation bar, a rating panel, an
 * invalid-location alert and a looping logo animation, all driven by an
 * EvapotranspirationViewModel taken from the activity scope. onCreateView must run first, because
 * it inflates the binding and fetches the view model that onActivityCreated then wires up. Loading
 * runs as a chain of LiveData steps. A true hasApiKey makes ForecastLoadObserver make sure the
 * elevation is known, and a true chartReady makes it attach the forecast source to forecastResult.
 * PopulatedStateObserver turns each result into a shared isPopulated flag, which
 * LogoAnimationCallback reads at the end of every animation pass to either replay the logo or hand
 * over to ForecastTransitionRunnable.
 */
package com.solrenix.ui.evapotranspirationforecast

import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView

import androidx.appcompat.app.AlertDialog
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.Navigation
import androidx.vectordrawable.graphics.drawable.Animatable2Compat
import androidx.vectordrawable.graphics.drawable.AnimatedVectorDrawableCompat
import androidx.viewpager.widget.ViewPager

import androidx.fragment.app.FragmentPagerAdapter

import com.solrenix.R
import app.core.autoCleared
import data.network.AnalyticsTracker
import app.weather.ui.WeatherViewHelperHolder
import app.databinding.MainActivityBinding
import app.di.Injectable
import app.model.DailyEtoEntry
import app.model.resource.Resource
import app.forecast.ElevationCallback
import app.forecast.ForecastResource
import app.transform.ClothesPageTransformer2
import app.transform.PageTransformMarker
import app.forecast2.ChartReadyObserver
import app.forecast2.DailyForecastFragment
import app.forecast2.EvapotranspirationViewModel
import app.forecast2.ForecastForwarder
import app.forecast2.ForecastTransitionRunnable
import app.forecast2.NavigateToLocationListener
import app.forecast2.WeekForecastFragment
import com.solrenix.ui.views.AutoRotatingCarousel
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.tabs.TabLayout

import java.util.HashMap
import java.util.Locale

import javax.inject.Inject

import kotlin.jvm.internal.Ref

class EvapotranspirationForecastFragment : Fragment(), Injectable {
    lateinit var mViewPager: AutoRotatingCarousel
    /**
     * viewCache is created on first use by findCachedViewById and emptied in onDestroyView, so it
     * only holds lookups made against the current view.
     */
    lateinit var mSectionsPagerAdapter: SectionsPagerAdapter; @Inject lateinit var forecastPageTransformer: ClothesPageTransformer2; private var viewCache: HashMap<Int, View?>? = null
    @Inject lateinit var viewModelFactory: ViewModelProvider.Factory; lateinit var viewModel: EvapotranspirationViewModel; @Inject lateinit var event: AnalyticsTracker
    /**
     * binding is cleared through autoCleared(this), and dataBindingComponent is built at
     * construction with this fragment, then handed to the inflater in onCreateView.
     */
    lateinit var mTabLayout: TabLayout; private var binding: MainActivityBinding by autoCleared(this); var dataBindingComponent: DataBindingComponent = WeatherViewHelperHolder(this)

    /**
     * The index picks the step: 0 reacts to hasApiKey, 1 reacts to chartReady. Any other index
     * throws, so only these two values may be passed in.
     */
    class ForecastLoadObserver<T>(private val index: Int, private val owner: Any) : Observer<T> { override fun onChanged(value: T) { when (index) {
        0 -> if (value as Boolean) with((owner as EvapotranspirationForecastFragment).viewModel) {                                              // once loaded, make sure the elevation is known
            // Any non-negative stored elevation counts as known, so 0.0 goes straight to
            // chartReady, and only a negative value triggers the lookup below.
            if (locationRepository.locationPrefs.elevation >= 0.0) chartReady.value = true
            else {
                val elevationResult = MutableLiveData<Double>()
                // Locale.US keeps a dot as the decimal separator, so latitude 52.5 and longitude
                // 13.4 format as "52.500000,13.400000" whatever the device locale.
                val coordinates = String.format(Locale.US, "%f,%f", locationRepository.locationPrefs.latitude, locationRepository.locationPrefs.longitude)
                // The request is enqueued to run asynchronously, and chartReady learns of its
                // outcome only through the source added on the next line.
                locationRepository.elevationService.getElevations(coordinates).enqueue(ElevationCallback(locationRepository, elevationResult))
                chartReady.addSource(elevationResult, ChartReadyObserver<Any>(this))
            } }
        1 -> if (value as Boolean) with((owner as EvapotranspirationForecastFragment).viewModel) {                                              // once the elevation is set, load the forecast
            // Each true chartReady adds a new ForecastResource result as a source of
            // forecastResult, with ForecastForwarder as its observer.
            @Suppress("UNCHECKED_CAST")
            forecastResult.addSource(ForecastResource(evapotranspirationRepository, evapotranspirationRepository.appExecutors).result as LiveData<Resource<List<DailyEtoEntry>>>, ForecastForwarder<Any>(this)) }
        else -> throw NullPointerException()
    } } }
    /**
     * With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT only the visible page reaches the resumed state,
     * and the other pages stop at started.
     */
    inner class SectionsPagerAdapter(fm: FragmentManager) : FragmentPagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
        /**
         * Positions 0 and 1 give daily pages and every other position gives the weekly page. Each
         * page gets a 1-based section number, so position 2 carries 3.
         */
        override fun getItem(position: Int): Fragment = if(position in 0..1) DailyForecastFragment().apply { arguments = Bundle().apply { putInt(ARG_SECTION_NUMBER, position + 1) } } else WeekForecastFragment().apply { arguments = Bundle().apply { putInt(ARG_SECTION_NUMBER, position + 1) } }
        /**
         * Titles are read by position from forecastSectionTitles, so that array needs at least as
         * many entries as getCount returns.
         */
        override fun getPageTitle(position: Int): CharSequence = resources.getStringArray(R.array.forecastSectionTitles)[position]; override fun getCount(): Int = 3
    }

    /**
     * Returns null when the fragment has no view. A lookup that finds nothing is stored as null,
     * but the elvis operator treats that entry as a miss and searches again on the next call.
     */
    fun findCachedViewById(viewId: Int): View? {
        val cache = viewCache ?: HashMap<Int, View?>().also { viewCache = it }
        return cache[viewId] ?: (view ?: return null).findViewById<View>(viewId).also { cache[viewId] = it }
    }
    /**
     * postValue delivers on the main thread later, so selectedDay has not changed yet when this
     * returns.
     */
    fun setSelectedPage(index: Int) { viewModel.selectedDay.postValue(index) }
    private fun hideRateView() {                                                                                                                // hides the question and shows the bottom navigation again
        (findCachedViewById(R.id.rateConstraintLayout) as ConstraintLayout).visibility = View.GONE
        (findCachedViewById(R.id.bottomNavigation) as BottomNavigationView).visibility = View.VISIBLE
        // Closing the panel resets the selected day to the first page, the same reset done when
        // the panel opens.
        setSelectedPage(0)
    }

    /**
     * Needs viewModel from onCreateView and an existing view, since every findCachedViewById
     * result here is cast to a non-null type and would throw if missing.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        // isPopulated is written by PopulatedStateObserver and read by LogoAnimationCallback, so
        // both share one flag outside LiveData.
        val isPopulated = Ref.BooleanRef()
        // The main-thread handler lets the logo callback schedule its restart as a separate
        // message instead of restarting inside the end callback.
        val handler = Handler(Looper.getMainLooper())
        super.onActivityCreated(savedInstanceState)
        mSectionsPagerAdapter = SectionsPagerAdapter(childFragmentManager)                                                                      // Set up the ViewPager with the sections adapter.
        mViewPager = findCachedViewById(R.id.evapotranspirationViewPager) as AutoRotatingCarousel
        with(mViewPager) { isAutoRotate = false; stopAutoRotation() }                                                                           // disable auto-rotation of the tab page
        mTabLayout = findCachedViewById(R.id.tabLayout) as TabLayout
        // setupWithViewPager builds the tabs from the adapter's page titles, so the adapter must
        // be set first.
        mViewPager.adapter = this.mSectionsPagerAdapter; mTabLayout.setupWithViewPager(mViewPager);
        (findCachedViewById(R.id.bottomNavigation) as BottomNavigationView).setOnNavigationItemSelectedListener {
            // Every item returns true, handled or not, so the bar marks any tapped item as
            // selected.
            when (it.itemId) {
                // Navigation goes through the activity's nav host, and nothing happens when no
                // activity is attached.
                R.id.bottomNavigationLocation ->
                    activity?.let { Navigation.findNavController(it, R.id.nav_host_fragment).apply {
                        navigate(R.id.action_evapotranspirationForecastFragment_to_locationFragment, null) } }
                // Loads the three rate string arrays into the view model, then swaps the bottom
                // bar for the rate panel, and both answer buttons close the panel the same way.
                R.id.bottomNavigationRate ->
                    with(this@EvapotranspirationForecastFragment) {
                        setSelectedPage(0)
                        val rateQuestions = context?.resources?.getStringArray(R.array.rateQuestions)
                        val ratePositiveAnswers = context?.resources?.getStringArray(R.array.ratePositiveAnswers)
                        val rateNegativeAnswers = context?.resources?.getStringArray(R.array.rateNegativeAnswers)
                        with(viewModel) { this.rateQuestions.value = rateQuestions; this.ratePositiveAnswers.value = ratePositiveAnswers; this.rateNegativeAnswers.value = rateNegativeAnswers }
                        (findCachedViewById(R.id.positiveRateButton) as Button).setOnClickListener { hideRateView() }
                        (findCachedViewById(R.id.negativeRateButton) as Button).setOnClickListener { hideRateView() }
                        (findCachedViewById(R.id.bottomNavigation) as BottomNavigationView).visibility = View.GONE
                        (findCachedViewById(R.id.rateConstraintLayout) as ConstraintLayout).visibility = View.VISIBLE } // show question and answer buttons
                // Logs the share event before opening a system chooser for a plain-text message.
                R.id.bottomNavigationShare ->
                    with(this@EvapotranspirationForecastFragment) { event.logEvent(AnalyticsTracker.AnalyticsEvent.SHARE); startActivity(Intent.createChooser(Intent().apply {
                        action = Intent.ACTION_SEND; putExtra(Intent.EXTRA_TEXT, resources.getText(R.string.share_application_text)); type = "text/plain" },
                        resources.getText(R.string.share_application))) }
            }; return@setOnNavigationItemSelectedListener true }
        viewModel.forecastLoadError.observe(viewLifecycleOwner, Observer { it?.let {                                                             // shows an alert when the location is invalid
            context?.let { context ->
                val builder = AlertDialog.Builder(context).apply {
                    setTitle(context.getText(R.string.invalidLocationAlertTitle))
                    setMessage(context.getText(R.string.invalidLocationAlertMessage))
                    setPositiveButton(context.getText(R.string.invalidLocationPositiveButton), NavigateToLocationListener(this@EvapotranspirationForecastFragment)) }
                val dialog = builder.create()
                // Touching outside does not cancel the dialog, while this call leaves the back key
                // unaffected.
                dialog.setCanceledOnTouchOutside(false)
                dialog.show() }
            // Resetting the error to null stops the dialog from showing again, and the let above
            // skips that null emission.
            viewModel.forecastLoadError.postValue(null) } })
        // false keeps the normal drawing order, and the injected transformer changes each page as
        // it scrolls.
        mViewPager.setPageTransformer(false, forecastPageTransformer)
        mViewPager.addOnPageChangeListener(object: ViewPager.OnPageChangeListener {
            override fun onPageSelected(position: Int) { with(viewModel) { selectedIndex.value = position }                                    // update the live data
                // Each selection, whether made by swipe or by tab, logs the matching event, and
                // positions outside 0..2 log nothing.
                when (position) {
                    0 -> event.logEvent(AnalyticsTracker.AnalyticsEvent.TODAY_FORECAST)
                    1 -> event.logEvent(AnalyticsTracker.AnalyticsEvent.TOMORROW_FORECAST)
                    2 -> event.logEvent(AnalyticsTracker.AnalyticsEvent.WEEK_FORECAST) } }
            override fun onPageScrollStateChanged(state: Int) {  }
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {  } })
        // Without a context no animation callback is registered, so LogoAnimationCallback never
        // posts the transition.
        context?.let { context ->
            val logoAnimation = AnimatedVectorDrawableCompat.create(context, R.drawable.ic_solrenix_anim)
            (findCachedViewById(R.id.solrenixLogoImage) as ImageView).setImageDrawable(logoAnimation)
            logoAnimation?.registerAnimationCallback(LogoAnimationCallback(logoAnimation, this@EvapotranspirationForecastFragment, isPopulated, handler)) // repeats the logo animation until the forecast is populated
            logoAnimation?.start() }
        with(viewModel) {                                                                                                                       // configure live data listeners
            selectedIndex.observe(viewLifecycleOwner, Observer { newPosition ->                                                                 // synchronizes the viewModel's selectedIndex and the viewPager's current index
                newPosition?.let { if (it < mViewPager.currentItem) { mViewPager.setCurrentItem(it, true) } } })                                // scrolls back if the new position is left of the current page
            // Both flags get a ForecastLoadObserver, and index 0 or 1 picks which loading step
            // that observer runs.
            hasApiKey.observe(viewLifecycleOwner, ForecastLoadObserver(0, this@EvapotranspirationForecastFragment))
            chartReady.observe(viewLifecycleOwner, ForecastLoadObserver(1, this@EvapotranspirationForecastFragment))
            // Observing forecastResult keeps this mediator active, which its added sources need in
            // order to deliver anything.
            forecastResult.observe(viewLifecycleOwner, PopulatedStateObserver(isPopulated)) }
    }

    /**
     * A result counts as populated only when its status is success and its list is non-null and
     * non-empty, so a later loading or failed result sets the flag back to false.
     */
    class PopulatedStateObserver(private val isPopulated: Ref.BooleanRef) : Observer<Any?> { override fun onChanged(o: Any?) { with(o as Resource<*>) { isPopulated.element = (status.isSuccess() && !(data as List<*>?).isNullOrEmpty()) } } }
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Passing dataBindingComponent makes the inflated binding use this fragment's
        // WeatherViewHelperHolder for its binding adapters.
        val dataBinding = DataBindingUtil.inflate<MainActivityBinding>(inflater, R.layout.evapotranspiration_fragment, container, false, dataBindingComponent)
        // The view model is scoped to the activity, so fragments of the same activity share one
        // instance, and without an activity this throws.
        viewModel = activity?.let { activity -> ViewModelProvider(activity, viewModelFactory).get(EvapotranspirationViewModel::class.java) } ?: throw Exception("Invalid Activity")
        // The binding's viewModel variable gets an empty PageTransformMarker, while the forecast
        // view model goes to weatherModel.
        dataBinding.setViewModel(object : PageTransformMarker {})
        binding = dataBinding
        // The fragment itself, not viewLifecycleOwner, becomes the binding's lifecycle owner.
        binding.lifecycleOwner = this
        binding.setWeatherModel(viewModel)
        return dataBinding.root
    }

    /**
     * Cached views belong to the destroyed hierarchy, so they must not be handed out after the
     * view is recreated. The logo animation stops with them and no longer restarts itself.
     */
    override fun onDestroyView() { super.onDestroyView(); ((findCachedViewById(R.id.solrenixLogoImage) as ImageView?)?.drawable as? AnimatedVectorDrawableCompat)?.run { clearAnimationCallbacks(); stop() }; viewCache?.clear() }
    /**
     * Key under which each page's 1-based section number is stored in its arguments.
     */
    companion object { private const val ARG_SECTION_NUMBER = "section_number" }
    /**
     * onAnimationEnd runs after every pass of the logo animation and decides from isPopulated
     * whether another pass follows.
     */
    class LogoAnimationCallback(private val drawable: AnimatedVectorDrawableCompat, private val fragment: EvapotranspirationForecastFragment, private val isPopulated: Ref.BooleanRef, private val handler: Handler) : Animatable2Compat.AnimationCallback() { override fun onAnimationEnd(drawable: Drawable?) {
        when (isPopulated.element) {
            // Posting the restart runs start() after onAnimationEnd has returned, so the logo
            // keeps looping pass by pass until isPopulated turns true.
            false -> handler.post(object : Runnable { override fun run() { this@LogoAnimationCallback.drawable.start(); } })
            // Once populated, the logo is not restarted. The transition is posted to the logo view
            // and is skipped when that view is gone.
            true -> {
                (fragment.findCachedViewById(R.id.solrenixLogoImage) as ImageView?)?.post(ForecastTransitionRunnable(fragment)) }
        }
    } }
}
