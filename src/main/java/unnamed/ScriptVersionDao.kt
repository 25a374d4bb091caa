package unnamed

/** Room DAO of the script_versions table. */
interface ScriptVersionDao
