package list

/**
 * Marker implemented by screens that take part in the space flows (InstagramAccountsPickerFragment);
 * it declares no members.
 */
interface SpaceCreateProgressProvider
