/*
 * Holds an ASN.1 primitive value as a raw content byte array and picks a parser from the
 * identifier byte. The static parse reads the identifier at offsets[0] and splits it into class
 * bits and a tag number. For the universal class it hands the bytes to the matching subclass
 * parser; a context-specific identifier becomes a plain Primitive carrying the parsed tag. Every
 * universal branch records a status through ZenveTia.setStatus, and an Asn1Exception from a
 * subclass parser also writes the shared static lastError and errorCode2 before a new exception is
 * thrown. The parsed content is later written back through writeHeader and getContentBytes, or
 * dumped as hex by printWithIndent.
 */
package zenvetia.core.crypto.asn1;

import com.stealien.StringTable;

import java.io.IOException;

import zenvetia.core.provider.ZenveTia;

public class Primitive extends Asn1 {

    // -----------------------------------------------------------------------------------------------
    // =====> Exception Field <=====
    // -----------------------------------------------------------------------------------------------
    protected static String lastError = "";
    /**
     * Paired with lastError: the code of the most recent failure, written at the same points.
     */
    protected static String errorCode2 = "";

    /**
     * Body bytes without the identifier and length header; filled by parseBody or a subclass
     * constructor, and left null if parseBody's header read fails.
     */
    protected byte[] content;

    /**
     * Used by parse for context-specific tags, which then fills content through parseBody and sets
     * the tag fields afterwards.
     */
    public Primitive() {
    }

    protected Primitive( byte b, Asn1 val ) {
        try {
            // clone gives a separate array, so overwriting the first byte doesn't alter val's own
            // encoding.
            encodedBytes = val.getEncoded().clone();
            // Index 0 is the identifier byte; replacing it retags the value with b while keeping
            // val's length and content bytes, e.g. b = (byte)0x80 gives a context-specific
            // identifier with tag 0.
            encodedBytes[0] = b;
        } catch ( Throwable thrown ) {
            // rethrow always throws; the throw keyword here only satisfies the compiler's flow
            // analysis, and the original throwable reaches the caller unchanged even if it is
            // checked.
            throw rethrow( thrown );
        }
    }

