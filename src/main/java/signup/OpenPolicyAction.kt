/*
 * Invoking it reads the policy URL from the fragment's string resources and opens it through the
 * fragment.
 */
package signup

import la.unum.design.R
import la.unum.design.auth.view.signup.SignUpFragment
import la.unum.design.core.extension.openUrl

class OpenPolicyAction(private val fragment: SignUpFragment) : (() -> Unit) {

    override fun invoke() {
        val policyUrl: String = fragment.getString(R.string.url_policy)
        fragment.openUrl(policyUrl)
    }

}
