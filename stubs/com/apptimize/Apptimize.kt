// Stand-in for the Apptimize experiments SDK (not served): no experiments run, so every variable keeps its default.
package com.apptimize

import android.content.Context
import java.util.UUID

object Apptimize {
    private val anonymousUserId = UUID.randomUUID().toString()
    private var customerUserId: String? = null

    @JvmStatic fun setup(context: Context, appKey: String) = Unit

    @JvmStatic fun getApptimizeAnonUserId(): String = anonymousUserId

    @JvmStatic fun setCustomerUserId(id: String?) {
        customerUserId = id
    }
}

class ApptimizeVar<T> private constructor(val name: String, private val defaultValue: T) {
    fun value(): T = defaultValue

    companion object {
        @JvmStatic fun createInteger(name: String, defaultValue: Int): ApptimizeVar<Int> = ApptimizeVar(name, defaultValue)
    }
}
