package unnamed

/** Tells the screen to ask the user for a permission; its answer goes to onPermissionResult. */
class PermissionRequestEvent(val permission: String)
