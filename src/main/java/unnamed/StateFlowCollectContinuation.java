/*
 * Continuation for FlowSource.collect that keeps the scope, the sink and three saved values in
 * fields between resumptions. When resumed, it stores the result and sets the sign bit of label.
 * It then re-enters owner.collect with a null sink and itself.
 */
package unnamed;

public final class StateFlowCollectContinuation extends AbstractContinuation {
   public Object savedFirst;
   public Object savedSecond;
   public Object savedThird;
   public ChannelScope scope;
   public FlowSink sink;
   public Object result;
   public int label;
   public final FlowSource owner;

   public StateFlowCollectContinuation(FlowSource owner, AbstractContinuation completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      label |= Integer.MIN_VALUE;
      return this.owner.collect(null, this);
   }
}
