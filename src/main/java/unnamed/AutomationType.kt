package unnamed

/** How an automation is scheduled; stored in the automations table by name. */
enum class AutomationType {
    ONE_TIME,
    PERIODIC,
    MONTHLY,
    TIME_WINDOW,
    RANDOM_DELAY,
    WEEKLY
}
