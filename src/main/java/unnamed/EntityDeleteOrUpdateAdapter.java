/*
 * Builds Room delete and update adapters whose SQL and parameter binding are chosen by queryKind.
 * createQuery and bind must agree: kinds 0 and 1 delete an automation or category by id, and kind
 * 2 updates a category. Any other value deletes a custom theme by id. Each bind call fills the
 * statement's 1-based placeholders from the entity passed in, and the entity's class must match
 * the kind or the cast throws.
 */
package unnamed;

import androidx.sqlite.SQLiteStatement;

import io.github.solrora.termuxrunner.data.local.entity.AutomationEntity;

public final class EntityDeleteOrUpdateAdapter extends androidx.room.EntityDeleteOrUpdateAdapter {
    public final int queryKind;

    public EntityDeleteOrUpdateAdapter(int queryKind) {
        super();
        this.queryKind = queryKind;
    }

    @Override
    public final String createQuery() {
        switch (this.queryKind) {
            case 0:
                return "DELETE FROM `automations` WHERE `id` = ?";
            case 1:
                return "DELETE FROM `categories` WHERE `id` = ?";
            case 2:
                // The id appears twice in this query: once in SET and once in WHERE.
                return "UPDATE OR ABORT `categories` SET `id` = ?,`name` = ?,`orderIndex` = ? WHERE `id` = ?";
            default:
                return "DELETE FROM `custom_themes` WHERE `id` = ?";
        }
    }

    @Override
    public final void bind(SQLiteStatement statement, Object obj) {
        switch (this.queryKind) {
            case 0:
                AutomationEntity automationEntity = (AutomationEntity) obj;
                statement.bindLong(1, automationEntity.getId());
                return;
            case 1:
                CategoryEntity category = (CategoryEntity) obj;
                statement.bindLong(1, category.getId());
                return;
            case 2:
                CategoryEntity updatedCategory = (CategoryEntity) obj;
                // Placeholders are numbered from 1, following their order in the query text.
                statement.bindLong(1, updatedCategory.getId());
                statement.bindText(2, updatedCategory.getName());
                statement.bindLong(3, updatedCategory.getOrderIndex());
                // The fourth placeholder is the WHERE id, bound to the same id as the SET, so the
                // row is matched by its own id.
                statement.bindLong(4, updatedCategory.getId());
                return;
            default:
                // The default kind binds the custom_themes delete to the theme's id.
                CustomThemeEntity theme = (CustomThemeEntity) obj;
                statement.bindLong(1, theme.getId());
                return;
        }
    }
}
