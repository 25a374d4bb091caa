package unnamed

/** One row of the automation_chains table: a named chain whose steps (JSON) follow an automation. */
data class AutomationChainEntity(val id: Int, val name: String, val triggerAutomationId: Int, val steps: String)
