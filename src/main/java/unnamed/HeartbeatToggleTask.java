/*
 * A deferred action that sets one script's heartbeat flag on the service when invoked: kind 0
 * turns it on, and any other kind turns it off.
 */
package unnamed;

import io.github.solrora.termuxrunner.data.service.HeartbeatService;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class HeartbeatToggleTask implements Function0 {
    public final int kind;
    public final HeartbeatService service;
    public final int scriptId;

    public HeartbeatToggleTask(HeartbeatService service, int scriptId, int kind) {
        this.kind = kind;
        this.service = service;
        this.scriptId = scriptId;
    }

    @Override
    public final Object invoke() {
        // Only 0 is matched; 1, -1 or any other value passes false to updateHeartbeat.
        switch (this.kind) {
            case 0: {
                this.service.updateHeartbeat(this.scriptId, true);
                return Unit.INSTANCE;
            }
            default: {
                this.service.updateHeartbeat(this.scriptId, false);
                return Unit.INSTANCE;
            }
        }
    }
}
