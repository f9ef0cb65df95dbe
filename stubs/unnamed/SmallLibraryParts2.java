/*
 * Stand-in for small pieces of bundled libraries the merged library files name: the Play services
 * listener a completed task (Task.java) is taken off (TaskCompleteListener) and a task's
 * completion source (CompletionSource); a component registration (Registration); Dagger's set
 * factory (SetFactory, made from the providers of single values and of collections); a future
 * ad load that is already complete (PendingResults); Material's clear-text end icon (its edit
 * text, and the icon shown only while there is text).
 */
package unnamed;

import android.widget.EditText;

import java.util.List;

interface TaskCompleteListener {
    void removeListener(Task task);
}

final class CompletionSource {
}

interface Registration {
}

/**
 * Only holds the two provider lists, unlike Dagger's SetFactory, whose get() merges their values
 * into one set.
 */
final class SetFactory {
    final List<DependencyProvider> individualProviders;
    final List<DependencyProvider> collectionProviders;

    SetFactory(List<DependencyProvider> individualProviders, List<DependencyProvider> collectionProviders) {
        this.individualProviders = individualProviders;
        this.collectionProviders = collectionProviders;
    }
}

final class PendingResults {
    static PendingResult immediate(Object value) {
        PendingResult result = new PendingResult();
        result.g(value);
        return result;
    }
}

final class ClearTextDelegate {
    EditText editText;
    boolean iconVisible;

    void refreshState() {
        iconVisible = editText != null && editText.getText() != null && editText.getText().length() > 0;
    }
}
