package logging

import timber.log.Timber

/**
 * The app's Timber tree: tags each line with the calling class, as DebugTree does.
 */
class AppLogTree : Timber.DebugTree()
