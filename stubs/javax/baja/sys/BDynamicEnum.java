// Stand-in for the Niagara Framework (javax.baja) so that the sylkDevice module builds and runs here; written from this module's calls, not Tridium's code.
package javax.baja.sys;

import java.util.Objects;

/** An ordinal within an arbitrary BEnumRange; toString() is the tag. */
public final class BDynamicEnum extends BEnum
{
  public static final Type TYPE = Sys.loadType(BDynamicEnum.class);

  public static final BDynamicEnum DEFAULT = new BDynamicEnum(0, BEnumRange.DEFAULT);

  private final int ordinal;
  private final BEnumRange range;

  private BDynamicEnum(int ordinal, BEnumRange range)
  {
    this.ordinal = ordinal;
    this.range = range == null ? BEnumRange.DEFAULT : range;
  }

  public static BDynamicEnum make(int ordinal, BEnumRange range)
  {
    return new BDynamicEnum(ordinal, range);
  }

  public static BDynamicEnum make(int ordinal)
  {
    return new BDynamicEnum(ordinal, BEnumRange.DEFAULT);
  }

  @Override
  public int getOrdinal()
  {
    return ordinal;
  }

  @Override
  public String getTag()
  {
    return range.getTag(ordinal);
  }

  @Override
  public BEnumRange getRange()
  {
    return range;
  }

  @Override
  public Type getType()
  {
    return TYPE;
  }

  @Override
  public boolean equals(Object o)
  {
    return o instanceof BDynamicEnum && ((BDynamicEnum) o).ordinal == ordinal && ((BDynamicEnum) o).range.equals(range);
  }

  @Override
  public int hashCode()
  {
    return Objects.hash(ordinal, range);
  }
}
