package unnamed

/** The app's log. */
class LogRepository(private val logStore: LogStore)
