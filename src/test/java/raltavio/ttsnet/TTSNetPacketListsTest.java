package raltavio.ttsnet;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import org.junit.Test;

/** How replies and realtime packets find the data controllers that asked for them. */
public class TTSNetPacketListsTest {

    /**
     * A reply goes to the controller that sent the request with its io name and screen code; the parts
     * after it, up to the next packet, go to the same one; a controller destroyed before its reply gets
     * nothing.
     */
    @Test
    public void replyReachesItsSender() {
        TTSNetSendPacketList sent = new TTSNetSendPacketList();
        Object balance = new Object();
        Object history = new Object();
        sent.OnSendPacket("BALANCE", 0x0101, balance);
        sent.OnSendPacket("HISTORY", 0x0102, history);

        assertSame(history, sent.OnReceivePacket("HISTORY", 0x0102));
        assertSame(history, sent.OnReceivePacket("HISTORY", 0x0102));
        sent.OnNewPacket();
        assertNull(sent.OnReceivePacket("BALANCE", 0x0999));
        assertEquals("BALANCE", sent.GetIOName(0x0101));

        sent.OnDestroyDC(balance);
        assertNull(sent.OnReceivePacket("BALANCE", 0x0101));
        sent.OnNewPacket();
        assertNull(sent.GetIOName(0x0101));
    }

    /**
     * Realtime packets go to every controller registered for their record type, in order, until it is
     * cancelled; a value's place in the packet is found by its field id from the announced format, and a
     * new format counts from the next lookup on.
     */
    @Test
    public void realtimePacketsFindTheirReceiversAndFields() {
        TTSNetRealtimePacketList receivers = new TTSNetRealtimePacketList();
        Object price = new Object();
        Object volume = new Object();
        Object index = new Object();
        receivers.Register((byte) 'S', 1, price);
        receivers.Register((byte) 'J', 1, index);
        receivers.Register((byte) 'S', 2, volume);
        Object[] found = new Object[4];
        assertEquals(2, receivers.GetDC((byte) 'S', 0, found));
        assertArrayEquals(new Object[] {price, volume, null, null}, found);
        receivers.Cancel((byte) 'S', 1, price);
        assertEquals(1, receivers.GetDC((byte) 'S', 0, found));
        assertSame(volume, found[0]);

        TTSNetRealtimeDataList formats = new TTSNetRealtimeDataList();
        formats.SetFIDList((byte) 'S', 5, new int[] {302, 10, 15, 11, 27});
        assertEquals(0, formats.GetFIDIndex((byte) 'S', 302));
        assertEquals(2, formats.GetFIDIndex((byte) 'S', 15));
        assertEquals(3, formats.GetFIDIndex((byte) 'S', 11));
        assertEquals(-1, formats.GetFIDIndex((byte) 'S', 12));
        assertEquals(-1, formats.GetFIDIndex((byte) 'J', 10));

        formats.SetFIDList((byte) 'S', 2, new int[] {15, 302});
        assertEquals(1, formats.GetFIDIndex((byte) 'S', 302));
        assertEquals(-1, formats.GetFIDIndex((byte) 'S', 10));
    }
}
