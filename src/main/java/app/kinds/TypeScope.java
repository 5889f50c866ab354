package app.kinds;

/**
 * Represents a Type context
 */
public enum TypeScope {

    SUPERTYPE,
    COMMON
}
