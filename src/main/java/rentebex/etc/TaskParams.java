/*
 * Holds the inputs of one HTTP request task: a transaction code, parameter and value arrays, the
 * receiver to call back, a task id and the target server. The five-argument constructor targets
 * SERVER_JOB, and the six-argument one takes any server value. Fields are package-private, so code
 * in the same package reads them directly.
 */
package rentebex.etc;

import kr.co.evladex.isa.view.bidaemyeon.KiwoomHttpReceiver;

public class TaskParams
{
    public static final int SERVER_JOB = 1;
    public static final int SERVER_VIDEO = 2;

    String httpTR;
    String[] strParam;
    String[] strValue;
    KiwoomHttpReceiver receiver;
    int taskID;
    int server;

    public TaskParams(String tr, String[] param, String[] value, KiwoomHttpReceiver r, int id)
    {
        httpTR = tr;
        strParam = param;
        strValue = value;
        receiver = r;
        taskID = id;
        server = SERVER_JOB;
    }

    public TaskParams(String tr, String[] param, String[] value, KiwoomHttpReceiver r, int id, int server)
    {
        httpTR = tr;
        strParam = param;
        strValue = value;
        receiver = r;
        taskID = id;
        this.server = server;
    }
}
