package inject;

/**
 * What FirstHelperProvider provides: a new instance on each get(); nothing calls a member of it.
 */
public final class FirstHelper {
}
