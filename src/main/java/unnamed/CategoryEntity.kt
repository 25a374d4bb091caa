package unnamed

/** One row of the categories table. */
data class CategoryEntity(val id: Int, val name: String, val orderIndex: Int)
