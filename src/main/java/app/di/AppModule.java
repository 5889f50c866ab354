package app.di;

/**
 * The core component's module instance; its bindings are built inside AppComponentImpl.
 */
public final class AppModule {
}
