package types

import kotlin.reflect.jvm.internal.impl.types.model.*

/**
 * Plain list of type arguments that also satisfies TypeArgumentListMarker; size is only the
 * initial capacity.
 */
class TypeArgumentArrayList(size: Int) : ArrayList<TypeArgumentMarker>(size), TypeArgumentListMarker
