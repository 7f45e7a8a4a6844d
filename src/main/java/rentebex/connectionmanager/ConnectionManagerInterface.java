/*
 * Holds the integer codes the connection manager shares: connection and login modes, manager
 * states, logon packet types, error kinds, job IDs and process IDs. procList has one row per
 * process ID, labelled in value order 0 through 12, and each row lists in run order the job IDs
 * that process performs. jobClassNames has one name per job ID in the same order. Both tables are
 * positional, so the JOB_ and PROC_ values have to stay contiguous and in step with the arrays.
 */
package rentebex.connectionmanager;

import com.stealien.const_;

/**
 * The interface is package-private, so only code in rentebex.connectionmanager can name these
 * constants; its fields are implicitly public, static and final.
 */
interface ConnectionManagerInterface {
	public final static int CONNMODE_NORMAL 				= 0;
	public final static int CONNMODE_SIMULATION 			= 1;
	
	/**
	 * NONE is -1, outside the 0 to 3 run of the other states, which go pre-login, pre-login
	 * complete, real login, real login complete.
	 */
	public final static int CONNMNGR_STATE_PRELOGIN 		= 0;
	public final static int CONNMNGR_STATE_PRELOGINCOMPLETE = 1;
	public final static int CONNMNGR_STATE_REALLOGIN		= 2;
	public final static int CONNMNGR_STATE_REALLOGINCOPLETE = 3;
	public final static int CONNMNGR_STATE_NONE				= -1;
	
	/**
	 * Login mode values are not contiguous and do not start at 0; they cover 2 through 6 in a
	 * different order from these declarations.
	 */
	public final static int LOINMODE_NOTMEMBER				= 5;
	public final static int LOGINMODE_CERTONLY				= 6;
	public final static int LOGINMODE_PW					= 3;
	public final static int LOGINMODE_DEVICE				= 2;
	public final static int LOGINMODE_CERT					= 4;
	
	public final static int MAX_AUTO_RECONNECT_COUNT_MAIN 	= 1;
	public final static int MAX_AUTO_RECONNECT_COUNT_SUB	= 2;
	
	/**
	 * This is larger than the 13 rows procList holds.
	 */
	public final static int MAX_PROC_SIZE 					= 20;
	
	public final static int ENCA_SIGNKOREA 					= 1;
	public final static int ENCA_ETC 						= 2;
	
	public final static int ERROR_RECONNECT					= 0;
	public final static int ERROR_EXIT						= 1;
	public final static int ERROR_LOGON						= 2;
	public final static int ERROR_ETC						= 3;
		
	public final static int MTSL_INPUT						= 1;
	public final static int MTSL_CHECK						= 2;

	public final static int KWLOGON_TYPE_PRE				= 0;
	public final static int KWLOGON_TYPE_REAL_1607			= 1;
	public final static int KWLOGON_TYPE_REAL_MTL2			= 2;
	public final static int KWLOGON_TYPE_REAL				= 3;
	
	public final static int LOGINSERVERMODE_NORMAL			= 0;
	public final static int LOGINSERVERMODE_CERTONLY		= 1;
	public final static int LOGINSERVERMODE_SNS				= 2;
	
	/**
	 * The job classes pass these numbers to PostProcSendLogonPacket: JobBeginPreLogin sends 0,
	 * JobBeginRealLogin sends 1, 2 or 3, and JobBeginPreLoginCO sends 4.
	 */
	public final static int MTSLOGON_TYPE_PRE				= 0;	//선로그온
	public final static int MTSLOGON_TYPE_REAL				= 1;	//본로그온
	public final static int MTSLOGON_TYPE_REAL_SIMPLE_SISE	= 2;	//시세전용로그온
	public final static int MTSLOGON_TYPE_REAL_SIMPLE_CERT	= 3;	//전자서명용로그온

	public final static int MTSLOGON_TYPE_PRE_CO            = 4;	// 선로그온(CO)
	public final static int MTSLOGON_TYPE_REAL_CO           = 5;	// 본로그온(CO)
	
