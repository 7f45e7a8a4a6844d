/*
 * Holds one recognized item from an image read: its type code, its name and text as UTF-16LE
 * bytes, its order, its area and the engine setting used. clear() resets the object for reuse by
 * zeroing the numbers, overwriting both byte arrays in place and emptying the area. toString()
 * builds a one-line description: a label picked by the type code, then the code, order, decoded
 * text, area and engine value, in that fixed order.
 */
package com.quariro.izmobilereader;

import android.graphics.Rect;

import com.stealien.const_;

public class IZMobileReaderResultField {
	public int field;			// 영상에서 인식에 성공한 항목 타입(코드)
	public byte[] fieldname;	// 영상에서 인식에 성공한 항목 이름(UTF-16LE)
	public int order;			// 영상에서 인식에 성공한 항목의 순서
	public Rect area;			// 영상에서 인식에 성공한 필드 영역 정보
	public byte[] text;			// 영상에서 인식에 성공한 텍스트 값(UTF-16LE)
	public int usedEngine;		// 사용한 OCR 엔진 셋팅 값
	
	public void clear() {
		field = 0;
		order = 0;
		usedEngine = 0;
		
		// A null array is skipped, so clear() also works on an object whose byte fields were never
		// set.
		if (fieldname != null) {
			int fieldnameLength = fieldname.length;
			for (int i = 0; i < fieldnameLength; i++) {
				fieldname[i] = 0;
			}
		}
		
		if (text != null) {
			int textLength = text.length;
			for (int i = 0; i < textLength; i++) {
				text[i] = 0;
			}
		}
		
		// setEmpty() sets left, top, right and bottom to 0, so afterwards the area prints as a
		// zero rectangle.
		area.setEmpty();
	}
	
