package types

/**
 * Constructor of a type variable; typeParameter() on it may return null.
 */
interface TypeVariableTypeConstructorMarker : TypeConstructorMarker
