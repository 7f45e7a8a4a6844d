package raltavio.datamanager;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** The queues between the jobs, the data manager's thread and the socket. */
public class MTSQueuesTest {

    /**
     * The steps the login jobs ask of the data manager's thread (key exchange, logon packets) come out
     * in the order asked, sixteen at most, across the ring's end; an empty queue answers 0.
     */
    @Test
    public void postProcessStepsComeOutInOrderUpToSixteen() {
        MTSPostProcQueue queue = new MTSPostProcQueue();
        for (int step = 1; step <= 16; step++) {
            assertEquals(step, queue.Add(step));
        }
        assertEquals(-1, queue.Add(17));

        assertEquals(1, queue.GetNext());
        assertEquals(2, queue.GetNext());
        assertEquals(15, queue.Add(0x0200));
        for (int step = 3; step <= 16; step++) {
            assertEquals(step, queue.GetNext());
        }
        assertEquals(0x0200, queue.GetNext());
        assertEquals(0, queue.GetNext());
    }

    /**
     * The receive queue hands each kind of packet its own entries, oldest first, and keeps the others;
     * the socket's queues are first in, first out.
     */
    @Test
    public void receivedPacketsAreTakenByKind() {
        MTSDataQueue received = new MTSDataQueue();
        MTSDataQueObj first = new MTSDataQueObj('T', "a", "IO1", 0, null);
        MTSDataQueObj realtime = new MTSDataQueObj('R', "b", "IO2", 0, null);
        MTSDataQueObj second = new MTSDataQueObj('T', "c", "IO3", 0, null);
        received.PutData(0, first);
        received.PutData(0, realtime);
        received.PutData(0, second);

        assertSame(first, received.GetData('T'));
        assertSame(second, received.GetData('T'));
        assertNull(received.GetData('T'));
        assertSame(realtime, received.GetData('R'));
        assertTrue(received.IsEmpty());

        MTSPacketQueue socket = new MTSPacketQueue();
        socket.PutData(new byte[] {1});
        socket.PutData(new byte[] {2});
        assertArrayEquals(new byte[] {1}, socket.GetData());
        assertArrayEquals(new byte[] {2}, socket.GetData());
        assertTrue(socket.IsEmpty());
    }
}
