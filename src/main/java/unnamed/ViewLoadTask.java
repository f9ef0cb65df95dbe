/*
 * Holds one async step whose behaviour is chosen by kind. Kind 0 creates a hosted view and wires
 * it to a new controller, then returns a future that completes once the view is ready at the
 * requested size. Any other kind runs a request through a RequestLoader with a timeout, reports
 * latency when a response id exists, and records a trace span on completion. What holder and
 * listener must hold depends on kind.
 */
package unnamed;

import android.view.View;

import java.util.Objects;
import java.util.concurrent.TimeUnit;

public final class ViewLoadTask implements AsyncTransform {
    /**
     * 0 means holder is a ViewLoader and listener a LoadListener; any other value means a
     * FallbackLoader and a RequestLoader.
     */
    public final int kind;
    public final Object holder;
    public final RequestConfig request;
    public final Session session;
    public final Object listener;

    public ViewLoadTask(Object holder, RequestConfig request, Session session, Object listener, int kind) {
        this.kind = kind;
        this.holder = holder;
        this.request = request;
        this.session = session;
        this.listener = listener;
    }

    @Override // unnamed.AsyncTransform
    public final PendingResult apply(Object input) throws LoadException {
        switch (this.kind) {
            case 0:
                ViewLoader loader = (ViewLoader) this.holder;
                RequestConfig request = this.request;
                Session session = this.session;
                LoadListener loadListener = (LoadListener) this.listener;
                // The view is built from the loader's display config, the request and the
                // session's current response info.
                HostedView hostedView = loader.viewFactory.create(loader.environment.displayConfig, request, (ResponseInfo) session.state.responseInfo);
                final boolean interactive = request.interactive;
                ((HostedViewImpl) hostedView).setInteractive(interactive);
                View view = (View) hostedView;
                Objects.requireNonNull(loadListener);
                // The holder goes into the callbacks before the controller exists and is attached
                // to the controller once it has been created.
                ListenerHolder listenerHolder = new ListenerHolder();
                ControllerFactory controllerFactory = loader.controllerFactory;
                ControllerArgs controllerArgs = new ControllerArgs(session, request, null);
                ViewCallbacks callbacks = new ViewCallbacks(loader.context, loader.settings, listenerHolder, request, hostedView, loader.environment, loader.forwardEvents, loader.eventSink);
                ViewModule viewModule = new ViewModule(callbacks, hostedView);
                final Controller controller = controllerFactory.create(controllerArgs, viewModule);
                listenerHolder.attach(controller);
                // The release listener runs on the direct executor, on whichever thread fires the
                // controller's event.
                controller.events().addListener(new ViewReleaseListener(hostedView), TaskExecutors.direct);
                // The event sink is passed only when forwardEvents is set; otherwise the tracker
                // gets null.
                controller.tracker().attach(hostedView, true, loader.forwardEvents ? loader.eventSink : null);
                controller.tracker();
                Dimensions dimensions = request.dimensions;
                // whenReady takes height before width, and the readiness result is mapped into the
                // final result on the loader's executor.
                return FutureUtils.transform(ViewReadiness.whenReady(hostedView, dimensions.height, dimensions.width), new ViewResultFunction(hostedView, request, controller), loader.executor);
            default:
                FallbackLoader fallbackLoader = (FallbackLoader) this.holder;
                RequestConfig fallbackRequest = this.request;
                Session fallbackSession = this.session;
                RequestLoader requestLoader = (RequestLoader) this.listener;
                Throwable error = (Throwable) input;
                TraceSpan span = Traces.create(fallbackLoader.traceContext, 12);
                span.setLabel(fallbackRequest.label);
                span.begin();
                LatencyReporter reporter = fallbackLoader.latencyReporter;
                // The loader's future is bounded by the request's timeout in milliseconds, timed
                // on the fallback loader's scheduler.
                PendingResult result = FutureUtils.withTimeout(requestLoader.load(fallbackSession, fallbackRequest), fallbackRequest.timeoutMillis, TimeUnit.MILLISECONDS, fallbackLoader.scheduler);
                EventQueue eventQueue = fallbackLoader.eventQueue;
                Objects.requireNonNull(reporter);
                ResponseInfo responseInfo = (ResponseInfo) fallbackSession.state.responseInfo;
                // Latency is measured from here, after the load has already been started.
                long startTime = reporter.clock.currentTimeMillis();
                String responseId = fallbackRequest.responseId;
                // Without a response id, no latency callback is registered.
                if (responseId != null) {
                    FutureUtils.addCallback(result, new LatencyCallback(reporter, startTime, responseId, fallbackRequest, responseInfo, eventQueue, fallbackSession), TaskExecutors.direct);
                }
                // The span is begun above and handed here to be recorded when the result
                // completes.
                SpanRecorder.recordOnComplete(result, fallbackLoader.spanSink, span, false);
                return result;
        }
    }
}
