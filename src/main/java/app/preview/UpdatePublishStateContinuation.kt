/*
 * Continuation for PreviewFragmentViewModel.updatePublishState: its fields hold that function's
 * saved state across suspension, and each resume stores the result and calls the function again
 * with this object.
 */
package app.preview

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class UpdatePublishStateContinuation(
    private val viewModel: PreviewFragmentViewModel,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {
    var savedState: Any? = null
    var savedValue: Any? = null
    var result: Any? = null
    var resumeLabel: Int = 0

    override fun invokeSuspend(value: Any?): Any? {
        result = value
        resumeLabel = resumeLabel or Int.MIN_VALUE
        return PreviewFragmentViewModel.updatePublishState(viewModel, null, this)
    }
}
