package unnamed

/** A string resource with its format arguments, resolved where it is shown. */
class TextResource(val id: Int, val args: Array<Any>)
