package picker

import la.unum.design.grid.view.integration.option.ConnectSocialAccountItem

/** Told which Instagram business account the user picked in the accounts list. */
interface PickerListener {
    fun onAccountPicked(account: ConnectSocialAccountItem)
}