	@Override
	public String toString() {
		StringBuffer buffer = new StringBuffer();
		// Each listed code appends its own fixed label and then the code itself. Label indexes
		// fall by one per case in listing order: 101 takes 2310, 102 takes 2309, and the last
		// case, 560, takes 2224.
		switch (field) {
		case 101:
			buffer.append(const_.S1(2310));
			buffer.append(field);
			break;
		case 102:
			buffer.append(const_.S1(2309));
			buffer.append(field);
			break;
		case 103:
			buffer.append(const_.S1(2308));
			buffer.append(field);
			break;
		case 104:
			buffer.append(const_.S1(2307));
			buffer.append(field);
			break;
		case 105:
			buffer.append(const_.S1(2306));
			buffer.append(field);
			break;
		case 106:
			buffer.append(const_.S1(2305));
			buffer.append(field);
			break;
		case 107:
			buffer.append(const_.S1(2304));
			buffer.append(field);
			break;
		case 108:
			buffer.append(const_.S1(2303));
			buffer.append(field);
			break;
		case 109:
			buffer.append(const_.S1(2302));
			buffer.append(field);
			break;
		case 110:
			buffer.append(const_.S1(2301));
			buffer.append(field);
			break;
		case 111:
			buffer.append(const_.S1(2300));
			buffer.append(field);
			break;
		case 200:
			buffer.append(const_.S1(2299));
			buffer.append(field);
			break;
		case 201:
			buffer.append(const_.S1(2298));
			buffer.append(field);
			break;
		case 202:
			buffer.append(const_.S1(2297));
			buffer.append(field);
			break;
		case 203:
			buffer.append(const_.S1(2296));
			buffer.append(field);
			break;
		case 204:
			buffer.append(const_.S1(2295));
			buffer.append(field);
			break;
		case 205:
			buffer.append(const_.S1(2294));
			buffer.append(field);
			break;
		case 206:
			buffer.append(const_.S1(2293));
			buffer.append(field);
			break;
		case 207:
			buffer.append(const_.S1(2292));
			buffer.append(field);
			break;
		case 208:
			buffer.append(const_.S1(2291));
			buffer.append(field);
			break;
		case 209:
			buffer.append(const_.S1(2290));
			buffer.append(field);
			break;
		case 300:
			buffer.append(const_.S1(2289));
			buffer.append(field);
			break;
		case 301:
			buffer.append(const_.S1(2288));
			buffer.append(field);
			break;
		case 302:
			buffer.append(const_.S1(2287));
			buffer.append(field);
			break;
		case 303:
			buffer.append(const_.S1(2286));
			buffer.append(field);
			break;
		case 304:
			buffer.append(const_.S1(2285));
			buffer.append(field);
			break;
		case 305:
			buffer.append(const_.S1(2284));
			buffer.append(field);
			break;
		case 306:
			buffer.append(const_.S1(2283));
			buffer.append(field);
			break;
		case 307:
			buffer.append(const_.S1(2282));
			buffer.append(field);
			break;
		case 308:
			buffer.append(const_.S1(2281));
			buffer.append(field);
			break;
		case 309:
			buffer.append(const_.S1(2280));
			buffer.append(field);
			break;
		case 310:
			buffer.append(const_.S1(2279));
			buffer.append(field);
			break;
		case 311:
			buffer.append(const_.S1(2278));
			buffer.append(field);
			break;
		case 312:
			buffer.append(const_.S1(2277));
			buffer.append(field);
			break;
		case 440:
			buffer.append(const_.S1(2276));
			buffer.append(field);
			break;
		case 441:
			buffer.append(const_.S1(2275));
			buffer.append(field);
			break;
		case 450:
			buffer.append(const_.S1(2274));
			buffer.append(field);
			break;
		case 451:
			buffer.append(const_.S1(2273));
			buffer.append(field);
			break;
		case 481:
			buffer.append(const_.S1(2272));
			buffer.append(field);
			break;
		case 482:
			buffer.append(const_.S1(2271));
			buffer.append(field);
			break;
		case 600:
			buffer.append(const_.S1(2270));
			buffer.append(field);
			break;
		case 601:
			buffer.append(const_.S1(2269));
			buffer.append(field);
			break;
		case 602:
			buffer.append(const_.S1(2268));
			buffer.append(field);
			break;
		case 603:
			buffer.append(const_.S1(2267));
			buffer.append(field);
			break;
		case 604:
			buffer.append(const_.S1(2266));
			buffer.append(field);
			break;
		case 605:
			buffer.append(const_.S1(2265));
			buffer.append(field);
			break;
		case 606:
			buffer.append(const_.S1(2264));
			buffer.append(field);
			break;
		case 607:
			buffer.append(const_.S1(2263));
			buffer.append(field);
			break;
		case 608:
			buffer.append(const_.S1(2262));
			buffer.append(field);
			break;
		case 609:
			buffer.append(const_.S1(2261));
			buffer.append(field);
			break;
		case 610:
			buffer.append(const_.S1(2260));
			buffer.append(field);
			break;
		case 611:
			buffer.append(const_.S1(2259));
			buffer.append(field);
			break;
		case 612:
			buffer.append(const_.S1(2258));
			buffer.append(field);
			break;
		case 613:
			buffer.append(const_.S1(2257));
			buffer.append(field);
			break;
		case 614:
			buffer.append(const_.S1(2256));
			buffer.append(field);
			break;
		case 615:
			buffer.append(const_.S1(2255));
			buffer.append(field);
			break;
		case 616:
			buffer.append(const_.S1(2254));
			buffer.append(field);
			break;
		case 617:
			buffer.append(const_.S1(2253));
			buffer.append(field);
			break;
		case 618:
			buffer.append(const_.S1(2252));
			buffer.append(field);
			break;
		case 619:
			buffer.append(const_.S1(2251));
			buffer.append(field);
			break;
		case 620:
			buffer.append(const_.S1(2250));
			buffer.append(field);
			break;
		case 621:
			buffer.append(const_.S1(2249));
			buffer.append(field);
			break;
		case 622:
			buffer.append(const_.S1(2248));
			buffer.append(field);
			break;
		case 623:
			buffer.append(const_.S1(2247));
			buffer.append(field);
			break;
		case 624:
			buffer.append(const_.S1(2246));
			buffer.append(field);
			break;
		case 700:
			buffer.append(const_.S1(2245));
			buffer.append(field);
			break;
		case 701:
			buffer.append(const_.S1(2244));
			buffer.append(field);
			break;
		case 702:
			buffer.append(const_.S1(2243));
			buffer.append(field);
			break;
		case 703:
			buffer.append(const_.S1(2242));
			buffer.append(field);
			break;
		case 704:
			buffer.append(const_.S1(2241));
			buffer.append(field);
			break;
		case 705:
			buffer.append(const_.S1(2240));
			buffer.append(field);
			break;
		case 706:
			buffer.append(const_.S1(2239));
			buffer.append(field);
			break;
		case 707:
			buffer.append(const_.S1(2238));
			buffer.append(field);
			break;
		case 708:
			buffer.append(const_.S1(2237));
			buffer.append(field);
			break;
		case 709:
			buffer.append(const_.S1(2236));
			buffer.append(field);
			break;
		case 800:
			buffer.append(const_.S1(2235));
			buffer.append(field);
			break;
		case 801:
			buffer.append(const_.S1(2234));
			buffer.append(field);
			break;
		case 802:
			buffer.append(const_.S1(2233));
			buffer.append(field);
			break;
		// These 4xx, 500 and 560 cases come after 802 in the listing but still match by exact
		// value. Their labels continue the falling sequence from 2232 down to 2224.
		case 400:
			buffer.append(const_.S1(2232));
			buffer.append(field);
			break;
		case 410:
			buffer.append(const_.S1(2231));
			buffer.append(field);
			break;
		case 420:
			buffer.append(const_.S1(2230));
			buffer.append(field);
			break;
		case 430:
			buffer.append(const_.S1(2229));
			buffer.append(field);
			break;
		case 460:
			buffer.append(const_.S1(2228));
			buffer.append(field);
			break;
		case 470:
			buffer.append(const_.S1(2227));
			buffer.append(field);
			break;
		case 490:
			buffer.append(const_.S1(2226));
			buffer.append(field);
			break;
		case 500:
			buffer.append(const_.S1(2225));
			buffer.append(field);
			break;
		case 560:
			buffer.append(const_.S1(2224));
			buffer.append(field);
			break;
		// 알 수 없는 코드는 항목 이름이 있으면 그 이름으로 표시
		default:
			// For an unlisted code with a name, the name is decoded from UTF-16LE and followed by
			// " =" and the code. After clear() the name bytes are zeros but the array remains. For
			// example, an 8-byte name then decodes to four NUL characters instead of taking the
			// no-name branch.
			if(fieldname != null) {
				// Any exception here is swallowed, so whatever was appended before the failure
				// stays in the buffer and the method goes on.
				try {
					buffer.append(new String(fieldname, "UTF-16LE"));
					buffer.append(" =");
					buffer.append(field);
				}
				catch(Exception e) { }
			}
			else {
				// With no name, the code is printed twice, each time after its own label (2222,
				// then 2223).
				buffer.append(const_.S1(2222));
				buffer.append(field);
				buffer.append(const_.S1(2223));
				buffer.append(field);
			}
			break;
		}
		// Every branch of the switch ends here, so the order, text, area and engine parts are
		// always appended, whatever the type code.
		buffer.append(const_.S1(2311));
		buffer.append(order);
		// If text is null, decoding throws after ", text=" is already appended. The catch then
		// leaves that key with no value and moves on to the area.
		try {
			buffer.append(", text=");
			buffer.append(new String(text, "UTF-16LE"));
		}
		catch(Exception e) { }
		buffer.append(const_.S1(2312));
		// The Rect is appended through its own string form; a null area appends "null" instead of
		// throwing.
		buffer.append(area);
		buffer.append(const_.S1(2313));
		// The engine setting is printed as the raw integer with no label lookup.
		buffer.append(usedEngine);
		return buffer.toString();
	}
}
