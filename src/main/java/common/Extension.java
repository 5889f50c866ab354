package common;

/** Marker for classes that only hold static extension helpers. */
public interface Extension {
}
