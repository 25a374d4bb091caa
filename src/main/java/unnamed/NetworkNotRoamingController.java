/*
 * Filters requests that require a not-roaming network; meetsCriteria gives false only for a status
 * that is connected, flagged not roaming and not exempt.
 */
package unnamed;

public final class NetworkNotRoamingController
extends Filter {
    public NetworkNotRoamingController(Provider provider) {
        super(provider);
    }

    @Override
    public final int getDeviceLimit() {
        return 7;
    }

    @Override
    public final boolean isConstrained(Request request) {
        // Any other required network leaves the request unconstrained here.
        return request.constraints.requiredNetwork == NetworkRequirement.NOT_ROAMING;
    }

    @Override
    public final boolean meetsCriteria(Object object) {
        NetworkStatus status = (NetworkStatus)object;
        return !status.connected || !status.notRoaming || status.exempt;
    }

    static {
        Logging.createTag("NetworkNotRoamingCtrlr");
    }
}
