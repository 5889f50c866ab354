/*
 * Wraps a class descriptor as a type provider whose type is the descriptor's default type, and
 * routes equality, hashing and printing through that descriptor.
 */
package app.typeref

import descriptors.ClassDescriptor
import types.TypeRef

// [original] is not used.
open class ClassTypeHolder(
    final override val classDescriptor: ClassDescriptor,
    original: ClassTypeHolder?
) : TypeProvider, HasClassDescriptor {

    val descriptor: ClassDescriptor = classDescriptor

    override val type: TypeRef
        get() = classDescriptor.defaultType

    /**
     * Only the descriptors are compared, so holders of different subclasses with the same
     * descriptor are equal, and a non-holder never is.
     */
    override fun equals(other: Any?): Boolean =
        classDescriptor == (other as? ClassTypeHolder)?.classDescriptor

    override fun hashCode(): Int = classDescriptor.hashCode()

    override fun toString(): String {
        return "Class{${classDescriptor.defaultType}}"
    }
}
