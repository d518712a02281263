// Stand-in for the Niagara Framework (javax.baja) so that the sylkDevice module builds and runs here; written from this module's calls, not Tridium's code.
package javax.baja.sys;

/** The module a Type belongs to. */
public final class Module
{
  private final String name;

  Module(String name)
  {
    this.name = name;
  }

  public String getModuleName()
  {
    return name;
  }

  @Override
  public String toString()
  {
    return name;
  }
}
