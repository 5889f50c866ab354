package app.ui.list

import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import event.flow.ConsumableEvent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.withContext
import la.unum.design.core.extension.launchWhenViewCreated

/**
 * Collects while [scope]'s lifecycle is at least started; [block] runs on Main and a newer value
 * cancels an unfinished one.
 */
fun <T> Flow<T>.collectWhenStarted(scope: LifecycleCoroutineScope, block: (T) -> Unit): Job =
    scope.launchWhenStarted {
        collectLatest { withContext(Dispatchers.Main) { block(it) } }
    }

/**
 * Collects in [fragment]'s view lifecycle, so collection stops when the view is destroyed.
 */
@Suppress("UNCHECKED_CAST")
fun <T> Flow<T>.collectWhenViewCreated(fragment: Fragment, block: (T) -> Unit): Job =
    fragment.launchWhenViewCreated {
        ViewCreatedCollector(this@collectWhenViewCreated) { block(it as T) }.collectValues()
    }

/**
 * Consumes events while [owner] (usually a view lifecycle owner) is at least started; each event
 * reaches [block] at most once.
 */
fun <T> Flow<ConsumableEvent<T>>.collectWhenViewLifecycleRunning(owner: LifecycleOwner, block: (T) -> Unit): Job =
    owner.lifecycleScope.launchWhenStarted {
        collect { event -> withContext(Dispatchers.Main) { event.consume(block) } }
    }