    /**
     * offsets[0] must index the identifier byte; parseBody below treats offsets[1] as the end of
     * the content, and parseHeader reads the rest.
     */
    public static Asn1  parse(byte[] encoded, int[] offsets) throws Asn1Exception {
        // -64 is 0xC0, which keeps the two class bits: 0x82 gives (byte)0x80 = -128,
        // context-specific, while 0x13 gives 0, universal.
        byte ch = (byte)(encoded[offsets[0]] & -64);
        // 31 is 0x1F, the low five bits holding the tag number: 0x13 gives 19 and 0x82 gives 2.
        // The 0x20 bit is not examined, so 0x30 yields class 0 and tag 16, which has no case and
        // goes to default.
        byte type = (byte)(encoded[offsets[0]] & 31);
        Asn1 asn1;
        // Universal class: the parser is picked by tag number, and every case either returns or
        // throws, so nothing falls through.
        if ( ch == 0 ) {
            switch( type ) {
                // Each case below follows this same pattern and differs only in the subclass
                // parser and the status table entries.
                case 1:
                    // -----------------------------------------------------------------------------------------------
                    // =====> Exception Status Update <=====
                    // -----------------------------------------------------------------------------------------------
                    try {
                        // An Asn1Exception from the subclass parser is replaced by a new one after
                        // lastError, errorCode2 and status Status_0005 are set; other throwables
                        // skip this catch.
                        try {
                            asn1 = Boolean.parse( encoded, offsets );
                        } catch ( Asn1Exception e ) {
                            lastError = "잘못된 ASN.1 포맷 형식으로 파싱 실패하였습니다.";
                            errorCode2 = "Error_0011";
                            ZenveTia.setStatus( "Status_0005" );
                            throw new Asn1Exception();
                        }
                    } catch ( Throwable e ) {
                        // Catches both the new Asn1Exception and any unchecked failure, such as an
                        // index past the array end, so the status set here is the last one written
                        // on any failure and replaces Status_0005.
                        ZenveTia.setStatus( StringTable.get(12158) );
                        // Precise rethrow: e can only be an Asn1Exception or unchecked here, so
                        // the method's throws clause still covers it.
                        throw e;
                    }
                    // Reached only on success, so this entry marks a parsed value for this tag.
                    ZenveTia.setStatus( StringTable.get(12157) );

                    return asn1;

                case 2:
                    // -----------------------------------------------------------------------------------------------
                    // =====> Exception Status Update <=====
                    // -----------------------------------------------------------------------------------------------
                    try {
                        try {
                            asn1 = Integer.parse( encoded, offsets );
                        } catch ( Asn1Exception e ) {
                            lastError = "잘못된 ASN.1 포맷 형식으로 파싱 실패하였습니다.";
                            errorCode2 = "Error_0011";
                            ZenveTia.setStatus( "Status_0005" );
                            throw new Asn1Exception();
                        }
                    } catch ( Throwable e ) {
                        ZenveTia.setStatus( StringTable.get(12156) );
                        throw e;
                    }
                    ZenveTia.setStatus( StringTable.get(12155) );

                    return asn1;

                case 3:
                    // -----------------------------------------------------------------------------------------------
                    // =====> Exception Status Update <=====
                    // -----------------------------------------------------------------------------------------------
                    try {
                        try {
                            asn1 = BitString.parse( encoded, offsets );
                        } catch ( Asn1Exception e ) {
                            lastError = "잘못된 ASN.1 포맷 형식으로 파싱 실패하였습니다.";
                            errorCode2 = "Error_0011";
                            ZenveTia.setStatus( "Status_0005" );
                            throw new Asn1Exception();
                        }
                    } catch ( Throwable e ) {
                        ZenveTia.setStatus( StringTable.get(12154) );
                        throw e;
                    }
                    ZenveTia.setStatus( StringTable.get(12153) );

                    return asn1;

                case 4:
                    // -----------------------------------------------------------------------------------------------
                    // =====> Exception Status Update <=====
                    // -----------------------------------------------------------------------------------------------
                    try {
                        try {
                            asn1 = OctetString.parse( encoded, offsets );
                        } catch ( Asn1Exception e ) {
                            lastError = "잘못된 ASN.1 포맷 형식으로 파싱 실패하였습니다.";
                            errorCode2 = "Error_0011";
                            ZenveTia.setStatus( "Status_0005" );
                            throw new Asn1Exception();
                        }
                    } catch ( Throwable e ) {
                        ZenveTia.setStatus( StringTable.get(12152) );
                        throw e;
                    }
                    ZenveTia.setStatus( StringTable.get(12151) );

                    return asn1;

                case 5:
                    // -----------------------------------------------------------------------------------------------
                    // =====> Exception Status Update <=====
                    // -----------------------------------------------------------------------------------------------
                    try {
                        try {
                            asn1 = Null.parse( encoded, offsets );
                        } catch ( Asn1Exception e ) {
                            lastError = "잘못된 ASN.1 포맷 형식으로 파싱 실패하였습니다.";
                            errorCode2 = "Error_0011";
                            ZenveTia.setStatus( "Status_0005" );
                            throw new Asn1Exception();
                        }
                    } catch ( Throwable e ) {
                        ZenveTia.setStatus( StringTable.get(12150) );
                        throw e;
                    }
                    ZenveTia.setStatus( StringTable.get(12149) );

                    return asn1;

                case 6:
                    // -----------------------------------------------------------------------------------------------
                    // =====> Exception Status Update <=====
                    // -----------------------------------------------------------------------------------------------
                    try {
                        try {
                            asn1 = Oid.parse( encoded, offsets );
                        } catch ( Asn1Exception e ) {
                            lastError = "잘못된 ASN.1 포맷 형식으로 파싱 실패하였습니다.";
                            errorCode2 = "Error_0011";
                            ZenveTia.setStatus( "Status_0005" );
                            throw new Asn1Exception();
                        }
                    } catch ( Throwable e ) {
                        ZenveTia.setStatus( StringTable.get(12148) );
                        throw e;
                    }
                    ZenveTia.setStatus( StringTable.get(12147) );

                    return asn1;

                case 10:
                    // -----------------------------------------------------------------------------------------------
                    // =====> Exception Status Update <=====
                    // -----------------------------------------------------------------------------------------------
                    try {
                        try {
                            asn1 = Enumerated.parse( encoded, offsets );
                        } catch ( Asn1Exception e ) {
                            lastError = "잘못된 ASN.1 포맷 형식으로 파싱 실패하였습니다.";
                            errorCode2 = "Error_0011";
                            ZenveTia.setStatus( "Status_0005" );
                            throw new Asn1Exception();
                        }
                    } catch ( Throwable e ) {
                        ZenveTia.setStatus( StringTable.get(12164) );
                        throw e;
                    }
                    ZenveTia.setStatus( StringTable.get(12163) );

                    return asn1;

                case 12:
                    // -----------------------------------------------------------------------------------------------
                    // =====> Exception Status Update <=====
                    // -----------------------------------------------------------------------------------------------
                    try {
                        try {
                            asn1 = UTF8String.parse( encoded, offsets );
                        } catch ( Asn1Exception e ) {
                            lastError = "잘못된 ASN.1 포맷 형식으로 파싱 실패하였습니다.";
                            errorCode2 = "Error_0011";
                            ZenveTia.setStatus( "Status_0005" );
                            throw new Asn1Exception();
                        }
                    } catch ( Throwable e ) {
                        ZenveTia.setStatus( StringTable.get(12162) );
                        throw e;
                    }
                    ZenveTia.setStatus( StringTable.get(12161) );

                    return asn1;

                case 19:
                    // -----------------------------------------------------------------------------------------------
                    // =====> Exception Status Update <=====
                    // -----------------------------------------------------------------------------------------------
                    try {
                        try {
                            asn1 = PrintableString.parse( encoded, offsets );
                        } catch( Asn1Exception e ) {
                            lastError = "잘못된 ASN.1 포맷 형식으로 파싱 실패하였습니다.";
                            errorCode2 = "Error_0011";
                            ZenveTia.setStatus( "Status_0005" );
                            throw new Asn1Exception();
                        }
                    } catch ( Throwable e ) {
                        ZenveTia.setStatus( StringTable.get(12146) );
                        throw e;
                    }
                    ZenveTia.setStatus( StringTable.get(12145) );

                    return asn1;

                case 20:
                    // -----------------------------------------------------------------------------------------------
                    // =====> Exception Status Update <=====
                    // -----------------------------------------------------------------------------------------------
                    try {
                        try {
                            asn1 = T61String.parse( encoded, offsets );
                        } catch ( Asn1Exception e ) {
                            lastError = "잘못된 ASN.1 포맷 형식으로 파싱 실패하였습니다.";
                            errorCode2 = "Error_0011";
                            ZenveTia.setStatus( "Status_0005" );
                            throw new Asn1Exception();
                        }
                    } catch ( Throwable e ) {
                        ZenveTia.setStatus( StringTable.get(12144) );
                        throw e;
                    }
                    ZenveTia.setStatus( StringTable.get(12143) );

                    return asn1;

                case 22:
                    // -----------------------------------------------------------------------------------------------
                    // =====> Exception Status Update <=====
                    // -----------------------------------------------------------------------------------------------
                    try {
                        try {
                            asn1 = IA5String.parse( encoded, offsets );
                        } catch ( Asn1Exception e ) {
                            lastError = "잘못된 ASN.1 포맷 형식으로 파싱 실패하였습니다.";
                            errorCode2 = "Error_0011";
                            ZenveTia.setStatus( "Status_0005" );
                            throw new Asn1Exception();
                        }
                    } catch ( Throwable e ) {
                        ZenveTia.setStatus( StringTable.get(12142) );
                        throw e;
                    }
                    ZenveTia.setStatus( StringTable.get(12141) );

                    return asn1;

                case 23:
                    // -----------------------------------------------------------------------------------------------
                    // =====> Exception Status Update <=====
                    // -----------------------------------------------------------------------------------------------
                    try {
                        try {
                            asn1 = UTCTime.parse( encoded, offsets );
                        } catch ( Asn1Exception e ) {
                            lastError = "잘못된 ASN.1 포맷 형식으로 파싱 실패하였습니다.";
                            errorCode2 = "Error_0011";
                            ZenveTia.setStatus( "Status_0005" );
                            throw new Asn1Exception();
                        }
                    } catch ( Throwable e ) {
                        ZenveTia.setStatus( StringTable.get(12140) );
                        throw e;
                    }
                    ZenveTia.setStatus( StringTable.get(12139) );

                    return asn1;

                case 24:
                    // -----------------------------------------------------------------------------------------------
                    // =====> Exception Status Update <=====
                    // -----------------------------------------------------------------------------------------------
                    try {
                        try {
                            asn1 = GeneralizedTime.parse( encoded, offsets );
                        } catch ( Asn1Exception e ) {
                            lastError = "잘못된 ASN.1 포맷 형식으로 파싱 실패하였습니다.";
                            errorCode2 = "Error_0011";
                            ZenveTia.setStatus( "Status_0005" );
                            throw new Asn1Exception();
                        }
                    } catch ( Throwable e ) {
                        ZenveTia.setStatus( StringTable.get(12138) );
                        throw e;
                    }
                    ZenveTia.setStatus( StringTable.get(12137) );

                    return asn1;

                case 26:
                    // -----------------------------------------------------------------------------------------------
                    // =====> Exception Status Update <=====
                    // -----------------------------------------------------------------------------------------------
                    try {
                        try {
                            asn1 = VisibleString.parse( encoded, offsets );
                        } catch ( Asn1Exception e ) {
                            lastError = "잘못된 ASN.1 포맷 형식으로 파싱 실패하였습니다.";
                            errorCode2 = "Error_0011";
                            ZenveTia.setStatus( "Status_0005" );
                            throw new Asn1Exception();
                        }
                    } catch ( Throwable e ) {
                        ZenveTia.setStatus( StringTable.get(12136) );
                        throw e;
                    }
                    ZenveTia.setStatus( StringTable.get(12135) );

                    return asn1;

                case 27:
                    // -----------------------------------------------------------------------------------------------
                    // =====> Exception Status Update <=====
                    // -----------------------------------------------------------------------------------------------
                    try {
                        try {
                            asn1 = GeneralString.parse( encoded, offsets );
                        } catch ( Asn1Exception e ) {
                            lastError = "잘못된 ASN.1 포맷 형식으로 파싱 실패하였습니다.";
                            errorCode2 = "Error_0011";
                            ZenveTia.setStatus( "Status_0005" );
                            throw new Asn1Exception();
                        }
                    } catch ( Throwable e ) {
                        ZenveTia.setStatus( StringTable.get(12134) );
                        throw e;
                    }
                    ZenveTia.setStatus( StringTable.get(12133) );

                    return asn1;

                case 30:
                    // -----------------------------------------------------------------------------------------------
                    // =====> Exception Status Update <=====
                    // -----------------------------------------------------------------------------------------------
                    try {
                        try {
                            asn1 = BMPString.parse( encoded, offsets );
                        } catch ( Asn1Exception e ) {
                            lastError = "잘못된 ASN.1 포맷 형식으로 파싱 실패하였습니다.";
                            errorCode2 = "Error_0011";
                            ZenveTia.setStatus( "Status_0005" );
                            throw new Asn1Exception();
                        }
                    } catch ( Throwable e ) {
                        ZenveTia.setStatus( StringTable.get(12160) );
                        throw e;
                    }
                    ZenveTia.setStatus( StringTable.get(12159) );

                    return asn1;

                default:
                    try {
                        lastError = "잘못된 ASN.1 포맷 형식으로 파싱 실패하였습니다.";
                        errorCode2 = "Error_0011";
                        ZenveTia.setStatus( "Status_0005" );
                        // This exception is caught at once below and replaced by one with the same
                        // message.
                        throw new Asn1Exception( "Unknown universal tag " + type );
                    } catch ( Asn1Exception e ) {
                        throw new Asn1Exception( "Unknown universal tag " + type );
                    } finally {
                        // finally runs after the catch's throw, so this is the last status written
                        // on the unknown-tag path, after Status_0005.
                        ZenveTia.setStatus( StringTable.get(12132) );
                    }
            }
        } else {
            // Outside the universal class, only context-specific (0x80) is accepted; application
            // (0x40) or private (0xC0) throws with the tag number appended to the table message,
            // and this path sets no status, lastError or errorCode2.
            if ( ch != ( byte )-128 ) {
                throw new Asn1Exception( StringTable.get(12165) + type );
            }

            // A generic Primitive keeps only the raw body bytes, since the meaning of a
            // context-specific tag isn't known here.
            Primitive out = new Primitive();
            out.parseBody( encoded, offsets );
            // Set after parseBody so writeHeader can rebuild the identifier: 0x80 | 2 gives 0x82,
            // matching the input byte when its 0x20 bit was clear.
            out.tagClass = ( byte )-128;
            out.tagNumber = type;
            return out;
        }
    }

