/*
 * Uncaught-exception handler that first hands the throwable to an error reporter and then chains
 * to the handler it replaced. A failure inside the reporter is logged and swallowed.
 */
package unnamed;

public final class CrashReportingHandler implements Thread.UncaughtExceptionHandler {
    public final ErrorReporter adreporter;
    public final Thread.UncaughtExceptionHandler previousHandler;

    public CrashReportingHandler(ErrorReporter errorReporter, Thread.UncaughtExceptionHandler uncaughtExceptionHandler) {
        this.adreporter = errorReporter;
        this.previousHandler = uncaughtExceptionHandler;
    }

    @Override // java.lang.Thread.UncaughtExceptionHandler
    public final void uncaughtException(Thread thread, Throwable th) {
        try {
            this.adreporter.report(th);
        } catch (Throwable unused) {
            AdLog.error("AdMob exception reporter failed reporting the exception.");
        } finally {
            // Because this runs in finally, the previous handler still gets the original throwable
            // even if reporting failed; with no previous handler nothing more happens.
            Thread.UncaughtExceptionHandler uncaughtExceptionHandler = this.previousHandler;
            if (uncaughtExceptionHandler != null) {
                uncaughtExceptionHandler.uncaughtException(thread, th);
            }
        }
    }
}
