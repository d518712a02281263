// Stand-in for the Niagara Framework (javax.baja) so that the sylkDevice module builds and runs here; written from this module's calls, not Tridium's code.
package javax.baja.job;

import javax.baja.sys.BComponent;
import javax.baja.sys.Context;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * A job whose work is {@link #run(Context)}. Host side: {@link #submit(Context)} runs it synchronously:
 * running, then run(cx), then success() — or failed(cause) when run throws.
 */
public abstract class BSimpleJob
  extends BComponent
{
  public BSimpleJob()
  {
  }

  public abstract void run(Context cx)
    throws Exception;

  /** Host side: runs the job in the calling thread. */
  public void submit(Context cx)
  {
    setJobState(BJobState.running);
    try
    {
      run(cx);
    }
    catch (Exception e)
    {
      failed(e);
      return;
    }
    success();
  }

  /** Called after run() returned normally. */
  public void success()
  {
    complete(BJobState.success);
  }

  /** Called when run() threw; the cause stays readable through getFailureCause(). */
  public void failed(Throwable cause)
  {
    failureCause = cause;
    complete(BJobState.failed);
  }

  /** Ends the job in the given state. */
  public void complete(BJobState state)
  {
    setJobState(state);
  }

  public BJobState getJobState() { return jobState; }

  public void setJobState(BJobState state) { jobState = state; }

  public int getProgress() { return progress; }

  public void setProgress(int percent) { progress = percent; }

  /** What run() threw, or null. */
  public Throwable getFailureCause() { return failureCause; }

  @Override
  public Type getType() { return TYPE; }
  public static final Type TYPE = Sys.loadType(BSimpleJob.class);

  private BJobState jobState = BJobState.unknown;
  private int progress;
  private Throwable failureCause;
}