	/**
	 * Returns two lowercase hex digits, high nibble first.
	 */
	private final static String toHex(byte value) {
		char[] ca = new char[2];
		int digit;

		// The shift sign-extends negative bytes, but masking with 0xf keeps only the high nibble;
		// the char casts leave values in 0–15 unchanged.
		digit = ((int)(char)((value >> 4) & 0xf));
		// Values 10–15 map to a–f: (byte)0xAB has high nibble 10 giving a and low nibble 11 giving
		// b, so the result is ab.
		if (digit > 9) {
			digit -= 10;
			digit += (int)(char)'a';
		} else {
			digit += (int)(char)'0';
		}
		ca[0] = (char)digit;

		digit = ((int)(char)((value) & 0x0f));
		if (digit > 9) {
			digit -= 10;
			digit += (int)(char)'a';
		} else {
			digit += (int)(char)'0';
		}
		ca[1] = (char)digit;

		return new String(ca);
	}

    /**
     * Returns the internal array itself, so a caller's writes change this object's content; null
     * if never filled.
     */
    public byte[] getContent() {
        return this.content;
    } // public byte[] getContent() method end.

    @Override
    public void printWithIndent( int indentLevel ) {
        // Stored one level deeper than the caller's level, so this value's indent and hex lines
        // sit beneath its parent.
        this.indentLevel = indentLevel + 1;

        this.printIndent();
        System.out.print( StringTable.get(12166) );
        this.dumpBytes( this.content );
    } // public void printWithIndent( int indentLevel ) method end.

