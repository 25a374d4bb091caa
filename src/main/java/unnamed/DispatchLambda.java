/*
 * Holds a single-argument callback whose action is chosen by the kind number given at
 * construction, with two captured objects cast to whatever that kind needs. The argument passed to
 * h is the third input: a database connection for the insert, query and update kinds, a list scope
 * for the list-building kinds, a draw scope for the dial, or a plain value for the state updates.
 * Kinds 4, 5, 8, 13, 15, 24 and 25 return their own result, and the rest return UnitValue.UNIT.
 * Kinds without a case of their own, such as 7 or 16, fall into the default name-record insert.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.os.Parcel;

import io.github.solrora.termuxrunner.ui.features.widget.WidgetConfigurationActivity;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CancellationException;

public final class DispatchLambda implements ak1 {
    /**
     * Picks the branch taken in h. It is fixed at construction, so one instance performs the same
     * action on every call.
     */
    public final int kind;
    /**
     * Cast in h to the type the kind expects, such as a DAO, state holder or scope. A kind that
     * does not match the object throws ClassCastException.
     */
    public final Object first;
    /**
     * Usually the record, key or state that the first object acts on. For kind 15 it is the class
     * loader.
     */
    public final Object second;

    public DispatchLambda(int i, Object obj, Object obj2) {
        this.kind = i;
        this.first = obj;
        this.second = obj2;
    }

    @Override
    public final Object h(Object obj) {
        switch (this.kind) {
            case 0:
                CancellableTask task = (TaskHandle) this.first;
                ResultContinuation continuation = (ResultContinuation) this.second;
                CallbackResult entity = (CallbackResult) obj;
                // Cancels the task before resuming, so the continuation receives its result only
                // after the pending task has been stopped.
                task.cancelTask(null);
                continuation.resumeWithResult(entity);
                return UnitValue.UNIT;
            case 1:
                ((ek1) this.first).f(((TouchPoint) obj).position, ((CanvasScope) this.second).drawContext().size);
                return UnitValue.UNIT;
            case 2:
                RecordDao recordDao = (RecordDao) this.first;
                Record record = (Record) this.second;
                mm3 connection = (mm3) obj;
                // getClass throws NullPointerException on a null connection before anything is
                // inserted. The other insert, query and update kinds check their connection the
                // same way.
                connection.getClass();
                recordDao.insertAdapter.insert(connection, record);
                return UnitValue.UNIT;
            case 3:
                RecomposerState recomposer = (RecomposerState) this.first;
                Throwable cause = (Throwable) this.second;
                Throwable error = (Throwable) obj;
                // Holding stateLock makes recording the close cause and switching to ShutDown a
                // single step for any code that takes the same lock.
                synchronized (recomposer.stateLock) {
                    // A null cause clears closeCause. Otherwise an error that is neither null nor
                    // a CancellationException is attached to the cause as suppressed. Example:
                    // cause IOException with error IllegalStateException records an IOException
                    // carrying one suppressed exception, while a CancellationException error adds
                    // nothing.
                    if (cause != null) {
                        if (error != null) {
                            if (error instanceof CancellationException) {
                                error = null;
                            }
                            if (error != null) {
                                InputFilterBase.attachSuppressed(cause, error);
                            }
                        }
                    } else {
                        cause = null;
                    }
                    recomposer.closeCause = cause;
                    // The phase moves to ShutDown whether or not a cause was recorded.
                    recomposer.stateFlow.updateValue(null, RecomposerPhase.ShutDown);
                }
                return UnitValue.UNIT;
            case 4:
                MonitorScope scope = (MonitorScope) this.first;
                Object monitor = this.second;
                ContinuationContext suspendContext = (ContinuationContext) obj;
                // Entries are created on first use for each monitor key and counted. The returned
                // callback carries the entry, scope and key through its MonitorRelease.
                KeyedMap map = scope.registry().entries;
                Object existing = map.get(monitor);
                if (existing == null) {
                    existing = new MonitorEntry(monitor);
                    map.put(monitor, existing);
                }
                MonitorEntry entry = (MonitorEntry) existing;
                // The count goes from 0 to 1 on the first acquisition of a new entry and grows by
                // one on each further call for the same key.
                entry.count++;
                MonitorRelease release = new MonitorRelease(entry, scope, monitor);
                return new ReleaseCallback(6, release);
            case 5:
                MonitorScope scope2 = (MonitorScope) this.first;
                WaitHandle wait = (WaitHandle) this.second;
                ContinuationContext suspendContext2 = (ContinuationContext) obj;
                // Does the same acquisition as kind 4, but always on the shared key, and wraps the
                // release together with the wait handle.
                Object monitor2 = MonitorKeys.SHARED;
                KeyedMap map2 = scope2.registry().entries;
                Object existing2 = map2.get(monitor2);
                if (existing2 == null) {
                    existing2 = new MonitorEntry(monitor2);
                    map2.put(monitor2, existing2);
                }
                MonitorEntry entry2 = (MonitorEntry) existing2;
                entry2.count++;
                MonitorRelease release2 = new MonitorRelease(entry2, scope2, monitor2);
                return new WaitingRelease(release2, wait, scope2, 1);
            case 6:
                EditorController editorController = (EditorController) this.first;
                pj1 onEnabled = (pj1) this.second;
                Boolean bool = (Boolean) obj;
                // Unboxing throws NullPointerException on a null argument, before any state
                // changes.
                boolean enabled = bool;
                editorController.toggledState.setValue(bool);
                // Only switching on clears the pending flag and runs the callback. Switching off
                // just records the value.
                if (enabled) {
                    editorController.pendingState.setValue(Boolean.FALSE);
                    onEnabled.a();
                }
                return UnitValue.UNIT;
            case 8:
                EntryDao entryDao = (EntryDao) this.first;
                Entry entry3 = (Entry) this.second;
                mm3 connection3 = (mm3) obj;
                connection3.getClass();
                // Returns the insert adapter's id result instead of UNIT. Kind 13 does the same
                // for items.
                return entryDao.insertAdapter.insertReturningId(connection3, entry3);
            case 9:
                List list = (List) this.first;
                hs2 selectedState = (hs2) this.second;
                yb2 listScope = (yb2) obj;
                listScope.getClass();
                // Adds the header content before the items, so it comes ahead of them in the list
                // scope.
                yb2.k0(listScope, null, new CompletionContinuation(new HeaderContent(selectedState, 0), true, 384793272), 3);
                // The item count is the list size, and the getter and the item content both index
                // into that same list. No key function is passed here, unlike kind 10.
                listScope.l0(list.size(), null, new IndexedListGetter(11, list), new CompletionContinuation(new ItemContent(list, selectedState, 0), true, 802480018));
                return UnitValue.UNIT;

            case 10:
                List list2 = (List) this.first;
                ak1 onItemClick = (ak1) this.second;
                yb2 listScope2 = (yb2) obj;
                listScope2.getClass();
                // Items are keyed through a KeySelector applied to each element, and the item
                // content receives the captured click callback.
                listScope2.l0(list2.size(), new ListKeyLambda(6, new KeySelector(4), list2), new IndexedListGetter(12, list2), new CompletionContinuation(new ItemContent(list2, onItemClick, 1), true, 802480018));
                return UnitValue.UNIT;
            case 11:
                StateList stateList = (StateList) this.first;
                String str = (String) this.second;
                // True adds the string and false removes it. A null argument throws
                // NullPointerException on unboxing.
                if (((Boolean) obj)) {
                    stateList.add(str);
                } else {
                    stateList.remove(str);
                }
                return UnitValue.UNIT;
            case 12:
                CollectionHolder collectionHolder = (CollectionHolder) this.first;
                String key = (String) this.second;
                String value = (String) obj;
                // Rejects a null value with NullPointerException before anything is stored under
                // the captured key.
                value.getClass();
                collectionHolder.put(key, value);
                return UnitValue.UNIT;
            case 13:
                ItemDao itemDao = (ItemDao) this.first;
                Item item = (Item) this.second;
                mm3 connection4 = (mm3) obj;
                connection4.getClass();
                return itemDao.insertAdapter.insertReturningId(connection4, item);
            case 14:
                SelectionManager selectionManager = (SelectionManager) this.first;
                Context context = (Context) this.second;
                MenuBuilder menuBuilder = (MenuBuilder) obj;
                menuBuilder.addSeparator();
                ContextMenuItem copyItem = ContextMenuItem.Copy;
                // Copy is offered only when the manager reports it can copy. The handler is built
                // either way.
                boolean canCopy = selectionManager.canCopy();
                SelectionAction copyAction = new SelectionAction(selectionManager, 0);
                Resources resources = context.getResources();
                MenuClickHandler copyHandler = new MenuClickHandler(copyAction, null, 0);
                if (canCopy) {
                    ConverterUtils.addMenuItem(menuBuilder, copyItem.key(), resources.getString(copyItem.labelRes()), copyItem.icon(), copyHandler);
                }
                ContextMenuItem selectAllItem = ContextMenuItem.SelectAll;
                SelectionRegistry registry = selectionManager.selectionRegistry;
                List selectables = registry.sortedSelectables(selectionManager.containerLayout());
                // true when every non-empty selectable is already selected over its full text
                boolean allSelected = true;
                // An empty selectable list leaves allSelected true, so Select All is not offered.
                // Selectables with empty text are skipped. Example: for text of length 5, a range
                // from 5 to 0 has distance 5 and counts as full, while a range from 1 to 5 has
                // distance 4 and ends the loop.
                if (!selectables.isEmpty()) {
                    int size = selectables.size();
                    for (int index = 0; index < size; index++) {
                        Selectable selectable = (Selectable) selectables.get(index);
                        AnnotatedText text = selectable.text();
                        if (text.text.length() != 0) {
                            SelectionRange range = (SelectionRange) registry.subselections().get(selectable.selectableId);
                            // A selectable with no entry in the subselections counts as not fully
                            // selected.
                            if (range == null || Math.abs(range.getStart().offset() - range.getEnd().offset()) != text.text.length()) {
                                allSelected = false;
                                break;
                            }
                        }
                    }
                }
                SelectionAction selectAllAction = new SelectionAction(selectionManager, 1);
                SelectionAction selectAllFollowUp = new SelectionAction(selectionManager, 2);
                Resources resources2 = context.getResources();
                // The follow-up action is the handler's first argument and the select-all action
                // its second.
                MenuClickHandler selectAllHandler = new MenuClickHandler(selectAllFollowUp, selectAllAction, 0);
                if (!allSelected) {
                    ConverterUtils.addMenuItem(menuBuilder, selectAllItem.key(), resources2.getString(selectAllItem.labelRes()), selectAllItem.icon(), selectAllHandler);
                }
                // Separators go before and after the entries, even when neither item is added.
                menuBuilder.addSeparator();
                return UnitValue.UNIT;
            case 15:
                // Reads the next value from the captured parcel using the captured class loader.
                // The argument to h is ignored.
                return ((Parcel) this.first).readValue((ClassLoader) this.second);
            case 17:
                ScriptsViewModel viewModel = (ScriptsViewModel) this.first;
                hs2 targetState = (hs2) this.second;
                Script script = (Script) obj;
                script.getClass();
                // The target must already be set: getClass throws NullPointerException on null, so
                // no job starts.
                Integer target = (Integer) targetState.getValue();
                target.getClass();
                CoroutineLauncher.startJob(Objects2.scopeOf(viewModel), viewModel.dispatcher, null, new AssignScriptBlock(viewModel, target.intValue(), script.id, null, 2), 2);
                // Clearing the target after launching means one pending target receives one script
                // assignment.
                targetState.setValue(null);
                return UnitValue.UNIT;
            case 18:
                DialState dialState = (DialState) this.first;
                DialColors colors = (DialColors) this.second;
                DrawingScope drawScope = (DrawingScope) obj;
                // offsets are packed as two float bit patterns in one long (x high, y low)
                float centerX = drawScope.dpToPx(Float.intBitsToFloat((int) (DialGeometry.centerOf(dialState) >> 32)));
                float centerY = drawScope.dpToPx(Float.intBitsToFloat((int) (DialGeometry.centerOf(dialState) & 4294967295L)));
                long center = (((long) Float.floatToRawIntBits(centerX)) << 32) | (Float.floatToRawIntBits(centerY) & 4294967295L);
                float halfSize = drawScope.dpToPx(DialDimens.OUTER_SIZE) / 2.0f;
                float level = dialState.level();
                GraphicsLayerHolder layer = drawScope.layer;
                // Scales half the outer size by the ratio of the scaled level to the scaled base
                // size. Example: halfSize 100, scale(level) 0.5 and scale(BASE_SIZE) 1 give radius
                // 50.
                float radius = halfSize * layer.scale(level) / layer.scale(DialDimens.BASE_SIZE);
                long accent = colors.accent;
                e31.v(drawScope, Palette.BASE, radius, center, 0, 56);
                drawScope.prepare();
                e31.v(drawScope, accent, radius, center, 11, 56);
                float handWidth = drawScope.dpToPx(DialDimens.HAND_WIDTH);
                // Math.cos and Math.sin read the current angle in radians, and the hand end is the
                // center plus this offset. Example: angle 0 with radius 50 gives offset (50, 0).
                float handX = ((float) Math.cos(((Number) dialState.angle.current()).floatValue())) * radius;
                float handY = ((float) Math.sin(((Number) dialState.angle.current()).floatValue())) * radius;
                long handEnd = OffsetValue.plus(center, (((long) Float.floatToRawIntBits(handX)) << 32) | (Float.floatToRawIntBits(handY) & 4294967295L));
                // The hand starts at the center of the layer size, not at the packed center
                // computed above.
                drawScope.strokeLine(accent, SizeMath.center(layer.size()), handEnd, handWidth, 3);
                e31.v(drawScope, accent, drawScope.dpToPx(DialDimens.CENTER_SIZE) / 2.0f, SizeMath.center(layer.size()), 0, 120);
                e31.v(drawScope, colors.marker, radius, center, 4, 56);
                return UnitValue.UNIT;
            case 19:
                Object ownerThread = this.first;
                TaskScope taskScope = (TaskScope) this.second;
                pj1 block = (pj1) obj;
                // On the owning thread the block runs at once, before h returns. From any other
                // thread it is launched as a job in the task scope and runs later.
                if (ownerThread == Thread.currentThread()) {
                    block.a();
                } else {
                    CoroutineLauncher.startJob(taskScope, null, null, new RunBlockTask(4, null, block), 3);
                }
                return UnitValue.UNIT;
            case 20:
                ScrollAccumulator accumulator = (ScrollAccumulator) this.first;
                ak1 callback = (ak1) this.second;
                ((Long) obj).getClass();
                // Pending is reset to zero before the callback runs, so amounts added while it
                // runs are kept for the next call. Example: pending 12.5 is passed as 12.5 and the
                // accumulator restarts at 0.
                float pending = accumulator.pending;
                accumulator.pending = 0.0f;
                callback.h(Float.valueOf(pending));
                return UnitValue.UNIT;
            case 21:
                TaskScope taskScope2 = (TaskScope) this.first;
                SettingsModel settingsModel = (SettingsModel) this.second;
                boolean checked = ((Boolean) obj).booleanValue();
                // The checked value is handed to a job started in the task scope, so the settings
                // change happens after this call returns.
                CoroutineLauncher.startJob(taskScope2, null, null, new ToggleTask(settingsModel, checked, null, 2), 3);
                return UnitValue.UNIT;
            case 22:
                WidgetConfigurationActivity widgetConfigurationActivity = (WidgetConfigurationActivity) this.first;
                hs2 dialogState = (hs2) this.second;
                Script selectedScript = (Script) obj;
                selectedScript.getClass();
                StateList selectedIds = widgetConfigurationActivity.selectedIds;
                int selectedId = selectedScript.id;
                // The id is added only when absent, so choosing the same script twice keeps one
                // entry. The dialog closes either way.
                if (!selectedIds.contains(selectedId)) {
                    selectedIds.add(Integer.valueOf(selectedId));
                }
                dialogState.setValue(Boolean.FALSE);
                return UnitValue.UNIT;
            case 23:
                TagDao tagDao = (TagDao) this.first;
                TagRecord tagRecord = (TagRecord) this.second;
                mm3 connection6 = (mm3) obj;
                connection6.getClass();
                tagDao.insertAdapter.insert(connection6, tagRecord);
                return UnitValue.UNIT;
            case 24:
                String workName = (String) this.first;
                WorkSpecDao workSpecDao = (WorkSpecDao) this.second;
                mm3 db = (mm3) obj;
                db.getClass();
                // Selects every work spec linked to the given name, and the loops below read its
                // columns by index.
                pm3 statement2 = db.O("SELECT id, state, output, run_attempt_count, generation, required_network_type, required_network_request, requires_charging, requires_device_idle, requires_battery_not_low, requires_storage_not_low, trigger_content_update_delay, trigger_max_content_delay, content_uri_triggers, initial_delay, interval_duration, flex_duration, backoff_policy, backoff_delay_duration, last_enqueue_time, period_count, next_schedule_time_override, stop_reason FROM workspec WHERE id IN (SELECT work_spec_id FROM workname WHERE name=?)");
                try {
                    statement2.y(1, workName);
                    // first pass collects the ids whose tags and progress are loaded in bulk
                    KeyedListMap tagsMap = new KeyedListMap(0);
                    KeyedListMap progressMap = new KeyedListMap(0);
                    while (statement2.J()) {
                        String tagKey = statement2.i(0);
                        if (!tagsMap.containsKey(tagKey)) {
                            tagsMap.put(tagKey, new ArrayList());
                        }
                        String progressKey = statement2.i(0);
                        if (!progressMap.containsKey(progressKey)) {
                            progressMap.put(progressKey, new ArrayList());
                        }
                    }
                    // Rewinds the statement so the second pass reads the same rows after the bulk
                    // loads have filled the lists.
                    statement2.reset();
                    workSpecDao.loadTags(db, tagsMap);
                    workSpecDao.loadProgress(db, progressMap);
                    ArrayList workSpecs = new ArrayList();
                    while (statement2.J()) {
                        String specId = statement2.i(0);
                        // States, backoff modes and network types are stored as integer codes and
                        // converted back here.
                        WorkState workState = ConverterUtils.toWorkState((int) statement2.getLong(1));
                        WorkerInput emptyInput = WorkerInput.EMPTY;
                        WorkerInput output = DataSerializer.fromBytes(statement2.getBlob(2));
                        int runAttemptCount = (int) statement2.getLong(3);
                        int generation = (int) statement2.getLong(4);
                        long initialDelay = statement2.getLong(14);
                        long intervalDuration = statement2.getLong(15);
                        long flexDuration = statement2.getLong(16);
                        BackoffMode backoffMode = ConverterUtils.toBackoffMode((int) statement2.getLong(17));
                        long backoffDelay = statement2.getLong(18);
                        long lastEnqueueTime = statement2.getLong(19);
                        int periodCount = (int) statement2.getLong(20);
                        long scheduleOverride = statement2.getLong(21);
                        int stopReason = (int) statement2.getLong(22);
                        vv2 networkType = ConverterUtils.toNetworkType((int) statement2.getLong(5));
                        NetworkRequestSpec networkRequest = ConverterUtils.toNetworkRequest(statement2.getBlob(6));
                        // Flag columns hold integers, and any non-zero value reads as true.
                        boolean requiresCharging = ((int) statement2.getLong(7)) != 0;
                        boolean requiresDeviceIdle = ((int) statement2.getLong(8)) != 0;
                        boolean requiresBatteryNotLow = ((int) statement2.getLong(9)) != 0;
                        boolean requiresStorageNotLow = ((int) statement2.getLong(10)) != 0;
                        long contentUpdateDelay = statement2.getLong(11);
                        long maxContentDelay = statement2.getLong(12);
                        LinkedHashSet contentTriggers = ConverterUtils.toContentTriggers(statement2.getBlob(13));
                        WorkConstraints constraints = new WorkConstraints(networkRequest, networkType, requiresCharging, requiresDeviceIdle, requiresBatteryNotLow, requiresStorageNotLow, contentUpdateDelay, maxContentDelay, contentTriggers);
                        // The lists prepared for this id in the first pass, now filled by the bulk
                        // loads, become the entry's tags and progress.
                        Object tags = MapUtils.requireValue(statement2.i(0), tagsMap);
                        tags.getClass();
                        List tags2 = (List) tags;
                        Object progress = MapUtils.requireValue(statement2.i(0), progressMap);
                        progress.getClass();
                        workSpecs.add(new WorkSpecEntry(specId, workState, output, initialDelay, intervalDuration, flexDuration, constraints, runAttemptCount, backoffMode, backoffDelay, lastEnqueueTime, periodCount, generation, scheduleOverride, stopReason, tags2, (List) progress));
                    }
                    return workSpecs;
                } finally {
                    // Closes the statement whether the read finishes or throws.
                    statement2.close();
                }
            case 25:
                WorkState newState = (WorkState) this.first;
                String workId = (String) this.second;
                mm3 db2 = (mm3) obj;
                db2.getClass();
                pm3 statement3 = db2.O("UPDATE workspec SET state=? WHERE id=?");
                try {
                    // Stores the state as its integer code.
                    statement3.bindLong(1, ConverterUtils.fromWorkState(newState));
                    statement3.y(2, workId);
                    statement3.J();
                    // Gives the number of rows the update changed, which is 0 when no spec has
                    // that id.
                    int changedRows = DbUtils.changedRowCount(db2);
                    statement3.close();
                    return Integer.valueOf(changedRows);
                } catch (Throwable th4) {
                    // Closes the statement on failure as well before rethrowing, just as on
                    // success.
                    statement3.close();
                    throw th4;
                }
            case 26:
                WorkSpecDao workSpecDao2 = (WorkSpecDao) this.first;
                WorkSpecRecord workSpecRecord = (WorkSpecRecord) this.second;
                mm3 connection7 = (mm3) obj;
                connection7.getClass();
                workSpecDao2.insertAdapter.insert(connection7, workSpecRecord);
                return UnitValue.UNIT;
            case 27:
                WorkerInput workerInput = (WorkerInput) this.first;
                String workId2 = (String) this.second;
                mm3 db3 = (mm3) obj;
                db3.getClass();
                pm3 statement4 = db3.O("UPDATE workspec SET output=? WHERE id=?");
                try {
                    WorkerInput emptyInput2 = WorkerInput.EMPTY;
                    // Stores the output serialized to bytes.
                    statement4.bindBlob(1, DataSerializer.toBytes(workerInput));
                    statement4.y(2, workId2);
                    statement4.J();
                } finally {
                    statement4.close();
                }
                return UnitValue.UNIT;
            default:
                // Any kind that has no case of its own ends here and inserts a name record.
                NameDao nameDao = (NameDao) this.first;
                NameRecord nameRecord = (NameRecord) this.second;
                mm3 connection8 = (mm3) obj;
                connection8.getClass();
                nameDao.insertAdapter.insert(connection8, nameRecord);
                return UnitValue.UNIT;
        }
    }
}
