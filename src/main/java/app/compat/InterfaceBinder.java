/*
 * A Binder that acts as its own IInterface. It registers itself under the given descriptor and
 * checks that descriptor on incoming calls. Subclasses override handleTransaction to decode the
 * calls.
 */
package app.compat;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class InterfaceBinder extends Binder implements IInterface {

    public InterfaceBinder(String descriptor) {
        attachInterface(this, descriptor);
    }

    @Override
    public final IBinder asBinder() {
        return this;
    }

    @Override
    public final boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        // Codes above LAST_CALL_TRANSACTION are system transactions handled by Binder itself
        if (code > LAST_CALL_TRANSACTION) {
            if (super.onTransact(code, data, reply, flags)) {
                return true;
            }
        }
        else {
            // enforceInterface throws a SecurityException when the token in the parcel does not
            // match the descriptor attached in the constructor.
            data.enforceInterface(getInterfaceDescriptor());
        }
        return handleTransaction(code, data, reply, flags);
    }

    /**
     * The base version throws a NullPointerException, so any call that reaches it fails unless a
     * subclass overrides it.
     */
    public boolean handleTransaction(int code, Parcel data, Parcel reply, int flags) {
        throw null;
    }
}
