package com.telsarix.v3mobileplus.interfaces;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Binder;
import android.os.IBinder;
import android.os.Looper;
import android.os.Parcel;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class V3MobilePlusCtlTest {

  @Test
  public void startsAndStopsTheProductsRealTimeCheckThroughItsService() {
    Application app = RuntimeEnvironment.getApplication();
    V3MobilePlusCtl ctl = V3MobilePlusCtl.getInstance(app);
    assertEquals(V3MobilePlusCtl.RESULT_NOT_INSTALLED, ctl.controlService(V3MobilePlusCtl.COMMAND_START, "t"));

    PackageInfo product = new PackageInfo();
    product.packageName = V3MobilePlusCtl.PRODUCT_PACKAGE;
    shadowOf(app.getPackageManager()).installPackage(product);
    List<String> tasks = new ArrayList<>();
    // The product's service as the product answers it: the Proxy's parcels, read in its order.
    Binder service = new Binder() {
      @Override protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
        data.enforceInterface(IV3MobilePlusCommand.class.getName());
        if (code == IBinder.FIRST_CALL_TRANSACTION) {
          tasks.add(data.readString() + " " + data.readInt() + " " + data.readString());
          reply.writeNoException();
          reply.writeString("");
        } else {
          reply.writeNoException();
          reply.writeInt(1);
        }
        return true;
      }
    };
    Intent bind = new Intent(IV3MobilePlusCommand.class.getName()).setPackage(V3MobilePlusCtl.PRODUCT_PACKAGE);
    shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(bind,
        new ComponentName(V3MobilePlusCtl.PRODUCT_PACKAGE, "Service"), service);
    boolean[] started = {false};
    ctl.setResultListener(new V3MobilePlusResultListener() {
      @Override public void OnInstallCompleted() { }
      @Override public void OnV3MobilePlusStarted() { started[0] = true; }
      @Override public void OnPatchState(boolean state) { }
    });

    assertEquals(V3MobilePlusCtl.RESULT_SUCCESS, ctl.controlService(V3MobilePlusCtl.COMMAND_START, "t"));
    shadowOf(Looper.getMainLooper()).idle();
    assertTrue(started[0]);
    assertTrue(ctl.isRunning("t"));

    assertEquals(V3MobilePlusCtl.RESULT_SUCCESS, ctl.controlService(V3MobilePlusCtl.COMMAND_STOP, "t"));
    assertFalse(ctl.isRunning("t"));
    assertEquals(List.of("realtime 1 t", "realtime 2 t"), tasks);
  }
}
