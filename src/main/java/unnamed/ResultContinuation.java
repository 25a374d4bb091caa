/*
 * Continuation used by ServiceLocator.runStep. When resumed, it stores the result and sets the
 * sign bit of label while keeping its lower bits. It then calls runStep again with null arguments
 * and itself.
 */
package unnamed;

public final class ResultContinuation extends AbstractContinuation {
   public SavedState state;
   public CapturedArg captured;
   public Object result;
   public int label;

   public ResultContinuation(AbstractContinuation completion) {
      super(completion);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      label |= Integer.MIN_VALUE;
      return ServiceLocator.runStep(null, null, this);
   }
}
