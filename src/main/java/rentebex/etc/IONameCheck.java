package rentebex.etc;

/**
 * Holds a name and type fixed at construction. The type is not checked against TYPE_ICHE or
 * TYPE_JUMUN.
 */
public class IONameCheck {

	public static final int TYPE_ICHE = 10;
	public static final int TYPE_JUMUN = 1000;
	private String mIOName;
	private int mIOType;
	
	public IONameCheck(String sIOName, int nIOType) {		
		mIOName = sIOName;
		mIOType = nIOType;
	}
	
	public static int getType(String IOName){
		return -1;
	}
	
	public String getIOName(){
		return mIOName;
	}
	public int getIOType(){
		return mIOType;
	}

}
