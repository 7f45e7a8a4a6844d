package dorlato.B.A.node;

import dorlato.ber.BerRawNode;
import dorlato.ber.BitString2;
import dorlato.ber.Sequence2;

import com.stealien.const_;

public class CachedNode extends Sequence2 {

  private BerRawNode header = new BerRawNode(const_.S1(28));
  private BitString2 footer = new BitString2(const_.S1(29));
  private byte[]     cache;

  public CachedNode(String name) {
    super(name);
    // This registers header then footer, so the header is always encoded first.
    resetFields();
  }

  public void setFooter(BitString2 footer) {
    this.footer = footer;
  }

  public void setHeader(BerRawNode header) {
    this.header = header;
  }

  // Returns the cached encoding when one is set, otherwise encodes and caches the result.
  @Override
  public byte[] encode() {
    // Once cached, replacing header or footer has no effect on the output until setCache(null) is
    // called.
    if (cache != null) return cache;
    // Clearing first keeps components from being added twice and picks up any replaced header or
    // footer.
    super.clear();
    resetFields();
    this.cache = super.encode();
    return cache;
  }

  public void setCache(byte[] cache) {
    this.cache = cache;
  }

  public BitString2 getFooter() {
    return footer;
  }

  protected void resetFields() {
    super.addComponent(header);
    super.addComponent(footer);
    // Registering fields always drops the cached encoding.
    cache = null;
  }

  public BerRawNode getHeader() {
    return header;
  }
}
