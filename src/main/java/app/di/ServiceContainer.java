/*
 * Builds and holds one object graph for loading and rendering ads, all made up of provider
 * objects. The constructor first calls initCoreServices, which fills the non-final shared fields.
 * It then creates the final providers in dependency order. Forty signal sources feed a collector,
 * and the collector and the request providers feed one shared request object. Renderer maps,
 * handler maps, listener sets and an adapter registry all lead into adLoaderComponentProvider. The
 * overrides a and b hand out objects from adLoaderComponentProvider and renderRouter, while c
 * builds a new qe0 around this container on each call.
 */
package app.di;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Extends fq0 and overrides its a, b and c. All state lives in public fields, so any code that
 * holds the container can read every provider and can replace the non-final ones after
 * construction.
 */
public final class ServiceContainer extends fq0 {
    /**
     * The non-final fields from here to rendererRegistry are assigned only inside
     * initCoreServices. Because they are not blank finals, the compiler does not check that they
     * are set before use. They stay null until that method has run.
     */
    public el2 signalsProvider;
    public nd0 adsConfig;
    public e01 eventBus;
    public el2 clockProvider;
    public el2 httpClientProvider;
    public zk2 scopeHolder;
    public el2 sessionProvider;
    public el2 storageProvider;
    public dm0 appContextHolder;
    public el2 networkProvider;
    public el2 configProvider;
    public el2 threadProvider;
    public el2 loggerProvider;
    public el2 analyticsProvider;
    public el2 cacheProvider;
    public fd0 lifecycleHandler;
    public nd0 callbackHandler;
    public el2 consentProvider;
    public md0 listenerHandler;
    public el2 signalsFactory;
    public el2 rendererFactory;
    public el2 bidderProvider;
    public gl2 rendererRegistry;
    /**
     * Always the same reference as this. c passes it to each new qe0 it creates.
     */
    public final ServiceContainer self;
    /**
     * Source of most shared dependencies. It is read both through its fields, such as i, f and h,
     * and through static AppComponent2 accessors that take it as an argument.
     */
    public final AppComponent2 contextFactory;
    public final oo0 appConfig;
    /**
     * The final fields from here on are assigned in the constructor in dependency order. Most
     * later lines read them by simple name, so the compiler rejects any read placed before that
     * field's assignment.
     */
    public final el2 topicsResolver;
    public final el2 auctionRouter;
    public final el2 dispatcherProvider;
    public final el2 signalsResolver;
    public final el2 adRequestProvider;
    public final el2 schedulerProvider;
    public final el2 adPipelineProvider;
    public final el2 bidRouterProvider;
    public final el2 bidProvider;
    public final el2 requestTrackerProvider;
    public final el2 auctionResultProvider;
    public final el2 rendererCache;
    public final el2 renderProvider;
    public final el2 renderProcessor;
    public final el2 rendererBinder;
    public final el2 webViewProvider;
    public final el2 webViewLoader;
    public final el2 renderRouter;
    public final el2 appMeasurementProvider;
    public final el2 privacyProvider;
    public final el2 rendererSelector;
    public final el2 adDisplayProvider;
    public final el2 consentResolver;
    public final el2 adDisplayManager;
    public final el2 eventProvider;
    public final el2 eventRouter;
    public final el2 rendererMapProvider;
    public final el2 sessionListenerProvider;
    public final el2 listenerSetProvider;
    public final el2 sessionMonitorProvider;
    public final el2 adLoaderProvider;
    public final el2 adLoaderListenerProvider;
    public final el2 gestureListenerProvider;
    public final el2 loggerListenerProvider;
    public final el2 offlineListenerProvider;
    public final el2 pingProvider;
    public final el2 pingListenerProvider;
    public final el2 adLoaderComponentProvider;
    public final wf0 cacheListener;
    public final po0 defaultHandler;
    public final od0 bidListenerFactory;
    public final ig0 cacheObserver;
    public final oi0 configListener;
    public final el2 defaultValueProvider;
    public final ri0 defaultValueListener;
    public final am0 runtimeListener;
    public final bg0 bidObserver;
    public final el2 sessionObserverProvider;
    public final od0 cacheEventListener;
    public final bg0 configObserver;
    public final ab.c0_2 configEventListener;
    public final nd0 bidEventListener;
    public final el2 sessionEventProvider;
    public final nd0 cacheChangeListener;
    public final md0 configChangeListener;
    public final qo0 idleListener;
    public final kj_2 pendingListener;
    public final fd0 configUpdateListener;
    public final el2 bidUpdateProvider;
    public final el2 renderUpdateProvider;
    public final el2 sessionUpdateProvider;
    public final el2 loggerUpdateProvider;
    public final bq0 storageListener;
    public final sd0 configStateListener;
    public final jd0 configStateObserver;
    public final el2 webViewEventProvider;
    public final el2 cacheListenerSetProvider;
    public final kd0 configResultListener;
    public final to0 resultListener;
    public final od0 configResultObserver;
    public final el2 configListenerSetProvider;
    public final aj0 completionListener;
    public final kj_2 completionObserver;

