package unnamed

/** Tells the screen to show a message. */
class MessageEvent(val message: TextResource)

/** Tells the screen to close. */
object CloseEvent
