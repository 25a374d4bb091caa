/*
 * Holds a fixed set of seven integer status codes for a status policy.
 */
package unnamed;

import java.util.Set;

public final class RetryableStatusCodes implements StatusPolicy {
    public static final Set RETRYABLE_STATUS_CODES = SetFactory.setOf(new Integer[]{300, 301, 404, 405, 410, 414, 501});
}
