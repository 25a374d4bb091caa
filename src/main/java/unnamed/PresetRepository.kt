package unnamed

/** The saved versions of scripts (script_versions). */
class PresetRepository(private val presetDao: PresetDao)
