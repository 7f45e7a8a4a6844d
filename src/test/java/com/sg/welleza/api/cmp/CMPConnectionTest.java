package com.sg.welleza.api.cmp;

import static org.junit.Assert.assertArrayEquals;

import java.io.BufferedOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.Arrays;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

import org.junit.Test;

public class CMPConnectionTest {

  /** Frames as RFC 2510's TCP transport: a 4-byte length that counts the 1-byte type, the type, the message. */
  @Test
  public void sendsAndReceivesFramedMessages() throws Exception {
    byte[] request = new byte[300];
    byte[] reply = new byte[3000];
    Arrays.fill(request, (byte) 1);
    Arrays.fill(reply, (byte) 2);
    ExecutorService executor = Executors.newSingleThreadExecutor();
    try (ServerSocket server = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
      Future<byte[]> received = executor.submit(() -> {
        try (Socket socket = server.accept()) {
          DataInputStream in = new DataInputStream(socket.getInputStream());
          byte[] message = new byte[in.readInt() - 1];
          in.readByte();
          in.readFully(message);
          DataOutputStream out = new DataOutputStream(new BufferedOutputStream(socket.getOutputStream()));
          out.writeInt(reply.length + 1);
          out.writeByte(0);
          out.write(reply);
          out.flush();
          return message;
        }
      });
      CMPConnection connection = new CMPConnection(InetAddress.getLoopbackAddress().getHostAddress(), server.getLocalPort());
      connection.connect();

      assertArrayEquals(reply, connection.sendAndReceive(request));
      assertArrayEquals(request, received.get(10, TimeUnit.SECONDS));
      connection.close();
    } finally {
      executor.shutdownNow();
    }
  }

  @Test(expected = IllegalStateException.class)
  public void refusesToSendBeforeConnecting() throws Exception {
    new CMPConnection("localhost", 1).send(new byte[1]);
  }
}
