/*
 * Binder endpoint for StringCallback that receives a string array from another process and hands
 * it, with CallbackService, to a CoroutineBlock launched in that service's scope. onTransact
 * answers the interface query with the descriptor, unpacks the array for code 1 and leaves other
 * codes to Binder.
 */
package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class StringCallbackStub extends Binder implements StringCallback {

    public final CallbackService service;

    public StringCallbackStub(CallbackService service) {
        super();
        this.service = service;
        this.attachInterface(this, StringCallback.DESCRIPTOR);
    }

    @Override
    public final void dispatchStrings(String[] strings) {
        CallbackService svc = this.service;
        Results.launch(svc.scope, null, null, new CoroutineBlock(strings, svc, null, 16), 3);
    }

    @Override
    public final IBinder asBinder() {
        return this;
    }

    @Override
    public final boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        String descriptor = StringCallback.DESCRIPTOR;
        // Codes 1 to 16777215 are the user transaction range; enforceInterface rejects calls whose
        // interface token does not match the descriptor.
        if (code >= 1 && code <= 16777215) {
            data.enforceInterface(descriptor);
        }
        // Interface transaction: answer with the descriptor
        if (code == 1598968902) {
            reply.writeString(descriptor);
            return true;
        }
        if (code == 1) {
            this.dispatchStrings(data.createStringArray());
            return true;
        }
        return super.onTransact(code, data, reply, flags);
    }
}
