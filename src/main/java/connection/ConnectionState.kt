package connection

/** Whether a media item's content can be reached: loaded, not reachable now, or gone. */
enum class ConnectionState { OK, Disconnected, Missing }
