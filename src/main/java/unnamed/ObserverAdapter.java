/*
 * Adapts a Kotlin function to a LiveData Observer. Every value, null included, is passed on, and
 * the function's result is dropped.
 */
package unnamed;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;

/**
 * Hands each LiveData value to a function.
 */
public class ObserverAdapter implements Observer<Object> {
    private final Function1 function;

    public ObserverAdapter(Function1 function) {
        this.function = function;
    }

    @Override
    public void onChanged(Object value) {
        function.invoke(value);
    }
}
