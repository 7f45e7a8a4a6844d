/*
 * Exposes the luminance plane of a planar YUV frame as a cropped grey image. Each crop row is read
 * at top*dataWidth+left, and each following row lies dataWidth bytes further on. The constructor
 * checks that the rectangle fits, and crop() builds a new source over the same array with its
 * offsets added. getMatrix, getRow and renderCroppedGreyscaleBitmap copy pixels out of that
 * rectangle.
 */
package com.ml.camera.module.luminance;

import android.graphics.Bitmap;

/**
 * @descripiton YUV格式数据转换为图片,YUV(4:2:0)数据格式:<br/>
 *              1.视频数据保存是在平面,先保存所有的Y,之后保存所有的U,最后保存所有的V<br/>
 *              2.图像宽为w,高为h的四邻域的颜色信息的格式为:<br/>
 *              w*h*8[Y]+(w/2)*(h/2)*8[U]+(w/2)*(h/2)*8[V],可以先明确<br/>
 *              Y数量确定了就可以确定UV的数量<br/>
 *              3.YUV分为packed of planar两大类,planar类型的YUV先花w*h个字节来顺序存Y,<br/>
 *              再花其1/4这么多字节来存U,然后又花同样多字节存V</p>
 */
public final class PlanarYUVLuminanceSource extends LuminanceSource {
  private final byte[] yuvData;
  private final int dataWidth;
  private final int dataHeight;
  private final int left;
  private final int top;

  public PlanarYUVLuminanceSource(byte[] yuvData,int dataWidth,int dataHeight,int left,int top,
                                  int width,int height,boolean reverseHorizontal){
    super(width, height);
    // For example, dataWidth 640, left 600 and width 50 give 650 > 640, and the crop is rejected.
    if(left + width > dataWidth || top + height > dataHeight){
      throw new IllegalArgumentException("Crop rectangle does not fit within image data.");
    }

    this.yuvData = yuvData;
    this.dataWidth = dataWidth;
    this.dataHeight = dataHeight;
    this.left = left;
    this.top = top;
    // Mirroring rewrites the caller's yuvData array in place, so every source sharing that array
    // sees the flipped rows.
    if(reverseHorizontal){
      reverseRows(width, height);
    }
  }

  private void reverseRows(int width,int height){
    byte[] yuvData = this.yuvData;
    int dataWidth = this.dataWidth;

    int rowStart = top * dataWidth + left;
    for(int i = 0; i < height; i ++,rowStart += dataWidth){
      // Swaps byte j with its mirror k inside the crop width; for width 5 it swaps 0 with 4 and 1
      // with 3, and leaves 2 in place.
      int middle = rowStart + width / 2;
      for(int j = rowStart,k = rowStart + width - 1; j < middle; j ++,k --){
        byte temp = yuvData[j];
        yuvData[j] = yuvData[k];
        yuvData[k] = temp;
      }
    }
  }

  /**
   * 依据图片的左上角顶点(left,top)和你将要创建图片的宽width和高height来构造一个LuminanceSource
   */
  @Override
  public LuminanceSource crop(int left,int top,int width,int height){
    // The arguments are relative to this crop, so this.left and this.top are added; false keeps
    // already mirrored data from being flipped back.
    return new PlanarYUVLuminanceSource(yuvData,dataWidth,dataHeight,this.left + left,
            this.top + top,width,height,false);
  }

  @Override
  public byte[] getMatrix(){
    int width = getWidth();
    int height = getHeight();

    // The backing array itself is returned, not a copy, so writes by the caller change this source
    // and every crop of it.
    if(width == dataWidth && height == dataHeight){
      return yuvData;
    }

    int area = width * height;
    byte[] matrix = new byte[area];
    int inputOffset = top * dataWidth + left;

    // Full-width rows are contiguous, so one copy of width*height bytes from the first row start
    // is enough.
    if(width == dataWidth){
      System.arraycopy(yuvData,inputOffset,matrix,0,area);
      return matrix;
    }

    byte[] yuv = yuvData;
    for(int y = 0; y < height; y ++){
      int outputOffset = y * width;
      System.arraycopy(yuv,inputOffset,matrix,outputOffset,width);
      inputOffset += dataWidth;
    }
    return matrix;
  }

  @Override
  public byte[] getRow(int y,byte[] row){
    if(y < 0 || y >= getHeight()){
      throw new IllegalArgumentException("Requested row is outside the image: " + y);
    }
    int width = getWidth();
    if(row == null || row.length < width){
      row = new byte[width];
    }
    // Row y of the crop lies at image row y+top; a row buffer shorter than width is replaced, and
    // a longer one keeps its tail.
    int offset = (y + top) * dataWidth + left;
    System.arraycopy(yuvData,offset,row,0,width);
    return row;
  }

  @Override
  public boolean isCropSupported(){
    return true;
  }

  /**
   * 将当前的图片转换为具有当前width和height的灰度图片对象Bitmap
   */
  public Bitmap renderCroppedGreyscaleBitmap(){

    int width = getWidth();
    int height = getHeight();
    int[] pixels = new int[width * height];

    byte[] yuv = yuvData;
    int inputOffset = top * dataWidth + left;

    for(int y = 0; y < height; y ++){
      int outputOffset = y * width;
      for(int x = 0; x < width; x ++){
        // Masking turns the signed byte into 0..255, and multiplying by 0x010101 repeats it into
        // red, green and blue, so 0x80 gives 0xFF808080.
        int grey = yuv[inputOffset + x] & 0xff;
        pixels[outputOffset + x] = 0xFF000000 | (grey * 0x00010101);
      }
      inputOffset += dataWidth;
    }

    Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
    bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
    return bitmap;
  }
}
