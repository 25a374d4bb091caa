package unnamed

/** Room DAO of the categories table. */
interface CategoryDao {
    suspend fun getAllCategories(): List<CategoryEntity>

    suspend fun insertCategory(category: CategoryEntity): Long

    suspend fun updateCategory(category: CategoryEntity)

    suspend fun deleteCategory(category: CategoryEntity)
}