	public final static int LOGON_PARAM_START				= 0;
	public final static int LOGON_PARAM_PRELOGON			= 1;
	public final static int LOGON_PARAM_PASSWD				= 3;
	public final static int LOGON_PARAM_CERT				= 4;
	public final static int LOGON_PARAM_PRELOGON_CO         = 5;
	public final static int LOGON_PARAM_REALOGIN_CO         = 6;
	
	/************************************************************************
	  Connection Manager Job ID
	************************************************************************/
	public final static int JOB_CONNECT_PRELOGIN			= 0;			// preLogin을 위한 접속 시도
	/**
	 * Job IDs run 0 through 16 with no gaps, which matches the 17 entries of jobClassNames.
	 */
	public final static int JOB_PIIOMTSC					= 1;			// 초기접속
	public final static int JOB_BEGIN_PRELOGIN				= 2;			// preLogin 시작
	public final static int JOB_CONNECT_REALLOGIN			= 3;			// realLogin을 위한 접속
	public final static int JOB_KEY_EXCHANGE				= 4;			// 키 교환
	public final static int JOB_BEGIN_REALLOGIN 			= 5;			// realLogin 시작
	public final static int JOB_CHECK_EMERGENCY				= 6;			// 긴급 공지사항 체크
	public final static int JOB_PIBOENCA					= 7;
	public final static int JOB_PIHOLSTC					= 8;
	public final static int JOB_CHECK_CERT7_ERROR			= 9;			// certificate error check
	public final static int JOB_SHOW_INFOPOPUP				= 10;			// show information popup (dialog)
	public final static int JOB_SHOW_CERTSELECT  			= 11;			// Show certificate Select
	public final static int JOB_CONNECT_PRELOGIN_CO         = 12;           // preLogin을 위한 접속 시도 (CO)
	public final static int JOB_BEGIN_PRELOGIN_CO           = 13;           // preLogin 시작 (CO)
	public final static int JOB_PIBOENCN     				= 14;
	public final static int JOB_CONNECT_REALLOGIN_CO        = 15;           // realLogin을 위한 접속 (CO)
	public final static int JOB_BEGIN_REALOGIN_CO           = 16;           // realLogin 시작 (CO)
	
	/************************************************************************
	 Connection Manager PROC ID
	 ************************************************************************/
	public final static int PROC_PRELOGIN 					= 0; 	// 로그인 시작을 위한 socket 연결 시도 및 PreLogin 실행
	/**
	 * For example, PROC_REALLOGIN_SISE (3) runs JOB_CONNECT_REALLOGIN (3), JOB_KEY_EXCHANGE (4),
	 * JOB_BEGIN_REALLOGIN (5) and JOB_CHECK_EMERGENCY (6), in that order. Pre-login rows put the
	 * key exchange after JOB_BEGIN_PRELOGIN, while real-login rows put it before
	 * JOB_BEGIN_REALLOGIN.
	 */
	public final static int PROC_PRELOGIN_RECONNECT		 	= 1;
	public final static int PROC_REALLOGIN_CERT 			= 2;
	public final static int PROC_REALLOGIN_SISE			 	= 3;
	public final static int PROC_REALLOGIN_SIMUL		 	= 4;
	public final static int PROC_REALLOGIN_RECONNECT_SISE 	= 5;
	public final static int PROC_REALLOGIN_RECONNECT_CERT 	= 6;
	public final static int PROC_AFTER_REALLOGIN		 	= 7;	// 본로그인 이후 진행해야 하는 작업
	
	/**
	 * JobBeginRealLogin tests the process ID against the literals 8 and 9, so renumbering these
	 * two changes the logon packet type it sends.
	 */
	public final static int PROC_SIMPLE_RECONNECT_SISE 		= 8;
	public final static int PROC_SIMPLE_RECONNECT_CERT 		= 9;
	
	public final static int PROC_CERT_INAPP					= 10;
	public final static int PROC_AFTER_REALLOGIN_RECONNECT	= 11;
	/**
	 * Its row is the only one built from the CO jobs: connect and begin pre-login CO, connect
	 * real-login CO, key exchange, JOB_PIBOENCN, then begin real-login CO.
	 */
	public final static int PROC_CERTLOGIN_ONLY	            = 12;
    
