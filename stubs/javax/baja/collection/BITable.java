// Stand-in for the Niagara Framework (javax.baja) so that the sylkDevice module builds and runs here; written from this module's calls, not Tridium's code.
package javax.baja.collection;

import javax.baja.sys.BInterface;
import javax.baja.sys.Cursor;

/** A table of rows, e.g. the result of a BQL query ord. */
public interface BITable<T> extends BInterface
{
  Cursor<T> cursor();
}
