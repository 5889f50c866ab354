package app.typeref;

import app.types.TypeRef;

/**
 * Provides a type.
 */
public interface TypeProvider {
    TypeRef getType();
}
