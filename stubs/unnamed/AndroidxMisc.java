/*
 * Stand-in for androidx pieces under the names the library files use: navigation's directions,
 * core's ContextCompat base, WorkManager's worker wrapper, and the string-building helpers of
 * compiled toString methods.
 */
package unnamed;

interface NavigationDirections extends androidx.navigation.NavDirections {
}

class CompatBase extends androidx.core.content.ContextCompat {
}

/** The work being run: its spec, the worker, and the future of the worker's result. */
final class WorkerWrapper {
    /**
     * A bare tag here; WorkManager builds its tag with Logger.tagWithPrefix, which adds a prefix.
     */
    static final String TAG = "WorkerWrapper";
    androidx.work.impl.model.WorkSpec workSpec;
    androidx.work.ListenableWorker delegate;
    com.google.common.util.concurrent.ListenableFuture<androidx.work.ListenableWorker.Result> result;
}

final class StringBuilders {
    static StringBuilder create(String start) {
        return new StringBuilder(start);
    }
}

final class IntFieldEnd {
    static String finish(StringBuilder builder, int value, char end) {
        return builder.append(value).append(end).toString();
    }
}

/** appcompat's drop-down list: whether its selection is hidden. */
class DropDownListView {
    boolean listSelectionHidden;

    void setListSelectionHidden(boolean hidden) {
        listSelectionHidden = hidden;
    }
}

/** appcompat's list popup window: its drop-down list, once shown. */
class ListPopupWindow {
    DropDownListView dropDownList;
}
