package unnamed

/** Room DAO of the automation_chains table. */
interface AutomationChainDao
