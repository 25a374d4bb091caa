/*
 * Builder for a session message: each setter calls copyOnWrite, then casts the current instance to
 * SessionMessage and passes the value on; getRoot returns the default instance and clone delegates
 * to copyBuilder.
 */
package unnamed;

public final class SessionWrapper extends BaseMessageBuilder implements MessageAccessor {
   @Override
   public final BaseMessage getRoot() {
      return this.defaultInstance;
   }

   @Override
   public final Object clone() {
      return super.copyBuilder();
   }

   public final void setListener(SessionListener listener) {
      this.copyOnWrite();
      ((SessionMessage)this.instance).setListener(listener);
   }

   public final void setMode(int mode) {
      this.copyOnWrite();
      ((SessionMessage)this.instance).setMode(mode);
   }

   public SessionWrapper(BaseMessage message) {
      super(message);
   }
}
