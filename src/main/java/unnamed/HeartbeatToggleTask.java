package unnamed;

import io.github.solrora.termuxrunner.data.service.HeartbeatService;

import kotlin.jvm.functions.Function0;

public final class HeartbeatToggleTask implements Function0 {
    public final int durationMillis;
    public final HeartbeatService listener;
    public final int worker;

    /**
     * The third argument selects the branch in invoke; the second is passed through unchanged to
     * updateHeartbeat.
     */
    public HeartbeatToggleTask(HeartbeatService heartbeatService, int interval, int started) {
        this.durationMillis = started;
        this.listener = heartbeatService;
        this.worker = interval;
    }

    @Override
    public final Object invoke() {
        // 0 passes true to updateHeartbeat; any other value passes false.
        switch (this.durationMillis) {
            case 0: {
                int i = HeartbeatService.serviceId;
                this.listener.updateHeartbeat(this.worker, true);
                return UnitValue.UNIT;
            }
            default: {
                int i2 = HeartbeatService.serviceId;
                this.listener.updateHeartbeat(this.worker, false);
                return UnitValue.UNIT;
            }
        }
    }
}
