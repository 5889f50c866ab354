/*
 * Declares Placeholder, a subclass of Slot with no members of its own.
 */
package app.business.accounts

public class Placeholder : Slot()
