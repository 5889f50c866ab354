/*
 * Collects the user stream from the use case's userRepository into SetupBranchCollector until
 * cancelled, and swallows any other failure.
 */
package app.usecase

import java.util.concurrent.CancellationException

class SetupBranchContinuation(
    private val useCase: SetupBranchUseCase,
) {

    @OptIn(kotlinx.coroutines.InternalCoroutinesApi::class)
    suspend fun invoke() {
        try {
            val collector = SetupBranchCollector()
            val flow = useCase.userRepository.observe()
            flow.collect(collector)
        } catch (e: CancellationException) {
            // Rethrown so that cancelling the caller still ends collection.
            throw e
        } catch (e: Throwable) {
            // Failures are ignored
        }
    }
}
