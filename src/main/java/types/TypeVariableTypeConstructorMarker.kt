package types

import kotlin.reflect.jvm.internal.impl.types.model.*

/**
 * Constructor of a type variable; typeParameter() on it may return null.
 */
interface TypeVariableTypeConstructorMarker : TypeConstructorMarker
