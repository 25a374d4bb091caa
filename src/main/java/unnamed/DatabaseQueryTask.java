package unnamed;

import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import io.github.solrora.termuxrunner.data.local.entity.AutomationEntity;

import java.util.Collection;
import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * The variant selects the task. 0 loads an automation by id. 2
 * forwards text with the number. 3 loads a script by id. Any other value inserts a collection into
 * a list at position number.
 */
public final class DatabaseQueryTask implements Function1 {
    public final int variant;
    public final int number;
    public final Object target;

    public DatabaseQueryTask(int i, Object obj, int i2) {
        this.variant = i2;
        this.number = i;
        this.target = obj;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unitValue = Unit.INSTANCE;
        switch (this.variant) {
            case 0: {
                AutomationDaoImpl da = (AutomationDaoImpl) this.target;
                SQLiteConnection _connection = (SQLiteConnection) obj;
                _connection.getClass();
                // The statement is closed in the finally block whether a row is found, missing, or
                // reading throws.
                SQLiteStatement _stmt = _connection.prepare("SELECT * FROM automations WHERE id = ?");
                AutomationEntity automationEntity;
                try {
                    // SQLite binding positions start at 1.
                    _stmt.bindLong(1, this.number);
                    // Columns are found by name, so the column order of SELECT * does not matter.
                    int index = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
                    int actionRelatedExpressionsImpl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "scriptId");
                    int wrapFirstTokensImpl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "label");
                    int wrapwrapFirstTokensAstHandler = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "type");
                    int lookAheadUntilImpl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "scheduledTimestamp");
                    int sequenceUntilImpl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "intervalMillis");
                    int genericErrorFallbackImpl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "daysOfWeek");
                    int alpha = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isEnabled");
                    int hasErrorInStyleDefinitionImpl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "runIfMissed");
                    int sizelastRunTimestamp = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "lastRunTimestamp");
                    int lastSIBasicInfor = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "lastExitCode");
                    int RangePhanifyTagImpl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "nextRunTimestamp");
                    int extractSlotsFromFilterImpl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "runtimeArgs");
                    int lookaheadMethodFunctionImpl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "runtimeEnv");
                    int truncatenoseImpl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "runtimePrefix");
                    int nideFloatImpl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "requireWifi");
                    int detectInitialAdvanceImpl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "requireCharging");
                    int LTWSotherBranchImpl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "batteryThreshold");
                    int multiLevelNegationDoubleImpl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "scheduledDayOfMonth");
                    int DateGuideImpl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "windowStartHour");
                    int FacTopHPimpl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "windowStartMinute");
                    int evaluateLeafImpl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "windowEndHour");
                    int DateImpl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "windowEndMinute");
                    int NavigableMapwrapentryWithIntegerTokenImpl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "randomDelayMinMillis");
                    int sequenceUntilImpl2 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "randomDelayMaxMillis");
                    int IINparserImpl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "automationCode");
                    // At most one row is read. When no row matches, the method returns null.
                    if (_stmt.step()) {
                        // Integer columns are read as long and narrowed with an (int) cast, so
                        // values outside int range wrap.
                        int i2 = (int) _stmt.getLong(index);
                        int i3 = (int) _stmt.getLong(actionRelatedExpressionsImpl);
                        String string = _stmt.getText(wrapFirstTokensImpl);
                        String string2 = _stmt.getText(wrapwrapFirstTokensAstHandler);
                        Converters converters = da.converters;
                        string2.getClass();
                        // Enum.valueOf throws IllegalArgumentException for an unknown name.
                        // Nothing here catches it, unlike the script query, which falls back to
                        // defaults.
                        AutomationType automationType = AutomationType.valueOf(string2);
                        long lookAheadUntilImpl2 = _stmt.getLong(lookAheadUntilImpl);
                        long sequenceUntilImpl3 = _stmt.getLong(sequenceUntilImpl);
                        String string3 = _stmt.getText(genericErrorFallbackImpl);
                        List daysOfWeek = converters.daysOfWeek(string3);
                        // Booleans are stored as integers; any nonzero value is true.
                        boolean z = (int) _stmt.getLong(alpha) != 0;
                        boolean z2 = (int) _stmt.getLong(hasErrorInStyleDefinitionImpl) != 0;
                        // Nullable columns are checked with isNull first, so SQL NULL becomes null
                        // rather than 0.
                        Long valueOf = _stmt.isNull(sizelastRunTimestamp) ? null : Long.valueOf(_stmt.getLong(sizelastRunTimestamp));
                        Integer valueOf2 = _stmt.isNull(lastSIBasicInfor) ? null : Integer.valueOf((int) _stmt.getLong(lastSIBasicInfor));
                        Long valueOf3 = _stmt.isNull(RangePhanifyTagImpl) ? null : Long.valueOf(_stmt.getLong(RangePhanifyTagImpl));
                        String string4 = _stmt.isNull(extractSlotsFromFilterImpl) ? null : _stmt.getText(extractSlotsFromFilterImpl);
                        String string5 = _stmt.getText(lookaheadMethodFunctionImpl);
                        Map envVars = converters.toStringMap(string5);
                        String runtimePrefix = _stmt.isNull(truncatenoseImpl) ? null : _stmt.getText(truncatenoseImpl);
                        boolean z4 = (int) _stmt.getLong(nideFloatImpl) != 0;
                        boolean z5 = (int) _stmt.getLong(detectInitialAdvanceImpl) != 0;
                        int i4 = (int) _stmt.getLong(LTWSotherBranchImpl);
                        Integer valueOf4 = _stmt.isNull(multiLevelNegationDoubleImpl) ? null : Integer.valueOf((int) _stmt.getLong(multiLevelNegationDoubleImpl));
                        int i5 = (int) _stmt.getLong(DateGuideImpl);
                        int i6 = (int) _stmt.getLong(FacTopHPimpl);
                        int i7 = (int) _stmt.getLong(evaluateLeafImpl);
                        int i8 = (int) _stmt.getLong(DateImpl);
                        Long valueOf5 = _stmt.isNull(NavigableMapwrapentryWithIntegerTokenImpl) ? null : Long.valueOf(_stmt.getLong(NavigableMapwrapentryWithIntegerTokenImpl));
                        Long valueOf6 = _stmt.isNull(sequenceUntilImpl2) ? null : Long.valueOf(_stmt.getLong(sequenceUntilImpl2));
                        String automationCode = _stmt.isNull(IINparserImpl) ? null : _stmt.getText(IINparserImpl);
                        // Arguments are grouped by type, not by column order, and must match
                        // AutomationEntity's constructor.
                        automationEntity = new AutomationEntity(i2, i3, i4, i5, i6, i7, i8, lookAheadUntilImpl2, sequenceUntilImpl3, automationType, valueOf2, valueOf4, valueOf, valueOf3, valueOf5, valueOf6, string, string4, runtimePrefix, automationCode, daysOfWeek, envVars, z, z2, z4, z5);
                    } else {
                        automationEntity = null;
                    }
                } finally {
                    _stmt.close();
                }
                return automationEntity;
            }
            case 2: {
                Function2 function2 = (Function2) this.target;
                String text = (String) obj;
                text.getClass();
                // The number is passed first, then the text, which must be non-null.
                function2.invoke(this.number, text);
                return unitValue;
            }
            case 3: {
                ScriptDaoImpl queries = (ScriptDaoImpl) this.target;
                SQLiteConnection _connection2 = (SQLiteConnection) obj;
                _connection2.getClass();
                SQLiteStatement _stmt2 = _connection2.prepare("SELECT * FROM scripts WHERE id = ?");
                ScriptEntity scriptEntity;
                try {
                    _stmt2.bindLong(1, this.number);
                    int index2 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt2, "id");
                    int childNameRequiredImpl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt2, "name");
                    int nbufrifExpectedImpl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt2, "codePages");
                    int RangePHwithTokenImpl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt2, "page_names");
                    int getNumberInfixImpl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt2, "interpreter");
                    int navigateToNodeSequenceImpl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt2, "fileExtension");
                    int prefixTokenTokenImpl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt2, "commandPrefix");
                    int jexlBinopImpl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt2, "runInBackground");
                    int handleLJwrapEndVariableImpl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt2, "openNewSession");
                    int parentSequenceImpl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt2, "executionParams");
                    int concatTokensUntilMarkerImpl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt2, "iconPath");
                    int extractGeneratedVariableImpl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt2, "envVars");
                    int sizekeepSessionOpen = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt2, "keepSessionOpen");
                    int nbufrprotectedImpl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt2, "useHeartbeat");
                    int initializeFieldNumberImpl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt2, "heartbeatTimeout");
                    int jexlContextImpl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt2, "heartbeatInterval");
                    int cnjexlFalseImpl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt2, "categoryId");
                    int sequenceRestrictionsImpl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt2, "orderIndex");
                    int jexlParamsImpl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt2, "notifyOnResult");
                    int TOUTIleArgsImpl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt2, "interactionMode");
                    int jexlFalseImpl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt2, "argumentPresets");
                    int jexlTrueImpl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt2, "prefixPresets");
                    int getErrorImpl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt2, "envVarPresets");
                    int getNameTokensImpl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt2, "adbCode");
                    int CheckAuthImpl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt2, "notificationActions");
                    int checkSingleStringIntegerImpl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt2, "foregroundSessionBehavior");
                    int wrapChildSequenceImpl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt2, "reuseSession");
                    // No matching row yields null.
                    if (_stmt2.step()) {
                        int i10 = (int) _stmt2.getLong(index2);
                        String string6 = _stmt2.getText(childNameRequiredImpl);
                        String string7 = _stmt2.getText(nbufrifExpectedImpl);
                        Converters converters2 = queries.converters;
                        // List and map columns are stored as text and parsed through the
                        // converters.
                        List list6 = converters2.toStringList(string7);
                        List list7 = converters2.toStringList(_stmt2.getText(RangePHwithTokenImpl));
                        String string8 = _stmt2.getText(getNumberInfixImpl);
                        String string9 = _stmt2.getText(navigateToNodeSequenceImpl);
                        String string10 = _stmt2.getText(prefixTokenTokenImpl);
                        boolean z6 = (int) _stmt2.getLong(jexlBinopImpl) != 0;
                        boolean z7 = (int) _stmt2.getLong(handleLJwrapEndVariableImpl) != 0;
                        String string11 = _stmt2.getText(parentSequenceImpl);
                        String string12 = _stmt2.isNull(concatTokensUntilMarkerImpl) ? null : _stmt2.getText(concatTokensUntilMarkerImpl);
                        Map envVars2 = converters2.toStringMap(_stmt2.getText(extractGeneratedVariableImpl));
                        boolean z8 = (int) _stmt2.getLong(sizekeepSessionOpen) != 0;
                        boolean z9 = (int) _stmt2.getLong(nbufrprotectedImpl) != 0;
                        long lookAheadUntilImpl3 = _stmt2.getLong(initializeFieldNumberImpl);
                        long sequenceUntilImpl4 = _stmt2.getLong(jexlContextImpl);
                        Integer valueOf7 = _stmt2.isNull(cnjexlFalseImpl) ? null : Integer.valueOf((int) _stmt2.getLong(cnjexlFalseImpl));
                        int i11 = (int) _stmt2.getLong(sequenceRestrictionsImpl);
                        boolean z10 = (int) _stmt2.getLong(jexlParamsImpl) != 0;
                        String string14 = _stmt2.getText(TOUTIleArgsImpl);
                        string14.getClass();
                        InteractionMode interactionMode2;
                        // An unknown interaction mode falls back to NONE instead of failing the
                        // load.
                        try {
                            interactionMode2 = InteractionMode.valueOf(string14);
                        } catch (Exception e) {
                            interactionMode2 = InteractionMode.NONE;
                        }
                        List list8 = converters2.toStringList(_stmt2.getText(jexlFalseImpl));
                        List list9 = converters2.toStringList(_stmt2.getText(jexlTrueImpl));
                        List list10 = converters2.toStringList(_stmt2.getText(getErrorImpl));
                        String adbCode = _stmt2.isNull(getNameTokensImpl) ? null : _stmt2.getText(getNameTokensImpl);
                        List list12 = converters2.toActionList(_stmt2.getText(CheckAuthImpl));
                        String string15 = _stmt2.getText(checkSingleStringIntegerImpl);
                        string15.getClass();
                        ForegroundBehavior foregroundBehavior;
                        try {
                            // An unknown behaviour falls back to KEEP_OPEN.
                            foregroundBehavior = ForegroundBehavior.valueOf(string15);
                        } catch (Exception e2) {
                            foregroundBehavior = ForegroundBehavior.KEEP_OPEN;
                        }
                        boolean z11 = (int) _stmt2.getLong(wrapChildSequenceImpl) != 0;
                        // The argument order must match ScriptEntity's constructor, not the column
                        // order.
                        scriptEntity = new ScriptEntity(i10, i11, lookAheadUntilImpl3, sequenceUntilImpl4, foregroundBehavior, interactionMode2, valueOf7, string6, string8, string9, string10, string11, string12, adbCode, list6, list7, list8, list9, list10, list12, envVars2, z6, z7, z8, z9, z10, z11);
                    } else {
                        scriptEntity = null;
                    }
                } finally {
                    _stmt2.close();
                }
                return scriptEntity;
            }
            default: {
                Collection collection = (Collection) this.target;
                // Inserts at index number and returns whether the list changed. List.addAll throws
                // IndexOutOfBoundsException for an index outside 0..size.
                return ((List) obj).addAll(this.number, collection);
            }
        }
    }

    /**
     * Same as the other constructor with the first two arguments swapped.
     */
    public DatabaseQueryTask(Object obj, int i, int i2) {
        this.variant = i2;
        this.target = obj;
        this.number = i;
    }
}
