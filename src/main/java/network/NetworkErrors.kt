package network

import app.belletix.InstagramDataMapper

/** Whether this failure is a network error worth retrying (see InstagramDataMapper). */
fun Throwable.isRecoverableNetworkError(): Boolean =
    with(InstagramDataMapper) { this@isRecoverableNetworkError.isRecoverableNetworkError() }

/** False for a null error. */
@JvmName("isRecoverableNetworkErrorOrFalse")
fun isRecoverableNetworkError(e: Throwable?): Boolean = e?.isRecoverableNetworkError() == true
