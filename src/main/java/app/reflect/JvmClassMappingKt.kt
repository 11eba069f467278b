/*
 * Maps a KClass to its Java Class by casting it to ClassBasedDeclarationContainer and reading
 * jClass. That cast throws ClassCastException for a KClass with any other implementation.
 */
package app.reflect

import kotlin.jvm.internal.ClassBasedDeclarationContainer
import kotlin.reflect.KClass

/**
 * Returns jClass unchanged, so a primitive type yields its primitive class, unlike javaObjectType.
 */
@Suppress("UNCHECKED_CAST")
public fun <T : Any> KClass<T>.getJavaClass(): Class<T> = (this as ClassBasedDeclarationContainer).jClass as Class<T>

@Suppress("UNCHECKED_CAST")
/**
 * Returns the Java [Class] for this [KClass], using the wrapper class in place of a primitive type.
 */
public val <T : Any> KClass<T>.javaObjectType: Class<T>
    get() {
        val name = (this as ClassBasedDeclarationContainer).jClass
        if (!name.isPrimitive) return name as Class<T>

        // Primitive classes are matched by name to their wrapper: Int::class has a jClass named
        // "int", which maps to java.lang.Integer.
        return (when (name.name) {
            "boolean" -> java.lang.Boolean::class.java
            "char" -> java.lang.Character::class.java
            "byte" -> java.lang.Byte::class.java
            "short" -> java.lang.Short::class.java
            "int" -> java.lang.Integer::class.java
            "float" -> java.lang.Float::class.java
            "long" -> java.lang.Long::class.java
            "double" -> java.lang.Double::class.java
            "void" -> java.lang.Void::class.java
            else -> name
        }) as Class<T>
    }
