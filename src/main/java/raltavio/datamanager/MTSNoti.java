/*
 * Holds one notification: a message code, a second integer and an attached object.
 */
package raltavio.datamanager;

class MTSNoti {
    public int       msg;
    public int       info;
    public Object    obj;
    
    public MTSNoti(int out, int in, Object obj) {
        this.msg = out;
        this.info = in;
        this.obj = obj;
    }
}
