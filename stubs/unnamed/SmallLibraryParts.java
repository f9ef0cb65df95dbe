/*
 * Stand-in for small pieces of bundled libraries whose origin the files do not name (listener
 * markers, holders, score entries, row renderers, toggles, touch state, providers, a request
 * owner whose handler takes each request's payload and callback, the item a flow consumer hands
 * on). Each type has only the members the library files call.
 */
package unnamed;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.jvm.functions.Function1;

interface ListenerBase {
}

abstract class DialogBase {
}

interface Track {
    int getType();
}

final class ValueStore {
}

final class OtherHolder {
}

interface DataItem<T> {
}

interface DataRow {
}

interface Renderer {
}

class RendererAdapterBase {
    final List<? extends DataItem<?>> items;
    final Function1<Object, Object> rendererFor;

    RendererAdapterBase(List<? extends DataItem<?>> items, Function1 rendererFor) {
        this.items = items;
        this.rendererFor = rendererFor;
    }
}

final class ScoreTable {
    static final class Entry {
        final int score;

        Entry(int score) {
            this.score = score;
        }
    }
}

final class ScoredEntry {
    final int score;

    ScoredEntry(int score) {
        this.score = score;
    }
}

interface ItemHandle {
}

interface NoArgFunction extends kotlin.jvm.functions.Function0 {
}

final class PoolLookupResult {
}

interface PriorityOwner {
}

interface Gateway {
}

interface TitledListItem {
}

interface ToggleDispatcher {
    void dispatch(Object request);
}

final class ToggleController {
    final AtomicBoolean enabledState = new AtomicBoolean();
    final ToggleDispatcher dispatcher;

    ToggleController(ToggleDispatcher dispatcher) {
        this.dispatcher = dispatcher;
    }
}

final class ToggleRequest {
    boolean enabled;

    void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    Object build() {
        return this;
    }
}

final class TouchOwner {
    final TouchState touchState = new TouchState();

    static final class TouchState {
        boolean performed;
    }
}

final class Requests {
    interface Request {
        Object payload();
    }
}

final class Callbacks {
    interface Callback {
    }
}

final class Item {
}
