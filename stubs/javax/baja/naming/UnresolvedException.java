// Stand-in for the Niagara Framework (javax.baja) so that the sylkDevice module builds and runs here; written from this module's calls, not Tridium's code.
package javax.baja.naming;

/** Thrown when an ord cannot be resolved. */
public class UnresolvedException extends RuntimeException
{
  public UnresolvedException(String message)
  {
    super(message);
  }
}
