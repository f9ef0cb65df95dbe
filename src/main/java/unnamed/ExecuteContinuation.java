package unnamed;

import java.util.concurrent.Callable;

@m90(c = "androidx.room.CoroutinesRoom$Companion$execute$2", f = "CoroutinesRoom.kt", l = {}, m = "invokeSuspend")
public final class ExecuteContinuation extends tt3 implements q91 {
    public final Callable<Object> $callable;

    public ExecuteContinuation(Callable<Object> callable, z20<? super ExecuteContinuation> continuation) {
        super(2, (z20) continuation);
        this.$callable = callable;
    }

    @Override
    public final z20<b84> n(Object obj, z20<?> continuation) {
        return (z20<b84>) (z20) new ExecuteContinuation(this.$callable, (z20) continuation);
    }

    // A failure carried in obj is rethrown before the callable runs. The callable runs on
    // whichever thread resumes this continuation.
    @Override
    public final Object t(Object obj) throws Exception {
        ResultHelpers.throwOnFailure(obj);
        return this.$callable.call();
    }

    // Each call builds a fresh instance through n and starts it with b84.a, so runs share no state
    // besides the callable.
    @Override
    public final Object C(Object obj, Object obj2) {
        try {
            return ((ExecuteContinuation) n((z30) obj, (z20) obj2)).t(b84.a);
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows the callable's checked exceptions unchanged
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
