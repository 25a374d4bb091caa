package unnamed

/** Hands out ids. */
class IdGenerator
