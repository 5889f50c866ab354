/*
 * Wraps a Moshi instance typed by T and defines no operations of its own.
 */
package app.grid3

import com.squareup.moshi.Moshi

class MoshiUseCase<T>(
    val moshi: Moshi,
)
