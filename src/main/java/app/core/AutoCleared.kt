package app.core

import androidx.fragment.app.Fragment
import com.solrenix.util.AutoClearedValue
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * A fragment property whose value is dropped when the fragment is destroyed, kept in an
 * AutoClearedValue; reading it before it is set or after destroy throws.
 */
@Suppress("UNCHECKED_CAST")
fun <T : Any> autoCleared(fragment: Fragment): ReadWriteProperty<Fragment, T> = object : ReadWriteProperty<Fragment, T> {
    private val holder = AutoClearedValue(fragment)
    override fun getValue(thisRef: Fragment, property: KProperty<*>): T = holder.getValue(thisRef, property) as T
    override fun setValue(thisRef: Fragment, property: KProperty<*>, value: T) = holder.setValue(thisRef, property, value)
}
