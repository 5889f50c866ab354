package common;

/**
 * Marker for classes that only hold static extension helpers (profile.AccountAvatarBinder); it
 * declares no members.
 */
public interface Extension {
}
