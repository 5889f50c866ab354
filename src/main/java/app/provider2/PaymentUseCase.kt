/*
 * Exposes a SpaceSyncRepository as a public property and defines no methods.
 */
package app.provider2

import app.account.repository.SpaceSyncRepository

class PaymentUseCase(
    val paymentRepository: SpaceSyncRepository
) {
}
