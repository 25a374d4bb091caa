package unnamed

/** The script categories (categories). */
class CategoryRepository(private val categoryDao: CategoryDao) {
    suspend fun getCategories(): List<CategoryEntity> = categoryDao.getAllCategories().sortedBy { it.orderIndex }

    /** Adds a category after the others; its id. */
    suspend fun addCategory(name: String): Int = categoryDao.insertCategory(CategoryEntity(0, name, categoryDao.getAllCategories().size)).toInt()

    suspend fun renameCategory(category: CategoryEntity, name: String) = categoryDao.updateCategory(category.copy(name = name))

    /** Deletes the category; its scripts are then shown under All only. */
    suspend fun deleteCategory(category: CategoryEntity) = categoryDao.deleteCategory(category)
}
