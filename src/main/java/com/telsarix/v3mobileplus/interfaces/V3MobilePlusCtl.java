package com.telsarix.v3mobileplus.interfaces;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.RemoteException;

import com.telsarix.v3mobileplus.interfaces.installer.ProductInstaller;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's side of the antivirus product: it installs the product from the bundled installer and
 * starts and stops the product's real-time check for a target through the product's
 * IV3MobilePlusCommand service. Results reach the registered V3MobilePlusResultListeners.
 */
public class V3MobilePlusCtl {
    public static final int RESULT_SUCCESS = 0;
    public static final int RESULT_FAILURE = -1;
    /** The product is not installed: install it with installProduct first. */
    public static final int RESULT_NOT_INSTALLED = 101;
    public static final int COMMAND_START = 1;
    public static final int COMMAND_STOP = 2;
    static final String PRODUCT_PACKAGE = "com.telsarix.v3mobileplus";
    static final String INSTALLER_ASSET = "V3MobilePlus2.0Transaction.apk";
    static final String ACTION_REALTIME = "realtime";

    private static V3MobilePlusCtl instance;
    private final Context context;
    private final List<V3MobilePlusResultListener> listeners = new ArrayList<V3MobilePlusResultListener>();
    private IV3MobilePlusCommand service;
    private String runningTarget;
    private boolean bound;

    private final IV3MobileRemoteCallBack.Stub callback = new IV3MobileRemoteCallBack.Stub() {
        @Override
        public void remoteCallbackCommand(int cmd) {
            for (V3MobilePlusResultListener listener : listeners()) {
                listener.OnPatchState(cmd != 0);
            }
        }
    };

    private final ServiceConnection connection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder binder) {
            service = IV3MobilePlusCommand.Stub.asInterface(binder);
            try {
                service.registerCallback(callback);
                service.doTask(ACTION_REALTIME, COMMAND_START, runningTarget, context.getPackageName());
            } catch (RemoteException e) {
                service = null;
                return;
            }
            for (V3MobilePlusResultListener listener : listeners()) {
                listener.OnV3MobilePlusStarted();
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            service = null;
        }
    };

    private V3MobilePlusCtl(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized V3MobilePlusCtl getInstance(Context context) {
        if (instance == null) {
            instance = new V3MobilePlusCtl(context);
        }
        return instance;
    }

    public synchronized void setResultListener(V3MobilePlusResultListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public synchronized void removeResultListener(V3MobilePlusResultListener listener) {
        listeners.remove(listener);
    }

    private synchronized List<V3MobilePlusResultListener> listeners() {
        return new ArrayList<V3MobilePlusResultListener>(listeners);
    }

    /**
     * COMMAND_START binds to the product's service, which starts the real-time check for the target
     * once connected; COMMAND_STOP stops it and lets the service go.
     */
    public int controlService(int command, String target) {
        if (!ProductInstaller.isInstallationProduct(context, PRODUCT_PACKAGE)) {
            return RESULT_NOT_INSTALLED;
        }
        if (command == COMMAND_START) {
            runningTarget = target;
            Intent intent = new Intent(IV3MobilePlusCommand.class.getName()).setPackage(PRODUCT_PACKAGE);
            bound = context.bindService(intent, connection, Context.BIND_AUTO_CREATE) || bound;
            return bound ? RESULT_SUCCESS : RESULT_FAILURE;
        }
        if (command == COMMAND_STOP) {
            if (service != null) {
                try {
                    service.doTask(ACTION_REALTIME, COMMAND_STOP, target, context.getPackageName());
                    service.unregisterCallback(callback);
                } catch (RemoteException e) {
                    // The service is gone; letting it go below is all that is left to do.
                }
                service = null;
            }
            if (bound) {
                context.unbindService(connection);
                bound = false;
            }
            runningTarget = null;
            return RESULT_SUCCESS;
        }
        return RESULT_FAILURE;
    }

    /** Whether the product's real-time check runs for this target. */
    public boolean isRunning(String target) {
        return service != null && target != null && target.equals(runningTarget);
    }

    /**
     * Starts the install of the bundled product; the listeners hear OnInstallCompleted when the
     * product's package has been added.
     */
    public int installProduct() {
        IntentFilter filter = new IntentFilter(Intent.ACTION_PACKAGE_ADDED);
        filter.addDataScheme("package");
        BroadcastReceiver receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context receiverContext, Intent intent) {
                if (intent.getData() != null && PRODUCT_PACKAGE.equals(intent.getData().getSchemeSpecificPart())) {
                    context.unregisterReceiver(this);
                    for (V3MobilePlusResultListener listener : listeners()) {
                        listener.OnInstallCompleted();
                    }
                }
            }
        };
        context.registerReceiver(receiver, filter);
        int result = ProductInstaller.startLocalAPKInstaller(context, INSTALLER_ASSET);
        if (result == ProductInstaller.ERR_FAILURE) {
            context.unregisterReceiver(receiver);
        }
        return result;
    }
}
