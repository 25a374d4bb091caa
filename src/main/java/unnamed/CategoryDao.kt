package unnamed

/** Room DAO of the categories table. */
interface CategoryDao
