package app.di

/**
 * Implemented by the application: hands out the core component (the ServiceLocator) to code that
 * is not injected.
 */
interface CoreComponentProvider {
    fun getServiceLocator(): ServiceLocator
}
