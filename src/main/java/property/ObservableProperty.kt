/*
 * Delegated property that keeps its value in memory, with change hooks. setValue passes the old
 * and new value to beforeChange; only when it returns true is the value stored, and afterChange is
 * then called. By default beforeChange accepts every change and afterChange does nothing.
 */
package property

import kotlin.reflect.KProperty

abstract class ObservableProperty<V>(initialValue: V) :
    ReadWriteProperty<Any?, V> {
    private var value: V = initialValue
    override fun getValue(thisRef: Any?, property: KProperty<*>): V {
        return value
    }

    protected open fun beforeChange(property: KProperty<*>, oldValue: V, newValue: V): Boolean = true

    protected open fun afterChange(property: KProperty<*>, oldValue: V, newValue: V) {}

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: V) {
        val oldValue = this.value
        // When beforeChange returns false, the stored value stays as it was and afterChange is not
        // called. Example: a veto on setting 5 over 3 leaves getValue returning 3.
        if (beforeChange(property, oldValue, value)) {
            this.value = value
            // afterChange runs after the new value is stored, so reading the property inside it
            // already returns the new value.
            afterChange(property, oldValue, value)
        }
    }
}
