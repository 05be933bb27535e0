/*
 * Builds the week forecast page. It inflates week_forcast_fragment with a WeatherViewHelperHolder
 * binding component, binds the activity-scoped EvapotranspirationViewModel, and sets a zero-based
 * position from the section_number argument. Creating the view without an attached activity
 * throws. The root view's tag carries the same position for code that sees only the page view.
 */
package app.forecast2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.core.autoCleared
import app.weather.ui.WeatherViewHelperHolder
import app.databinding.ResultBindingBase
import app.di.Injectable
import androidx.databinding.DataBindingComponent
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import com.solrenix.R
import javax.inject.Inject

class WeekForecastFragment : Fragment(), Injectable {
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    var binding: ResultBindingBase by autoCleared(this)
    var dataBindingComponent: DataBindingComponent = WeatherViewHelperHolder(this)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?): View? {
        val viewBind = DataBindingUtil.inflate(
            inflater, R.layout.week_forcast_fragment, container, false,
            dataBindingComponent
        ) as ResultBindingBase
        // The field is assigned first because the block below reads binding, not viewBind. Setting
        // the lifecycle owner lets LiveData bindings in the layout refresh.
        viewBind.also { binding = it }.setLifecycleOwner(this)
        binding.let {
            activity?.let { act ->
                // Look up the view model in the activity's store, creating it with the factory if absent.
                // Null for local and anonymous classes, which cannot be stored by name.
                val canonicalName = EvapotranspirationViewModel::class.java.canonicalName
                    ?: throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
                // This is the same key that the default get(Class) lookup uses, so other fragments
                // of this activity receive this same view model.
                val key = "androidx.lifecycle.ViewModelProvider.DefaultKey:$canonicalName"
                val viewModel: EvapotranspirationViewModel? = ViewModelProvider(act, viewModelFactory).get(key, EvapotranspirationViewModel::class.java)
                if (viewModel != null) {
                    it.setViewModel(viewModel)
                    val args = arguments
                    // Positions arrive 1-based and are lowered by one. Missing arguments give 1,
                    // then 0. A bundle without the key gives 0, then -1.
                    var position: Int = DEFAULT_ARG_SECTION_NUMBER
                    if (args != null) {
                        position = args.getInt(ARG_SECTION_NUMBER)
                    }
                    position--
                    binding.setPosition(position)
                    viewBind.root.tag = position
                    return viewBind.root
                }
            }
            throw Exception("Invalid Activity")
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        const val ARG_SECTION_NUMBER = "section_number"
        private val DEFAULT_ARG_SECTION_NUMBER = 1
    }
}
