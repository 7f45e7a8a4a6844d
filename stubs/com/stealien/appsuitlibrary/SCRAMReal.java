package com.stealien.appsuitlibrary;

/**
 * Stand-in for {@code SCRAMReal} of the app-protection runtime, which is not rebuilt. The app only holds a
 * field of this type and calls nothing on it, so it has no members; it verifies nothing and lets
 * no check pass.
 */
public final class SCRAMReal {
}
