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
import c.k.d_2
import c.k.e_2
import c.o.b0
import c.o.c0
import c.o.e0
import c.o.z
import com.solrenix.R
import javax.inject.Inject

/**
 * Shows the week's forecast, bound to the activity-scoped EvapotranspirationViewModel.
 */
class WeekForecastFragment : Fragment(), Injectable {
    @Inject
    lateinit var viewModelFactory: b0
    var binding: ResultBindingBase by autoCleared(this)
    var dataBindingComponent: d_2 = WeatherViewHelperHolder(this)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?): View? {
        val viewBind = e_2.b(
            inflater, R.layout.week_forcast_fragment, container, false,
            dataBindingComponent
        ) as ResultBindingBase
        viewBind.also { binding = it }.setLifecycleOwner(this)
        binding.let {
            activity?.let { act ->
                val factory = viewModelFactory
                // Look up the view model in the activity's store, creating it with the factory if absent.
                val viewModelStore = act.viewModelStore
                // Null for local and anonymous classes, which cannot be stored by name.
                val canonicalName = EvapotranspirationViewModel::class.java.canonicalName
                    ?: throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
                // Matches ViewModelProvider's default key, so every fragment here shares one view
                // model per activity.
                val key = "androidx.lifecycle.ViewModelProvider.DefaultKey:$canonicalName"
                var storedViewModel: z? = viewModelStore.a[key]
                if (EvapotranspirationViewModel::class.java.isInstance(storedViewModel)) {
                    if (factory is e0) {
                        factory.a(storedViewModel)
                    }
                } else {
                    storedViewModel = if (factory is c0) {
                        factory.b(key, EvapotranspirationViewModel::class.java)
                    } else {
                        factory.create(EvapotranspirationViewModel::class.java)
                    }
                    // Any entry of another type under this key is replaced, and its onCleared is
                    // called.
                    viewModelStore.a.put(key, storedViewModel)?.onCleared()
                }
                val viewModel = storedViewModel as EvapotranspirationViewModel?
                if (viewModel != null) {
                    it.viewModel = viewModel
                    val args = arguments
                    var position: Int = DEFAULT_ARG_SECTION_NUMBER
                    if (args != null) {
                        position = args.getInt(ARG_SECTION_NUMBER)
                    }
                    // Turns the 1-based section number into a 0-based position. Missing args yield
                    // 0, and args without the key yield -1.
                    position--
                    binding.position = position
                    // Must stay an Int. ClothesPageTransformer2 casts page tags to Int and moves
                    // images by it.
                    viewBind.root.tag = position
                    return viewBind.root
                }
            }
            // Reached when there is no activity or the stored view model is null.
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
