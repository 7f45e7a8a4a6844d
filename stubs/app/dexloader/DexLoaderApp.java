package app.dexloader;

import android.app.Application;
import android.content.Context;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * Stand-in for the dex loader that the app's Application class extends. The real loader brings in
 * the app's code before it starts it; here that code is already on the class path, so this only
 * runs the subclass's late initialisers once its base context is attached: the static
 * {@code lateInit0()} first, then {@code lateInit1()}.
 */
public abstract class DexLoaderApp extends Application {

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        runLateInit0();
        lateInit1();
    }

    protected abstract void lateInit1();

    // lateInit0 is static in the subclass, so it is found on the nearest class that declares it.
    private void runLateInit0() {
        for (Class<?> type = getClass(); type != DexLoaderApp.class; type = type.getSuperclass()) {
            Method lateInit0;
            try {
                lateInit0 = type.getDeclaredMethod("lateInit0");
            } catch (NoSuchMethodException e) {
                continue;
            }
            try {
                lateInit0.setAccessible(true);
                lateInit0.invoke(null);
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            } catch (InvocationTargetException e) {
                throw new IllegalStateException(e.getCause());
            }
            return;
        }
    }
}
