package types

import kotlin.reflect.jvm.internal.impl.types.model.*

/**
 * Constructor of a captured type; projection() returns the type argument it holds.
 */
interface CapturedTypeConstructorMarker : TypeConstructorMarker
