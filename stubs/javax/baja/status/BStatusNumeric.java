// Stand-in for the Niagara Framework (javax.baja) so that the sylkDevice module builds and runs here; written from this module's calls, not Tridium's code.
package javax.baja.status;

import javax.baja.sys.BStruct;
import javax.baja.sys.BValue;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * A numeric value with a status; mutable in place (plain fields, so newCopy/equals/hashCode are overridden).
 */
public class BStatusNumeric
  extends BStruct
{
  public BStatusNumeric(double value, BStatus status)
  {
    this.value = value;
    this.status = status;
  }

  public double getValue() { return value; }

  public void setValue(double value) { this.value = value; }

  public BStatus getStatus() { return status; }

  public void setStatus(BStatus status) { this.status = status; }

  @Override
  public BValue newCopy()
  {
    return new BStatusNumeric(value, status);
  }

  @Override
  public boolean equals(Object o)
  {
    return o instanceof BStatusNumeric
      && Double.compare(((BStatusNumeric) o).value, value) == 0
      && ((BStatusNumeric) o).status == status;
  }

  @Override
  public int hashCode()
  {
    return Double.hashCode(value) * 31 + status.hashCode();
  }

  @Override
  public String toString()
  {
    return value + " " + status;
  }

  @Override
  public Type getType() { return TYPE; }
  public static final Type TYPE = Sys.loadType(BStatusNumeric.class);

  private double value;
  private BStatus status;
}
