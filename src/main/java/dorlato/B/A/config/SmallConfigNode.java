package dorlato.B.A.config;

import dorlato.ber.OctetString2;
import dorlato.ber.Sequence2;
import dorlato.util.asn1.DataRecord;

import com.stealien.const_;

/**
 * Encodes header then config, without the handler and counter that ConfigNode carries.
 */
public class SmallConfigNode extends Sequence2 {

  private DataRecord header = new DataRecord(const_.S1(58));
  private OctetString2 config = new OctetString2(const_.S1(59));

  public SmallConfigNode(String name) {
    super(name);
    initFields();
  }

  public void setConfig(OctetString2 config) {
    this.config = config;
  }

  public void setHeader(DataRecord header) {
    this.header = header;
  }

  @Override
  public byte[] encode() {
    // Clearing and re-adding picks up fields replaced through the setters and avoids duplicate
    // components.
    super.clear();
    initFields();
    return super.encode();
  }

  protected void initFields() {
    super.addComponent(header);
    super.addComponent(config);
  }

  public OctetString2 getConfig() {
    return config;
  }

  public DataRecord getHeader() {
    return header;
  }
}