    public ServiceContainer(AppComponent2 contextFactory,
                            s0_2 storageSource,
                            oo0 appConfig,
                            xl0 runtime,
                            q71 displayFactory,
                            y81 customViewSource,
                            ti1 coroutineScope,
                            ai1 adsCoroutineScope) {

        this.self = this;
        this.contextFactory = contextFactory;
        this.appConfig = appConfig;

        // Must come after contextFactory is assigned, because initCoreServices copies
        // this.contextFactory into a local and dereferences it at once. If the two lines were
        // swapped, the first field access would throw NullPointerException. The call must also
        // come before every line below that reads configProvider, cacheProvider, appContextHolder
        // or another non-final field; otherwise those lines would pass null into their providers.
        initCoreServices(appConfig, runtime, coroutineScope);

        // Locals copied from fields that initCoreServices has just set. topicsResolver is the
        // first provider built from them, and auctionRouter depends on topicsResolver in turn.
        el2 configProvider = this.configProvider;
        gl2 rendererRegistry = this.rendererRegistry;
        el2 httpClient = contextFactory.h;
        topicsResolver = xk2.b(new jl0(configProvider, rendererRegistry, httpClient, 2));

        // One shared default-settings object, passed later to both deviceSettingsSource and
        // topicsSignalSource.
        lf0 defaultSettings = a32.l;
        auctionRouter = xk2.b(new wj0(topicsResolver));

        el2 websiteCache = this.cacheProvider;
        // Wraps cacheProvider, which initCoreServices set.
        bg0 bidStore = new bg0(websiteCache);

        // The chained assignment stores the provider in the final field and also keeps the local
        // alias ioDispatcher. backendManager, processor and networkAdapter all receive that alias,
        // so they share one instance.
        el2 ioDispatcher = dispatcherProvider = xk2.b(hc.w_2.c);
        gd0 gsonProvider = contextFactory.i;
        k21 gmsLocatorFactory = new k21(gsonProvider);
        // gmsLocator is built once here. It feeds backendService and is passed again to processor
        // further down.
        p21 gmsLocator = new p21(gmsLocatorFactory, contextFactory.g);
        dd0 coreComponents = contextFactory.h0;
        u21 backendService = new u21(gmsLocator, coreComponents);
        b31 backendManager = new b31(ioDispatcher, backendService);
        signalsResolver = xk2.b(new ri0(backendManager, 9, 0));

        // In every gl2.a builder in this class, the first argument equals the number of e calls
        // that follow and the second equals the number of d calls. Here there are two of each.
        // Keep the counts in step when adding or removing an entry.
        a20 baseSignalsBuilder = gl2.a(2, 2);
        baseSignalsBuilder.d(this.bidderProvider);
        baseSignalsBuilder.e(auctionRouter);
        baseSignalsBuilder.d(bidStore);
        baseSignalsBuilder.e(signalsResolver);
        gl2 baseSignalsCache = baseSignalsBuilder.f();

        // adRequestProvider is shared by the request object, three renderers, the render
        // coordinator and the loader component, so it must exist before all of them.
        hm1 globalSignalsCache = new hm1(baseSignalsCache);
        el2 f = contextFactory.f;
        adRequestProvider = xk2.b(new s60(f, globalSignalsCache));

        gd0 g = contextFactory.i;
        // schedulerProvider is consumed by the pipeline, the auction provider, cookieSetter, the
        // display manager, five renderer-side objects and cookieStore.
        schedulerProvider = xk2.b(new jh0(runtime, g));

        // Reads adRequestProvider and schedulerProvider, so both must already be assigned.
        adPipelineProvider = xk2.b(new by0(adRequestProvider, schedulerProvider, 2));

        el2 networkFactoryProvider = contextFactory.k0;
        // Reads this.appContextHolder, which is non-final and comes from initCoreServices.
        wa1 networkFactory = new wa1(networkFactoryProvider, this.appContextHolder, contextFactory.i, contextFactory.e0);

        el0 networkSource = new el0(networkFactory, contextFactory.f, 2);

        // One e entry and no d entries, matching gl2.a(1, 0). The resulting set feeds
        // sdkSignalFactory and is also added to the signal set on its own through
        // defaultSignalSetSource.
        a20 defaultSignalBuilder = gl2.a(1, 0);
        // The same pp.a object is given to rendererSignalFactory, auctionProvider and
        // adLoaderFactory. initCoreServices also passes pp.a to configProvider.
        yd0 defaultSignal = pp.a;
        defaultSignalBuilder.e(defaultSignal);
        gl2 defaultSignalSet = defaultSignalBuilder.f();

        gd0 sharedGson = contextFactory.i;
        ce1 sdkSignalFactory = new ce1(sharedGson, defaultSignalSet);
        el2 sharedExecutor = contextFactory.f;
        // A source reaches signalCollector only through signalSourcesBuilder. A source created
        // here but not added there has no path into the collector.
        mh0 sdkSignalSource = new mh0(sdkSignalFactory, sharedExecutor, 3);

        db1 deviceInfoFactory = new db1(contextFactory.k, contextFactory.w, contextFactory.l0);

        lh0 deviceInfoSource = new lh0(deviceInfoFactory, sharedExecutor, 3);

        ad1 appInfoFactory = new ad1(sharedGson);
        fh0 appInfoSource = new fh0(appInfoFactory, sharedExecutor, 8);

        // contextFactory.o0 is shared by the storage, location, connectivity, battery, audio and
        // memory sources. It is read again as storage for the web view, media and sensor sources.
        el2 sharedStorage = contextFactory.o0;
        yw0 storageSignalSource = new yw0((el2) contextFactory.m0, contextFactory.n0, sharedStorage, 3);

        x31 locationSignalSource = new x31(contextFactory.p0, contextFactory.q0, sharedStorage, sharedExecutor, 1);

        mj0 connectivitySignalSource = new mj0(contextFactory.r0, contextFactory.s0, sharedStorage, sharedExecutor, 2);

        by0 networkStateSource = new by0(contextFactory.k0, sharedExecutor, 3);

        rx0 batterySignalSource = new rx0(contextFactory.t0, contextFactory.u0, sharedStorage, sharedExecutor);

        su0 screenSignalSource = new su0(contextFactory.v0, sharedExecutor, 3);

        ab.l0_2 audioSignalSource = new ab.l0_2(contextFactory.w0, contextFactory.x0, sharedStorage, sharedExecutor, 3);

        af1 packageInfoFactory = new af1(contextFactory.x, sharedGson);
        pd0 packageInfoSource = new pd0(packageInfoFactory, sharedExecutor, 2);

        new qo0(4, 0);
        gg0 timeSignalSource = new gg0(sharedExecutor, 11, null);

        yd1 buildInfoFactory = new yd1(contextFactory.y0);
        lh0 buildInfoSource = new lh0(buildInfoFactory, sharedExecutor, 4);

        uc1 memorySignalSource = new uc1(contextFactory.z0, contextFactory.A0, sharedStorage, sharedExecutor);

        if1 localeFactory = new if1(sharedGson);
        s60 localeSource = new s60(localeFactory, sharedExecutor, 3);

        // A separate holder for adsCoroutineScope. The general coroutineScope is held in
        // scopeHolder by initCoreServices and reaches the signal set through scopeSignalSource
        // instead.
        zk2 adsScopeHolder = zk2.b(adsCoroutineScope);
        jc1 adsScopeFactory = new jc1(adsScopeHolder);
        // Read again from contextFactory.f, the same field behind sharedExecutor, and used by the
        // sources below.
        el2 executor = contextFactory.f;
        s60 adsScopeSource = new s60(adsScopeFactory, executor, 2);

        // Alias of the non-final appContextHolder, passed to most of the remaining sources and to
        // the bid router.
        dm0 appContext = this.appContextHolder;
        rc1 rendererSignalFactory = new rc1(contextFactory.y, appContext, defaultSignal);
        ab.s0_2 rendererSignalSource = new ab.s0_2(rendererSignalFactory, executor, 5);

        new yd0(4, 0);
        pi0 clockSignalSource = new pi0(executor, 6);

        td1 settingsFactory = new td1(contextFactory.F);
        f60 settingsSource = new f60(settingsFactory, executor, 2);

        ld1 contextInfoFactory = new ld1(appContext);
        wg0 contextInfoSource = new wg0(contextInfoFactory, executor, 5);

        pa1 accessibilityFactory = new pa1(appContext, contextFactory.c0);

        f60 accessibilitySource = new f60(accessibilityFactory, executor, 1);

        el2 storage = contextFactory.o0;
        yi0 webViewSignalSource = new yi0(contextFactory.B0, contextFactory.C0, storage, 3);

        gd0 gson = contextFactory.i;
        me1 consentFactory = new me1(gson, appContext, contextFactory.l);

        yk0 consentSignalSource = new yk0(consentFactory, executor, 2);

        ab.h1_2 mediaSignalSource = new ab.h1_2(contextFactory.D0, contextFactory.E0, storage, executor, 2);

        gd1 permissionsFactory = new gd1(gson);
        ui0 permissionsSource = new ui0(permissionsFactory, gson, 5);

        vc1 sensorSignalSource = new vc1(contextFactory.G0, contextFactory.H0, storage, executor);

        gb1 displayInfoFactory = new gb1(gson);
        mh0 displayInfoSource = new mh0(displayInfoFactory, executor, 2);

        // bidRouterProvider must precede bidProvider, which wraps it. bidProvider in turn feeds
        // clientProvider and the gms source here, and several listener wrappers further down.
        bidRouterProvider = xk2.b(new vk0(contextFactory.h, contextFactory.f0, appContext));
        bidProvider = xk2.b(new ui0(contextFactory.h, bidRouterProvider, 1));
        bm0 clientProvider = new bm0(bidProvider);

        gd0 requestGson = contextFactory.i;
        el2 syncTracker = contextFactory.J0;
        // Takes ten arguments, including this.signalsProvider and this.configProvider from
        // initCoreServices. Many share type el2, so swapping two of them would still compile.
        ab.e0_2 gmsSignalSource = new ab.e0_2(requestGson, clientProvider, contextFactory.o, bidProvider, this.signalsProvider, appContext, this.configProvider, contextFactory.I0, syncTracker, 1);

        el0 contextSignalSource = new el0(contextFactory.h, appContext, 1);

        wj0 defaultSignalSetSource = new wj0((Object) defaultSignalSet, 6);

        zl0 runtimeInfoFactory = new zl0(runtime);
        pi0 runtimeInfoSource = new pi0(runtimeInfoFactory, 7, null);

        // this.scopeHolder holds the coroutineScope constructor argument, set by initCoreServices.
        ig0 scopeSignalSource = new ig0((Object) this.scopeHolder, 10);

        nh0 deviceSettingsSource = new nh0(defaultSettings, appContext, contextFactory.f0, 2);

        // Must be built before requestTrackerSource wraps it on the next statement.
        requestTrackerProvider = xk2.b(new d01(contextFactory.O, requestGson, appContext, syncTracker));

        su0 requestTrackerSource = new su0(requestTrackerProvider, contextFactory.f);

        // Also used by interstitialLoader, so a single auction result provider serves both the
        // signal set and the interstitial renderer.
        auctionResultProvider = xk2.b(new kd0((Object) contextFactory.k, 9));
        ve1 auctionProvider = new ve1(contextFactory.f, defaultSignal, contextFactory.n, schedulerProvider, appContext, auctionResultProvider, contextFactory.k, contextFactory.t, this.threadProvider);

        wg0 networkConsentSource = new wg0(this.networkProvider, this.threadProvider, 6);

        vu0 bidsProvider = new vu0(contextFactory.i, contextFactory.e0, contextFactory.f);

        // topicsClient is built once. It feeds topicsSignalSource and is reused by
        // topicsApiInvoker, which is registered under invokeGetTopicsApiWithRecordObservation.
        h41 topicsClient = new h41(AppComponent2.u0(contextFactory));
        dd0 topicsComponents = AppComponent2.t(contextFactory);
        gd0 topicsGson = AppComponent2.u0(contextFactory);
        el2 topicsState = AppComponent2.X(contextFactory);
        td0 topicsStore = AppComponent2.d0(contextFactory);
        ug0 topicsSignalSource = new ug0(topicsComponents, topicsGson, defaultSettings, topicsState, topicsClient, appContext, topicsStore, 1);

        // Thirty-eight e entries and two d entries, clockSignalSource and permissionsSource,
        // matching gl2.a(38, 2). The source taken directly from AppComponent2.B has no local
        // variable.
        a20 signalSourcesBuilder = gl2.a(38, 2);
        signalSourcesBuilder.e(networkSource);
        signalSourcesBuilder.e(sdkSignalSource);
        signalSourcesBuilder.e(deviceInfoSource);
        signalSourcesBuilder.e(appInfoSource);
        signalSourcesBuilder.e(storageSignalSource);
        signalSourcesBuilder.e(locationSignalSource);
        signalSourcesBuilder.e(connectivitySignalSource);
        signalSourcesBuilder.e(networkStateSource);
        signalSourcesBuilder.e(batterySignalSource);
        signalSourcesBuilder.e(screenSignalSource);
        signalSourcesBuilder.e(audioSignalSource);
        signalSourcesBuilder.e(packageInfoSource);
        signalSourcesBuilder.e(timeSignalSource);
        signalSourcesBuilder.e(buildInfoSource);
        signalSourcesBuilder.e(memorySignalSource);
        signalSourcesBuilder.e(localeSource);
        signalSourcesBuilder.e(adsScopeSource);
        signalSourcesBuilder.e(rendererSignalSource);
        signalSourcesBuilder.d(clockSignalSource);
        signalSourcesBuilder.e(settingsSource);
        signalSourcesBuilder.e(contextInfoSource);
        signalSourcesBuilder.e(accessibilitySource);
        signalSourcesBuilder.e(webViewSignalSource);
        signalSourcesBuilder.e(consentSignalSource);
        signalSourcesBuilder.e(mediaSignalSource);
        signalSourcesBuilder.d(permissionsSource);
        signalSourcesBuilder.e(sensorSignalSource);
        signalSourcesBuilder.e(displayInfoSource);
        signalSourcesBuilder.e(gmsSignalSource);
        signalSourcesBuilder.e(contextSignalSource);
        signalSourcesBuilder.e(defaultSignalSetSource);
        signalSourcesBuilder.e(runtimeInfoSource);
        signalSourcesBuilder.e(scopeSignalSource);
        signalSourcesBuilder.e(deviceSettingsSource);
        signalSourcesBuilder.e(requestTrackerSource);
        signalSourcesBuilder.e(AppComponent2.B(contextFactory));
        signalSourcesBuilder.e(auctionProvider);
        signalSourcesBuilder.e(networkConsentSource);
        signalSourcesBuilder.e(bidsProvider);
        signalSourcesBuilder.e(topicsSignalSource);
        gl2 allSignalSources = signalSourcesBuilder.f();

        // rendererCache is shared by signalCollector, adLoaderFactory, eventProvider, the render
        // coordinator and networkAdapter.
        rendererCache = xk2.b(new od0((Object) AppComponent2.v0(contextFactory), 6));
        gd0 collectorGson = AppComponent2.u0(contextFactory);
        el2 collectorState = AppComponent2.I(contextFactory);
        // The collector receives all forty sources as one set. It is passed on only to the request
        // object.
        of1 signalCollector = new of1(collectorGson, allSignalSources, rendererCache, collectorState);

        el2 renderSettings = AppComponent2.t0(contextFactory);
        el2 renderOptions = AppComponent2.v(contextFactory);
        // Start of a chain: renderProcessor wraps renderProvider, a one-entry set holds
        // renderProcessor, and rendererBinder wraps that set. renderProvider also feeds
        // renderUpdateProvider near the end.
        renderProvider = xk2.b(new mj0(renderSettings, renderOptions, this.appContextHolder, this.networkProvider, 1));

        renderProcessor = xk2.b(new gg0(renderProvider, 2));

        // No e entries and one d entry, matching gl2.a(0, 1).
        a20 renderProcessorBuilder = gl2.a(0, 1);
        renderProcessorBuilder.d(renderProcessor);
        gl2 renderProcessorSet = renderProcessorBuilder.f();

        rendererBinder = xk2.b(new vd0((Object) renderProcessorSet, 5));

        td0 requestStore = AppComponent2.d0(contextFactory);

        el2 requestOptions = AppComponent2.o0(contextFactory);

        // eventBus and clockProvider below come from initCoreServices, so they are read as fields
        // rather than from contextFactory.
        e01 requestEvents = this.eventBus;

        el2 requestFlags = AppComponent2.U(contextFactory);

        dd0 requestComponents = AppComponent2.t(contextFactory);

        el2 requestClock = this.clockProvider;

        dm0 requestContext = this.appContextHolder;

        el2 requestThread = this.threadProvider;

        // A single sl0 instance, not a provider, is created here. It is passed both to processor
        // and to adLoaderComponentProvider, so both hold the same object. The twelve arguments are
        // positional and seven of them are el2, so any reordering must be checked against sl0's
        // constructor.
        sl0 request = new sl0(
                adRequestProvider,
                requestStore,
                requestOptions,
                requestEvents,
                requestFlags,
                adPipelineProvider,
                requestComponents,
                requestClock,
                signalCollector,
                requestContext,
                rendererBinder,
                requestThread);

        gd0 processorGson = AppComponent2.u0(contextFactory);

        dd0 processorComponents = AppComponent2.t(contextFactory);

        // Combines the shared request with ioDispatcher and gmsLocator, the same instances used by
        // backendManager.
        y21 processor = new y21(processorGson, request, ioDispatcher, gmsLocator, processorComponents);

        dd0 webViewComponents = AppComponent2.t(contextFactory);

        // webViewProvider is wrapped twice: by webViewLoader here and by webViewEventProvider near
        // the end.
        webViewProvider = xk2.b(new ui0(processor, webViewComponents, 3));

        webViewLoader = xk2.b(new pi0(webViewProvider, 5, 0));

        // Five e and two d entries. Six of them come from initCoreServices fields, and the seventh
        // is webViewLoader.
        a20 bridgeBuilder = gl2.a(5, 2);
        bridgeBuilder.e(adsConfig);
        bridgeBuilder.e(this.storageProvider);
        bridgeBuilder.e(this.analyticsProvider);
        bridgeBuilder.d(this.lifecycleHandler);
        bridgeBuilder.d(this.callbackHandler);
        bridgeBuilder.e(listenerHandler);
        bridgeBuilder.e(webViewLoader);
        gl2 bridge = bridgeBuilder.f();

        // b returns the object this provider yields.
        renderRouter = xk2.b(new yl0(appConfig, bridge, 1));

        zk2 bridgeHost = AppComponent2.y(contextFactory);

        gd0 loaderGson = AppComponent2.u0(contextFactory);

        td0 loaderStore = AppComponent2.d0(contextFactory);

        dm0 loaderContext = this.appContextHolder;

        el2 loaderConfig = this.configProvider;

        el2 loaderState = AppComponent2.X(contextFactory);

        // Eight positional arguments, including defaultSignal and rendererCache. The result
        // reaches only adLoaderComponentProvider.
        u01 adLoaderFactory = new u01(bridgeHost, loaderGson, loaderStore, loaderContext, defaultSignal, rendererCache, loaderConfig, loaderState);

        jf0 measurementState = AppComponent2.z(contextFactory);

        // inspectorState, gestureState and testModeState are each read separately from
        // AppComponent2.N.
        wf0 npaSetter = new wf0(measurementState, 1);

        el2 inspectorState = AppComponent2.N(contextFactory);

        dg0 inspectorDataSetter = new dg0(inspectorState, 0);

        // Handlers for measurement settings, keyed by action name
        al2 measurementHandlersBuilder = bl2.a(2);
        measurementHandlersBuilder.e("setAppMeasurementNPA", npaSetter);
        measurementHandlersBuilder.e("setInspectorServerData", inspectorDataSetter);
        bl2 measurementHandlers = measurementHandlersBuilder.f();

        kd0 cookieSetter = new kd0((Object) schedulerProvider, 1);

        ig0 renderInBrowserSetter = new ig0((Object) AppComponent2.T(contextFactory), 0);

        dd0 urlOptOutComponents = AppComponent2.t(contextFactory);

        // This field is itself the handler stored under contentUrlOptedOutSetting, so the
        // container and the map hold the same provider.
        appMeasurementProvider = xk2.b(new wf0(urlOptOutComponents, 0));

        dd0 verticalOptOutComponents = AppComponent2.t(contextFactory);

        kf0 verticalOptOutSetter = new kf0(verticalOptOutComponents, 1);

        gd0 consentGson = AppComponent2.u0(contextFactory);

        gg0 consentConfigSetter = new gg0(consentGson, 0);

        el2 gestureState = AppComponent2.N(contextFactory);

        nd0 inspectorGestureSetter = new nd0((Object) gestureState, 2);

        el2 testModeState = AppComponent2.N(contextFactory);

        md0 testModeSetter = new md0((Object) testModeState, 2);

        // Created with hl2.a rather than xk2.b, and registered under
        // setPrivacyPreservingApiConsent.
        privacyProvider = hl2.a(p6_2.b);

        bg0 topicsApiInvoker = new bg0((Object) topicsClient, 0);

        // Handlers for ad actions, keyed by action name
        al2 actionHandlersBuilder = bl2.a(9);
        actionHandlersBuilder.e("setCookie", cookieSetter);
        actionHandlersBuilder.e("setRenderInBrowser", renderInBrowserSetter);
        actionHandlersBuilder.e("contentUrlOptedOutSetting", appMeasurementProvider);
        actionHandlersBuilder.e("contentVerticalOptedOutSetting", verticalOptOutSetter);
        actionHandlersBuilder.e("setAppMeasurementConsentConfig", consentConfigSetter);
        actionHandlersBuilder.e("setInspectorGesture", inspectorGestureSetter);
        actionHandlersBuilder.e("setTestMode", testModeSetter);
        actionHandlersBuilder.e("setPrivacyPreservingApiConsent", privacyProvider);
        actionHandlersBuilder.e("invokeGetTopicsApiWithRecordObservation", topicsApiInvoker);
        bl2 actionHandlers = actionHandlersBuilder.f();

        // Receives both handler maps and is passed on only to adLoaderComponentProvider.
        rf0 omActivator = new rf0(measurementHandlers, actionHandlers);

        el2 displayContext = AppComponent2.g0(contextFactory);

        el2 displayOptions = AppComponent2.E(contextFactory);

        el2 displayState = AppComponent2.I(contextFactory);

        m71 displayDependencies = new m71(
                displayContext,
                displayOptions,
                displayState);

        // Must precede adDisplayProvider, which reads it. The recursive renderer, the coordinator
        // and the loader component also depend on it.
        rendererSelector = xk2.b(new yl0(runtime, this.networkProvider, 0));

        el2 displaySettings = AppComponent2.t0(contextFactory);

        el2 displayFlags = AppComponent2.I0(contextFactory);

        // The only use of the displayFactory constructor argument.
        adDisplayProvider = xk2.b(new s71(displayFactory, displaySettings, displayDependencies, rendererSelector, displayFlags));

        cm0 runtimeState = new cm0(runtime);

        consentResolver = xk2.b(ak.j_2.J);

        td0 managerStore = AppComponent2.d0(contextFactory);

        el2 managerOptions = AppComponent2.b0(contextFactory);

        el2 managerSettings = AppComponent2.t0(contextFactory);

        el2 randomProvider = AppComponent2.K(contextFactory);

        // Nine positional arguments, including clientProvider and schedulerProvider from earlier.
        adDisplayManager = xk2.b(
                new ln1(
                        adDisplayProvider,
                        managerStore,
                        clientProvider,
                        managerOptions,
                        schedulerProvider,
                        runtimeState,
                        consentResolver,
                        managerSettings,
                        randomProvider
                )
        );

        // Wraps this container so that renderers can reach it. At this point, fields assigned
        // later, such as rendererMapProvider and adLoaderComponentProvider, are still null, so
        // anything read through the holder during construction sees them unset.
        zk2 selfHolder = zk2.a(this);

        i61 interstitialFactory = new i61(schedulerProvider, selfHolder);

        el2 interstitialContext = AppComponent2.f0(contextFactory);

        m81 interstitialLoader = new m81(auctionResultProvider, interstitialContext);

        el2 interstitialOptions = AppComponent2.P(contextFactory);

        // Uses interstitialFactory and interstitialLoader, which were built just above with
        // selfHolder and auctionResultProvider.
        hq0 rtbInterstitialRenderer = new hq0(adRequestProvider, interstitialOptions, interstitialFactory, interstitialLoader);

        td0 thirdPartyStore = AppComponent2.d0(contextFactory);

        dl0 thirdPartyFactory = new dl0(schedulerProvider, thirdPartyStore, selfHolder, 1);

        el2 thirdPartyOptions = AppComponent2.P(contextFactory);

        el2 openUrl = AppComponent2.Q(contextFactory);

        r81 thirdPartyRenderer = new r81(adRequestProvider, thirdPartyOptions, openUrl, thirdPartyFactory);

        gd0 eventGson = AppComponent2.u0(contextFactory);

        el2 eventState = AppComponent2.X(contextFactory);

        eventProvider = xk2.b(new nq(eventGson, eventState, rendererCache, 0));

        ai0 eventSettings = AppComponent2.W(contextFactory);

        vd0 eventMapper = new vd0((Object) eventSettings, 4);

        el2 eventRandom = AppComponent2.K(contextFactory);

        td0 eventStore = AppComponent2.d0(contextFactory);

        cf0 eventConfig = AppComponent2.l0(contextFactory);

        el2 eventHttpClient = this.httpClientProvider;

        el2 eventOptions = AppComponent2.j0(contextFactory);

        el2 eventFlags = AppComponent2.u(contextFactory);

        // Nine arguments, including eventProvider and this.httpClientProvider. Built before
        // firstPartyRenderer, which receives it.
        eventRouter = xk2.b(new kw0(schedulerProvider, eventRandom, eventProvider, eventStore, eventConfig, eventHttpClient, eventMapper, eventOptions, eventFlags));

        td0 firstPartyStore = AppComponent2.d0(contextFactory);

        dm0 firstPartyContext = this.appContextHolder;

        el2 firstPartyFlags = AppComponent2.D(contextFactory);

        el2 firstPartyOptions = AppComponent2.j0(contextFactory);

        el2 firstPartyConfig = this.configProvider;

        el2 firstPartyState = AppComponent2.I(contextFactory);

        // Ten arguments. It reads eventRouter and selfHolder, so both must already be assigned.
        c61 firstPartyRenderer = new c61(schedulerProvider, firstPartyStore, firstPartyContext, firstPartyFlags, selfHolder, eventRouter, firstPartyOptions, firstPartyConfig, firstPartyState, 0);

        // customViewSource is used twice: here and for recursiveFactory.
        z81 customViewFactory = new z81(customViewSource);

        e91 customViewBinder = new e91(selfHolder);

        el2 customOptions = AppComponent2.P(contextFactory);

        x81 customRenderer = new x81(adRequestProvider, customOptions, customViewFactory, customViewBinder, 0);

        el2 customTabsFlags = AppComponent2.D(contextFactory);

        el2 customTabsSettings = AppComponent2.T(contextFactory);

        el2 customTabsState = AppComponent2.I(contextFactory);

        qq0 customTabsRenderer = new qq0(schedulerProvider, customTabsFlags, selfHolder, customTabsSettings, customTabsState, 1);

        em0 recursiveState = new em0(runtime);

        a91 recursiveFactory = new a91(customViewSource);

        ro0 recursiveConfig = new ro0(appConfig);

        zk2 recursiveHolder = AppComponent2.y(contextFactory);

        // Reads adDisplayProvider and rendererSelector, so it must follow both.
        o01 recursiveRenderer = new o01(recursiveHolder, recursiveState, recursiveFactory, recursiveConfig, adDisplayProvider, rendererSelector);

        // Renderers keyed by renderer name
        al2 renderersBuilder = bl2.a(6);
        renderersBuilder.e("RtbRendererInterstitial", rtbInterstitialRenderer);
        renderersBuilder.e("ThirdPartyRenderer", thirdPartyRenderer);
        renderersBuilder.e("FirstPartyRenderer", firstPartyRenderer);
        renderersBuilder.e("CustomRenderer", customRenderer);
        renderersBuilder.e("CustomTabsRenderer", customTabsRenderer);
        renderersBuilder.e("RecursiveRenderer", recursiveRenderer);
        bl2 renderers = renderersBuilder.f();

        // Holds the six-entry renderer map. rendererResolver and renderCoordinator both read it.
        rendererMapProvider = xk2.b(new fd0((Object) renderers, 1));

        el2 resolverState = AppComponent2.X(contextFactory);

        w61 rendererResolver = new w61(resolverState, rendererMapProvider, adDisplayProvider, adDisplayManager);

        gd0 coordinatorGson = AppComponent2.u0(contextFactory);

        el2 coordinatorFlags = AppComponent2.I0(contextFactory);

        el2 coordinatorState = AppComponent2.X(contextFactory);

        el2 coordinatorConfig = this.configProvider;

        // Twelve positional arguments, most of type el2. It brings together the request, display,
        // router, selector and resolver pieces built above.
        p71 renderCoordinator = new p71(
                coordinatorGson,
                adRequestProvider,
                adDisplayProvider,
                renderRouter,
                adDisplayManager,
                coordinatorFlags,
                rendererMapProvider,
                coordinatorState,
                rendererSelector,
                rendererCache,
                rendererResolver,
                coordinatorConfig);

        pi0 bidListenerSource = new pi0(bidProvider, 1);

        el2 session = this.sessionProvider;

        sessionListenerProvider = xk2.b(new nd0(session, 10, 0));

        // Two e entries and no d entries, matching gl2.a(2, 0).
        a20 sessionListenersBuilder = gl2.a(2, 0);
        sessionListenersBuilder.e(bidListenerSource);
        sessionListenersBuilder.e(sessionListenerProvider);
        gl2 sessionListeners = sessionListenersBuilder.f();

        listenerSetProvider = xk2.b(new dg0(sessionListeners, 3));

        // Holds null. It is passed as the seventh argument to uk0.
        zk2 emptyHolder = zk2.b(null);

        gd0 clientGson = AppComponent2.u0(contextFactory);

        c11 networkClientFactory = new c11(clientGson);

        ae0 encoderSettings = AppComponent2.O(contextFactory);

        i21 requestEncoder = new i21(encoderSettings);

        gd0 transportGson = AppComponent2.u0(contextFactory);

        qd0 transportOptions = AppComponent2.a0(contextFactory);

        el2 transportSettings = AppComponent2.r0(contextFactory);

        el2 transportState = AppComponent2.v0(contextFactory);

        // One transport instance is shared by networkClient and networkRequestFactory.
        pj0 networkTransport = new pj0(transportGson, transportOptions, requestEncoder, transportSettings, transportState);

        q11 networkClient = new q11(networkClientFactory, networkTransport);

        f01 cookieStore = new f01(schedulerProvider);

        b01 networkRequestFactory = new b01(cookieStore, networkTransport);

        gd0 adapterGson = AppComponent2.u0(contextFactory);

        dm0 adapterContext = this.appContextHolder;

        el2 adapterState = AppComponent2.X(contextFactory);

        o01 networkAdapter = new o01(adapterGson, adapterContext, networkRequestFactory, adapterState, ioDispatcher, rendererCache);

        // This builder comes from dl2.a() with no size argument. It adds entries with d and
        // finishes with e, unlike the gl2 builders. It holds one entry, under the key Network.
        cl2 adaptersBuilder = dl2.a();

        adaptersBuilder.d("Network", networkAdapter);

        dl2 adapters = adaptersBuilder.e();

        dg0 bidListener = new dg0(bidProvider, 1, 0);

        el2 monitoredSession = this.sessionProvider;

        sessionMonitorProvider = xk2.b(new oi0(monitoredSession, 6, 0));

        gd0 loaderGsonProvider = AppComponent2.u0(contextFactory);

        dm0 adLoaderContext = this.appContextHolder;

        td0 adLoaderStore = AppComponent2.d0(contextFactory);

        dd0 adLoaderComponents = AppComponent2.t(contextFactory);

        el2 adLoaderOptions = AppComponent2.w(contextFactory);

        el2 adLoaderState = AppComponent2.v0(contextFactory);

        this.adLoaderProvider = xk2.b(new hl0(loaderGsonProvider, adLoaderContext, adLoaderStore, adLoaderComponents, adLoaderOptions, adLoaderState));

        this.adLoaderListenerProvider = xk2.b(new kf0(this.adLoaderProvider, 3, null));

        el2 gestureSettings = AppComponent2.G(contextFactory);

        gestureListenerProvider = xk2.b(new wf0(gestureSettings, 4, null));

        el2 logger = this.loggerProvider;

        this.loggerListenerProvider = xk2.b(new pi0(logger, 4, 0));

        el2 cache = this.cacheProvider;

        kf0 cacheEventSource = new kf0(cache);

        wj0 configEventSource = new wj0(appConfig, 7);

        el2 consent = this.consentProvider;

        kf0 consentEventSource = new kf0(consent, 8, 0);

        gd0 offlineGson = AppComponent2.u0(contextFactory);

        el2 offlineSettings = AppComponent2.Y(contextFactory);

        f11 offlineMonitor = new f11(offlineGson, offlineSettings);

        offlineListenerProvider = xk2.b(new vd0(offlineMonitor, 10));

        gd0 pingGson = AppComponent2.u0(contextFactory);

        el2 pingState = AppComponent2.I(contextFactory);

        pingProvider = xk2.b(new ui0(pingGson, pingState, 2));

        this.pingListenerProvider = xk2.b(new bg0((Object) pingProvider, 6));

        // Eight e and two d entries. The d entries are cacheEventSource and configEventSource.
        a20 eventListenersBuilder = gl2.a(8, 2);
        eventListenersBuilder.e(bidListener);
        eventListenersBuilder.e(sessionMonitorProvider);
        eventListenersBuilder.e(this.adLoaderListenerProvider);
        eventListenersBuilder.e(gestureListenerProvider);
        eventListenersBuilder.e(this.loggerListenerProvider);
        eventListenersBuilder.d(cacheEventSource);
        eventListenersBuilder.d(configEventSource);
        eventListenersBuilder.e(consentEventSource);
        eventListenersBuilder.e(offlineListenerProvider);
        eventListenersBuilder.e(this.pingListenerProvider);
        gl2 eventListeners = eventListenersBuilder.f();

        rn0 eventDispatcher = new rn0(eventListeners);

        // Pairs the one-entry adapter map with the dispatcher of all ten listeners.
        i11 adapterRegistry = new i11(adapters, eventDispatcher);

        dm0 componentContext = this.appContextHolder;

        // The last step of the main graph. Its eleven arguments gather nearly every earlier piece,
        // and a returns the object it yields.
        this.adLoaderComponentProvider = xk2.b(new uk0(
                adLoaderFactory,
                componentContext,
                adRequestProvider,
                omActivator,
                renderCoordinator,
                listenerSetProvider,
                emptyHolder,
                networkClient,
                request,
                adapterRegistry,
                rendererSelector));

        // From here the constructor creates standalone wrapper fields around cacheProvider,
        // appConfig, bidProvider, sessionProvider, loggerProvider, renderProvider and
        // webViewProvider. Their order matters only where one reads another, as
        // defaultValueListener reads defaultValueProvider.
        el2 sharedCache = this.cacheProvider;

        this.cacheListener = new wf0(sharedCache);

        this.defaultHandler = new po0();

        this.bidListenerFactory = new od0(bidProvider, 1, 0);

        this.cacheObserver = new ig0(sharedCache);

        this.configListener = new oi0(appConfig, 9);

        this.defaultValueProvider = xk2.b(e.c0_2.h);

        this.defaultValueListener = new ri0(this.defaultValueProvider, 6, null);

        this.runtimeListener = new am0(runtime);

        this.bidObserver = new bg0(bidProvider, 0);

        el2 sharedSession = this.sessionProvider;

        this.sessionObserverProvider = xk2.b(new md0(sharedSession, 6));

        this.cacheEventListener = new od0(sharedCache);

        this.configObserver = new bg0(appConfig, 7);

        this.configEventListener = new ab.c0_2(appConfig, 2);

        this.bidEventListener = new nd0(bidProvider, 4);

        sessionEventProvider = xk2.b(new kd0(sharedSession, 7, 0));

        cacheChangeListener = new nd0(sharedCache, 12, null);

        configChangeListener = new md0(appConfig, 9);

        idleListener = new qo0(0, 0);

        pendingListener = new kj_2(3, 0);

        configUpdateListener = new fd0(appConfig, 6);

        bidUpdateProvider = xk2.b(new oi0(bidProvider, 1));

        renderUpdateProvider = xk2.b(new ri0(renderProvider, 2, null));

        sessionUpdateProvider = xk2.b(new bg0(sharedSession, null));

        el2 sharedLogger = this.loggerProvider;

        loggerUpdateProvider = xk2.b(new ri0(sharedLogger, 7, 0));

        // The only use of the storageSource constructor argument.
        storageListener = new bq0(storageSource, sharedCache);

        configStateListener = new sd0(appConfig, 1);

        configStateObserver = new jd0(appConfig, 2);

        webViewEventProvider = xk2.b(new vd0(webViewProvider, 11));

        md0 cacheListenerSource = new md0(sharedCache);

        ig0 configListenerSource = new ig0(appConfig, 12);

        // No e entries and two d entries. e.h_2.e then builds the provider from the finished set.
        // configListenerSetProvider below follows the same pattern with one entry.
        a20 cacheListenersBuilder = gl2.a(0, 2);
        cacheListenersBuilder.d(cacheListenerSource);
        cacheListenersBuilder.d(configListenerSource);

        cacheListenerSetProvider = e.h_2.e(cacheListenersBuilder.f(), 7);

        configResultListener = new kd0(appConfig, 11);
        resultListener = new to0();
        configResultObserver = new od0(appConfig, 7);

        vd0 configCompletionSource = new vd0(appConfig, 14);

        a20 configListenersBuilder = gl2.a(0, 1);
        configListenersBuilder.d(configCompletionSource);

        configListenerSetProvider = e.h_2.e(configListenersBuilder.f(), 6);

        completionListener = new aj0();
        completionObserver = new kj_2(2, 0);
    }

