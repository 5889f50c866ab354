/*
 * Holds a shared Guava TypeToken capturing the String type.
 */
package typetoken

import com.google.common.reflect.TypeToken

internal object TypeTokens {

	val STRING_TYPE = object : TypeToken<String>() {}
}
