package kr.co.evladex.isa.view.sise.hyeonjaega;

import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.HashMap;

public class WingPacketManager {

    private String accountNo;
    private String branchCode;
    private String terminalId;

    private HashMap<Integer, String> codeMap;
    private ArrayList<String> pendingPackets = new ArrayList<>();
    private String[] packetFields = {};

	public WingPacketManager() throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException, InvocationTargetException {
		initConstParams();
	}

}
