/*
 * Marks a type provider that also exposes its class descriptor.
 */
package app.typeref

import descriptors.ClassDescriptor

interface HasClassDescriptor : TypeProvider {
    val classDescriptor: ClassDescriptor
}
