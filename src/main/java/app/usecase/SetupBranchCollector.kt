package app.usecase

import io.branch.referral.Branch
import kotlinx.coroutines.flow.FlowCollector
import la.unum.design.core.domain.entity.User

class SetupBranchCollector : FlowCollector<User?> {

    /**
     * Runs on every emission, so each sign-in or sign-out switches the Branch identity.
     */
    override suspend fun emit(value: User?) {
        if (value != null) {
            // Signed-in user: identify the user in Branch
            Branch.getInstance().setIdentity(value.id)
        } else {
            // No user: log out of Branch
            Branch.getInstance().logout()
        }
    }
}
