/*
 * Starts a tracker task in a scope built from the given context, and computes one log tag at class
 * load.
 */
package unnamed;

public abstract class WorkConstraintsTrackerKt {

    public static final String TAG;

    public static final LaunchedJob launchTrackerJob(NetworkRequestFilters trackers, TrackerTarget scope, DispatchContext model, ConstraintCallback constraints) {
        // The task receives the trackers, target and callback; the scope comes from model.
        return Results.launch(ScopeFactory.scopeOf(model), null, null, new TrackerListenTask(trackers, scope, constraints, null, 1), 3);
    }

    static {
        String tag = LogTags.tagFor("WorkConstraintsTracker");
        TAG = tag;
    }
}
