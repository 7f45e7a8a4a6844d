/*
 * Defines a binder IPC contract with four calls and its two sides: a Stub that a service
 * subclasses to receive transactions, and a Proxy that a client gets from asInterface to send
 * them. Each Proxy method writes an interface token and its arguments into a Parcel, calls
 * transact with a numeric code, then reads a possible exception and the result from the reply.
 * Stub.onTransact switches on that code, checks the token, reads the arguments in the same order,
 * calls the abstract method and writes the result back. Callbacks given to registerCallback and
 * unregisterCallback travel as binders of the companion callback interface.
 */
package com.telsarix.v3mobileplus.interfaces;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.stealien.const_;

public interface IV3MobilePlusCommand extends IInterface {
    /**
     * Service-side base class: a subclass supplies the four operations, and onTransact turns each
     * incoming transaction into one of those calls.
     */
    public abstract class Stub extends Binder implements IV3MobilePlusCommand {

        private static final String DESCRIPTOR = "com.telsarix.v3mobileplus.interfaces.IV3MobilePlusCommand";

        /**
         * Codes are offsets from FIRST_CALL_TRANSACTION. The Proxy sends these constants and
         * onTransact switches on them, so changing a value on one side only would route calls to
         * the wrong method.
         */
        static final int TRANSACTION_doTask = (IBinder.FIRST_CALL_TRANSACTION + 0); // 1
        static final int TRANSACTION_registerCallback = (IBinder.FIRST_CALL_TRANSACTION + 1); // 2
        static final int TRANSACTION_unregisterCallback = (IBinder.FIRST_CALL_TRANSACTION + 2); // 3
        static final int TRANSACTION_setConfig = (IBinder.FIRST_CALL_TRANSACTION + 3); // 4

        public Stub() {
            // Registers this object as its own local interface, so asInterface on its binder
            // within the same process can return it directly instead of a Proxy.
            attachInterface(this, const_.S1(1178));
        }

        /**
         * Returns null for a null binder. It returns the local object when queryLocalInterface
         * yields an IV3MobilePlusCommand, so the call skips parceling. Otherwise it wraps the
         * binder in a Proxy whose calls go through transact.
         */
        public static IV3MobilePlusCommand asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }

            IInterface iInterface = binder.queryLocalInterface(const_.S1(1179));
            if (iInterface == null || !(iInterface instanceof IV3MobilePlusCommand)) {
                return new Proxy(binder);
            }
            return (IV3MobilePlusCommand) iInterface;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            boolean result = true;

