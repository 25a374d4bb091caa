/*
 * One Lambda1 that runs one of ten behaviors chosen by branch. Each behavior reads the four
 * captured arguments as its own types, plus the argument passed to invoke. The branches launch
 * coroutines, fill lazy lists with item renderers, register a listener, react to permission
 * outcomes, sum measured sizes and step a scroll animation. Most return UnitValue.UNIT; branch 4
 * returns a Subscription, and the unreachable fallbacks return null. A constructor sets the
 * captured values once.
 */
package unnamed;

import android.app.AppOpsManager;
import android.content.Context;
import android.os.Process;
import android.util.Log;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class SwitchLambda implements Lambda1 {
    public final int branch;
    public final Object firstArg;
    public final Object secondArg;
    public final Object thirdArg;
    public final Object fourthArg;

    /**
     * Fixes branch 8 and maps the two lists, the counter and the layout to the four slots; index
     * is not stored.
     */
    public SwitchLambda(ArrayList animatable2, Counter animatable1, List list, int index, ListLayout orientation) {
        this.branch = 8;
        this.firstArg = animatable2;
        this.secondArg = animatable1;
        this.thirdArg = list;
        this.fourthArg = orientation;
    }

    @Override
    public final Object invoke(Object obj) {
        // Any branch other than 0 to 8 runs the default scroll step. A captured value of the wrong
        // type makes the cast in its case throw ClassCastException.
        switch (this.branch) {
            case 0: {
                LaunchScope launchScope = (LaunchScope) firstArg;
                Automation automation = (Automation) secondArg;
                Repository db = (Repository) thirdArg;
                Requirement archiver = (Requirement) fourthArg;
                EventSink context = (EventSink) obj;
                // getClass() throws NullPointerException on a null argument, so each branch fails
                // before it uses the argument.
                context.getClass();
                // Starts the automation job in the captured scope, with the invoke argument as its
                // context.
                Coroutines.launch(launchScope, null, null, new AutomationJob(context, automation, db, archiver, null, 1), 3);
                return UnitValue.UNIT;
            }
            case 1: {
                List filteredApps = (List) firstArg;
                Map iconMap = (Map) secondArg;
                Lambda2 onSelect = (Lambda2) thirdArg;
                Lambda1 isSelected = (Lambda1) fourthArg;
                ListScope listScope = (ListScope) obj;
                listScope.getClass();
                // at most ten entries, in sorted order
                List sortedList = CollectionsExt.take(CollectionsExt.sortedWith(filteredApps, new ItemTransform(6)), 10);
                int size = sortedList.size();
                FilteredAppsGetter filteredAppsGetter = new FilteredAppsGetter(0, sortedList);
                FilteredAppsRenderer filteredAppsRenderer = new FilteredAppsRenderer(sortedList, iconMap, onSelect, isSelected);
                // The getter and the renderer both read sortedList, so the item count and the
                // rendered items stay in step.
                listScope.items(size, filteredAppsGetter, new CompletionContinuation(filteredAppsRenderer, true, 33490014));
                return UnitValue.UNIT;
            }
            case 2: {
                ThemeColor theme = (ThemeColor) firstArg;
                ColorStyle colorScheme = (ColorStyle) secondArg;
                ColorStyle colorScheme2 = (ColorStyle) thirdArg;
                SuspendFunctionAdapter onColorSelected = (SuspendFunctionAdapter) fourthArg;
                ComposeDsl brushList = (ComposeDsl) obj;
                brushList.getClass();
                // Two color scheme items come first. Five groups follow, each a header and then
                // its color tokens.
                ColorSchemeItem colorSchemeItem = new ColorSchemeItem(4, theme, colorScheme);
                ComposeDsl.item(brushList, null, new CompletionContinuation(colorSchemeItem, true, -549012629), 3);
                ColorSchemeItem colorSchemeItem2 = new ColorSchemeItem(5, theme, colorScheme2);
                ComposeDsl.item(brushList, null, new CompletionContinuation(colorSchemeItem2, true, 1375680930), 3);
                ComposeDsl.item(brushList, null, ColorGroups.primaryHeader, 3);
                // Each token pairs a scheme name with a resource id. The groups hold 4, 4, 4, 8
                // and 6 tokens.
                ColorToken primaryToken = new ColorToken("primary", 2131624106);
                ColorToken onPrimaryToken = new ColorToken("onPrimary", 2131624096);
                ColorToken primaryContainerToken = new ColorToken("primaryContainer", 2131624107);
                ColorToken onPrimaryContainerToken = new ColorToken("onPrimaryContainer", 2131624097);
                List primaryColors = ListFactory.listOf(new ColorToken[]{primaryToken, onPrimaryToken, primaryContainerToken, onPrimaryContainerToken});
                IndexedListGetter primaryGetter = new IndexedListGetter(5, primaryColors);
                ColorItemsRenderer primaryRenderer = new ColorItemsRenderer(primaryColors, theme, onColorSelected, 3);
                // The list size is the item count, and the same list backs the getter and the
                // renderer, so the two cannot disagree.
                brushList.items(primaryColors.size(), null, primaryGetter, new CompletionContinuation(primaryRenderer, true, 802480018));
                ComposeDsl.item(brushList, null, ColorGroups.secondaryHeader, 3);
                ColorToken secondaryToken = new ColorToken("secondary", 2131624108);
                ColorToken onSecondaryToken = new ColorToken("onSecondary", 2131624098);
                ColorToken secondaryContainerToken = new ColorToken("secondaryContainer", 2131624109);
                ColorToken onSecondaryContainerToken = new ColorToken("onSecondaryContainer", 2131624099);
                List secondaryColors = ListFactory.listOf(new ColorToken[]{secondaryToken, onSecondaryToken, secondaryContainerToken, onSecondaryContainerToken});
                IndexedListGetter secondaryGetter = new IndexedListGetter(6, secondaryColors);
                ColorItemsRenderer secondaryRenderer = new ColorItemsRenderer(secondaryColors, theme, onColorSelected, 4);
                brushList.items(secondaryColors.size(), null, secondaryGetter, new CompletionContinuation(secondaryRenderer, true, 802480018));
                ComposeDsl.item(brushList, null, ColorGroups.tertiaryHeader, 3);
                ColorToken tertiaryToken = new ColorToken("tertiary", 2131624113);
                ColorToken onTertiaryToken = new ColorToken("onTertiary", 2131624102);
                ColorToken tertiaryContainerToken = new ColorToken("tertiaryContainer", 2131624114);
                ColorToken onTertiaryContainerToken = new ColorToken("onTertiaryContainer", 2131624103);
                List tertiaryColors = ListFactory.listOf(new ColorToken[]{tertiaryToken, onTertiaryToken, tertiaryContainerToken, onTertiaryContainerToken});
                IndexedListGetter tertiaryGetter = new IndexedListGetter(2, tertiaryColors);
                ColorItemsRenderer tertiaryRenderer = new ColorItemsRenderer(tertiaryColors, theme, onColorSelected, 0);
                brushList.items(tertiaryColors.size(), null, tertiaryGetter, new CompletionContinuation(tertiaryRenderer, true, 802480018));
                ComposeDsl.item(brushList, null, ColorGroups.surfaceHeader, 3);
                ColorToken backgroundToken = new ColorToken("background", 2131624090);
                ColorToken onBackgroundToken = new ColorToken("onBackground", 2131624093);
                ColorToken surfaceToken = new ColorToken("surface", 2131624110);
                ColorToken onSurfaceToken = new ColorToken("onSurface", 2131624100);
                ColorToken surfaceVariantToken = new ColorToken("surfaceVariant", 2131624112);
                ColorToken onSurfaceVariantToken = new ColorToken("onSurfaceVariant", 2131624101);
                ColorToken surfaceContainerToken = new ColorToken("surfaceContainer", 2131624111);
                ColorToken surfaceContainerLowestToken = new ColorToken("surfaceContainerLowest", 2131624453);
                List surfaceColors = ListFactory.listOf(new ColorToken[]{backgroundToken, onBackgroundToken, surfaceToken, onSurfaceToken, surfaceVariantToken, onSurfaceVariantToken, surfaceContainerToken, surfaceContainerLowestToken});
                IndexedListGetter surfaceGetter = new IndexedListGetter(3, surfaceColors);
                ColorItemsRenderer surfaceRenderer = new ColorItemsRenderer(surfaceColors, theme, onColorSelected, 1);
                brushList.items(surfaceColors.size(), null, surfaceGetter, new CompletionContinuation(surfaceRenderer, true, 802480018));
                ComposeDsl.item(brushList, null, ColorGroups.outlineHeader, 3);
                ColorToken outlineToken = new ColorToken("outline", 2131624104);
                ColorToken outlineVariantToken = new ColorToken("outlineVariant", 2131624105);
                ColorToken errorToken = new ColorToken("error", 2131624091);
                ColorToken errorContainerToken = new ColorToken("errorContainer", 2131624092);
                ColorToken onErrorToken = new ColorToken("onError", 2131624094);
                ColorToken onErrorContainerToken = new ColorToken("onErrorContainer", 2131624095);
                List otherColors = ListFactory.listOf(new ColorToken[]{outlineToken, outlineVariantToken, errorToken, errorContainerToken, onErrorToken, onErrorContainerToken});
                IndexedListGetter otherGetter = new IndexedListGetter(4, otherColors);
                ColorItemsRenderer otherRenderer = new ColorItemsRenderer(otherColors, theme, onColorSelected, 2);
                brushList.items(otherColors.size(), null, otherGetter, new CompletionContinuation(otherRenderer, true, 802480018));
                return UnitValue.UNIT;
            }
            case 3: {
                List requirementIds = (List) firstArg;
                PageActions actions = (PageActions) secondArg;
                Integer dialogState = (Integer) thirdArg;
                ColorStyle colorScheme3 = (ColorStyle) fourthArg;
                ComposeDsl gridList = (ComposeDsl) obj;
                gridList.getClass();
                // A title item comes first, then one item for each requirement id, keyed through
                // DrawItems.
                PageTitle pageTitle = new PageTitle(3, actions);
                ComposeDsl.item(gridList, null, new CompletionContinuation(pageTitle, true, 1263500046), 3);
                EmptyDrawAction key = new EmptyDrawAction(18);
                int size3 = requirementIds.size();
                DrawItems drawItems = new DrawItems(2, key, requirementIds);
                IndexedListGetter getter = new IndexedListGetter(7, requirementIds);
                ComposeLambdaImpl renderer = new ComposeLambdaImpl(requirementIds, dialogState, colorScheme3, 1);
                gridList.items(size3, drawItems, getter, new CompletionContinuation(renderer, true, 802480018));
                return UnitValue.UNIT;
            }
            case 4: {
                AppContext appContext = (AppContext) firstArg;
                Context viewModel = (Context) secondArg;
                EditorCallbacks callbacks = (EditorCallbacks) thirdArg;
                Requirement editorViewModel = (Requirement) fourthArg;
                ((EffectScope) obj).getClass();
                // Adds a new listener to the context's listeners and returns a Subscription that
                // holds both, not UnitValue.UNIT.
                EditorListener listener = new EditorListener(viewModel, callbacks, editorViewModel);
                appContext.getListeners().add(listener);
                return new Subscription(1, appContext, listener);
            }
            case 5: {
                Lambda0 coroutineScope = (Lambda0) secondArg;
                LaunchScope launchScope1 = (LaunchScope) firstArg;
                ServiceState requirementState = (ServiceState) thirdArg;
                Context binder = (Context) fourthArg;
                AppService configuration = (AppService) obj;
                configuration.getClass();
                // Granted runs the callback at once. Denied launches a CoroutineAction with the
                // state, the outcome and the context. Any other type reaches unreachable, and the
                // branch returns null if that call returns.
                boolean granted = configuration instanceof Granted;
                if (granted) {
                    coroutineScope.invoke();
                } else if (configuration instanceof Denied) {
                    Coroutines.launch(launchScope1, null, null, new CoroutineAction(requirementState, configuration, binder, null, 12), 3);
                } else {
                    CoroutineGuard.unreachable();
                    return null;
                }
                return UnitValue.UNIT;
            }
            case 6: {
                Lambda1 builder = (Lambda1) firstArg;
                Lambda0 animationScope = (Lambda0) secondArg;
                Lambda1 consumer = (Lambda1) thirdArg;
                Requirement requirement = (Requirement) fourthArg;
                Script script = (Script) obj;
                script.getClass();
                builder.invoke(script);
                requirement.setValue(Boolean.FALSE);
                animationScope.invoke();
                consumer.invoke(script);
                return UnitValue.UNIT;
            }
            case 7: {
                LaunchScope launchScope2 = (LaunchScope) firstArg;
                PermissionRequester permissionRequester = (PermissionRequester) secondArg;
                Context context = (Context) thirdArg;
                ServiceState serviceState = (ServiceState) fourthArg;
                PermissionKind permissionKind = (PermissionKind) obj;
                permissionKind.getClass();
                // NotifyKind and StorageKind are handled directly. OverlayKind takes one of two
                // paths, depending on Permissions.isMiui.
                if (permissionKind instanceof NotifyKind) {
                    Coroutines.launch(launchScope2, null, null, new CoroutineAction(serviceState, permissionKind, context, null, 13), 3);
                } else if (permissionKind instanceof StorageKind) {
                    // StorageKind asks the requester for a fixed permission string.
                    permissionRequester.request("com.termux.permission.RUN_COMMAND");
                } else if (permissionKind instanceof OverlayKind) {
                    if (!Permissions.isMiui(context)) {
                        // When isMiui is false, the request is delegated to a PermissionAction.
                        Coroutines.launch(launchScope2, null, null, new PermissionAction(serviceState, context, null, 1), 3);
                    } else {
                        Object appOpsManager = context.getSystemService("appops");
                        appOpsManager.getClass();
                        AppOpsManager manager = (AppOpsManager) appOpsManager;
                        boolean permissionDenied = false;
                        try {
                            String CHECK_OP_NO_THROW = "checkOpNoThrow";
                            // checkOpNoThrow is looked up by reflection with the (int, int,
                            // String) signature. If the lookup fails, permissionDenied stays
                            // false.
                            Method checkOp = AppOpsManager.class.getMethod(CHECK_OP_NO_THROW, int.class, int.class, String.class);
                            // op 10017 is the shortcut permission
                            Object invoke = checkOp.invoke(manager, 10017, Process.myUid(), context.getPackageName());
                            invoke.getClass();
                            // A nonzero result counts as denied. A null result makes getClass
                            // throw; the generic catch logs that, and the flag stays false.
                            permissionDenied = ((Integer) invoke).intValue() != 0;
                        } catch (NoSuchMethodException unused) {
                            // the op cannot be checked; go on with the shortcut request
                        } catch (Exception e) {
                            // Any other failure is logged and also treated as not denied.
                            Log.d("MiuiUtils", "Unexpected error checking shortcut permission", e);
                        }
                        // If denied, a PermissionAction with 2 is launched. Otherwise the shortcut
                        // is requested: a false result launches a PermissionAction with 3, and a
                        // thrown exception launches a CoroutineAction that carries it.
                        if (permissionDenied) {
                            Coroutines.launch(launchScope2, null, null, new PermissionAction(serviceState, context, null, 2), 3);
                        } else {
                            try {
                                if (!Permissions.requestShortcut(context, ((OverlayKind) permissionKind).target)) {
                                    Coroutines.launch(launchScope2, null, null, new PermissionAction(serviceState, context, null, 3), 3);
                                }
                            } catch (Exception e) {
                                Coroutines.launch(launchScope2, null, null, new CoroutineAction(serviceState, e, context, null, 14), 3);
                            }
                        }
                    }
                } else {
                    CoroutineGuard.unreachable();
                    return null;
                }
                return UnitValue.UNIT;
            }
            case 8: {
                List steps = (List) firstArg;
                Counter counter = (Counter) secondArg;
                List targetPaths = (List) thirdArg;
                ListLayout direction = (ListLayout) fourthArg;
                ItemMeasure itemMeasure = (ItemMeasure) obj;
                // A null sizes list counts as empty, which gives a sum of 0.
                int count = itemMeasure.sizes != null ? itemMeasure.sizes.size() : 0;
                int sum = 0;
                // With sizes (100 << 32 | 40) and (80 << 32 | 30), a vertical layout sums 40 + 30
                // = 70 and a horizontal one sums 100 + 80 = 180.
                for (int i = 0; i < count; i++) {
                    long value;
                    // sizes are packed: width in the high 32 bits, height in the low 32 bits
                    if (direction.orientation == LayoutOrientation.Vertical) {
                        long v = itemMeasure.sizes != null ? itemMeasure.sizes.get(i) : 0L;
                        value = v & 0xFFFFFFFFL;
                    } else {
                        long v = itemMeasure.sizes != null ? itemMeasure.sizes.get(i) : 0L;
                        value = v >> 32;
                    }
                    sum += (int) value;
                }
                // The sum is appended only when a steps list was captured.
                if (steps != null) {
                    steps.add(Integer.valueOf(sum));
                }
                // The counter rises by one on each call until it equals the number of target
                // paths.
                if (counter.count != targetPaths.size()) {
                    counter.count++;
                }
                return UnitValue.UNIT;
            }
            default: {
                FloatHolder prevValue = (FloatHolder) firstArg;
                ScrollHandler newAnimation = (ScrollHandler) secondArg;
                OverlayItem target = (OverlayItem) thirdArg;
                ValueLambda renderAlpha = (ValueLambda) fourthArg;
                AnimationStep step = (AnimationStep) obj;
                // Delta since the last applied value: with prevValue 10 and a step value of 25, it
                // is 15.
                float currentValue = ((Number) step.valueState.getValue()).floatValue() - prevValue.value;
                if (!FloatUtils.isNearZero(currentValue)) {
                    // If scrollBy consumes all 15, the delta is added and prevValue becomes 25. If
                    // it consumes only 12, the step is cancelled and prevValue stays 10.
                    float consumed = newAnimation.scrollBy(target, currentValue);
                    if (!FloatUtils.isNearZero(currentValue - consumed)) {
                        step.cancel();
                        return UnitValue.UNIT;
                    }
                    prevValue.value += currentValue;
                }
                // renderAlpha receives the updated value; a true result ends the step.
                boolean shouldEnd = ((Boolean) renderAlpha.invoke(prevValue.value)).booleanValue();
                if (shouldEnd) {
                    step.cancel();
                }
                return UnitValue.UNIT;
            }
        }
    }

    /**
     * General constructor: the caller picks the branch, and each slot must hold the type that
     * branch casts it to.
     */
    public SwitchLambda(Object firstArg, Object secondArg, Object thirdArg, Object fourthArg, int branch) {
        this.branch = branch;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
        this.thirdArg = thirdArg;
        this.fourthArg = fourthArg;
    }

    /**
     * Fixes branch 5. The callback goes into secondArg and the scope into firstArg, matching how
     * case 5 reads them.
     */
    public SwitchLambda(Lambda0 onGranted, LaunchScope launchScope, ServiceState state, Context context) {
        this.branch = 5;
        this.secondArg = onGranted;
        this.firstArg = launchScope;
        this.thirdArg = state;
        this.fourthArg = context;
    }
}
