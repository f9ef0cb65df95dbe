/*
 * Records how long pipeline tasks take into the recorder's timings map. onTaskStarted stores a
 * start time per task; on success or failure the elapsed time goes under task.<name> with prefix
 * s. or f., so a start at 100 and success at 250 gives s.150. A TaskLabel also times a span: when
 * its end task finishes, the time since its start task started goes under label.<label>.
 */
package unnamed;

import java.util.HashMap;
import java.util.Set;

public final class TaskTimingListener implements TaskExecutionListener {
    public final HashMap labelsByTask;
    public final TimingRecorder taskTimer;
    public final TaskClock clock;
    /**
     * Start times stay after a task finishes; a restart overwrites the earlier time.
     */
    public final HashMap startTimes;

    public TaskTimingListener(TimingRecorder taskTimer, Set labels, TaskClock clock) {
        this.taskTimer = taskTimer;
        this.startTimes = new HashMap();
        this.labelsByTask = new HashMap();
        for (TaskLabel label : (Set<TaskLabel>) labels) {
            // Keyed by end task, so two labels sharing an end task keep only the one the set
            // yields last.
            this.labelsByTask.put(label.endTask, label);
        }
        this.clock = clock;
    }

    @Override
    public final void onCancelled(String name) {
    }

    @Override
    public final void onTaskFailed(PipelineTask task, String name, Throwable th) {
        // A task with no recorded start gets no task entry, yet its label is still recorded if the
        // label's start task started.
        if (this.startTimes.containsKey(task)) {
            long now = this.clock.now();
            long longValue = ((Long) this.startTimes.get(task)).longValue();
            this.taskTimer.timings.put("task.".concat(String.valueOf(name)), "f.".concat(String.valueOf(Long.toString(now - longValue))));
        }
        if (this.labelsByTask.containsKey(task)) {
            recordLabel(task, false);
        }
    }

    @Override
    public final void onTaskStarted(PipelineTask task, String name) {
        this.startTimes.put(task, Long.valueOf(this.clock.now()));
    }

    @Override
    public final void onTaskSucceeded(PipelineTask task, String name) {
        if (this.startTimes.containsKey(task)) {
            long now = this.clock.now();
            long longValue = ((Long) this.startTimes.get(task)).longValue();
            this.taskTimer.timings.put("task.".concat(String.valueOf(name)), "s.".concat(String.valueOf(Long.toString(now - longValue))));
        }
        if (this.labelsByTask.containsKey(task)) {
            recordLabel(task, true);
        }
    }

    public final void recordLabel(PipelineTask task, boolean succeeded) {
        PipelineTask startTask = ((TaskLabel) this.labelsByTask.get(task)).startTask;
        String prefix = true != succeeded ? "f." : "s.";
        if (this.startTimes.containsKey(startTask)) {
            long now = this.clock.now();
            long longValue = ((Long) this.startTimes.get(startTask)).longValue();
            this.taskTimer.timings.put("label.".concat(((TaskLabel) this.labelsByTask.get(task)).label), prefix.concat(String.valueOf(Long.toString(now - longValue))));
        }
    }
}
