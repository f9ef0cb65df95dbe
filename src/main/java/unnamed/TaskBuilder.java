/*
 * Runs a task built from a request key in a given scope and exposes its outcome as a
 * PendingResult. executeWith creates the task, attaches a listener, builds it and stores the built
 * result for getResult. It then chains an async transform and a final callback on the handle's
 * future, both on the same dispatcher.
 */
package unnamed;

public final class TaskBuilder implements TaskExecutor {
    public TaskResult cachedResult;

    @Override
    public final Object getResult() {
        return this.cachedResult;
    }

    @Override
    public final PendingResult execute(TaskRequest taskRequest, TaskScope taskScope) {
        return this.executeWith(taskRequest, taskScope, null);
    }

    public final PendingResult executeWith(TaskRequest taskRequest, TaskScope taskScope, TaskResult taskResult) {
        TaskHolder taskHolder = taskScope.newTask(taskRequest.key);
        taskHolder.addListener(new TaskListener());
        TaskResult result = (TaskResult) taskHolder.build();
        // getResult returns null until the first execute; after that it returns the most recently
        // built result.
        this.cachedResult = result;
        TaskHandle handle = result.getHandle();
        // The same holder goes to both the async transform and the final ResultCallback, linking
        // the two stages.
        ResultHolder holder = new ResultHolder();
        FutureChain deferred = FutureChain.from(handle.getFuture());
        HandleTransform transform = new HandleTransform(holder, handle);
        DirectExecutor dispatcher = DirectExecutor.INSTANCE;
        return FutureOps.transform(FutureOps.transformAsync(deferred, transform, dispatcher), new ResultCallback(holder), dispatcher);
    }
}
