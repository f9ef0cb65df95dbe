/*
 * Combines two flows into one. Collecting it passes both source flows, the collector, and a
 * CombineContinuation wrapping the three-argument transform to FlowCombiner.combine. A suspension
 * marker from that call is returned as is, so the coroutine resumes later; any other result means
 * collection finished, and Unit is returned.
 */
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function3;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

public final class CombineFlows implements Flow {

    public final Flow first ;
    public final Flow second ;
    public final Function3 transform;

    public CombineFlows(Flow first, Flow second, Function3 transform) {
        this.first = first;
        this.second = second;
        this.transform = transform;
    }

    @Override
    public Object collect(FlowCollector collector, Continuation completion) {
        Object result = FlowCombiner.combine(collector, new Flow[]{this.first, this.second},
                new CombineContinuation(this.transform, null), completion);
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return Unit.INSTANCE;
    }
}
