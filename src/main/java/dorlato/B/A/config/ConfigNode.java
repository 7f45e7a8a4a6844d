package dorlato.B.A.config;

import dorlato.ber.BerRawNode;
import dorlato.ber.Integer;
import dorlato.ber.OctetString2;
import dorlato.ber.Sequence2;
import dorlato.util.asn1.DataRecord;

import com.stealien.const_;

/**
 * Encodes handler, header, config and counter in that order. Only counter gets a required flag and
 * explicit tag settings.
 */
public class ConfigNode extends Sequence2 {

  private Integer handler = new Integer(const_.S1(54));
  private DataRecord header = new DataRecord(const_.S1(55));
  private OctetString2 config = new OctetString2(const_.S1(56));
  private BerRawNode counter = new BerRawNode(const_.S1(57));

  public ConfigNode(String name) {
    super(name);
    initFields();
  }

  public void setConfig(OctetString2 config) {
    this.config = config;
  }

  public void setHeader(DataRecord header) {
    this.header = header;
  }

  public void setCounter(BerRawNode counter) {
    this.counter = counter;
  }

  @Override
  public byte[] encode() {
    // Clearing and re-adding picks up replaced fields and avoids duplicate components.
    super.clear();
    initFields();
    return super.encode();
  }

  public void setHandler(Integer handler) {
    this.handler = handler;
  }

  public OctetString2 getConfig() {
    return config;
  }

  public BerRawNode getCounter() {
    return counter;
  }

  public DataRecord getHeader() {
    return header;
  }

  protected void initFields() {
    super.addComponent(handler);
    super.addComponent(header);
    super.addComponent(config);
    super.addComponent(counter);
    // These settings are reapplied on every registration, so a counter given through setCounter
    // gets the same flag and tag at the next encode.
    counter.setRequired(true);
    counter.setTagging(1);
    // 0x80: context-specific tag class
    counter.setTagClass((byte) -128);
    // Tag number 0 in the context-specific class gives the tag [0].
    counter.setTagNumber(0);
  }

  public Integer getHandler() {
    return handler;
  }
}
