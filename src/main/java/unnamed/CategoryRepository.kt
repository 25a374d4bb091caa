package unnamed

/** The script categories (categories). */
class CategoryRepository(private val categoryDao: CategoryDao)
