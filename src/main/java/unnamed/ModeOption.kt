package unnamed

/** Light or dark colours: as the system is set, or always one of them. Stored by name. */
enum class ModeOption {
    SYSTEM,
    LIGHT,
    DARK
}
