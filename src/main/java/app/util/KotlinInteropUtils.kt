/*
 * Gathers small stateless helpers: collection builders that pick compact singleton or empty forms,
 * lazy, Result and coroutine adapters that reach into Kotlin internals (hence the suppressed
 * visibility checks), JSON date and string readers, bounds checks and a binary search, a JSON path
 * formatter, and Dagger fragment injection. Injection searches parent fragments first, then the
 * host activity, then its application for an injector, and then hands the fragment to that
 * injector.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.util

import android.util.Log
import androidx.fragment.app.Fragment
import org.json.JSONObject
import dagger.android.HasAndroidInjector
import la.unum.design.core.extension.lifecycleActivity
import com.squareup.moshi.adapters.Rfc3339DateJsonAdapter
import kotlin.random.Random
import java.util.Collections
import java.util.Date
import kotlin.collections.builders.ListBuilder
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.createCoroutineUnintercepted
import kotlin.coroutines.intrinsics.intercepted

object KotlinInteropUtils {
    /**
     * Log tag that injectFragment checks with Log.isLoggable before it writes its debug message.
     */
    private const val TAG = "dagger.android.support"

    fun <K, V> pairToMap(pair: Pair<K, V>): Map<K, V> {
        // Returns an immutable one-entry map; put or remove on it throws
        // UnsupportedOperationException.
        return Collections.singletonMap(pair.first, pair.second)
    }

    fun <T> listOfNonEmpty(vararg elements: T): List<T> {
        // asList gives a fixed-size list view over the vararg array, so add or remove on it
        // throws.
        return if (elements.isNotEmpty()) elements.asList()
        else emptyList()
    }

    fun <T> mutableListOfElements(vararg elements: T): MutableList<T> {
        // Always returns a fresh ArrayList, so the caller may add or remove freely, even when no
        // elements were given.
        return if (elements.isEmpty()) ArrayList()
        else ArrayList(elements.asList())
    }

    fun <T> singletonList(i: T): MutableList<T> {
        // Despite the MutableList type, the result is an immutable Collections list; add, remove
        // or set throw UnsupportedOperationException.
        return Collections.singletonList(i)
    }

    fun <T> singletonListOrEmpty(element: T?): List<T> {
        // Null gives an empty list and any other value a one-element list, e.g. null gives [] and
        // 5 gives [5].
        return if (element != null) singletonList(element) else emptyList()
    }

    fun <T> listOfNotNullElements(vararg elements: T?): List<T> {
        val list = ArrayList<T>()
        // Keeps the order and drops only nulls; for (1, null, 2) the result is [1, 2].
        for (element in elements) {
            if (element != null) {
                list.add(element)
            }
        }
        return list
    }

    fun <T> optimizeReadOnlyList(list: List<T>): List<T> {
        // Empty and single-element lists are replaced by compact forms; larger lists are returned
        // as they are, not copied.
        return when (list.size) {
            0 -> emptyList()
            1 -> singletonList(list[0])
            else -> list
        }
    }

    fun <T> singletonSet(element: T): Set<T> {
        return Collections.singleton(element)
    }

    fun <T> optimizeReadOnlySet(set: Set<T>): Set<T> {
        return when (set.size) {
            0 -> emptySet()
            // The only element is read through the iterator, since a Set has no index.
            1 -> singletonSet(set.iterator().next())
            else -> set
        }
    }

    fun <T> lazyWithMode(
        mode: LazyThreadSafetyMode,
        initializer: () -> T
    ): Lazy<T> {
        // Each mode maps to the lazy mode of the same name; the when covers every enum constant,
        // so it needs no else branch.
        return when (mode) {
            LazyThreadSafetyMode.SYNCHRONIZED -> lazy(
                LazyThreadSafetyMode.SYNCHRONIZED,
                initializer
            )
            LazyThreadSafetyMode.PUBLICATION -> lazy(LazyThreadSafetyMode.PUBLICATION, initializer)
            LazyThreadSafetyMode.NONE -> lazy(LazyThreadSafetyMode.NONE, initializer)
        }
    }

    fun <T> synchronizedLazy(initializer: () -> T): Lazy<T> {
        // lazy without a mode uses SYNCHRONIZED, so the initializer runs at most once across
        // threads.
        return lazy(initializer)
    }

    fun throwOnFailure(result: Any?) {
        // Takes the boxed Result value as Any?; only a Result.Failure throws its stored exception,
        // and any other value, null included, passes.
        if (result is Result.Failure) {
            throw result.exception
        }
    }

    fun createFailure(exception: Throwable): Any {
        // Wraps the exception in Result's internal Failure box, which is the form throwOnFailure
        // recognises.
        return Result.Failure(exception)
    }

    fun <T> setOfNonEmpty(vararg elements: T): Set<T> {
        // toSet keeps first-seen order and drops duplicates, e.g. (a, b, a) gives {a, b}.
        return if (elements.isNotEmpty()) elements.toSet() else emptySet()
    }

    fun arrayOfNulls(i: Int): Array<Any> {
        require(i >= 0) { "capacity must be non-negative." }
        // The slots hold null at runtime despite the non-null element type, so callers must fill
        // each slot before reading it.
        return kotlin.arrayOfNulls<Any>(i) as Array<Any>
    }

    fun <K, V> singleEntryMap(map: Map<out K, V>): Map<K, V> {
        // Uses the first entry the iterator yields and ignores any later entries; an empty map
        // throws NoSuchElementException.
        return Collections.singletonMap(
            map.entries.iterator().next().key,
            map.entries.iterator().next().value
        )
    }

    fun createRandom(): Random {
        // Gets the platform's default Random through Kotlin internals, which this file's
        // suppressed visibility checks make reachable.
        return kotlin.internal.IMPLEMENTATIONS.defaultPlatformRandom()
    }

    fun addSuppressedException(
        fieldException: Throwable,
        cancellationException: Throwable
    ) {
        // Identity check, because Throwable.addSuppressed throws IllegalArgumentException when an
        // exception would suppress itself.
        if (fieldException !== cancellationException) {
            fieldException.addSuppressed(cancellationException)
        }
    }

    fun <R, T> createCoroutineUnintercepted(
        block: suspend R.() -> T,
        receiver: R,
        completion: Continuation<T>
    ): Continuation<Unit> {
        // The returned continuation has not started; resuming it with Unit runs block on receiver,
        // and the result goes to completion.
        return block.createCoroutineUnintercepted(receiver, completion)
    }

    fun <T> interceptedContinuation(continuation: Continuation<T>): Continuation<T> {
        // Wraps the continuation with the dispatcher from its context, so resuming it runs on that
        // dispatcher.
        return continuation.intercepted()
    }

    fun checkBounds(arraySize: Int, fromIndex: Int, toIndex: Int) {
        // An inverted range is reported first; for size 5, (3, 2) fails here, (-1, 2) fails on the
        // next check and (0, 6) fails on the last.
        if (fromIndex > toIndex) {
            throw IllegalArgumentException("fromIndex ($fromIndex) is greater than toIndex ($toIndex).")
        }
        if (fromIndex < 0) {
            throw IndexOutOfBoundsException("fromIndex ($fromIndex) is less than zero.")
        }
        if (toIndex > arraySize) {
            throw IndexOutOfBoundsException("toIndex ($toIndex) is greater than size ($arraySize).")
        }
    }

    fun parseDate(obj: JSONObject, jsonKey: String): Date {
        // Reads the key as an RFC 3339 string; a missing key throws JSONException, and the !!
        // throws if the adapter returns null.
        return Rfc3339DateJsonAdapter().fromJsonValue(obj.getString(jsonKey))!!
    }

    fun optDate(obj: JSONObject, name: String): Date? {
        // isNull is true both for a missing key and for JSON null, so either case gives null
        // rather than an exception.
        return if (obj.isNull(name)) null else parseDate(obj, name)
    }

    fun getNullableString(obj: JSONObject, name: String): String? {
        return if (obj.isNull(name)) null else obj.getString(name)
    }

    fun optNullableString(obj: JSONObject, name: String): String? {
        // has is false only for a missing key; a key that holds JSON null still yields null
        // through getNullableString.
        return if (obj.has(name)) getNullableString(obj, name) else null
    }

    fun parseDateMap(obj: JSONObject, dateKey: String): HashMap<String, Date?> {
        val map = HashMap<String, Date?>()

        // Every top-level value must be a JSON object, or getJSONObject throws; e.g.
        // {"a":{"end":date},"b":{}} with dateKey "end" gives a mapped to that date and b mapped to
        // null.
        val liveTimes = obj.keys()
        while (liveTimes.hasNext()) {
            val key = liveTimes.next()

            val expirationObject = obj.getJSONObject(key)
            map[key] = optDate(expirationObject, dateKey)
        }

        return map
    }

    fun compareNullable(a: Comparable<Any>?, b: Comparable<Any>?): Int {
        // Nulls sort first: two nulls give 0, a null a gives -1 and a null b gives 1, all before
        // compareTo is reached.
        if (a === b) return 0
        if (a == null) return -1
        if (b == null) return 1

        return a.compareTo(b)
    }

    fun <T> resetAt(value: Array<T?>, index: Int) {
        value[index] = null
    }

    fun <T> resetRange(value: Array<T?>, fromIndex: Int, toIndex: Int) {
        // fromIndex is inclusive and toIndex exclusive; nothing is bounds-checked here, so an
        // index outside the array throws ArrayIndexOutOfBoundsException.
        for (i in fromIndex until toIndex) {
            resetAt(value, i)
        }
    }

    fun checkToIndex(index: Int, size: Int) {
        // Only the upper bound is checked, and an index equal to size passes because toIndex is
        // exclusive.
        if (index > size) {
            throw IndexOutOfBoundsException("toIndex ($index) is greater than size ($size).")
        }
    }

    fun hashMapCapacity(expectedSize: Int): Int {
        // Sizes under 3 get one extra slot, larger ones are divided by the 0.75 load factor, e.g.
        // 10 gives 14 so ten entries fit without a resize, and 2^30 or more gives Int.MAX_VALUE.
        if (expectedSize < 3) {
            return expectedSize + 1
        }
        if (expectedSize < 1073741824) {
            return (expectedSize / 0.75f + 1.0f).toInt()
        }
        return Int.MAX_VALUE
    }

    /**
     * Uses the same thresholds as hashMapCapacity and differs only for negatives, where -1 gives
     * -1 here but 0 there.
     */
    fun mapCapacity(expectedSize: Int): Int {
        // negative sizes are passed through unchanged
        return if (expectedSize < 0) expectedSize
        else if (expectedSize < 3) expectedSize + 1
        else if (expectedSize < 1073741824) (expectedSize / 0.75f + 1.0f).toInt()
        else Int.MAX_VALUE
    }

    /**
     * comparison returns the sign of an element relative to the sought key, so the range must be
     * sorted consistently with it; the result is the found index or -(insertion point + 1).
     */
    fun <T> binarySearch(list: List<T>, fromIndex: Int = 0, toIndex: Int = list.size, comparison: (T) -> Int): Int {
        checkBounds(list.size, fromIndex, toIndex)
        var low = fromIndex
        var high = toIndex - 1
        while (low <= high) {
            val mid = (low + high).ushr(1) // safe from overflows
            val midVal = list[mid]
            val cmp = comparison(midVal)
            when {
                cmp < 0 -> low = mid + 1
                cmp > 0 -> high = mid - 1
                else -> return mid // key found
            }
        }
        // low is the insertion point; seeking 4 in [1, 3, 5] moves low from 0 to 2, after which
        // high drops to 1, so the result is -3.
        return -(low + 1) // key not found
    }

    fun <E> finalizeBuilder(list: MutableList<E>): List<E> {
        // The list must be a ListBuilder instance; any other MutableList throws
        // ClassCastException.
        return (list as ListBuilder<E>).build()
    }

    fun throwIndexOverflow(): Nothing {
        throw ArithmeticException("Index overflow has happened.")
    }

    fun <T> getLastIndex(list: List<T>): Int {
        // An empty list gives -1.
        return list.size - 1
    }

    fun <T> requireNonNullWithMessage(obj: T?, message: String, clazz: Any?): T {
        if (obj == null) {
            // The template is inspected only when obj is null: exactly one %s is replaced by
            // clazz's canonical name and thrown as NullPointerException, while zero or several
            // placeholders throw IllegalArgumentException instead.
            if (!message.contains("%s")) {
                throw IllegalArgumentException("errorMessageTemplate has no format specifiers")
            }
            // indexOf equal to lastIndexOf means the placeholder occurs exactly once.
            if (message.indexOf("%s") == message.lastIndexOf("%s")) {
                val canonicalName = (clazz as Class<*>).canonicalName
                throw NullPointerException(message.replace("%s", canonicalName))
            }
            throw IllegalArgumentException("errorMessageTemplate has more than one format specifier")
        }
        return obj
    }

    fun <T> requireNonNullInstance(obj: T?, clazz: Class<T>) {
        if (obj == null) {
            // The message is the class's canonical name followed by " must be set", e.g. "Foo must
            // be set".
            throw IllegalStateException(clazz.canonicalName + " must be set")
        }
    }

    fun <T> copyOfUninitializedElements(array: Array<T>, newSize: Int): Array<T> {
        // copyOf pads with nulls when newSize is larger and truncates when it is smaller; padded
        // slots are null despite T's type.
        return array.copyOf(newSize) as Array<T>
    }

    fun getPath(stackSize: Int, stack: IntArray, pathNames: Array<String?>, pathIndices: IntArray): String {
        // Reads only the first stackSize entries of the parallel arrays, e.g. scopes [3, 1] with
        // name "items" and index 2 give $.items[2]; other scope values add nothing, and a null
        // name leaves a bare dot.
        val builder = StringBuilder().append('$')
        for (i in 0 until stackSize) {
            val scope = stack[i]
            // scopes 1 and 2 append the index, scopes 3 to 5 the name
            if (scope == 1 || scope == 2) {
                builder.append('[')
                builder.append(pathIndices[i])
                builder.append(']')
            } else if (scope == 3 || scope == 4 || scope == 5) {
                builder.append('.')
                if (pathNames[i] != null) {
                    builder.append(pathNames[i])
                }
            }
        }
        return builder.toString()
    }

    // region Android Entry Points

    private fun findHasAndroidInjector(fragment: Fragment): HasAndroidInjector {
        // Nearest parent fragment first, then the host activity, then its application; the first
        // that is HasAndroidInjector wins.
        var parentFragment: Fragment? = fragment
        while (true) {
            // Each pass steps up one parent, so the first candidate checked is the direct parent,
            // not the fragment itself.
            parentFragment = parentFragment?.parentFragment
            if (parentFragment == null) {
                val activity = fragment.lifecycleActivity
                if (activity is HasAndroidInjector) {
                    return activity
                }
                // A null activity makes the !! throw NullPointerException before the error below
                // is reached.
                if (activity!!.application is HasAndroidInjector) {
                    return activity.application as HasAndroidInjector
                }
                // Reached only when no parent fragment, the activity or its application is a
                // HasAndroidInjector.
                throw IllegalArgumentException(
                    String.format(
                        "No injector was found for %s",
                        fragment.javaClass.canonicalName,
                    )
                )
            }
            if (parentFragment is HasAndroidInjector) {
                return parentFragment
            }
        }
    }

    fun injectFragment(fragment: Fragment) {
        val activity = findHasAndroidInjector(fragment)
        // The debug message is built only when DEBUG is loggable for this tag.
        if (Log.isLoggable(TAG, Log.DEBUG)) {
            Log.d(
                TAG,
                String.format(
                    "An injector for %s was found in %s",
                    fragment.javaClass.canonicalName,
                    activity.javaClass.canonicalName,
                )
            )
        }
        val injector = activity.androidInjector()
        // A null injector throws NullPointerException with the found host's class name in place of
        // %s.
        requireNonNullWithMessage(injector, "%s.androidInjector() returned null", activity.javaClass)
        injector.inject(fragment)
    }

    //endregion

}
