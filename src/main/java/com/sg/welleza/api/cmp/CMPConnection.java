/*
 * Sends length-framed messages over one socket and reads length-framed replies. connect() must run
 * before send, receive or isClosed, because the socket stays null until then. sendAndReceive is
 * one send followed by one blocking receive on the same socket, and close() ends the exchange.
 */
package com.sg.welleza.api.cmp;

import com.sg.welleza.api.util.SGSocketFactory;
import com.sg.welleza.common.util.ByteUtils;
import com.stealien.const_;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.Socket;

public class CMPConnection
{
  private String address;
  private Socket socket;
  private int port = 80;

  public CMPConnection(String host, int port) {
    this.address = host;
    this.port = port;
  }

  public void close()
  {
    try
    {
      if (this.socket != null)
        this.socket.close();
    }
    catch (IOException e) {
    }
  }

  public void connect()
    throws IOException
  {
    this.socket = SGSocketFactory.getInstance().createSocket(this.address, this.port);
  }

  public boolean isClosed() {
    return this.socket.isClosed();
  }

  /**
   * Reads a 5-byte header whose first four bytes give the length, then collects body bytes in
   * 1024-byte reads until that count, less one for the fifth header byte, is reached or the stream
   * ends.
   */
  byte[] receive()
    throws IOException
  {
    if ((this.socket == null) || (this.socket.isClosed())) {
      throw new IllegalStateException(const_.S3(8287));
    }

    byte[] head = new byte[5];

    InputStream is = null;

    int length = 0;
    try
    {
      is = this.socket.getInputStream();
      int off = 0;
      while (off < head.length) {
        int n = is.read(head, off, head.length - off);
        if (n < 0)
          break;
        off += n;
      }

      length = ByteUtils.bytesToInt(head, 0, 4);

      ByteArrayOutputStream baos = new ByteArrayOutputStream(length);

      byte[] data = new byte[1024];
      int count = 0;
      length--;// 서버에서 보낸 총길이 중 태그길이를 빼야한다.
      while (baos.size() < length) {
        count = is.read(data);
        if (count < 0)
          break;
        baos.write(data, 0, count);
      }

      return baos.toByteArray();
    } catch (IOException e) {
      throw e;
    }
  }

  public void send(byte[] packet)
    throws IOException
  {
    if ((this.socket == null) || (this.socket.isClosed())) {
      throw new IllegalStateException(const_.S3(8288));
    }
    // The length counts the fifth header byte, which stays zero: a 100-byte packet gets length
    // 101, copied right-aligned into header bytes 0 to 3.
    byte[] lenBytes = ByteUtils.intToBytes(packet.length + 1);
    byte[] head = new byte[5];

    System.arraycopy(lenBytes, 0, head, 4 - lenBytes.length, lenBytes.length);
    try
    {
      OutputStream os = this.socket.getOutputStream();
      os.write(head);
      os.write(packet, 0, packet.length);
      os.flush();
    } catch (IOException e) {
      throw e;
    }
  }

  public byte[] sendAndReceive(byte[] request)
    throws IOException
  {
    send(request);
    return receive();
  }
}
