/*
 * Declares the single equality test on simple types that TypeSystemContext inherits.
 */
package types

import kotlin.reflect.jvm.internal.impl.types.model.*

interface TypeEqualityChecker {

    fun areEqualTypes(a: SimpleTypeMarker, b: SimpleTypeMarker): Boolean
}
