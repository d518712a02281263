// Stand-in for the Niagara Framework (javax.baja) so that the sylkDevice module builds and runs here; written from this module's calls, not Tridium's code.
package javax.baja.status;

import java.util.Objects;

import javax.baja.sys.BEnum;
import javax.baja.sys.BStruct;
import javax.baja.sys.BValue;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * An enum value with a status; mutable in place (plain fields, so newCopy/equals/hashCode are overridden).
 */
public class BStatusEnum
  extends BStruct
{
  public BStatusEnum(BEnum value, BStatus status)
  {
    this.value = value;
    this.status = status;
  }

  public BEnum getValue() { return value; }

  /** Same as {@link #getValue()}. */
  public BEnum getEnum() { return value; }

  public void setValue(BEnum value) { this.value = value; }

  public BStatus getStatus() { return status; }

  public void setStatus(BStatus status) { this.status = status; }

  @Override
  public BValue newCopy()
  {
    return new BStatusEnum(value, status);
  }

  @Override
  public boolean equals(Object o)
  {
    return o instanceof BStatusEnum
      && Objects.equals(((BStatusEnum) o).value, value)
      && ((BStatusEnum) o).status == status;
  }

  @Override
  public int hashCode()
  {
    return Objects.hashCode(value) * 31 + status.hashCode();
  }

  @Override
  public String toString()
  {
    return value + " " + status;
  }

  @Override
  public Type getType() { return TYPE; }
  public static final Type TYPE = Sys.loadType(BStatusEnum.class);

  private BEnum value;
  private BStatus status;
}
