/*
 * Encodes an Android Bitmap as an in-memory 24-bit uncompressed BMP. save writes a 54-byte header
 * through the little-endian helpers, then pixel rows from bottom to top, each padded to a multiple
 * of four bytes.
 */
package com.quariro.mobile.util;

import android.graphics.Bitmap;

import com.quariro.mobile.data.MIDReaderProfile;
import com.stealien.const_;

import java.io.IOException;
import java.nio.ByteBuffer;

public class AndroidBmpUtil {

    private static final int BMP_WIDTH_OF_TIMES = 4;
    private static final int BYTE_PER_PIXEL = 3;

    /**
     * Returns null for a null bitmap, and alpha is dropped. For width 5 and height 2: 15 bytes per
     * row, padding 3, one 0xFF pad byte per row, area 32, total 86 bytes.
     */
    public static byte[] save(Bitmap bm) {
        if(bm == null) return null;
        final int width = bm.getWidth();
        final int height = bm.getHeight();
        final int widthInByte = width * BYTE_PER_PIXEL;
        final int padding = widthInByte % BMP_WIDTH_OF_TIMES;
        byte[] temp = null;
        final boolean needPadding = (padding > 0);
        // When padding is 0 this is 4, but no pad array is made, so rows get no extra bytes.
        int paddingCount = BMP_WIDTH_OF_TIMES - padding;
        if(needPadding == true)
        {
            temp = new byte[paddingCount];
            for(int i = 0; i < temp.length; i++)
                temp[i] = (byte)0xFF;
        }
        int pixelCount = width * height;
        int[] pixels = new int[pixelCount];
        int area = (widthInByte + (needPadding ? temp.length : 0)) * height;
        // A 14-byte file header plus a 40-byte info header, so pixel data starts at offset 54.
        int bfSize = 54 + area;

        bm.getPixels(pixels, 0, width, 0, 0, width, height);
        ByteBuffer buffer = ByteBuffer.allocate(bfSize);
        {
            buffer.put((byte)0x42);
            buffer.put((byte)0x4D);
            try {
                buffer.put(writeInt(bfSize));
                buffer.put(writeShort((short)0));
                buffer.put(writeShort((short)0));
                buffer.put(writeInt(54));

                // Info header size, then the dimensions; a positive height marks bottom-up rows.
                buffer.put(writeInt((int) (40)));
                buffer.put(writeInt(width));
                buffer.put(writeInt(height));
                buffer.put(writeShort((short)1));
                buffer.put(writeShort((short)24));

                // No compression, then the image size, then both resolutions left at 0.
                buffer.put(writeInt(0));
                buffer.put(writeInt(area));
                buffer.put(writeInt(0));
                buffer.put(writeInt(0));

                buffer.put(writeInt(0));
                buffer.put(writeInt(0));
            } catch (IOException e) {
                if(MIDReaderProfile.getInstance().DEBUGABLE)
                    e.printStackTrace();
                else
                    CommonUtils.log(const_.S2(3355), const_.S2(3356));
            }
        }
        {
            // BMP rows are stored bottom-up
            int rowStart = (height - 1) * width;
            int rowEnd = pixelCount;
            // With width 5 and height 2, the first pass writes indices 5 to 9, which is the bottom
            // row, and the second writes 0 to 4.
            for(int row = height; row > 0; row--) {
                for(int i = rowStart; i < rowEnd; i++) {
                    // The low byte of an ARGB int is blue, so the bytes go out blue, green, red.
                    buffer.put((byte)(pixels[i] & 0xFF));
                    buffer.put((byte)((pixels[i] & 0xFF00) >> 8));
                    buffer.put((byte)((pixels[i] & 0xFF0000) >> 16));
                }
                if(needPadding){
                    buffer.put(temp);
                }
                rowEnd = rowStart;
                rowStart -= width;
            }
        }
        return buffer.array();
    }

    /**
     * Least significant byte first, as BMP headers require.
     */
    private static byte[] writeInt(int a) throws IOException {
        byte[] ret = new byte[4];
        ret[0] = (byte) (a & 0xFF);
        ret[1] = (byte) ((a & 0xFF00) >> 8);
        ret[2] = (byte) ((a & 0xFF0000) >> 16);
        ret[3] = (byte) ((a & 0xFF000000) >> 24);
        return ret;
    }

    private static byte[] writeShort(short a) throws IOException {
        byte[] ret = new byte[2];
        ret[0] = (byte) (a & 0xFF);
        ret[1] = (byte) ((a & 0xFF00) >> 8);
        return ret;
    }

}
