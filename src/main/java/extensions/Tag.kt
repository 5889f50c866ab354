package extensions

import kotlin.reflect.KClass

/** A stable tag for a class (its full name), e.g. for fragment transactions. */
val KClass<*>.tag: String
    get() = java.name
