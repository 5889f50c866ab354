package types

/**
 * Constructor of a captured type; projection() returns the type argument it holds.
 */
interface CapturedTypeConstructorMarker : TypeConstructorMarker
