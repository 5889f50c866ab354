/*
 * Marks a type provider that also exposes a default type reference.
 */
package app.typeref

import types.TypeRef

interface HasDefaultType : TypeProvider {
    val defaultType: TypeRef
}
