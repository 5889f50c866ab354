package inject;

/**
 * What SecondHelperProvider provides: a new instance on each get(); nothing calls a member of it.
 */
public final class SecondHelper {
}
