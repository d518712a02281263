// Stand-in for the Niagara Framework (javax.baja) so that the sylkDevice module builds and runs here; written from this module's calls, not Tridium's code.
package javax.baja.sys;

import java.io.IOException;

/** Immutable value. */
public abstract class BSimple extends BValue
{
  public static final Type TYPE = Sys.loadType(BSimple.class);

  @Override
  public BValue newCopy()
  {
    return this;
  }

  /** Text form of this value; decodeFromString reads it back. */
  public String encodeToString()
  {
    return toString();
  }

  /** Parses the text form produced by encodeToString into a value of this type. */
  public BObject decodeFromString(String s) throws IOException
  {
    throw new IOException("cannot decode " + getType() + " from text");
  }
}
