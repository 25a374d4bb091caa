package unnamed;

import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;

import kotlin.coroutines.Continuation;

/**
 * Room's implementation of the scripts DAO.
 */
public final class ScriptDaoImpl implements ChainRepositoryContract {
    public final RoomDatabase database;
    public final Converters converters = new Converters();

    public ScriptDaoImpl(RoomDatabase database) {
        this.database = database;
    }

    @Override
    public final Object loadScript(int id, Continuation continuation) {
        return DBUtil.performSuspending(this.database, true, false, new DatabaseQueryTask(id, this, 3), continuation);
    }
}
