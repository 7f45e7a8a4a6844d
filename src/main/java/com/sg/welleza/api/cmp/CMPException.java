/*
 * Carries an optional error code and a wrapped exception beside the message. The wrapped exception
 * is kept in its own field rather than passed to the superclass as a cause, so the printStackTrace
 * overrides print it after this exception's own trace.
 */
package com.sg.welleza.api.cmp;

import com.stealien.const_;

import java.io.PrintStream;
import java.io.PrintWriter;

public class CMPException extends Exception
{
  private static final long serialVersionUID = 1L;
  protected String errorCode = null;
  protected Exception originalException = null;

  public CMPException() {
    super(const_.S3(8289));
    this.errorCode = null;
    this.originalException = null;
  }

  public CMPException(Exception originalException) {
    super(originalException.getMessage());
    this.errorCode = null;
    this.originalException = originalException;
  }

  public CMPException(String s) {
    super(s);
    this.errorCode = null;
    this.originalException = null;
  }

  public CMPException(String message, Exception e) {
    super(message);
    this.errorCode = null;
    this.originalException = e;
  }

  public CMPException(String errorCode, String message) {
    super(message);
    this.errorCode = errorCode;
    this.originalException = null;
  }

  /**
   * Only this constructor puts the error code into the message text; the two-argument code and
   * message form keeps them apart.
   */
  public CMPException(String errorCode, String message, Exception e) {
    super(errorCode + const_.S3(8290) + message);
    this.errorCode = errorCode;
    this.originalException = e;
  }

  public String getErrorCode() {
    return this.errorCode;
  }

  public Exception getOriginalException() {
    return this.originalException;
  }

  public void printStackTrace() {
    // Locking System.err keeps both traces together against other writers that lock the same
    // stream.
    synchronized (System.err) {
      super.printStackTrace(System.err);
      if (this.originalException != null)
        this.originalException.printStackTrace(System.err);
    }
  }

  public void printStackTrace(PrintStream stream) {
    super.printStackTrace(stream);
    if (this.originalException != null)
      this.originalException.printStackTrace(stream);
  }

  public void printStackTrace(PrintWriter writer) {
    super.printStackTrace(writer);
    if (this.originalException != null)
      this.originalException.printStackTrace(writer);
  }

  /**
   * When the message is null, for instance when a wrapped exception had none, only the class name
   * is returned.
   */
  public String toString() {
    String name = getClass().getName();
    String message = super.getLocalizedMessage();
    return message != null ? name + const_.S3(8291) + message : name;
  }
}
