package rentebex.etc;

import com.stealien.const_;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

public class CPUInfo {
	private final String FIND = const_.S4(11436);
	
	private final String[] cmd = { const_.S4(11437), const_.S4(11438) };
	private String full_string = "";
	
	private Runtime runtime;
	private Process process;
	private BufferedReader reader;
	
	private String line;
	
	public static final int SINGLE_UP = 2;		// MIPS : 600 초과
	public static final int SINGLE_DOWN = 1;	// MIPS : 600 이하
	public static final int DUAL = 3;			// 듀얼 또는 판별 불가
	private final int SINGLE_STANDARD = 600;	// 이거 이하면 저급.
	
	/**
	 * Runs the command once, at construction, and keeps its whole standard output, with each line
	 * followed by the S4(11439) separator. An IOException from exec or from reading goes to the
	 * caller.
	 */
	public CPUInfo() throws IOException {
		runtime = Runtime.getRuntime();
		process = runtime.exec(cmd);
		reader = new BufferedReader(new InputStreamReader(process.getInputStream()));
	
		while( true ) {
			line = reader.readLine();
			if ( null == line )
				break;
			full_string += line;
			full_string += const_.S4(11439);
		}
	}
	
	/**
	 * SINGLE_DOWN or SINGLE_UP is returned only when the marker is found, no S4(11442) text
	 * follows it, and the text before the terminator parses as an int. Every other case yields
	 * DUAL. A non-numeric value throws NumberFormatException.
	 */
	public int getBogoMIPS() {
		String bogoMips;
		int find_idx, mhz = 0;
		
		find_idx = full_string.indexOf(const_.S4(11440));
		if ( find_idx == -1 )
			return DUAL;
		
		// The remainder starts three characters past the length of the S4(11441) text and runs to
		// the end of the output.
		bogoMips = full_string.substring(find_idx + const_.S4(11441).length() + 3, full_string.length());
		
		find_idx = bogoMips.indexOf(const_.S4(11443));
		if ( bogoMips.indexOf(const_.S4(11442)) != -1 )
			return DUAL;
		
		if ( find_idx != -1 ) {
			mhz = Integer.valueOf(bogoMips.substring(0, find_idx));
			
			// The boundary belongs to the lower class: 600 gives SINGLE_DOWN, 601 gives SINGLE_UP.
			if ( mhz <= SINGLE_STANDARD )
				return SINGLE_DOWN;
			else 
				return SINGLE_UP;
		} else {
			return DUAL;
		}
	}

	public String getFullInfo() {
		return full_string;
	}
}
