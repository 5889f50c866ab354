/*
 * Declares, as extension functions on type marker interfaces, the queries and conversions that a
 * type algorithm needs, so that the algorithm can be written against markers without naming
 * concrete type classes. The interface extends TypeEqualityChecker, so any implementer must also
 * supply areEqualTypes. Its members cover three kinds of work: tests on a type (nullability,
 * flexibility, errors, captured and stub types), walking constructors, parameters and arguments,
 * and building new types through withNullability, captureFromArguments and intersectTypes. Only
 * signatures are given here, and an implementer defines what each one returns.
 */
package types

import kotlin.reflect.jvm.internal.impl.types.model.*
import kotlin.reflect.jvm.internal.impl.types.model.KotlinTypeMarker as TypeMarker

/**
 * Throughout this interface, TypeMarker refers to KotlinTypeMarker through the import alias.
 */
interface TypeSystemContext : TypeEqualityChecker {
    fun TypeConstructorMarker.supertypes(): Collection<TypeMarker>
    fun SimpleTypeMarker.isMarkedNullable(): Boolean
    fun TypeConstructorMarker.parametersCount(): Int
    fun DefinitelyNotNullTypeMarker.original(): SimpleTypeMarker
    fun SimpleTypeMarker.isStubType(): Boolean
    fun SimpleTypeMarker.isStubTypeForBuilderInference(): Boolean
    fun TypeMarker.lowerBoundIfFlexible(): SimpleTypeMarker
    fun TypeMarker.isError(): Boolean
    fun CapturedTypeConstructorMarker.projection(): TypeArgumentMarker
    fun TypeConstructorMarker.getParameter(index: Int): TypeParameterMarker
    fun captureFromArguments(type: SimpleTypeMarker, status: CaptureStatus): SimpleTypeMarker
    /**
     * When the receiver's static type is SimpleTypeMarker, overload resolution picks the more
     * specific typeConstructor on that receiver.
     */
    fun TypeMarker.typeConstructor(): TypeConstructorMarker
    fun SimpleTypeMarker.isSingleClassifierType(): Boolean
    fun TypeConstructorMarker.isIntersection(): Boolean
    fun TypeParameterMarker.hasRecursiveBounds(selfConstructor: TypeConstructorMarker): Boolean
    fun TypeMarker.isDynamic(): Boolean
    fun TypeMarker.makeDefinitelyNotNullOrNotNull(): TypeMarker
    fun TypeMarker.upperBoundIfFlexible(): SimpleTypeMarker
    /**
     * The result is nullable, so callers have to handle a null return.
     */
    fun SimpleTypeMarker.asDefinitelyNotNullType(): DefinitelyNotNullTypeMarker?
    fun TypeMarker.isNullableType(): Boolean
    fun TypeMarker.isFlexible(): Boolean
    fun CapturedTypeMarker.isOldCapturedType(): Boolean
    fun TypeConstructorMarker.getTypeParameterClassifier(): TypeParameterMarker?
    fun FlexibleTypeMarker.lowerBound(): SimpleTypeMarker
    fun TypeConstructorMarker.isClassTypeConstructor(): Boolean
    fun SimpleTypeMarker.asCapturedType(): CapturedTypeMarker?
    fun TypeConstructorMarker.isIntegerLiteralTypeConstructor(): Boolean
    /**
     * On a SimpleTypeMarker receiver this overload wins over the TypeMarker one and keeps the
     * SimpleTypeMarker result type.
     */
    fun SimpleTypeMarker.withNullability(nullable: Boolean): SimpleTypeMarker
    fun SimpleTypeMarker.isPrimitiveType(): Boolean
    fun SimpleTypeMarker.typeConstructor(): TypeConstructorMarker
    fun SimpleTypeMarker.fastCorrespondingSupertypes(constructor: TypeConstructorMarker): List<SimpleTypeMarker>
    fun TypeMarker.asSimpleType(): SimpleTypeMarker?
    fun FlexibleTypeMarker.asDynamicType(): DynamicTypeMarker?
    fun FlexibleTypeMarker.upperBound(): SimpleTypeMarker
    fun CapturedTypeMarker.isProjectionNotNull(): Boolean
    fun TypeMarker.isDefinitelyNotNullType(): Boolean
    fun TypeArgumentMarker.getType(): TypeMarker
    /**
     * A TypeArgumentArrayList statically typed as itself calls ArrayList's member get, because
     * Kotlin members take precedence over extensions, so this extension applies only through the
     * marker type.
     */
    fun TypeArgumentListMarker.get(index: Int): TypeArgumentMarker
    fun CapturedTypeMarker.lowerType(): TypeMarker?
    fun TypeArgumentListMarker.size(): Int
    fun areEqualTypeConstructors(c1: TypeConstructorMarker, c2: TypeConstructorMarker): Boolean
    fun TypeVariableTypeConstructorMarker.typeParameter(): TypeParameterMarker?
    fun TypeMarker.argumentsCount(): Int
    fun TypeConstructorMarker.isDenotable(): Boolean
    fun SimpleTypeMarker.possibleIntegerTypes(): Collection<TypeMarker>
    fun TypeMarker.isCapturedType(): Boolean
    fun SimpleTypeMarker.asArgumentList(): TypeArgumentListMarker
    fun TypeMarker.asFlexibleType(): FlexibleTypeMarker?
    fun TypeMarker.isUninferredParameter(): Boolean
    fun TypeMarker.hasFlexibleNullability(): Boolean
    fun SimpleTypeMarker.isIntegerLiteralType(): Boolean
    fun TypeArgumentMarker.getVariance(): Variance
    /**
     * This narrows the general typeConstructor result to CapturedTypeConstructorMarker, which also
     * gives access to projection.
     */
    fun CapturedTypeMarker.typeConstructor(): CapturedTypeConstructorMarker
    fun SimpleTypeMarker.getArgument(index: Int): TypeArgumentMarker
    fun TypeMarker.asTypeArgument(): TypeArgumentMarker
    fun TypeConstructorMarker.isAnyConstructor(): Boolean
    fun TypeArgumentMarker.isStarProjection(): Boolean
    /**
     * On a SimpleTypeMarker receiver, the more specific getArgument overload is chosen.
     */
    fun TypeMarker.getArgument(index: Int): TypeArgumentMarker
    fun TypeConstructorMarker.isNothingConstructor(): Boolean
    fun TypeMarker.withNullability(nullable: Boolean): TypeMarker
    fun TypeParameterMarker.getVariance(): Variance
    fun TypeConstructorMarker.isTypeParameterTypeConstructor(): Boolean
    fun CapturedTypeMarker.captureStatus(): CaptureStatus
    fun intersectTypes(types: List<TypeMarker>): TypeMarker
}
