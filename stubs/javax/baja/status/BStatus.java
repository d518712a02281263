// Stand-in for the Niagara Framework (javax.baja) so that the sylkDevice module builds and runs here; written from this module's calls, not Tridium's code.
package javax.baja.status;

import javax.baja.sys.BSimple;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * Status bits of a value (fault, down, null). Instances are canonical: one per combination of bits,
 * so {@code ==} and {@code equals} agree.
 */
public final class BStatus
  extends BSimple
{
  private static final int FAULT = 0x1;
  private static final int DOWN = 0x2;
  private static final int NULL = 0x4;

  private static final BStatus[] CANONICAL = new BStatus[8];
  static
  {
    for (int bits = 0; bits < CANONICAL.length; bits++)
      CANONICAL[bits] = new BStatus(bits);
  }

  public static final BStatus ok = CANONICAL[0];
  public static final BStatus fault = CANONICAL[FAULT];
  public static final BStatus down = CANONICAL[DOWN];
  public static final BStatus nullStatus = CANONICAL[NULL];
  public static final BStatus DEFAULT = ok;

  /** {@code status} with the down bit set ({@code down} true) or cleared. */
  public static BStatus makeDown(BStatus status, boolean down)
  {
    return CANONICAL[down ? status.bits | DOWN : status.bits & ~DOWN];
  }

  private BStatus(int bits)
  {
    this.bits = bits;
  }

  public boolean isOk() { return bits == 0; }

  public boolean isDown() { return (bits & DOWN) != 0; }

  public boolean isNull() { return (bits & NULL) != 0; }

  public boolean equals(Object o)
  {
    return o instanceof BStatus && ((BStatus) o).bits == bits;
  }

  public int hashCode()
  {
    return bits;
  }

  /** {@code {ok}} or the set bits, e.g. {@code {fault,down}}. */
  public String toString()
  {
    if (bits == 0)
      return "{ok}";
    StringBuilder s = new StringBuilder();
    if ((bits & FAULT) != 0) s.append(",fault");
    if (isDown()) s.append(",down");
    if (isNull()) s.append(",null");
    return "{" + s.substring(1) + "}";
  }

  public Type getType() { return TYPE; }
  public static final Type TYPE = Sys.loadType(BStatus.class);

  private final int bits;
}
