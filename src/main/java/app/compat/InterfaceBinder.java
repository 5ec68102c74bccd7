package app.compat;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Binder that is also its own IInterface; attachInterface makes queryLocalInterface return this
 * object for the given descriptor.
 */
public class InterfaceBinder extends Binder implements IInterface {

    public InterfaceBinder(String descriptor) {
        attachInterface(this, descriptor);
    }

    @Override
    public final IBinder asBinder() {
        return this;
    }

    @Override
    public final boolean onTransact(int i, Parcel parcel, Parcel parcel2, int i2) throws RemoteException {
        // Codes above 0xffffff are system transactions handled by Binder itself
        if (i > 0xffffff) {
            // A system code that Binder does not consume falls through to handleTransaction.
            if (super.onTransact(i, parcel, parcel2, i2)) {
                return true;
            }
        }
        else {
            // App codes are rejected unless the parcel's interface token matches this descriptor.
            parcel.enforceInterface(getInterfaceDescriptor());
        }
        return handleTransaction(i, parcel, parcel2, i2);
    }

    public boolean handleTransaction(int i, Parcel parcel, Parcel parcel2, int i2) {
        throw null;
    }
}
