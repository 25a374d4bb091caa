package unnamed

/** What to do when Termux reports the end of a run: success on "EXIT_OK", failure otherwise. */
class ExitCallbacks(@JvmField val onSuccess: () -> Unit, @JvmField val onFailure: () -> Unit)
