package com.quariro.izmobilereader;

/**
 * The base of the reader's Java faces. IZMobileReaderJNI builds on it; callers use the reader only
 * through the subclass's methods, so it holds nothing of its own.
 */
public abstract class IZMobileReaderCommon {
}
