/*
 * Creates one shared ExecutorService at class load, via ExecutorFactory with argument 2 and
 * threads from a NamedThreadFactory.
 */
package unnamed;

import java.util.concurrent.ExecutorService;

public final class GacExecutors {
	public static final ExecutorService EXECUTOR = ExecutorFactory.INSTANCE.newPool(2, new NamedThreadFactory("GAC_Executor"));
}
