package com.quariro.izmobilereader;

import android.graphics.Point;

import com.stealien.const_;

public class IZMobileReaderResultRgb {
	public byte[] rgbData;	// 추출된 이미지 정보
	public int rgbDataLen;	// 입력된 이미지 정보 길이.
	public int rgbWidth;	// 추출된 이미지 가로 크기
	public int rgbHeight;	// 추출된 이미지 세로 크기
	public Point[] edges;	// 추출된 이미지의 꼭지점 좌표 정보
	
	public int rgbBpp;
	
	/**
	 * Drops the pixel buffer but zeroes the edge points in place. rgbBpp keeps its value, and each
	 * element of edges must be non-null.
	 */
	public void clear() {
		rgbData = null;
		rgbDataLen = 0;
		rgbWidth = 0;
		rgbHeight = 0;
		
		if (edges != null) {
			int edgeLength = edges.length;
			for (int i = 0; i < edgeLength; i++) {
				edges[i].set(0, 0);
			}
		}
	}
	
	@Override
	public String toString() {
		StringBuffer buffer = new StringBuffer();
		buffer.append(const_.S1(2314));
		buffer.append(rgbBpp);
		buffer.append(const_.S1(2315));
		// Appends the array's identity string, not its bytes.
		buffer.append(rgbData);
		buffer.append(const_.S1(2316));
		buffer.append(rgbDataLen);
		buffer.append(const_.S1(2317));
		buffer.append(rgbWidth);
		buffer.append(const_.S1(2318));
		buffer.append(rgbHeight);
		return buffer.toString();
	}
}
