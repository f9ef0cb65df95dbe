/*
 * A scheduled executor whose core pool is fixed at three threads, each made by the given factory.
 */
package unnamed;

import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.ThreadFactory;

public final class TripleThreadScheduler
	extends ScheduledThreadPoolExecutor
{
	public TripleThreadScheduler(ThreadFactory threadFactory)
	{
		super(3, threadFactory);
	}
}