            switch (code) {
                case TRANSACTION_doTask:
                    // enforceInterface reads the token the Proxy wrote first and throws
                    // SecurityException on a mismatch, so it must run before any argument is read.
                    data.enforceInterface(const_.S1(1183));
                    // Java evaluates the arguments left to right, so the reads follow the Proxy's
                    // write order: action, flag, param, token.
                    String retStr = doTask(data.readString(), data.readInt(), data.readString(), data.readString());
                    // The reply must start with the no-exception marker, because the Proxy calls
                    // readException before reading the result string.
                    reply.writeNoException();
                    reply.writeString(retStr);
                    break;
                case TRANSACTION_registerCallback:
                    data.enforceInterface(const_.S1(1182));
                    // A null binder in the parcel becomes a null callback, since asInterface
                    // returns null for it. A binder from another process becomes a callback Proxy.
                    boolean regC = registerCallback(IV3MobileRemoteCallBack.Stub.asInterface(data.readStrongBinder()));
                    reply.writeNoException();
                    // Booleans travel as ints, 1 for true and 0 for false, and the Proxy treats
                    // any nonzero value as true.
                    reply.writeInt(regC ? 1 : 0);
                    result = true;
                    break;
                case TRANSACTION_unregisterCallback:
                    data.enforceInterface(const_.S1(1181));
                    boolean unregC = unregisterCallback(IV3MobileRemoteCallBack.Stub.asInterface(data.readStrongBinder()));
                    reply.writeNoException();
                    reply.writeInt(unregC ? 1 : 0);
                    result = true;
                    break;
                case TRANSACTION_setConfig:
                    data.enforceInterface(const_.S1(1180));
                    Bundle bundle = null;
                    // A leading int says whether a Bundle follows. A value of 0 means the caller
                    // passed null, and nothing more is read.
                    if (0 != data.readInt()) {
                        bundle = Bundle.CREATOR.createFromParcel(data);
                    }
                    setConfig(bundle);
                    reply.writeNoException();
                    // The Bundle is written back after the call so that changes setConfig made to
                    // it reach the caller. Flag 1 is PARCELABLE_WRITE_RETURN_VALUE.
                    if (bundle != null) {
                        reply.writeInt(1);
                        bundle.writeToParcel(reply, 1);
                    } else {
                        reply.writeInt(0);
                    }
                    result = true;
                    break;
                case INTERFACE_TRANSACTION:
                    // Answers the framework's descriptor query with the string from
                    // const_.S1(1184).
                    reply.writeString(const_.S1(1184));
                    result = true;
                    break;
                default:
                    // Other codes go to Binder.onTransact, which returns false for codes it does
                    // not handle.
                    result = super.onTransact(code, data, reply, flags);
                    break;
            }
            return result;
        }

        /**
         * Client side for a binder in another process. It holds only the remote binder, and each
         * call builds fresh Parcels.
         */
        private static class Proxy implements IV3MobilePlusCommand {

            private IBinder mRemote;

            Proxy(IBinder remote) {
                this.mRemote = remote;
            }

            @Override
            public IBinder asBinder() {
                return this.mRemote;
            }

            @Override
            public String doTask(String action, int flag, String param, String token) throws RemoteException {
                String retString = null;
                // Both Parcels come from the pool and are recycled in finally, so they are
                // returned even when transact or readException throws.
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.telsarix.v3mobileplus.interfaces.IV3MobilePlusCommand");
                    data.writeString(action);
                    data.writeInt(flag);
                    data.writeString(param);
                    data.writeString(token);
                    // Flag 0 makes the call synchronous: transact blocks until the stub has filled
                    // the reply.
                    mRemote.transact(Stub.TRANSACTION_doTask, data, reply, 0);
                    // Rethrows any exception the stub side recorded in the reply before the result
                    // is read.
                    reply.readException();
                    retString = reply.readString();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
                return retString;
            }

            @Override
            public boolean registerCallback(IV3MobileRemoteCallBack cb) throws RemoteException {
                boolean retval = true;
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.telsarix.v3mobileplus.interfaces.IV3MobilePlusCommand");
                    // A null callback is sent as a null binder, which the stub turns back into a
                    // null callback.
                    data.writeStrongBinder((cb != null) ? cb.asBinder() : null);
                    mRemote.transact(Stub.TRANSACTION_registerCallback, data, reply, 0);
                    reply.readException();
                    retval = (reply.readInt() == 0) ? false : true;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
                return retval;
            }

            @Override
            public boolean unregisterCallback(IV3MobileRemoteCallBack cb) throws RemoteException {
                boolean retval = true;
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.telsarix.v3mobileplus.interfaces.IV3MobilePlusCommand");
                    data.writeStrongBinder((cb != null) ? cb.asBinder() : null);
                    mRemote.transact(Stub.TRANSACTION_unregisterCallback, data, reply, 0);
                    reply.readException();
                    retval = (reply.readInt() == 0) ? false : true;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
                return retval;
            }

            @Override
            public void setConfig(Bundle config) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.telsarix.v3mobileplus.interfaces.IV3MobilePlusCommand");
                    // Matches the stub's presence flag: 1 followed by the Bundle, or 0 alone for
                    // null.
                    if (config != null) {
                        data.writeInt(1);
                        config.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    mRemote.transact(Stub.TRANSACTION_setConfig, data, reply, 0);
                    reply.readException();
                    // A nonzero flag means the stub sent the Bundle back, and it is read into the
                    // caller's own object, so config holds the service's version after the call.
                    // The stub sends 1 only when it received a Bundle, which happens only for a
                    // non-null config.
                    if (0 != reply.readInt()) {
                        config.readFromParcel(reply);
                    }
                } finally {
                    reply.recycle();
                    data.recycle();
                }
                return;
            }

            public String getInterfaceDescriptor() {
                return const_.S1(1177);
            }
        }
    }

    /**
     * Operations the service implements. Each call through a Proxy throws RemoteException when the
     * transaction itself fails.
     */
    public String doTask(String action, int flag, String param, String token) throws RemoteException;
    public boolean registerCallback(IV3MobileRemoteCallBack callback) throws RemoteException;
    public boolean unregisterCallback(IV3MobileRemoteCallBack callback) throws RemoteException;
    public void setConfig(Bundle config) throws RemoteException;
}
