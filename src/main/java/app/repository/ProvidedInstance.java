package app.repository;

/**
 * What InstanceFactory provides: a new instance on each get(); nothing calls a member of it.
 */
public final class ProvidedInstance {
}
