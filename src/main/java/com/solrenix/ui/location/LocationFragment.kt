package com.solrenix.ui.location

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.AutoCompleteTextView
import android.widget.Filter

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment

import com.google.android.gms.tasks.Tasks
import com.google.android.libraries.places.api.model.AutocompletePrediction
import com.google.android.libraries.places.api.model.Place
import com.google.android.libraries.places.api.net.FetchPlaceRequest
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsRequest
import com.google.android.libraries.places.api.net.PlacesClient
import com.solrenix.R
import app.core.autoCleared
import app.databinding.LocationSearchBinding
import app.di.Injectable
import app.prefs.PrefKey
import data.network.AnalyticsTracker
import location.autocomplete.LocationViewModel
import ui.progress.LoadState

import javax.inject.Inject

/**
 * Location search: the text field offers the place service's predictions, a picked place is saved
 * with an unknown elevation, and the button opens its forecast.
 */
class LocationFragment : Fragment(), Injectable {
    @Inject lateinit var onboardingStatus: PrefKey; @Inject lateinit var viewModelFactory: ViewModelProvider.Factory
    @Inject lateinit var placesClient: PlacesClient; lateinit var viewModel: LocationViewModel
    private var binding: LocationSearchBinding by autoCleared(this); private var pickedPlace: Place? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val dataBinding = DataBindingUtil.inflate<LocationSearchBinding>(inflater, R.layout.location_fragment, container, false)
        viewModel = ViewModelProvider(this, viewModelFactory).get(LocationViewModel::class.java)
        binding = dataBinding
        binding.lifecycleOwner = this
        binding.setClickHandler(View.OnClickListener { showForecast() })
        val search = dataBinding.root.findViewById<AutoCompleteTextView>(R.id.locationAutocomplete)!!
        val adapter = PredictionAdapter(search)
        search.setAdapter(adapter)
        search.setOnItemClickListener { _, _, position, _ -> pickedPlace = null
            val fields = listOf(Place.Field.ID, Place.Field.NAME, Place.Field.LAT_LNG)
            placesClient.fetchPlace(FetchPlaceRequest.newInstance(adapter.predictions[position].placeId, fields)).addOnSuccessListener { savePlace(it.place) } }
        return dataBinding.root
    }

    /** Saves the place with an unknown elevation (-1), which the forecast then asks for. */
    private fun savePlace(place: Place) {
        val latLng = place.latLng ?: return
        with(viewModel.locationRepository) {
            locationPrefs.saveLocation(latLng.latitude, latLng.longitude, -1.0, place.name ?: "")
            locationLive.value = locationPrefs }
        pickedPlace = place
    }

    private fun showForecast() {
        val search = binding.root.findViewById<AutoCompleteTextView>(R.id.locationAutocomplete)!!
        // Without a place picked from the current text the screen stays; a picked place is already saved.
        if (pickedPlace == null || search.text.isBlank()) return
        val status = with(onboardingStatus) { preferences.getInt(key, defaultValue) }
        onboardingStatus.preferences.edit().putInt(onboardingStatus.key, LoadState.COMPLETED.ordinal).apply()
        viewModel.locationRepository.event.logEvent(if (status == LoadState.COMPLETED.ordinal) AnalyticsTracker.AnalyticsEvent.CHANGE_LOCATION else AnalyticsTracker.AnalyticsEvent.SET_LOCATION)
        NavHostFragment.findNavController(this).navigate(R.id.action_locationFragment_to_evapotranspirationForecastFragment)
    }

    /** Offers the predictions for the typed text; the filter asks the place service off the main thread. */
    inner class PredictionAdapter(search: AutoCompleteTextView) : ArrayAdapter<String>(search.context, android.R.layout.simple_dropdown_item_1line) {
        var predictions: List<AutocompletePrediction> = emptyList()
        override fun getFilter(): Filter = object : Filter() {
            override fun performFiltering(text: CharSequence?): FilterResults = FilterResults().apply {
                if (!text.isNullOrBlank()) {
                    val task = placesClient.findAutocompletePredictions(FindAutocompletePredictionsRequest.builder().setQuery(text.toString()).build())
                    // Where the filter runs on the main thread (Robolectric), Tasks.await refuses: a finished task is read at once.
                    values = (if (task.isComplete) task.result else Tasks.await(task))?.autocompletePredictions
                } }
            @Suppress("UNCHECKED_CAST")
            override fun publishResults(text: CharSequence?, results: FilterResults?) {
                // New text drops an earlier pick.
                pickedPlace = null; predictions = results?.values as List<AutocompletePrediction>? ?: emptyList()
                clear(); addAll(predictions.map { it.getFullText(null).toString() }); notifyDataSetChanged() }
        }
    }
}
