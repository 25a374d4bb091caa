/*
 * Packs many unrelated suspend blocks into one class and picks the block by caseIndex: refilling a
 * list, pruning and writing preferences, saving an icon, importing a script, running blocking work
 * against a coroutine's context, building proto state, and more. A caller first builds a template
 * that holds the captured argument, and sometimes the receiver. invoke asks create for a fresh
 * copy bound to the call's receiver and continuation, then runs invokeSuspend on that copy with
 * UNIT. argument and receiver are held as Object, so the casts in create and invokeSuspend must
 * agree on the types each caseIndex implies. Every throwable from invokeSuspend passes on
 * unchanged through rethrow.
 */
package unnamed;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.widget.Toast;

import androidx.glance.session.SessionWorker;

import io.github.solrora.termuxrunner.ui.features.widget.WidgetConfigurationActivity;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.Socket;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.CancellationException;

import sun.misc.Unsafe;

public final class BackgroundTaskCoroutine extends SuspendLambdaBase
        implements TwoArgFunction {
    /**
     * Selects the behaviour in invoke, create and invokeSuspend. create hands it to the copy,
     * except that any value its switch does not list turns into 18 in the copy.
     */
    public final int caseIndex;
    /**
     * Value captured when the template is built, with a type fixed by caseIndex: for example a Uri
     * for 4 and 11, a Set of ids to keep for 3, or an Integer count for 2.
     */
    public final Object argument;
    /**
     * Not final because create assigns it after construction for cases 1, 3, 5 to 7, 9, 13 and 15
     * to 18, which take their receiver from the call. The other cases keep the receiver captured
     * in the constructor.
     */
    public Object receiver;
    @Override
    public final Object invoke(final Object p1, Object p2) {
        int caseIndex = this.caseIndex;
        final UnitValue unit = UnitValue.UNIT;
        switch (caseIndex) {
            case 0: {
                ((BackgroundTaskCoroutine) this.create((ContinuationParent) p2, (ScopeHolder) p1)).invokeSuspend(unit);
                return unit;
            }
            case 1:
                {
                    ConnectionOwner p2x = (ConnectionOwner) p1;
                    return ((BackgroundTaskCoroutine) create((ContinuationParent) p2, p2x)).invokeSuspend(unit);
                }
            case 2:
                ((BackgroundTaskCoroutine) this.create((ContinuationParent) p2, (ScopeHolder) p1)).invokeSuspend(unit);
                return unit;
            case 3:
                return ((BackgroundTaskCoroutine) this.create((ContinuationParent) p2, (PreferencesEditor) p1)).invokeSuspend(unit);
            case 4:
                return ((BackgroundTaskCoroutine) this.create((ContinuationParent) p2, (ScopeHolder) p1)).invokeSuspend(unit);
            case 5:
                return ((BackgroundTaskCoroutine) this.create((ContinuationParent) p2, (ScopeHolder) p1)).invokeSuspend(unit);
            case 6:
                return ((BackgroundTaskCoroutine) this.create((ContinuationParent) p2, (ProtoBuilder) p1)).invokeSuspend(unit);
            case 7:
                ((BackgroundTaskCoroutine) this.create((ContinuationParent) p2, (ScopeHolder) p1)).invokeSuspend(unit);
                return unit;
            case 8:
                ((BackgroundTaskCoroutine) this.create((ContinuationParent) p2, (ScopeHolder) p1)).invokeSuspend(unit);
                return unit;
            case 9:
                return ((BackgroundTaskCoroutine) this.create((ContinuationParent) p2, (ScopeHolder) p1)).invokeSuspend(unit);
            case 10:
                ((BackgroundTaskCoroutine) this.create((ContinuationParent) p2, (ScopeHolder) p1)).invokeSuspend(unit);
                return unit;
            case 11:
                return ((BackgroundTaskCoroutine) this.create((ContinuationParent) p2, (ScopeHolder) p1)).invokeSuspend(unit);
            case 12:
                ((BackgroundTaskCoroutine) this.create((ContinuationParent) p2, (ScopeHolder) p1)).invokeSuspend(unit);
                return unit;
            case 13:
                return ((BackgroundTaskCoroutine) this.create((ContinuationParent) p2, (ScriptPointer) p1)).invokeSuspend(unit);
            case 15:
                ((BackgroundTaskCoroutine) this.create((ContinuationParent) p2, (PreferencesEditor) p1)).invokeSuspend(unit);
                return unit;
            case 16:
                ((BackgroundTaskCoroutine) this.create((ContinuationParent) p2, (PreferencesEditor) p1)).invokeSuspend(unit);
                return unit;
            case 17:
                ((BackgroundTaskCoroutine) this.create((ContinuationParent) p2, (ValueHolder) p1)).invokeSuspend(unit);
                return unit;
            default:
                ((BackgroundTaskCoroutine) this.create((ContinuationParent) p2, (PreferencesEditor) p1)).invokeSuspend(unit);
                return unit;
        }
    }

    /**
     * Builds a case-8 template with the ArrayList as argument and the item list as receiver. The
     * parameter order differs from the general four-argument constructor.
     */
    public BackgroundTaskCoroutine(final ArrayList list, final MutableItemList items, final ContinuationParent continuationParent) {
        super(2, continuationParent);
        this.caseIndex = 8;
        this.argument = list;
        this.receiver = items;
    }

    /**
     * Builds a case-1 template. receiver stays unset until create binds the ConnectionOwner given
     * to invoke.
     */
    public BackgroundTaskCoroutine(final ContinuationParent continuationParent, final OneArgFunction argument) {
        super(2, continuationParent);
        this.caseIndex = 1;
        this.argument = argument;
    }

    /**
     * Template for cases whose receiver is captured up front and kept by create, instead of coming
     * from invoke.
     */
    public BackgroundTaskCoroutine(final Object receiver, final Object argument, final ContinuationParent continuationParent, final int caseIndex) {
        super(2, continuationParent);
        this.caseIndex = caseIndex;
        this.receiver = receiver;
        this.argument = argument;
    }

    /**
     * Template for cases whose receiver arrives later, when create assigns the receiver passed to
     * invoke.
     */
    public BackgroundTaskCoroutine(final int caseIndex, final ContinuationParent continuationParent, final Object argument) {
        super(2, continuationParent);
        this.caseIndex = caseIndex;
        this.argument = argument;
    }

    @Override
    public final ContinuationParent create(final ContinuationParent continuationParent, final Object receiver) {
        final int caseIndex = this.caseIndex;
        final Object argument = this.argument;
        switch (caseIndex) {
            case 0:
                return (ContinuationParent)new BackgroundTaskCoroutine((MutableItemList)this.receiver, (ListSource)argument, continuationParent, 0);
            case 1:
                final BackgroundTaskCoroutine backgroundTaskCoroutine = new BackgroundTaskCoroutine(continuationParent, (OneArgFunction)argument);
                backgroundTaskCoroutine.receiver = receiver;
                return (ContinuationParent)backgroundTaskCoroutine;
            case 2:
                return (ContinuationParent)new BackgroundTaskCoroutine((CounterHolder)this.receiver, (Integer)argument, continuationParent, 2);
            case 3:
                final BackgroundTaskCoroutine backgroundTaskCoroutine2 = new BackgroundTaskCoroutine(3, continuationParent, (Set)argument);
                backgroundTaskCoroutine2.receiver = receiver;
                return (ContinuationParent)backgroundTaskCoroutine2;
            case 4:
                return (ContinuationParent)new BackgroundTaskCoroutine((ImageHolder)this.receiver, (Uri)argument, continuationParent, 4);
            case 5:
                final BackgroundTaskCoroutine backgroundTaskCoroutine3 = new BackgroundTaskCoroutine(5, continuationParent, (BlockingAction)argument);
                backgroundTaskCoroutine3.receiver = receiver;
                return (ContinuationParent)backgroundTaskCoroutine3;
            case 6:
                final BackgroundTaskCoroutine backgroundTaskCoroutine4 = new BackgroundTaskCoroutine(6, continuationParent, (ItemSelection)argument);
                backgroundTaskCoroutine4.receiver = receiver;
                return (ContinuationParent)backgroundTaskCoroutine4;
            case 7:
                final BackgroundTaskCoroutine backgroundTaskCoroutine5 = new BackgroundTaskCoroutine(7, continuationParent, (LifecycleScope)argument);
                backgroundTaskCoroutine5.receiver = receiver;
                return (ContinuationParent)backgroundTaskCoroutine5;
            case 8:
                return (ContinuationParent)new BackgroundTaskCoroutine((ArrayList)argument, (MutableItemList)this.receiver, continuationParent);
            case 9:
                final BackgroundTaskCoroutine backgroundTaskCoroutine6 = new BackgroundTaskCoroutine(9, continuationParent, (TwoArgFunction)argument);
                backgroundTaskCoroutine6.receiver = receiver;
                return (ContinuationParent)backgroundTaskCoroutine6;
            case 10:
                return (ContinuationParent)new BackgroundTaskCoroutine((Context)this.receiver, (Exception)argument, continuationParent, 10);
            case 11:
                return (ContinuationParent)new BackgroundTaskCoroutine((DatabaseSyncer)this.receiver, (Uri)argument, continuationParent, 11);
            case 12:
                return (ContinuationParent)new BackgroundTaskCoroutine((EditorViewModel)this.receiver, (EditorEvent)argument, continuationParent, 12);
            case 13:
                final BackgroundTaskCoroutine backgroundTaskCoroutine7 = new BackgroundTaskCoroutine(13, continuationParent, (SessionWorker)argument);
                backgroundTaskCoroutine7.receiver = receiver;
                return (ContinuationParent)backgroundTaskCoroutine7;
            case 15:
                final BackgroundTaskCoroutine backgroundTaskCoroutine8 = new BackgroundTaskCoroutine(15, continuationParent, (ModeOption)argument);
                backgroundTaskCoroutine8.receiver = receiver;
                return (ContinuationParent)backgroundTaskCoroutine8;
            case 16:
                final BackgroundTaskCoroutine backgroundTaskCoroutine9 = new BackgroundTaskCoroutine(16, continuationParent, (StyleOption)argument);
                backgroundTaskCoroutine9.receiver = receiver;
                return (ContinuationParent)backgroundTaskCoroutine9;
            case 17:
                final BackgroundTaskCoroutine backgroundTaskCoroutine10 = new BackgroundTaskCoroutine(17, continuationParent, (ServerSettings)argument);
                backgroundTaskCoroutine10.receiver = receiver;
                return (ContinuationParent)backgroundTaskCoroutine10;
            default:
                // Every caseIndex not listed above, including 18 itself, yields a case-18 copy
                // that casts argument to WidgetConfigurationActivity.
                final BackgroundTaskCoroutine backgroundTaskCoroutine11 = new BackgroundTaskCoroutine(18, continuationParent, (WidgetConfigurationActivity)argument);
                backgroundTaskCoroutine11.receiver = receiver;
                return (ContinuationParent)backgroundTaskCoroutine11;
        }
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        try {
            int caseIndex = this.caseIndex;
            String shebang = "";
            int index = 0;
            String displayName = null;
            Object value = null;
            UnitValue unit = UnitValue.UNIT;
            Object argument = this.argument;
            switch (caseIndex) {
                // Replaces the list's contents with the source's items. A null source or a null
                // items list leaves the list empty instead of failing.
                case 0: {
                    ResultChecks.throwOnFailure(result);
                    MutableItemList items = (MutableItemList) this.receiver;
                    items.clear();
                    ListSource source = (ListSource) argument;
                    List sourceItems;
                    if (source == null || (sourceItems = source.items) == null) {
                        sourceItems = EmptyListSingleton.INSTANCE;
                    }
                    items.addAll(sourceItems);
                    return unit;
                }
                // Hands the owner's connection to the captured function and returns its result.
                // The cast throws ClassCastException for any ConnectionOwner that is not a
                // ConnectionOwnerImpl.
                case 1: {
                    ResultChecks.throwOnFailure(result);
                    ConnectionOwner owner = (ConnectionOwner) this.receiver;
                    ConnectionHandle connection = ((ConnectionOwnerImpl) owner).getConnection();
                    return ((OneArgFunction) argument).invoke(connection);
                }
                case 2: {
                    ResultChecks.throwOnFailure(result);
                    CounterHolder holder = (CounterHolder) this.receiver;
                    Integer count = (Integer) argument;
                    holder.state.setValue(count);
                    return unit;
                }
                // Prunes tracked ids: each stored id missing from the kept set is dropped from the
                // stored set, and its per-id key is removed, all within one mutable copy. If
                // nothing is stored, or nothing needs removing, the original preferences are
                // returned untouched. Example: stored {a, b, c} with kept {a, c} gives removed [b]
                // and stored {a, c}, and the key for b is deleted.
                case 3: {
                    ResultChecks.throwOnFailure(result);
                    PreferencesEditor prefs = (PreferencesEditor) this.receiver;
                    Set storedSet = (Set) prefs.get(PreferenceKeys.TRACKED_IDS);
                    if (storedSet != null) {
                        Iterable storedIds = (Iterable) storedSet;
                        Set keptIds = (Set) argument;
                        ArrayList removed = new ArrayList<>();
                        for (Object id : storedIds) {
                            if (!keptIds.contains((String) id)) {
                                removed.add(id);
                            }
                        }
                        if (!removed.isEmpty()) {
                            PreferencesEditor editor = prefs.toMutable();
                            PreferenceKey idsKey = PreferenceKeys.TRACKED_IDS;
                            Collection remaining;
                            if (removed.isEmpty()) {
                                remaining = CollectionUtils.toSet(storedIds);
                            } else if (removed instanceof Set) {
                                remaining = new LinkedHashSet<>();
                                for (Object id : storedIds) {
                                    if (!((Set) removed).contains(id)) {
                                        remaining.add(id);
                                    }
                                }
                            } else {
                                // LinkedHashSet keeps the remaining ids in their stored order.
                                LinkedHashSet remainingSet = new LinkedHashSet<>((Collection) storedSet);
                                remainingSet.removeAll(removed);
                                remaining = remainingSet;
                            }
                            editor.set(idsKey, remaining);
                            int size = removed.size();
                            // drop the per-id entry of every id no longer present
                            while (index < size) {
                                Object id = removed.get(index);
                                index++;
                                String name = (String) id;
                                PreferenceKey entryKey = KeyFactory.keyFor(name);
                                editor.checkMutable();
                                editor.map.remove(entryKey);
                            }
                            // The rebuilt preferences replace prefs, so the pruned copy is what
                            // gets returned.
                            prefs = editor.toPreferences();
                        }
                    }
                    return prefs;
                }
                // Saves the image at the Uri as a WebP file under a random name in
                // files/script_icons. It returns a ResultBox holding the absolute path, or holding
                // a ResultFailure when decoding yields null or any exception is thrown.
                case 4: {
                    ImageHolder holder = (ImageHolder) this.receiver;
                    ResultChecks.throwOnFailure(result);
                    Object outcome;
                    try {
                        File iconDir = new File(holder.context.getFilesDir(), "script_icons");
                        // If the directory cannot be made, opening the output stream throws, and
                        // the outer catch turns that into a failure result.
                        if (!iconDir.exists()) {
                            iconDir.mkdirs();
                        }
                        String fileName = "icon_" + UUID.randomUUID() + ".webp";
                        File file = new File(iconDir, fileName);
                        Bitmap bitmap = holder.decodeBitmap((Uri) argument);
                        if (bitmap == null) {
                            Exception failure = new Exception("Failed to decode bitmap");
                            return new ResultBox(new ResultFailure(failure));
                        }
                        Bitmap scaled;
                        int width = 256;
                        // shrink to fit into 256x256, keeping the aspect ratio
                        if (bitmap.getWidth() <= 256 && bitmap.getHeight() <= 256) {
                            scaled = bitmap;
                        } else {
                            // Example: 1024x512 gives ratio 2.0, so width stays 256 and height
                            // becomes 128. 512x1024 gives ratio 0.5, so width becomes 128 and
                            // height 256. A large square image, with ratio 1.0, takes the else
                            // branch and ends at 256x256.
                            float ratio = (float) bitmap.getWidth() / bitmap.getHeight();
                            int height;
                            if (ratio > 1.0F) {
                                height = (int) (256.0F / ratio);
                            } else {
                                width = (int) (256.0F * ratio);
                                height = 256;
                            }
                            scaled = Bitmap.createScaledBitmap(bitmap, width, height, true);
                        }
                        FileOutputStream stream = new FileOutputStream(file);
                        try {
                            // API 30 and above write lossless WebP; earlier versions use the WEBP
                            // format.
                            scaled.compress(Build.VERSION.SDK_INT >= 30 ? Bitmap.CompressFormat.WEBP_LOSSLESS
                                    : Bitmap.CompressFormat.WEBP, 50, stream);
                        } catch (Throwable e) {
                            // Closes the stream with e kept as the primary error, then lets e
                            // propagate to the outer catch.
                            try {
                                throw e;
                            } finally {
                                CloseUtils.closeFinally(stream, e);
                            }
                        }
                        stream.close();
                        // The original is recycled only when scaling produced a separate bitmap,
                        // so one bitmap is never recycled twice.
                        if (!scaled.equals(bitmap)) {
                            bitmap.recycle();
                        }
                        scaled.recycle();
                        outcome = file.getAbsolutePath();
                    } catch (Exception e) {
                        outcome = new ResultFailure(e);
                    }
                    return new ResultBox(outcome);
                }
                // Runs the blocking action while an InterruptionHandler is registered for
                // completion of the scope's job. Cancellation of that job is reported as an
                // interruption of the call. The handler's interrupt state is cleared after the
                // action returns or throws.
                case 5: {
                    ResultChecks.throwOnFailure(result);
                    ScopeContext context = ((ScopeHolder) this.receiver).getCoroutineContext();
                    BlockingAction action = (BlockingAction) argument;
                    try {
                        // declares the interruption handled below
                        if (false) {
                            throw (InterruptedException) null;
                        }
                        InterruptionHandler handler = new InterruptionHandler();
                        handler.completionHandle = JobUtils.onCompletion(JobUtils.jobOf(context), handler);
                        // Reads the handler state atomically. State 0, after a compare-and-swap to
                        // 0 succeeds, lets the action run, and so do states 2 and 3. Any other
                        // state goes to invalidState. A failed swap rereads the state.
                        while (true) {
                            Unsafe unsafe = UnsafeAccess.UNSAFE;
                            long offset = InterruptionHandler.STATE_OFFSET;
                            int state = unsafe.getIntVolatile(handler, offset);
                            if (state != 0) {
                                if (state != 2 && state != 3) {
                                    InterruptionHandler.invalidState(state);
                                    throw null;
                                }
                            } else if (!unsafe.compareAndSwapInt(handler, offset, state, 0)) {
                                continue;
                            }
                            try {
                                return action.run();
                            } finally {
                                handler.clearInterrupt();
                            }
                        }
                    } catch (InterruptedException e) {
                        // An interruption during the action surfaces as a CancellationException
                        // whose cause is the InterruptedException.
                        throw new CancellationException("Blocking call was interrupted due to parent cancellation")
                                .initCause(e);
                    }
                }
                // Builds a new proto from the stored message. The builder starts as a copy of the
                // message and keeps its count, then all items are dropped and one SelectedItem is
                // added for each key whose index is in selectedIndices. The item order follows
                // indexByKey's iteration order.
                case 6: {
                    ResultChecks.throwOnFailure(result);
                    ProtoBuilder message = (ProtoBuilder) this.receiver;
                    MessageBuilder builder = (MessageBuilder) message.runMethod(5);
                    // Merging is skipped when the message equals the default instance, since there
                    // is nothing to copy.
                    if (!builder.defaultInstance.equals(message)) {
                        builder.copyOnWrite();
                        MessageBuilder.mergeFrom(builder.instance, message);
                    }
                    ItemSelection selection = (ItemSelection) argument;
                    MessageBuilder stateBuilder = (ProtoMessageBuilder) builder;
                    int count = ((ProtoBuilder) stateBuilder.instance).getCount();
                    // copyOnWrite is called before every setter, so writes go to the builder's own
                    // instance.
                    stateBuilder.copyOnWrite();
                    ((ProtoBuilder) stateBuilder.instance).setCount(count);
                    stateBuilder.copyOnWrite();
                    ((ProtoBuilder) stateBuilder.instance).clearItems();
                    for (Map.Entry entry : (Set<Map.Entry>) selection.indexByKey.entrySet()) {
                        ItemKey key = (ItemKey) entry.getKey();
                        int itemIndex = ((Number) entry.getValue()).intValue();
                        if (selection.selectedIndices.contains(new Integer(itemIndex))) {
                            MessageBuilder itemBuilder = SelectedItem.newBuilder();
                            itemBuilder.copyOnWrite();
                            ((SelectedItem) itemBuilder.instance).setKey(key);
                            itemBuilder.copyOnWrite();
                            ((SelectedItem) itemBuilder.instance).setIndex(itemIndex);
                            stateBuilder.copyOnWrite();
                            ((ProtoBuilder) stateBuilder.instance).addItem((SelectedItem) itemBuilder.build());
                        }
                    }
                    return stateBuilder.build();
                }
                // Registers lifecycleScope as an observer when the lifecycle's state compares at
                // or above INITIALIZED. Otherwise it cancels the scope's job instead of observing.
                case 7: {
                    ResultChecks.throwOnFailure(result);
                    ScopeHolder scope = (ScopeHolder) this.receiver;
                    LifecycleScope lifecycleScope = (LifecycleScope) argument;
                    LifecycleTracker lifecycle = lifecycleScope.lifecycle;
                    if (lifecycle.currentState.compareTo(LifecycleState.INITIALIZED) >= 0) {
                        lifecycle.addObserver(lifecycleScope);
                    } else {
                        JobUtils.cancel(scope.getCoroutineContext(), null);
                    }
                    return unit;
                }
                case 8: {
                    ResultChecks.throwOnFailure(result);
                    ArrayList list = (ArrayList) argument;
                    MutableItemList items = (MutableItemList) this.receiver;
                    if (list.size() > 0) {
                        if (list.get(0) == null) {
                            new ArrayList<>(items.size());
                            if (items.size() <= 0) {
                                throw null;
                            }
                            items.get(0).getClass();
                            ErrorHelper.raise();
                        } else {
                            ErrorHelper.raise();
                        }
                    } else {
                        value = unit;
                    }
                    return value;
                }
                // Runs the captured block under the scope's dispatcher and blocks this thread
                // until it finishes. The block starts undispatched and completes a deferred, while
                // the loop drives the dispatcher with runBlocking and an AwaitBlock until the
                // deferred leaves its incomplete state.
                case 9: {
                    ResultChecks.throwOnFailure(result);
                    ContextEntry entry = ((ScopeHolder) this.receiver).getCoroutineContext().get(ContextKeys.DISPATCHER_KEY);
                    // getClass acts as a null check: if the context has no dispatcher element, it
                    // throws NullPointerException.
                    entry.getClass();
                    DispatcherElement dispatcher = (DispatcherElement) entry;
                    Object outcome;
                    CompletableResult deferred = Builders.completableDeferred();
                    SuspendBlock block = new SuspendBlock(deferred, (TwoArgFunction) argument, null, 22);
                    Launcher.startCoroutine(GlobalScopeHolder.INSTANCE, dispatcher, StartMode.UNDISPATCHED, block);
                    // wait on the dispatcher until the block has completed
                    while (deferred.getState() instanceof IncompleteState) {
                        try {
                            // declares the interruption handled below
                            if (false) {
                                throw (InterruptedException) null;
                            }
                            outcome = BlockingRunner.runBlocking(dispatcher, new AwaitBlock(13, null, deferred));
                        } catch (InterruptedException e) {
                            // An interrupted wait is retried as long as the deferred is still
                            // incomplete.
                            continue;
                        }
                        return outcome;
                    }
                    // Reached when the deferred is already complete at the check, for example when
                    // the block finished during its undispatched start.
                    outcome = deferred.getCompletedValue();
                    return outcome;
                }
                case 10:
                    ResultChecks.throwOnFailure(result);
                    // Shows a short toast, duration 0, with the exception's message. A null
                    // message appears as "Error: null".
                    Toast.makeText((Context) this.receiver, "Error: " + ((Exception) argument).getMessage(), 0).show();
                    return unit;
                // Imports a script from a content Uri: it reads the text, takes the name from the
                // provider's display name, picks an interpreter by extension and returns a new
                // Script built from those values.
                case 11: {
                    ResultChecks.throwOnFailure(result);
                    Context context = ((DatabaseSyncer) this.receiver).context;
                    InputStream stream = context.getContentResolver().openInputStream((Uri) argument);
                    // openInputStream may return null for a provider that cannot supply the data,
                    // and that case becomes an ImportException.
                    if (stream == null) {
                        throw new ImportException();
                    }
                    String content;
                    try {
                        content = IoUtils.readText(new BufferedReader(new InputStreamReader(stream)));
                    } catch (Throwable e) {
                        try {
                            throw e;
                        } finally {
                            CloseUtils.closeFinally(stream, e);
                        }
                    }
                    stream.close();
                    Uri uri = (Uri) argument;
                    Cursor cursor = context.getContentResolver().query(uri, null, null, null, null);
                    // A null cursor or an empty result leaves value null, so the name falls back
                    // to Imported Script below.
                    if (cursor != null) {
                        try {
                            int columnIndex = cursor.getColumnIndex("_display_name");
                            if (cursor.moveToFirst()) {
                                displayName = cursor.getString(columnIndex);
                                value = displayName;
                            }
                        } catch (Throwable e) {
                            try {
                                throw e;
                            } finally {
                                CloseUtils.closeFinally(cursor, e);
                            }
                        }
                        cursor.close();
                    }
                    if (value == null) {
                        displayName = "Imported Script";
                        value = displayName;
                    }
                    // Example: deploy.PY gives extension PY, which is looked up as py. A name
                    // without a dot, such as Imported Script, yields sh. An extension missing from
                    // the map uses bash.
                    String extension = StringUtils.substringAfterLast('.', displayName, "sh");
                    Map interpreters = DatabaseSyncer.INTERPRETERS_BY_EXTENSION;
                    String lowerExtension = extension.toLowerCase(Locale.ROOT);
                    String interpreter = (String) interpreters.get(lowerExtension);
                    if (interpreter == null) {
                        interpreter = "bash";
                    }
                    ValuePair pair;
                    if (StringChecks.startsWith(StringUtils.trim(content).toString(), "#!", false)) {
                        pair = new ValuePair(content, interpreter);
                    } else {
                        // prepend a shebang pointing into the Termux prefix
                        if (!DatabaseSyncer.NO_SHEBANG_INTERPRETERS.contains(interpreter)) {
                            // The prefix is the files path cut just before the package name.
                            // Example: /data/user/0/my.app/files with package my.app gives
                            // /data/user/0/, so the shebang becomes
                            // #!/data/user/0/com.termux/files/usr/bin/bash followed by a newline.
                            // If the package name is not found, the whole files path is used as
                            // the prefix.
                            String filesPath = context.getFilesDir().getAbsolutePath();
                            String packageName = context.getPackageName();
                            int packageIndex = StringUtils.indexOf(filesPath, packageName, 0, false, 6);
                            shebang = StringConcat.of("#!", packageIndex != -1 ? filesPath.substring(0, packageIndex) : filesPath,
                                    "com.termux/files/usr/bin/", interpreter, "\n");
                        }
                        // For interpreters in NO_SHEBANG_INTERPRETERS, shebang stays empty and the
                        // content is kept unchanged.
                        String withShebang = shebang.concat(content);
                        pair = new ValuePair(withShebang, interpreter);
                    }
                    String code = (String) pair.first;
                    String interpreterName = (String) pair.second;
                    // The script name drops the last extension, so deploy.sh becomes deploy.
                    String scriptName = StringUtils.substringBeforeLast(displayName, '.');
                    return new Script(0, scriptName, Builders.wrap(code), Builders.wrap("Main"), interpreterName, extension, null, false,
                            null, null, null, null, 134198209);
                }
                // Id 0 means a new script: the state gets a blank bash template directly, without
                // any load. Any other id launches LoadScriptTask on the view model's scope and
                // dispatcher, and this block returns without waiting for it. Any EditorEvent other
                // than LoadScriptEvent fails the cast.
                case 12: {
                    ResultChecks.throwOnFailure(result);
                    EditorViewModel viewModel = (EditorViewModel) this.receiver;
                    int scriptId = ((LoadScriptEvent) (EditorEvent) argument).scriptId;
                    if (scriptId == 0) {
                        StateStore scriptState = viewModel.scriptState;
                        Script script = new Script(0, "", Builders.wrap("#!/bin/bash\n\n"), Builders.wrap(""), "bash", null, null,
                                false, null, null, null, null, 134217696);
                        scriptState.update(null, script);
                    } else {
                        Launcher.launch(CommonUtils.scopeOf(viewModel), viewModel.dispatcher, null,
                                new LoadScriptTask(viewModel, scriptId, null, 0), 2);
                    }
                    return unit;
                }
                case 13: {
                    ResultChecks.throwOnFailure(result);
                    ScriptPointer pointer = (ScriptPointer) this.receiver;
                    // The worker's k is the key for the lookup in pointer.sessions, and the entry
                    // found there is returned.
                    String key = ((SessionWorker) argument).k;
                    return (SessionEntry) pointer.sessions.get(key);
                }
                case 15: {
                    PreferencesEditor editor = (PreferencesEditor) this.receiver;
                    ResultChecks.throwOnFailure(result);
                    // Stores the enum constant's name under the mode setting key; case 16 does the
                    // same for the style option.
                    editor.set(SettingsKeys.MODE_OPTION_KEY, ((ModeOption) argument).name());
                    return unit;
                }
                case 16: {
                    PreferencesEditor editor = (PreferencesEditor) this.receiver;
                    ResultChecks.throwOnFailure(result);
                    editor.set(SettingsKeys.STYLE_OPTION_KEY, ((StyleOption) argument).name());
                    return unit;
                }
                // Reads the server settings into a ServerConfig. A stored port of 0 or less,
                // including a missing one, becomes 8080: 0 gives 8080, and 9000 stays 9000. token
                // defaults to null and lan_access to false.
                case 17: {
                    ValueHolder holder = (ValueHolder) this.receiver;
                    ResultChecks.throwOnFailure(result);
                    ServerSettings settings = (ServerSettings) argument;
                    int storedPort = settings.preferences().getInt("port", 0);
                    Integer port = new Integer(storedPort);
                    if (port.intValue() <= 0) {
                        port = null;
                    }
                    int effectivePort = port != null ? port.intValue() : 8080;
                    Integer portValue = new Integer(effectivePort);
                    String token = settings.preferences().getString("token", null);
                    Boolean lanAccess = settings.preferences().getBoolean("lan_access", false);
                    holder.setValue(new ServerConfig(portValue, token, lanAccess));
                    return unit;
                }
                // Saves the widget's selected ids as one comma-joined string: ids 3, 7 and 9
                // become 3,7,9.
                default: {
                    PreferencesEditor editor = (PreferencesEditor) this.receiver;
                    ResultChecks.throwOnFailure(result);
                    String ids = CollectionUtils.joinToString(((WidgetConfigurationActivity) argument).selectedIds, ",", null,
                            null, null, 62);
                    editor.set(WidgetKeys.SELECTED_IDS, ids);
                    return unit;
                }
            }
        } catch (Throwable thrown) {
            // rethrow never returns; the throw only ends the method here for flow analysis.
            throw rethrow(thrown);
        }
    }

    // Passes checked exceptions on without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
