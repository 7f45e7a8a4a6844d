package com.ml.camera.module.luminance;

/**
 * A greyscale image of a given width and height, one luminance byte (0 to 255) a pixel, row after
 * row. Subclasses read it from their own data; a source that can be cut down says so through
 * {@link #isCropSupported()} and returns the part from {@link #crop}.
 */
public abstract class LuminanceSource {
  private final int width;
  private final int height;

  protected LuminanceSource(int width,int height){
    this.width = width;
    this.height = height;
  }

  /**
   * One row of the image, written into row when it is large enough, else into a new array.
   */
  public abstract byte[] getRow(int y,byte[] row);

  /**
   * The whole image, width * height bytes row after row (an array may be longer).
   */
  public abstract byte[] getMatrix();

  public final int getWidth(){
    return width;
  }

  public final int getHeight(){
    return height;
  }

  public boolean isCropSupported(){
    return false;
  }

  /**
   * The part of this image with its top left corner at (left, top).
   */
  public LuminanceSource crop(int left,int top,int width,int height){
    throw new UnsupportedOperationException("This luminance source does not support cropping.");
  }
}
