package unnamed;

import java.util.Collection;
import java.util.List;
import java.util.Map;

/**
 * The variant selects the task. 0 loads an automation by id. 1 emits consecutive numbers. 2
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
        UnitValue unitValue = UnitValue.UNIT;
        switch (this.variant) {
            case 0: {
                AppDatabase2 da = (AppDatabase2) this.target;
                SQLiteConnection _connection = (SQLiteConnection) obj;
                _connection.getClass();
                // The statement is closed in the finally block whether a row is found, missing, or
                // reading throws.
                SupportSQLiteStatement _stmt = _connection.prepare("SELECT * FROM automations WHERE id = ?");
                AutomationEntity automationEntity;
                try {
                    // SQLite binding positions start at 1.
                    _stmt.bindLong(1, this.number);
                    // Columns are found by name, so the column order of SELECT * does not matter.
                    int index = CursorUtil.getColumnIndex(_stmt, "id");
                    int actionRelatedExpressionsImpl = CursorUtil.getColumnIndex(_stmt, "scriptId");
                    int wrapFirstTokensImpl = CursorUtil.getColumnIndex(_stmt, "label");
                    int wrapwrapFirstTokensAstHandler = CursorUtil.getColumnIndex(_stmt, "type");
                    int lookAheadUntilImpl = CursorUtil.getColumnIndex(_stmt, "scheduledTimestamp");
                    int sequenceUntilImpl = CursorUtil.getColumnIndex(_stmt, "intervalMillis");
                    int genericErrorFallbackImpl = CursorUtil.getColumnIndex(_stmt, "daysOfWeek");
                    int alpha = CursorUtil.getColumnIndex(_stmt, "isEnabled");
                    int hasErrorInStyleDefinitionImpl = CursorUtil.getColumnIndex(_stmt, "runIfMissed");
                    int sizelastRunTimestamp = CursorUtil.getColumnIndex(_stmt, "lastRunTimestamp");
                    int lastSIBasicInfor = CursorUtil.getColumnIndex(_stmt, "lastExitCode");
                    int RangePhanifyTagImpl = CursorUtil.getColumnIndex(_stmt, "nextRunTimestamp");
                    int extractSlotsFromFilterImpl = CursorUtil.getColumnIndex(_stmt, "runtimeArgs");
                    int lookaheadMethodFunctionImpl = CursorUtil.getColumnIndex(_stmt, "runtimeEnv");
                    int truncatenoseImpl = CursorUtil.getColumnIndex(_stmt, "runtimePrefix");
                    int nideFloatImpl = CursorUtil.getColumnIndex(_stmt, "requireWifi");
                    int detectInitialAdvanceImpl = CursorUtil.getColumnIndex(_stmt, "requireCharging");
                    int LTWSotherBranchImpl = CursorUtil.getColumnIndex(_stmt, "batteryThreshold");
                    int multiLevelNegationDoubleImpl = CursorUtil.getColumnIndex(_stmt, "scheduledDayOfMonth");
                    int DateGuideImpl = CursorUtil.getColumnIndex(_stmt, "windowStartHour");
                    int FacTopHPimpl = CursorUtil.getColumnIndex(_stmt, "windowStartMinute");
                    int evaluateLeafImpl = CursorUtil.getColumnIndex(_stmt, "windowEndHour");
                    int DateImpl = CursorUtil.getColumnIndex(_stmt, "windowEndMinute");
                    int NavigableMapwrapentryWithIntegerTokenImpl = CursorUtil.getColumnIndex(_stmt, "randomDelayMinMillis");
                    int sequenceUntilImpl2 = CursorUtil.getColumnIndex(_stmt, "randomDelayMaxMillis");
                    int IINparserImpl = CursorUtil.getColumnIndex(_stmt, "automationCode");
                    // At most one row is read. When no row matches, the method returns null.
                    if (_stmt.step()) {
                        // Integer columns are read as long and narrowed with an (int) cast, so
                        // values outside int range wrap.
                        int i2 = (int) _stmt.getLong(index);
                        int i3 = (int) _stmt.getLong(actionRelatedExpressionsImpl);
                        String string = _stmt.getString(wrapFirstTokensImpl);
                        String string2 = _stmt.getString(wrapwrapFirstTokensAstHandler);
                        TypeConverters converters = da.converters;
                        string2.getClass();
                        // Enum.valueOf throws IllegalArgumentException for an unknown name.
                        // Nothing here catches it, unlike the script query, which falls back to
                        // defaults.
                        AutomationType automationType = AutomationType.valueOf(string2);
                        long lookAheadUntilImpl2 = _stmt.getLong(lookAheadUntilImpl);
                        long sequenceUntilImpl3 = _stmt.getLong(sequenceUntilImpl);
                        String string3 = _stmt.getString(genericErrorFallbackImpl);
                        List daysOfWeek = converters.daysOfWeek(string3);
                        // Booleans are stored as integers; any nonzero value is true.
                        boolean z = (int) _stmt.getLong(alpha) != 0;
                        boolean z2 = (int) _stmt.getLong(hasErrorInStyleDefinitionImpl) != 0;
                        // Nullable columns are checked with isNull first, so SQL NULL becomes null
                        // rather than 0.
                        Long valueOf = _stmt.isNull(sizelastRunTimestamp) ? null : Long.valueOf(_stmt.getLong(sizelastRunTimestamp));
                        Integer valueOf2 = _stmt.isNull(lastSIBasicInfor) ? null : Integer.valueOf((int) _stmt.getLong(lastSIBasicInfor));
                        Long valueOf3 = _stmt.isNull(RangePhanifyTagImpl) ? null : Long.valueOf(_stmt.getLong(RangePhanifyTagImpl));
                        String string4 = _stmt.isNull(extractSlotsFromFilterImpl) ? null : _stmt.getString(extractSlotsFromFilterImpl);
                        String string5 = _stmt.getString(lookaheadMethodFunctionImpl);
                        Map envVars = converters.parseEnvVars(string5);
                        String runtimePrefix = _stmt.isNull(truncatenoseImpl) ? null : _stmt.getString(truncatenoseImpl);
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
                        String automationCode = _stmt.isNull(IINparserImpl) ? null : _stmt.getString(IINparserImpl);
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
            case 1: {
                FlowCollectorState collectorState = (FlowCollectorState) this.target;
                CollectorSink sink = (CollectorSink) obj;
                StateHolder holder = collectorState.holder;
                ContinuationTask task = ProviderErrors.currentContinuation();
                // The task may be null, and then the callback is null too.
                Function1 callback = task != null ? task.getCallback() : null;
                ProviderErrors.restore(task, ProviderErrors.saveState(task), callback);
                holder.getClass();
                int count = sink.count;
                // -1 means no count was set; fall back to 2.
                if (count == -1) {
                    count = 2;
                }
                // Example: number 10 with count -1 emits 10 and 11.
                for (int i9 = 0; i9 < count; i9++) {
                    sink.emit(this.number + i9);
                }
                return unitValue;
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
                ScriptQueries queries = (ScriptQueries) this.target;
                SQLiteConnection _connection2 = (SQLiteConnection) obj;
                _connection2.getClass();
                SupportSQLiteStatement _stmt2 = _connection2.prepare("SELECT * FROM scripts WHERE id = ?");
                ScriptEntity scriptEntity;
                try {
                    _stmt2.bindLong(1, this.number);
                    int index2 = CursorUtil.getColumnIndex(_stmt2, "id");
                    int childNameRequiredImpl = CursorUtil.getColumnIndex(_stmt2, "name");
                    int nbufrifExpectedImpl = CursorUtil.getColumnIndex(_stmt2, "codePages");
                    int RangePHwithTokenImpl = CursorUtil.getColumnIndex(_stmt2, "page_names");
                    int getNumberInfixImpl = CursorUtil.getColumnIndex(_stmt2, "interpreter");
                    int navigateToNodeSequenceImpl = CursorUtil.getColumnIndex(_stmt2, "fileExtension");
                    int prefixTokenTokenImpl = CursorUtil.getColumnIndex(_stmt2, "commandPrefix");
                    int jexlBinopImpl = CursorUtil.getColumnIndex(_stmt2, "runInBackground");
                    int handleLJwrapEndVariableImpl = CursorUtil.getColumnIndex(_stmt2, "openNewSession");
                    int parentSequenceImpl = CursorUtil.getColumnIndex(_stmt2, "executionParams");
                    int concatTokensUntilMarkerImpl = CursorUtil.getColumnIndex(_stmt2, "iconPath");
                    int extractGeneratedVariableImpl = CursorUtil.getColumnIndex(_stmt2, "envVars");
                    int sizekeepSessionOpen = CursorUtil.getColumnIndex(_stmt2, "keepSessionOpen");
                    int nbufrprotectedImpl = CursorUtil.getColumnIndex(_stmt2, "useHeartbeat");
                    int initializeFieldNumberImpl = CursorUtil.getColumnIndex(_stmt2, "heartbeatTimeout");
                    int jexlContextImpl = CursorUtil.getColumnIndex(_stmt2, "heartbeatInterval");
                    int cnjexlFalseImpl = CursorUtil.getColumnIndex(_stmt2, "categoryId");
                    int sequenceRestrictionsImpl = CursorUtil.getColumnIndex(_stmt2, "orderIndex");
                    int jexlParamsImpl = CursorUtil.getColumnIndex(_stmt2, "notifyOnResult");
                    int TOUTIleArgsImpl = CursorUtil.getColumnIndex(_stmt2, "interactionMode");
                    int jexlFalseImpl = CursorUtil.getColumnIndex(_stmt2, "argumentPresets");
                    int jexlTrueImpl = CursorUtil.getColumnIndex(_stmt2, "prefixPresets");
                    int getErrorImpl = CursorUtil.getColumnIndex(_stmt2, "envVarPresets");
                    int getNameTokensImpl = CursorUtil.getColumnIndex(_stmt2, "adbCode");
                    int CheckAuthImpl = CursorUtil.getColumnIndex(_stmt2, "notificationActions");
                    int checkSingleStringIntegerImpl = CursorUtil.getColumnIndex(_stmt2, "foregroundSessionBehavior");
                    int wrapChildSequenceImpl = CursorUtil.getColumnIndex(_stmt2, "reuseSession");
                    // No matching row yields null.
                    if (_stmt2.step()) {
                        int i10 = (int) _stmt2.getLong(index2);
                        String string6 = _stmt2.getString(childNameRequiredImpl);
                        String string7 = _stmt2.getString(nbufrifExpectedImpl);
                        TypeConverters converters2 = queries.converters;
                        // List and map columns are stored as text and parsed through the
                        // converters.
                        List list6 = converters2.parseStringList(string7);
                        List list7 = converters2.parseStringList(_stmt2.getString(RangePHwithTokenImpl));
                        String string8 = _stmt2.getString(getNumberInfixImpl);
                        String string9 = _stmt2.getString(navigateToNodeSequenceImpl);
                        String string10 = _stmt2.getString(prefixTokenTokenImpl);
                        boolean z6 = (int) _stmt2.getLong(jexlBinopImpl) != 0;
                        boolean z7 = (int) _stmt2.getLong(handleLJwrapEndVariableImpl) != 0;
                        String string11 = _stmt2.getString(parentSequenceImpl);
                        String string12 = _stmt2.isNull(concatTokensUntilMarkerImpl) ? null : _stmt2.getString(concatTokensUntilMarkerImpl);
                        Map envVars2 = converters2.parseEnvVars(_stmt2.getString(extractGeneratedVariableImpl));
                        boolean z8 = (int) _stmt2.getLong(sizekeepSessionOpen) != 0;
                        boolean z9 = (int) _stmt2.getLong(nbufrprotectedImpl) != 0;
                        long lookAheadUntilImpl3 = _stmt2.getLong(initializeFieldNumberImpl);
                        long sequenceUntilImpl4 = _stmt2.getLong(jexlContextImpl);
                        Integer valueOf7 = _stmt2.isNull(cnjexlFalseImpl) ? null : Integer.valueOf((int) _stmt2.getLong(cnjexlFalseImpl));
                        int i11 = (int) _stmt2.getLong(sequenceRestrictionsImpl);
                        boolean z10 = (int) _stmt2.getLong(jexlParamsImpl) != 0;
                        String string14 = _stmt2.getString(TOUTIleArgsImpl);
                        string14.getClass();
                        InteractionMode interactionMode2;
                        // An unknown interaction mode falls back to NONE instead of failing the
                        // load.
                        try {
                            interactionMode2 = InteractionMode.valueOf(string14);
                        } catch (Exception e) {
                            interactionMode2 = InteractionMode.NONE;
                        }
                        List list8 = converters2.parseStringList(_stmt2.getString(jexlFalseImpl));
                        List list9 = converters2.parseStringList(_stmt2.getString(jexlTrueImpl));
                        List list10 = converters2.parseStringList(_stmt2.getString(getErrorImpl));
                        String adbCode = _stmt2.isNull(getNameTokensImpl) ? null : _stmt2.getString(getNameTokensImpl);
                        List list12 = converters2.parseActions(_stmt2.getString(CheckAuthImpl));
                        String string15 = _stmt2.getString(checkSingleStringIntegerImpl);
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
