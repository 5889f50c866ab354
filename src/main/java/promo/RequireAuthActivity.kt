package promo

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment

/**
 * Runs [block] on the host activity, the one the billing flow is launched from; throws like
 * requireActivity when the fragment is not attached.
 */
inline fun Fragment.requireAuthActivity(block: AppCompatActivity.() -> Unit) =
    (requireActivity() as AppCompatActivity).block()