	// PROC ID별로 수행할 Job 목록
	public final static int[][] procList =
		{
			/*PROC_PRELOGIN*/						{ JOB_CONNECT_PRELOGIN, JOB_PIIOMTSC, JOB_BEGIN_PRELOGIN, JOB_KEY_EXCHANGE },
			/*PROC_PRELOGIN_RECONNECT*/	 			{ JOB_CONNECT_PRELOGIN, JOB_PIIOMTSC, JOB_BEGIN_PRELOGIN, JOB_KEY_EXCHANGE },
			/*PROC_REALLOGIN_CERT*/					{ JOB_CONNECT_REALLOGIN, JOB_KEY_EXCHANGE, JOB_BEGIN_REALLOGIN, JOB_CHECK_EMERGENCY, JOB_CHECK_CERT7_ERROR, JOB_SHOW_CERTSELECT, JOB_PIBOENCA },
			/*PROC_REALLOGIN_SISE*/					{ JOB_CONNECT_REALLOGIN, JOB_KEY_EXCHANGE, JOB_BEGIN_REALLOGIN, JOB_CHECK_EMERGENCY },
			/*PROC_REALLOGIN_SIMUL*/				{ JOB_CONNECT_REALLOGIN, JOB_KEY_EXCHANGE, JOB_BEGIN_REALLOGIN },
			/*PROC_REALLOGIN_RECONNECT_SISE*/		{ JOB_CONNECT_REALLOGIN, JOB_KEY_EXCHANGE, JOB_BEGIN_REALLOGIN },
			/*PROC_REALLOGIN_RECONNECT_CERT*/ 		{ JOB_CONNECT_REALLOGIN, JOB_KEY_EXCHANGE, JOB_BEGIN_REALLOGIN, JOB_CHECK_CERT7_ERROR, JOB_PIBOENCA },
			/*PROC_AFTER_REALLOGIN*/				{ JOB_PIHOLSTC },
			/*PROC_SIMPLE_RECONNECT_SISE*/			{ JOB_CONNECT_REALLOGIN, JOB_KEY_EXCHANGE, JOB_BEGIN_REALLOGIN },
			/*PROC_SIMPLE_RECONNECT_CERT*/ 			{ JOB_CONNECT_REALLOGIN, JOB_KEY_EXCHANGE, JOB_BEGIN_REALLOGIN },
			/*PROC_CERT_INAPP*/	                	{ JOB_CHECK_CERT7_ERROR, JOB_SHOW_CERTSELECT, JOB_PIBOENCA },
			/*PROC_AFTER_REALLOGIN_RECONNECT*/  	{ JOB_PIHOLSTC },
			/*PROC_CERTLOGIN_ONLY*/                 { JOB_CONNECT_PRELOGIN_CO, JOB_BEGIN_PRELOGIN_CO, JOB_CONNECT_REALLOGIN_CO, JOB_KEY_EXCHANGE, JOB_PIBOENCN, JOB_BEGIN_REALOGIN_CO }
		};
	
	/**
	 * Entries 13 through 16 are plain names that match JOB_BEGIN_PRELOGIN_CO, JOB_PIBOENCN,
	 * JOB_CONNECT_REALLOGIN_CO and JOB_BEGIN_REALOGIN_CO. A new job needs both a JOB_ constant and
	 * a name at the same position.
	 */
	final static String jobClassNames[] = 
		{
			const_.S4(11423), 
			const_.S4(11424), 
			const_.S4(11425), 
			const_.S4(11426), 
			const_.S4(11427), 
			const_.S4(11428), 
			const_.S4(11429), 
			const_.S4(11430), 
			const_.S4(11431), 
			const_.S4(11432), 
			const_.S4(11433), 
			const_.S4(11434), 
			const_.S4(11435),
			"JobBeginPreLoginCO",
			"JobPiboEncn",
			"JobConnectRealLoginCO",
			"JobBeginRealLoginCO"
		};
}
