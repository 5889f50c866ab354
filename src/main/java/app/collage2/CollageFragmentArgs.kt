package app.collage2

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * Navigation arguments of the collage fragment.
 *
 * @property row the row
 * @property column the column
 * @property position the position
 */
public data class CollageFragmentArgs(
	val row: Int,
	val column: Int,
	val position: String,
) : NavArgs {

	public companion object {

		/**
		 * Create args from Bundle
		 *
		 * @param bundle: Bundle
		 * @return NavArgs of Collage Fragment
		 */
		@JvmStatic
		public fun fromBundle(bundle: Bundle): CollageFragmentArgs {
			// The class loader is set before reading, so parcelable values unmarshal with this
			// app's classes.
			bundle.classLoader = CollageFragmentArgs::class.java.classLoader
			return CollageFragmentArgs(
					row = when {
						// containsKey is checked first because getInt returns 0 for an absent key.
						// A missing key throws, since there is no default.
						bundle.containsKey("row") -> bundle.getInt(
							"row"
						)
						else -> {
							throw IllegalArgumentException(
								"Required argument \"row\" is missing and does not have an android:defaultValue"
							)
						}
					},
					column = when {
						bundle.containsKey("column") -> bundle.getInt(
							"column",
						)
						else -> {
							throw IllegalArgumentException(
								"Required argument \"column\" is missing and does not have an android:defaultValue"
							)
						}
					},
					position = when {
						// A key that is present but holds null is rejected by the elvis check
						// below.
						bundle.containsKey("position") -> bundle.getString(
							"position"
						)
						else -> {
							throw IllegalArgumentException(
								"Required argument \"position\" is missing and does not have an android:defaultValue"
							)
						}
					} ?: throw IllegalArgumentException(
						"Argument \"position\" is marked as non-null but was passed a null value."
					)
			)

		}

	}

}
