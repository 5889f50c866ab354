/*
 * Operator getValue and setValue pair that lets implementations such as ObservableProperty act as
 * delegates with by.
 */
package property

import kotlin.reflect.KProperty

interface ReadWriteProperty<T, V> {
    operator fun getValue(thisRef: T, property: KProperty<*>): V

    operator fun setValue(thisRef: T, property: KProperty<*>, value: V)
}