    @Override
    protected void writeHeader(byte[] parentArray) {
        // Only index 0 is written: the tag number OR'd with the class bits, e.g. tagNumber 19 with
        // tagClass 0 gives 0x13. Nothing is masked, so tagNumber must stay below 32 to keep its
        // bits out of the class and 0x20 positions.
        parentArray[0] = ( byte )( this.tagNumber | this.tagClass );
    } // protected void writeHeader(byte[] parentArray) method end.

    protected void dumpBytes( byte[] bytes ) {
        // -----------------------------------------------------------------------------------------------
        // =====> Variable Definition & Declaration <=====
        // -----------------------------------------------------------------------------------------------
        StringBuffer str = new StringBuffer();

        // A null array appends nothing, so only an empty line is printed.
        if ( bytes != null ) {
            for ( int i = 0; i < bytes.length; i++ ) {
                // Every 32 bytes, starting with the first, a line-start entry and indentLevel
                // indent entries come first; 70 bytes gives three groups, starting at indexes 0,
                // 32 and 64.
                if ( i % 32 == 0 ) {
                    str.append( StringTable.get(12167) );
                    for ( int j = 0; j < this.indentLevel; j ++ ) str.append( StringTable.get(12168) );
                }

                // Each byte becomes two hex digits followed by the separator entry.
                str.append ( toHex( bytes[ i ] ) + StringTable.get(12169) );
            }
        }

        // One println for the whole buffer, so all groups go out in a single write.
        System.out.println( str.toString() );
    } // protected void dumpBytes( byte[] bytes ) method end.

    @Override
    protected void parseBody(byte[] parentArray, int[] offsets) {
        // -----------------------------------------------------------------------------------------------
        // =====> Variable Definition & Declaration <=====
        // -----------------------------------------------------------------------------------------------
        int ret = Asn1.parseHeader(parentArray, offsets);
        // A negative result from parseHeader ends parsing with no exception; content keeps its
        // previous value, null for a fresh object, and parse still returns that object.
        if (ret < 0) {
            return;
        }

        // ret is taken as the index where the content starts and offsets[1] as where it ends: ret
        // 2 with offsets[1] 5 copies three bytes from indexes 2–4. Copying means later changes to
        // parentArray don't reach content.
        this.content = new byte[offsets[1] - ret];
        System.arraycopy(parentArray, ret, this.content, 0, this.content.length);
    } // protected void parseBody(byte[] parentArray, int[] offsets) method end.

    @Override
    protected byte[] getContentBytes() throws IOException {
        // Returns content without copying, as the body bytes for encoding; null if nothing was
        // parsed or set.
        return this.content;
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrow( Throwable thrown ) throws T {
        // T is inferred at the call site and the cast is unchecked and erased, so any throwable,
        // checked or not, is thrown as is.
        throw ( T )thrown;
    }
}