    /**
     * Gets the object through K on adLoaderComponentProvider. The cast throws ClassCastException
     * if that object is not a tk0.
     */
    @Override
    public final tk0 a() {
        return (tk0) this.adLoaderComponentProvider.K();
    }

    /**
     * Same pattern as a, for renderRouter and type lm0.
     */
    @Override
    public final lm0 b() {
        return (lm0) this.renderRouter.K();
    }

    /**
     * Creates a new qe0 on every call. It passes contextFactory, this container through self, and
     * the caller's options and callback, and caches nothing.
     */
    @Override
    public final qe0 c(wx options, yp0 callback) {
        return new qe0(contextFactory, self, options, callback);
    }

    /**
     * Fills every non-final field in dependency order, and the constructor calls it before
     * building anything else. The method is public, so a second call would replace these fields
     * with new objects while the final providers built earlier keep the old ones.
     */
    public final void initCoreServices(
            oo0 appConfig,
            xl0 runtime,
            ti1 coroutineScope) {

        // Requires contextFactory to be assigned already. The constructor does this on the line
        // before the call.
        AppComponent2 contextFactory = this.contextFactory;

        gd0 gson = contextFactory.i;
        wd0 settings = contextFactory.f0;
        // Stored in the field and kept in a local. adsConfig wraps it on the next line.
        el2 signals = this.signalsProvider = xk2.b(new yk0(gson, settings, 3));
        this.adsConfig = new nd0(signals, 15);

        // Must come before httpClientProvider, which receives this eventBus.
        this.eventBus = new e01(contextFactory.i);

        el2 clock = this.clockProvider = xk2.b(a8.a_2.i);

        // Five arguments, including eventBus and clock. The result later feeds sessionProvider,
        // adsPayload and the constructor's eventRouter.
        this.httpClientProvider = xk2.b(new vw0(
                contextFactory.i,
                this.eventBus,
                contextFactory.l,
                fe.d_2.l,
                clock));

        // Holds the coroutineScope argument. sessionProvider on the next statement reads it.
        zk2 scope = this.scopeHolder = zk2.b(coroutineScope);

        el2 session = this.sessionProvider = xk2.b(new jh0(this.httpClientProvider, scope, 3));
        this.storageProvider = xk2.b(new kf0(session, 6, 0));

        // A fresh holder built from runtime, so each container has its own appContextHolder.
        // Network, config, consent and many constructor objects share it.
        dm0 contextHolder = new dm0(runtime);
        this.appContextHolder = contextHolder;
        // Must precede configProvider and consentProvider, which both read network.
        el2 network = xk2.b(new ri0(contextHolder, 8, null));
        this.networkProvider = network;

        this.configProvider = xk2.b(new jx0(
                contextFactory.i,
                contextFactory.r,
                contextFactory.f0,
                contextHolder,
                network,
                pp.a,
                contextFactory.N));

        // Chain: loggerProvider needs configProvider and thread, and analyticsProvider wraps
        // loggerProvider. So configProvider must already exist.
        el2 thread = this.threadProvider = xk2.b(new jd0(runtime, 1));
        el2 logger = this.loggerProvider = xk2.b(new gx0(this.configProvider, contextFactory.r, thread, 0));
        this.analyticsProvider = xk2.b(new vd0(logger, 9));

        // Must precede lifecycleHandler, which wraps cache.
        el2 cache = this.cacheProvider = xk2.b(new su0(contextFactory.g0, contextFactory.M, 1));

        this.lifecycleHandler = new fd0(cache);
        this.callbackHandler = new nd0(appConfig, 16);

        // Reads contextHolder and network, both set above. listenerHandler wraps the result.
        el2 consent = this.consentProvider = xk2.b(new yw0(contextFactory.F, contextHolder, network, 1));

        this.listenerHandler = new md0(consent, 8);

        this.signalsFactory = xk2.b(hc.x_2.d);
        this.rendererFactory = xk2.b(h22.c);

        int mapConstant = bl2.b;
        // A two-entry map keyed by the dm1 values SIGNALS and RENDERER.
        al2 resourceProvidersBuilder = new al2(2);
        resourceProvidersBuilder.d(dm1.SIGNALS, this.signalsFactory);
        resourceProvidersBuilder.d(dm1.RENDERER, this.rendererFactory);
        bl2 resourceProviders = resourceProvidersBuilder.f();

        bx0 adsPayload = new bx0(this.httpClientProvider, resourceProviders);

        // Read by the constructor when it builds baseSignalsCache.
        this.bidderProvider = xk2.b(new vd0(adsPayload, 8, 0));

        int setConstant = gl2.c;
        // The registry is constructed directly from a two-element list and
        // Collections.emptyList(). That empty list is immutable. The constructor reads the
        // finished registry when it creates topicsResolver.
        List individualProviders = new ArrayList<>(2);
        List collectionProviders = Collections.emptyList();
        individualProviders.add(o1_2.l);
        individualProviders.add(p1_2.c);
        this.rendererRegistry = new gl2(individualProviders, collectionProviders);
    }
}
