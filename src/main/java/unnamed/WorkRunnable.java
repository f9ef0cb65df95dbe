/*
 * Starts a worker once a prerequisite future completes, and reports the outcome through a
 * completer.
 */
package unnamed;

import androidx.concurrent.futures.CallbackToFutureAdapter.Completer;
import androidx.work.Logger;
import com.google.common.util.concurrent.ListenableFuture;

public final class WorkRunnable implements Runnable {
  public final WorkerWrapper worker;
  public final ListenableFuture future;
  public final Completer completer;

  public WorkRunnable(WorkerWrapper worker, ListenableFuture future, Completer completer) {
      this.worker = worker;
      this.future = future;
      this.completer = completer;
  }

  @Override
  public final void run() {
    try {
        // Blocks until the future finishes. If the future failed or was cancelled, get throws,
        // startWork never runs and the error goes to the completer.
        this.future.get();
        Logger logger =  Logger.get();
        logger.debug(WorkerWrapper.TAG, String.format("Starting work for %s", this.worker.workSpec.id));
        // The started work's result is kept on the worker before the completer receives it.
        this.worker.result = this.worker.delegate.startWork();
        this.completer.set(this.worker.result);
    } catch (Throwable th) {
        this.completer.setException(th);
    }
  }
}
