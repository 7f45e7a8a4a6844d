/*
 * Defines a one-way binder callback with a single method that carries an int command, in the same
 * Stub and Proxy shape as the command interface. An object passed to registerCallback receives
 * remoteCallbackCommand calls from the other process. The Proxy sends them with the one-way flag
 * and no reply Parcel, so the sender never waits and the Stub writes nothing back.
 */
package com.telsarix.v3mobileplus.interfaces;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.stealien.const_;

public interface IV3MobileRemoteCallBack extends IInterface {
    public abstract class Stub extends Binder implements IV3MobileRemoteCallBack {

        private static final String DESCRIPTOR = "com.telsarix.v3mobileplus.interfaces.IV3MobileRemoteCallBack";

        /**
         * The only call code. The Proxy and onTransact must use the same value.
         */
        static final int TRANSACTION_remoteCallbackCommand = (IBinder.FIRST_CALL_TRANSACTION + 0); // 1

        public Stub() {
            attachInterface(this, const_.S1(1186));
        }

        /**
         * Returns null for a null binder. It returns the local object if this process holds one,
         * and otherwise a Proxy around the binder.
         */
        public static IV3MobileRemoteCallBack asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }

            IInterface iInterface = binder.queryLocalInterface(const_.S1(1187));
            if (iInterface == null || !(iInterface instanceof IV3MobileRemoteCallBack)) {
                return new Proxy(binder);
            }
            return (IV3MobileRemoteCallBack) iInterface;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            boolean result = true;

            switch (code) {
                case TRANSACTION_remoteCallbackCommand:
                    data.enforceInterface(const_.S1(1189));
                    // No reply is written, because the caller sends this call one-way without a
                    // reply Parcel. An exception thrown here therefore does not reach the caller.
                    remoteCallbackCommand(data.readInt());
                    break;
                case INTERFACE_TRANSACTION:
                    reply.writeString(const_.S1(1188));
                    break;
                default:
                    // Codes not handled here, other than the descriptor query, fall to
                    // Binder.onTransact.
                    result = super.onTransact(code, data, reply, flags);
                    break;
            }
            return result;
        }

        private static class Proxy implements IV3MobileRemoteCallBack {

            private IBinder mRemote;

            Proxy(IBinder remote) {
                this.mRemote = remote;
            }

            @Override
            public IBinder asBinder() {
                return this.mRemote;
            }

            @Override
            public void remoteCallbackCommand(int cmd) throws RemoteException {
                // Only a data Parcel is obtained, since a one-way call has no reply to read.
                Parcel data = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.telsarix.v3mobileplus.interfaces.IV3MobileRemoteCallBack");
                    data.writeInt(cmd);
                    // Flag 1 is FLAG_ONEWAY: transact returns once the data is handed off, without
                    // waiting for the stub to run.
                    mRemote.transact(Stub.TRANSACTION_remoteCallbackCommand, data, null, 1);
                } finally {
                    data.recycle();
                }

            }

            public String getInterfaceDescriptor() {
                return const_.S1(1185);
            }
        }
    }

    public void remoteCallbackCommand(int cmd) throws RemoteException;
}
