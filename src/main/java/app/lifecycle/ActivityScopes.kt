package app.lifecycle

import android.content.ContextWrapper
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewTreeLifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import kotlinx.coroutines.CoroutineScope

/**
 * Lookups of the scopes and owners a view, fragment or view model runs in.
 */
object ActivityScopes {
    /** The owner's lifecycle scope, cancelled when the owner is destroyed. */
    fun scopeOf(owner: LifecycleOwner): LifecycleCoroutineScope = owner.lifecycleScope

    /** The view model's scope, cancelled when the view model is cleared. */
    fun scopeOf(viewModel: ViewModel): CoroutineScope = viewModel.viewModelScope

    /**
     * The view's tree lifecycle owner, else the first LifecycleOwner among its context and the
     * contexts it wraps; null when there is none.
     */
    fun findLifecycleOwner(view: View): LifecycleOwner? =
        ViewTreeLifecycleOwner.get(view)
            ?: generateSequence(view.context) { (it as? ContextWrapper)?.baseContext }
                .firstOrNull { it is LifecycleOwner } as LifecycleOwner?

    fun findNavController(fragment: Fragment): NavController = NavHostFragment.findNavController(fragment)

    /** The activity hosting the fragment; throws when it is not attached. */
    fun ActivityOfWrapFromFragment(fragment: Fragment): FragmentActivity = fragment.requireActivity()
}
