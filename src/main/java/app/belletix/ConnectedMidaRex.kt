/*
 * Supplies the account id that BelleTixAccountItemsFactory compares against each integration id.
 */
package app.belletix

interface ConnectedMidaRex {
    fun getAccountId(): String?
}
