// Stand-in for the Niagara Framework (javax.baja) so that the sylkDevice module builds and runs here; written from this module's calls, not Tridium's code.
package javax.baja.sys;

/** Receives the BComponentEvents of the components it subscribes to. */
public class Subscriber
{
  public Subscriber()
  {
  }

  public void subscribe(BComponent c)
  {
    c.addSubscriber(this);
  }

  public void unsubscribe(BComponent c)
  {
    c.removeSubscriber(this);
  }

  /** Called synchronously for every change of a subscribed component. */
  public void event(BComponentEvent event)
  {
  }
}
