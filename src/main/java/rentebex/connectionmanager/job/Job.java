package rentebex.connectionmanager.job;

import rentebex.connectionmanager.ConnectionManager;

/**
 * Connection Manager에서 사용하는 작업을 추상화 하여 정의하는 Base Class
 * 개별 작업은 이 베이스 클래스를 상속받아서 구현하도록 함. Begin으로 작업을 시작하며 해당 작업의 결과가 올라오면 OnJobStateChange로 전달된다. 
 * 이 함수에서 리턴한 결과는 ConnectionManager에서 처리한다.
 */
public abstract class Job 
{
	
	//Connection Manager에 전달하는 작업 후 이동을 명령하는 변수
	public final static int	DO_NEXT_JOB				= 0;		//일을 끝내고 다음 잡을 수행
	public final static int	DO_WAIT					= 1;		//일을 끝내고 다른 잡이 처리시 까지 기다린다. 즉 다시 report할 때 까지 잡리스트를 진행하지 않는다.
	public final static int	DO_END_PROCESS_OK		= 2;		//일을 끝내고 모든 일을 완료 했다.
	public final static int	DO_END_PROCESS_FAIL		= 3;		//일을 끝내고 본 일이 실패했음.
	public final static int	DO_END_PROCESS_POSTJOB	= 4;		//일을 끝내고 기존의 잡 처리를 중단하고 새로운 작업을 수행해야 한다.
	
	protected int m_jobID;
	protected ConnectionManager m_connMgr;
	
	//UI 작업지정 및 시작을 명하는 함수
	public abstract int OnJobStateChange(int jobState, Object data);
	/**
	 * Begin and OnJobStateChange both answer with one of the DO_ codes above. After DO_WAIT, the
	 * job list moves again only when a later OnJobStateChange call returns another code.
	 */
	public abstract int Begin();
	public void PostJob(){;}
	
	public Job() 
	{
		// -1 means Init has not been called yet, so there is no job ID and no connection manager.
		m_jobID	= -1;
	}

	// Job ID와 ConnectionManager를 지정하여 기본 환경 구성
	public void Init(int jobID, ConnectionManager connMgr)
	{
		m_jobID		= jobID;
		m_connMgr	= connMgr;
	}
	
	public int GetJobID() {	return m_jobID; }
}
