// Stand-in for the Niagara Framework (javax.baja) so that the sylkDevice module builds and runs here; written from this module's calls, not Tridium's code.
package javax.baja.sys;

/** Icon reference (an image ord string). */
public final class BIcon extends BSimple
{
  public static final Type TYPE = Sys.loadType(BIcon.class);

  private final String ord;

  private BIcon(String ord)
  {
    this.ord = ord;
  }

  public static BIcon make(String ord)
  {
    return new BIcon(ord);
  }

  @Override
  public Type getType()
  {
    return TYPE;
  }

  @Override
  public boolean equals(Object o)
  {
    return o instanceof BIcon && java.util.Objects.equals(((BIcon) o).ord, ord);
  }

  @Override
  public int hashCode()
  {
    return java.util.Objects.hashCode(ord);
  }

  @Override
  public String toString()
  {
    return ord;
  }
}
