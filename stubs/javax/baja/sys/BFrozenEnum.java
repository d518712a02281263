// Stand-in for the Niagara Framework (javax.baja) so that the sylkDevice module builds and runs here; written from this module's calls, not Tridium's code.
package javax.baja.sys;

/**
 * Enum whose values are the public static final fields of the subclass: tag = field name, ordinal = constructor
 * argument; a field holding an instance already seen (an alias such as DEFAULT) is skipped. Instances are canonical.
 */
public abstract class BFrozenEnum extends BEnum
{
  public static final Type TYPE = Sys.loadType(BFrozenEnum.class);

  private final int ordinal;

  protected BFrozenEnum(int ordinal)
  {
    this.ordinal = ordinal;
  }

  @Override
  public int getOrdinal()
  {
    return ordinal;
  }

  @Override
  public String getTag()
  {
    return getRange().getTag(ordinal);
  }

  @Override
  public BEnumRange getRange()
  {
    return BEnumRange.frozen(getClass());
  }

  @Override
  public String encodeToString()
  {
    return getTag();
  }

  @Override
  public BObject decodeFromString(String s) throws java.io.IOException
  {
    if (!getRange().isTag(s))
    {
      throw new java.io.IOException("no tag " + s + " in " + getType());
    }
    return getRange().get(s);
  }
}
