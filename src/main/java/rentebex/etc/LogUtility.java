/*
 * Gates diagnostic message building behind static switches: each method returns early unless the
 * overall switch and its category switch are on. The overall and common switches copy
 * App.LOG_ENABLE once at class load. The activity and packet switches are never assigned, so they
 * stay false and activity_l and packet_l always return at their second check.
 */
package rentebex.etc;

import com.stealien.const_;

import kr.co.evladex.isa.App;

public class LogUtility {
    /**
     * Maximum number of characters per chunk when a detailed message is split.
     */
    private static final int CHUNK_COUNT = 4000;

    private static boolean ALL_LOG_ENABLE;
    private static boolean COMMON_LOG_ENABLE;

    private static boolean ACTIVITY_LOG_ENABLE;
    private static boolean PACKET_LOG_ENABLE;

    private static final String TAG = "";

    static
    {
        ALL_LOG_ENABLE = App.LOG_ENABLE;
        COMMON_LOG_ENABLE = App.LOG_ENABLE;
    }

    public static void common_l(boolean detail_, String info, String clazz)
    {
        if(!ALL_LOG_ENABLE)  return;
        if(!COMMON_LOG_ENABLE)  return;

        if(info == null)			info = "";

        String log = const_.S4(11518) + info;
    }

    public static void common_l_ex(boolean detail_, Class clazz, Class method, String info)
    {
        if(!ALL_LOG_ENABLE)  return;
        if(!COMMON_LOG_ENABLE)  return;

        if(clazz == null) return;
        if(clazz.getSimpleName() == null) return;

        // method is expected to be a local or anonymous class; the name of its enclosing method is
        // joined to the simple name of clazz.
        if(method.getEnclosingMethod() == null)     return;
        if(method.getEnclosingMethod().getName() == null)   return;

        String clz = clazz.getSimpleName() + const_.S4(11519) + method.getEnclosingMethod().getName();

        if(clz == null)			clz = "";

        String log = const_.S4(11520) + clz;

        if(!detail_)
        {

        }
        else
        {
            // split long messages into chunks of CHUNK_COUNT characters
            int nLen = info.length();
            if(nLen > CHUNK_COUNT)
            {
                int loop = 0;
                // For 9000 characters, chunks is 2 and loop runs 0 to 2, cutting 0-4000, 4000-8000
                // and 8000-9000; for exactly 8000 characters, the last pass takes an empty tail.
                int chunks = (nLen / CHUNK_COUNT);
                for(loop = 0; loop <= chunks; loop++)
                {
                    int max = CHUNK_COUNT * ( loop + 1);
                    if(max >= info.length())
                        info.substring(CHUNK_COUNT * loop);
                    else
                        info.substring(CHUNK_COUNT * loop, max);
                }
            }
        }
    }

    public static void activity_l(boolean detail_, String info, String log)
    {
        if(!ALL_LOG_ENABLE)  return;
        if(!ACTIVITY_LOG_ENABLE)  return;

        if(info == null)			info = "";

        String strlog = const_.S4(11517) + info;
    }

    public static void packet_l(boolean detail_, String info, String log)
    {
        if(!ALL_LOG_ENABLE)  return;
        if(!PACKET_LOG_ENABLE)  return;

        if(info == null)	        info = "";

        String strlog = const_.S4(11521) + info;
    }

    public static void testlog(boolean detail_, String info, String log)
    {
        // Only the overall switch gates this method.
        if(!ALL_LOG_ENABLE) return;

        if(info == null)	info = "";

        String strlog = const_.S4(11522) + info;
    }
}
