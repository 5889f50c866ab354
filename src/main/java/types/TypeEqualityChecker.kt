package types

/**
 * Equality of simple types; TypeSystemContext inherits this contract.
 */
interface TypeEqualityChecker {

    fun areEqualTypes(a: SimpleTypeMarker, b: SimpleTypeMarker): Boolean
}
