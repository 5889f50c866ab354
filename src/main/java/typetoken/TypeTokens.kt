package typetoken

import reflection.Types

internal object TypeTokens {

	/**
	 * An anonymous subclass keeps its type argument in its superclass signature at runtime.
	 */
	val STRING_TYPE = object : Types.Token<Any>() {}
}
