/*
 * Suspend lambda that turns a text, a count and a setting value into RequestParams. invoke builds
 * a fresh instance bound to the given continuation and copies the three arguments into its fields.
 * It then runs invokeSuspend at once with the unit value. invokeSuspend passes the result to
 * ResultChecks.throwOnFailure and returns the params directly.
 */
package unnamed;

public final class RequestSuspendLambda
extends SuspendLambdaBase
implements QuadFunction {
    public String text;
    public Integer count;
    public SettingValue extra;

    @Override
    public final Object invoke(Object arg0, Object arg1, Object arg2, Object arg3) {
        String text = (String) arg0;
        Integer count = (Integer) arg1;
        SettingValue extra = (SettingValue) arg2;
        SuspendContinuation continuation = (SuspendContinuation) arg3;
        // Arity 4 counts the three values plus the continuation. Using a fresh instance keeps the
        // arguments of separate calls apart.
        RequestSuspendLambda lambda = new RequestSuspendLambda(4, continuation);
        lambda.text = text;
        lambda.count = count;
        lambda.extra = extra;
        return lambda.invokeSuspend(UnitValue.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        String text = this.text;
        Integer count = this.count;
        SettingValue extra = this.extra;
        ResultChecks.throwOnFailure(result);
        return new RequestParams(text, count, extra);
    }

    public RequestSuspendLambda(int arity, SuspendContinuation continuation) {
        super(arity, continuation);
    }
}
