/*
 * Builds the app's dependency graph in one constructor from a root component, a parent component
 * and three modules, storing most bindings as public final provider fields, most of them wrapped
 * with CachedProvider.wrap. Multibound values are built by SetBindingFactory from two lists:
 * providers added one by one, and collection providers, mostly defaults and extras from the parent
 * component. Each field is passed to later factories only after it is assigned, so the statement
 * order follows the dependency order. A DelegatingProvider breaks the one cycle in the graph: it
 * is handed out empty and given the sync handler provider as the constructor's last step. The
 * getters and snapshot builders call create on these providers and cast the results.
 */
package app.di;

import app.binding.Bindings;
import app.nav.NavigationModule;
import app.retry.RetryPolicyFactory;
import app.time.ClockFactory;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Every provider is a public final field assigned once in the constructor; factories built only as
 * inputs for other bindings stay local and are not exposed.
 */
public final class AppComponent extends BaseComponent {
    public final RootComponent appModule;
    public final ParentComponent dataModule;
    public final SessionStoreProvider sessionStore;
    public final BindingProvider userRepository;
    public final BindingProvider settingsProvider;
    public final BindingProvider userSession;
    public final BindingProvider networkClient;
    public final BindingProvider apiService;
    public final RateLimiterProvider rateLimiter;
    public final TokenStoreProvider tokenStore;
    public final BindingProvider imageLoader;
    public final BindingProvider clock;
    public final BindingProvider syncScheduler;
    public final BindingProvider pageLoader;
    public final BindingProvider feedRepository;
    public final BindingProvider profileCache;
    public final BindingProvider listBuilder;
    public final BindingProvider dbHelper;
    public final BindingProvider cacheWarmer;
    public final BindingProvider sessionManager;
    public final BindingProvider logFactory;
    public final BindingProvider metricsCollector;
    public final BindingProvider searchIndex;
    public final BindingProvider analyticsClient;
    public final BindingProvider cookieJar;
    public final BindingProvider httpCache;
    public final BindingProvider retryPolicy;
    public final BindingProvider routeResolver;
    public final BindingProvider interceptors;
    public final BindingProvider loggers;
    public final BindingProvider locationSource;
    public final BindingProvider bitmapCache;
    public final BindingProvider eventBus;
    public final BindingProvider jsonMapper;
    public final BindingProvider priceCalculator;
    public final BindingProvider viewModel;
    public final BindingProvider deepLinker;
    public final BindingProvider widgetHost;
    public final BindingProvider pagerSource;
    public final BindingProvider sessionBroker;
    public final BindingProvider alertSource;
    public final BindingProvider sessionToken;
    public final BindingProvider filterStore;
    public final BindingProvider notifier;
    public final BindingProvider dispatcher;
    public final BindingProvider mediaStore;
    public final BindingProvider spanRecorder;
    /**
     * Starts with no delegate; parser, encoder, decoder, stateStore and eventQueue capture it
     * before the sync handler it forwards to exists.
     */
    public final DelegatingProvider lazyRef;
    public final BindingProvider parser;
    public final BindingProvider encoder;
    public final BindingProvider decoder;
    public final BindingProvider stateStore;
    public final BindingProvider eventQueue;

    /**
     * The root component supplies clocks, contexts, executors and other platform sources, and the
     * parent component supplies the set defaults and extras. coreModule feeds only the session
     * store, rate limiter, token store and redirect providers. navModule feeds only the notice
     * provider, and contextModule only the three scope providers.
     */
    public AppComponent(
            RootComponent module,
            ParentComponent dataDm,
            CoreModule coreModule,
            NavigationModule navModule,
            ScopeModule contextModule) {
        this.appModule = module;
        this.dataModule = dataDm;

        new ProjectBuilder(2);

        this.sessionStore = new SessionStoreProvider(coreModule);
        BindingProvider configSource = dataDm.configSource;
        Navigator navigator = module.navigator;

        // Reading this.sessionStore before its assignment would pass null without a compile error,
        // so sessionStore has to be built first.
        this.userRepository = CachedProvider.wrap(new LinkedFactory(configSource, this.sessionStore));

        this.settingsProvider = CachedProvider.wrap(new SettingsFactory(this.userRepository, 3, null));
        int firstSetSize = SetBindingFactory.INITIAL_SIZE;
        // userSession set: one single provider (settingsProvider) plus two collection providers;
        // each list's initial capacity matches the number of adds.
        List userSessionProviders = new ArrayList<>(1);
        List userSessionCollections = new ArrayList<>(2);
        userSessionCollections.add(dataDm.userSessionDefaults);
        userSessionCollections.add(dataDm.userSessionExtras);
        userSessionProviders.add(this.settingsProvider);
        SetBindingFactory userSessionSet = new SetBindingFactory(userSessionProviders, userSessionCollections);
        this.userSession = CachedProvider.wrap(new IndexedFactory((Object) userSessionSet, /* id= */ 8));
        this.networkClient = CachedProvider.wrap(NetworkClientFactory.INSTANCE);

        BindingProvider clockSource = module.clockSource;
        // networkClient must be assigned just above; the trailing 1 is passed through unchanged.
        this.apiService = CachedProvider.wrap(new ApiServiceFactory(this.networkClient, clockSource, 1));
        this.rateLimiter = new RateLimiterProvider(coreModule);
        this.tokenStore = new TokenStoreProvider(coreModule);
        ContextProvider retrofitMaker = module.contextProvider;
        this.imageLoader = CachedProvider.wrap(new IndexedFactory((Object) retrofitMaker, /* id= */ 13));
        this.clock = CachedProvider.wrap(ClockFactory.INSTANCE);

        ContextProvider imageMaker = module.contextProvider;
        AdapterProvider moshiMaker = module.adapterProvider;
        ExecutionPolicy schedExec = SchedulerDefaults.EXECUTION;
        BindingProvider clockRef2 = module.clockRef;
        BindingProvider executorRef1 = module.executor;
        // Depends on imageLoader and clock, both assigned in the lines directly above.
        this.syncScheduler =
                CachedProvider.wrap(
                        new SyncSchedulerFactory(
                                imageMaker,
                                moshiMaker,
                                this.imageLoader,
                                this.clock,
                                schedExec,
                                clockRef2,
                                executorRef1,
                                0));

        BindingProvider fileGovernorRef1 = module.fileGovernor;
        BindingProvider fileReliabilityRef1 = module.fileReliability;
        BindingProvider releaseMaker = dataDm.releaseSource;
        // Local alias reused as the rate limiter input for feedRepository and dbHelper.
        RateLimiterProvider rateLimiterRef = this.rateLimiter;
        // Needs sessionStore, tokenStore and syncScheduler already assigned; releaseMaker comes
        // from the parent component's releaseSource.
        this.pageLoader =
                CachedProvider.wrap(
                        new PageLoaderFactory(
                                fileGovernorRef1,
                                fileReliabilityRef1,
                                this.sessionStore,
                                this.tokenStore,
                                this.syncScheduler,
                                releaseMaker));
        // Fresh holder instances created here and used only by feedRepository, so no other binding
        // shares them.
        AnalyticsHolder analyticsHolder = new AnalyticsHolder(2, 0);
        ClockHolder clockHolder = new ClockHolder(2, 0);

        ContextProvider contextRef1 = module.contextProvider;
        BindingProvider reliabilityRef1 = module.clockSource;
        BindingProvider executorRef2 = module.executor;

        BindingProvider priorityRef1 = dataDm.prioritySource;
        BindingProvider classLoaderRef1 = module.classLoaderSource;
        BindingProvider fileGovernorRef2 = dataDm.governorSource;
        // Alias for networkClient; it is the first input to sessionManager, cookieJar, httpCache,
        // bitmapCache, deepLinker and sessionToken.
        BindingProvider codecMakerRef2 = this.networkClient;
        BindingProvider releaseMaker1 = dataDm.releaseSource;
        SdkVersionHolder sdkVersionHolder = dataDm.sdkVersion;
        SessionStoreProvider sessionStoreRef = this.sessionStore;
        BindingProvider userRepositoryRef = this.userRepository;
        // Thirteen inputs, among them pageLoader, which must be assigned first. The result then
        // feeds six unwrapped factories, each contributed to a different set or provider below.
        this.feedRepository =
                CachedProvider.wrap(
                        new FeedRepositoryFactory(
                                contextRef1,
                                reliabilityRef1,
                                executorRef2,
                                rateLimiterRef,
                                sessionStoreRef,
                                priorityRef1,
                                this.pageLoader,
                                analyticsHolder,
                                clockHolder,
                                classLoaderRef1,
                                fileGovernorRef2,
                                releaseMaker1,
                                sdkVersionHolder));
        // Left unwrapped; its only use is as an element in the listBuilder set.
        FilterStoreFactory syncHandlerHolder = new FilterStoreFactory(this.feedRepository, 2, 0);

        MemoryHolder memoryHolder = module.memoryHolder;
        this.profileCache = CachedProvider.wrap(new ProfileCacheFactory(this.sessionStore, memoryHolder, 0));
        IndexedFactory cacheHolder = new IndexedFactory(this.profileCache, 6, 0);

        // listBuilder set: four single providers (seed, apiService, syncHandlerHolder,
        // cacheHolder) and two collection providers. The two lists are filled in an interleaved
        // order, but each list keeps its own add order.
        List listBuilderProviders = new ArrayList<>(4);
        List listBuilderCollections = new ArrayList<>(2);
        listBuilderProviders.add(dataDm.listBuilderSeed);
        listBuilderCollections.add(dataDm.listBuilderDefaults);
        listBuilderCollections.add(dataDm.listBuilderExtras);
        listBuilderProviders.add(this.apiService);
        listBuilderProviders.add(syncHandlerHolder);
        listBuilderProviders.add(cacheHolder);
        SetBindingFactory listBuilderSet = new SetBindingFactory(listBuilderProviders, listBuilderCollections);
        this.listBuilder = CachedProvider.wrap(new ListBuilderFactory(listBuilderSet, 3, null));

        ContextProvider contextRef2 = module.contextProvider;
        BindingProvider databaseRef = module.databaseSource;
        BindingProvider handlerRef = module.handlerSource;
        BindingProvider queryRef = module.querySource;
        SpanToken defaultSpan = SpanTokens.DEFAULT;
        // dbHelper is the input for cacheWarmer, analyticsClient, sessionBroker and filterStore,
        // so it must come before all four.
        this.dbHelper =
                CachedProvider.wrap(
                        new DbHelperFactory(
                                contextRef2,
                                databaseRef,
                                handlerRef,
                                rateLimiterRef,
                                sessionStoreRef,
                                queryRef,
                                defaultSpan));
        this.cacheWarmer = CachedProvider.wrap(new ModelTypeFactory(this.dbHelper, /* id= */ 2, 0));
        BindingProvider codecMakerRef1 = module.clockSource;
        // Same factory class as profileCache, but with the network client, a clock source and a
        // trailing 3 instead of the session store, memory holder and 0.
        this.sessionManager = CachedProvider.wrap(new ProfileCacheFactory(codecMakerRef2, codecMakerRef1, 3));

        BindingProvider featureRef1 = module.featureSource;
        VersionInfo sdkVersionHolder1 = dataDm.versionInfo;
        this.logFactory = CachedProvider.wrap(new LogProviderFactory(featureRef1, sdkVersionHolder1, 0));

        this.metricsCollector = CachedProvider.wrap(new MetricsFactory(this.logFactory, 2, 0));
        BackoffFactory backoffHolder = new BackoffFactory(this.feedRepository, 0);

        // searchIndex set: five single providers and three collection providers; metricsCollector
        // goes into the collections list, not the providers list.
        List searchIndexProviders = new ArrayList<>(5);
        List searchIndexCollections = new ArrayList<>(3);
        searchIndexProviders.add(dataDm.searchIndexSeed);
        searchIndexProviders.add(dataDm.searchIndexEntry);
        searchIndexCollections.add(dataDm.searchIndexDefaults);
        searchIndexCollections.add(dataDm.searchIndexExtras);
        searchIndexProviders.add(this.cacheWarmer);
        searchIndexProviders.add(this.sessionManager);
        searchIndexCollections.add(this.metricsCollector);
        searchIndexProviders.add(backoffHolder);
        SetBindingFactory searchIndexSet = new SetBindingFactory(searchIndexProviders, searchIndexCollections);
        // The set is wrapped as the first argument of IndexedFactory with id 7, not passed
        // directly to CachedProvider.
        this.searchIndex = CachedProvider.wrap(new IndexedFactory((Object) searchIndexSet, /* id= */ 7));
        this.analyticsClient = CachedProvider.wrap(new AnalyticsClientFactory(this.dbHelper, 3));
        BindingProvider codecMakerRef3 = module.clockSource;
        this.cookieJar = CachedProvider.wrap(new CookieJarFactory(codecMakerRef2, codecMakerRef3, 1));
        BindingProvider responseAdapterRef1 = module.clockSource;
        this.httpCache = CachedProvider.wrap(new HttpCacheFactory(codecMakerRef2, responseAdapterRef1, 1));
        this.retryPolicy = CachedProvider.wrap(RetryPolicyFactory.INSTANCE);

        CompatFactory compatHolder = new CompatFactory(this.retryPolicy, 0);
        // Route set: httpCache and compatHolder (which wraps retryPolicy) as single providers,
        // plus the parent's routeDefaults as the only collection.
        List routeProviders = new ArrayList<>(2);
        List routeCollections = new ArrayList<>(1);
        routeCollections.add(dataDm.routeDefaults);
        routeProviders.add(this.httpCache);
        routeProviders.add(compatHolder);
        SetBindingFactory routeSet = new SetBindingFactory(routeProviders, routeCollections);
        this.routeResolver = CachedProvider.wrap(new LinkedFactory(routeSet, this.sessionStore, 3));
        ListBuilderFactory routeEntry = new ListBuilderFactory(this.routeResolver, 1, 0);
        RouteFactory feedRoute = new RouteFactory(this.feedRepository, 2, 0);

        // Interceptor set: six single providers, among them routeEntry (built on routeResolver)
        // and feedRoute (built on feedRepository), plus two collection providers.
        List interceptorProviders = new ArrayList<>(6);
        List interceptorCollections = new ArrayList<>(2);
        interceptorProviders.add(dataDm.interceptorSeed);
        interceptorProviders.add(dataDm.interceptorEntry);
        interceptorCollections.add(dataDm.interceptorDefaults);
        interceptorCollections.add(dataDm.interceptorExtras);
        interceptorProviders.add(this.analyticsClient);
        interceptorProviders.add(this.cookieJar);
        interceptorProviders.add(routeEntry);
        interceptorProviders.add(feedRoute);
        this.interceptors =
                Bindings.bindSet(new SetBindingFactory(interceptorProviders, interceptorCollections), /* id= */ 5);

        IndexedFactory eventTypeHolder = new IndexedFactory(this.feedRepository, 5, 0);
        List loggerProviders = new ArrayList<>(1);
        List loggerCollections = new ArrayList<>(1);
        loggerCollections.add(dataDm.loggerDefaults);
        loggerProviders.add(eventTypeHolder);
        this.loggers = Bindings.bindSet(new SetBindingFactory(loggerProviders, loggerCollections), /* id= */ 8);

        BindingProvider configSource5 = module.fileGovernor;
        this.locationSource = CachedProvider.wrap(new LocationSourceFactory(this.sessionStore, configSource5, 1));

        RemoteSourceFactory remoteSourceHolder = new RemoteSourceFactory(this.locationSource, 0);
        List locationProviders = new ArrayList<>(1);
        new ArrayList<>(1).add(dataDm.locationDefaults);
        locationProviders.add(remoteSourceHolder);
        int secondSetSize = SetBindingFactory.INITIAL_SIZE;

        BindingProvider contextRef3 = module.clockSource;
        this.bitmapCache = CachedProvider.wrap(new LinkedFactory(codecMakerRef2, contextRef3, 1));
        List eventProviders = new ArrayList<>(1);
        List eventCollections = new ArrayList<>(1);
        eventCollections.add(dataDm.eventDefaults);
        eventProviders.add(this.bitmapCache);
        SetBindingFactory eventSet = new SetBindingFactory(eventProviders, eventCollections);
        // eventBus set: bitmapCache is its only single provider, and eventDefaults its only
        // collection.
        this.eventBus = CachedProvider.wrap(new CompatFactory((Object) eventSet, 3));
        this.jsonMapper = CachedProvider.wrap(new JsonMapperFactory(userRepositoryRef, 1));

        RemoteConfigFactory remoteConfigHolder = new RemoteConfigFactory(this.feedRepository, 4);
        // Price set: six single providers (four from the parent, then jsonMapper and
        // remoteConfigHolder) and four collection providers; jsonMapper must already be assigned.
        List priceProviders = new ArrayList<>(6);
        List priceCollections = new ArrayList<>(4);
        priceProviders.add(dataDm.priceSeed);
        priceCollections.add(dataDm.priceDefaults);
        priceProviders.add(dataDm.priceEntry);
        priceProviders.add(dataDm.priceExtraEntry);
        priceCollections.add(dataDm.priceExtras);
        priceCollections.add(dataDm.priceOverrides);
        priceCollections.add(dataDm.priceFallbacks);
        priceProviders.add(dataDm.priceTailEntry);
        priceProviders.add(this.jsonMapper);
        priceProviders.add(remoteConfigHolder);
        SetBindingFactory priceSet = new SetBindingFactory(priceProviders, priceCollections);
        this.priceCalculator = CachedProvider.wrap(new JsonMapperFactory((Object) priceSet, /* id= */ 2));
        // viewModel is built on listBuilder and wrapped again by adapterHolder, which is added to
        // the widget set.
        this.viewModel = CachedProvider.wrap(new AnalyticsClientFactory((Object) this.listBuilder, 2));
        CompatFactory adapterHolder = new CompatFactory(this.viewModel, 2, 0);
        BindingProvider contextRef4 = module.clockSource;
        this.deepLinker = CachedProvider.wrap(new DeepLinkerFactory(codecMakerRef2, contextRef4));

        List widgetProviders = new ArrayList<>(2);
        List widgetCollections = new ArrayList<>(1);
        widgetCollections.add(dataDm.widgetDefaults);
        widgetProviders.add(adapterHolder);
        widgetProviders.add(this.deepLinker);
        SetBindingFactory widgetSet = new SetBindingFactory(widgetProviders, widgetCollections);
        this.widgetHost = CachedProvider.wrap(new ModelTypeFactory(widgetSet, 3, null));

        // One NoticeProvider instance, never wrapped, shared by the render compat, span and result
        // type factories, the parser, encoder, decoder, stateStore, eventQueue and the sync
        // handler.
        NoticeProvider noticeHolder = new NoticeProvider(navModule);
        RenderCompatProvider renderCompatHolder = new RenderCompatProvider(noticeHolder);
        BindingProvider mediaClockRef = module.clockSource;
        MediaTypeFactory mediaTypeHolder = new MediaTypeFactory(renderCompatHolder, mediaClockRef);
        List pagerProviders = new ArrayList<>(1);
        List pagerCollections = new ArrayList<>(1);
        pagerCollections.add(dataDm.pagerDefaults);
        pagerProviders.add(mediaTypeHolder);
        SetBindingFactory pagerSet = new SetBindingFactory(pagerProviders, pagerCollections);
        this.pagerSource = CachedProvider.wrap(new PagerSourceFactory(pagerSet));

        this.sessionBroker = CachedProvider.wrap(new SessionBrokerFactory(this.dbHelper));
        List alertProviders = new ArrayList<>(1);
        // No collection contributions here; Collections.emptyList() is an immutable shared list,
        // unlike the ArrayLists used elsewhere.
        List alertCollections = Collections.emptyList();
        alertProviders.add(this.sessionBroker);
        SetBindingFactory alertSet = new SetBindingFactory(alertProviders, alertCollections);
        this.alertSource = CachedProvider.wrap(new RemoteSourceFactory((Object) alertSet, 2));
        BindingProvider tokenClockRef = module.clockSource;
        this.sessionToken = CachedProvider.wrap(new SessionTokenFactory(codecMakerRef2, tokenClockRef, 0));

        // Token set: sessionToken and a fallback built on feedRepository, plus tokenDefaults;
        // notifier reads it through storeSourceHolder.
        FallbackFactory remoteFallbackHolder = new FallbackFactory(this.feedRepository, 3, 0);
        List tokenProviders = new ArrayList<>(2);
        List tokenCollections = new ArrayList<>(1);
        tokenCollections.add(dataDm.tokenDefaults);
        tokenProviders.add(this.sessionToken);
        tokenProviders.add(remoteFallbackHolder);
        SetBindingFactory tokenSet = new SetBindingFactory(tokenProviders, tokenCollections);
        StoreSourceFactory storeSourceHolder = new StoreSourceFactory(tokenSet);
        this.filterStore = CachedProvider.wrap(new FilterStoreFactory(this.dbHelper, 3, 0));
        List filterProviders = new ArrayList<>(1);
        List filterCollections = Collections.emptyList();
        filterProviders.add(this.filterStore);
        SetBindingFactory filterSet = new SetBindingFactory(filterProviders, filterCollections);
        BindingProvider notifierExecutor = module.executor;
        this.notifier =
                CachedProvider.wrap(
                        new NotifierFactory(
                                storeSourceHolder,
                                filterSet,
                                notifierExecutor,
                                0));

        // One redirect provider from coreModule, shared by payloadTypeHolder, parser, encoder and
        // decoder.
        RedirectProvider redirectHolder = new RedirectProvider(coreModule);
        BindingProvider redirectSource = dataDm.redirectSource;
        BindingProvider payloadFormat = dataDm.payloadFormat;
        PayloadTypeFactory payloadTypeHolder =
                new PayloadTypeFactory(
                        this.sessionStore,
                        redirectHolder,
                        redirectSource,
                        this.tokenStore,
                        payloadFormat);
        List storeProviders = new ArrayList<>(1);
        List storeCollections = new ArrayList<>(1);
        storeCollections.add(dataDm.storeDefaults);
        storeProviders.add(dataDm.storeEntry);
        SetBindingFactory storeSet = new SetBindingFactory(storeProviders, storeCollections);
        TokenStoreFactory tokenStoreHolder = new TokenStoreFactory(storeSet);

        DispatchSource dispatchSource = dataDm.dispatchSource;
        // Nine inputs, gathered into one unwrapped factory that is passed only to
        // SyncHandlerFactory; userSession, priceCalculator and loggers must already be assigned.
        CompositeBindingFactory compositeBinding =
                new CompositeBindingFactory(
                        this.rateLimiter,
                        this.sessionStore,
                        this.userSession,
                        this.priceCalculator,
                        dispatchSource,
                        payloadTypeHolder,
                        this.networkClient,
                        tokenStoreHolder,
                        this.loggers);

        ScopeEntryProvider scopeEntry = new ScopeEntryProvider(contextModule);
        ScopeStateProvider scopeState = new ScopeStateProvider(contextModule);
        ScopeExitProvider scopeExit = new ScopeExitProvider(contextModule);
        BindingProvider configSourceRef = dataDm.configSource;
        LocaleSource localeSourceRef = module.localeSource;
        VersionInfo versionInfoRef = dataDm.versionInfo;
        // Needs interceptors, searchIndex and eventBus assigned; traceHolder then wraps this
        // dispatcher with 6 for the sync handler.
        this.dispatcher =
                CachedProvider.wrap(
                        new DispatcherFactory(
                                scopeEntry,
                                scopeState,
                                scopeExit,
                                this.interceptors,
                                this.searchIndex,
                                this.eventBus,
                                configSourceRef,
                                this.sessionStore,
                                localeSourceRef,
                                versionInfoRef,
                                /* id= */ 0));
        FallbackFactory traceHolder = new FallbackFactory(this.dispatcher, 6);

        this.mediaStore = CachedProvider.wrap(new RemoteSourceFactory((Object) this.sessionStore, 6));
        // Fresh SpanToken and ClockHolder instances used only by resultTypeHolderRef1.
        SpanToken adapterHolderRef = new SpanToken(5, 0);

        ClockHolder spanHolderRef = new ClockHolder(3, 0);

        SpanProviderFactory spanProviderHolder = new SpanProviderFactory(noticeHolder);
        this.spanRecorder = CachedProvider.wrap(new SettingsFactory(spanProviderHolder, /* id= */ 6));

        AdapterProvider moshiMakerRef1 = module.adapterProvider;
        VersionInfo sdkVersionHolderRef1 = dataDm.versionInfo;

        BindingProvider redirectHolderFacade = module.clockSource;
        // One unwrapped instance, passed to both eventQueue and SyncHandlerFactory so the two
        // share it.
        ResultTypeFactory resultTypeHolderRef1 =
                new ResultTypeFactory(
                        moshiMakerRef1,
                        sdkVersionHolderRef1,
                        this.mediaStore,
                        noticeHolder,
                        adapterHolderRef,
                        spanHolderRef,
                        redirectHolderFacade,
                        this.spanRecorder);

        // Must exist before the five providers below, which take it as an input while its delegate
        // is still unset.
        this.lazyRef = new DelegatingProvider();
        this.parser = CachedProvider.wrap(new ParserFactory(redirectHolder, this.lazyRef, noticeHolder, 0));
        this.encoder =
                CachedProvider.wrap(
                        new EncoderFactory(
                                (BindingProvider) redirectHolder,
                                (BindingProvider) this.lazyRef,
                                (BindingProvider) noticeHolder,
                                2));

        BindingProvider moshiMakerRef2 = module.handlerSource;
        this.decoder =
                CachedProvider.wrap(
                        new DecoderFactory(
                                redirectHolder,
                                this.lazyRef,
                                noticeHolder,
                                moshiMakerRef2));
        this.stateStore = CachedProvider.wrap(new StateStoreFactory(this.lazyRef, noticeHolder, 0));
        ContextProvider eventContextRef = module.contextProvider;
        this.eventQueue =
                CachedProvider.wrap(
                        new EventQueueFactory(
                                eventContextRef,
                                noticeHolder,
                                resultTypeHolderRef1,
                                this.lazyRef,
                                1));

        ContextProvider contextRef5 = module.contextProvider;
        VersionInfo sdkVersionHolderFacade = dataDm.versionInfo;
        IntentBuilder intentBuilder =
                new IntentBuilder(
                        contextRef5,
                        sdkVersionHolderFacade);

        BindingProvider codecMakerRef1b = module.clockSource;
        MajorVersionHolder majorVersionHolderRef1 = dataDm.majorVersion;
        BindingProvider classLoaderRef2b = module.classLoaderSource;
        LocaleSource localeSourceRef3 = module.localeSource;

        ContextProvider contextRef6 = module.contextProvider;
        BindingProvider analyticsRef1 = module.analyticsSource;

        // Closes the cycle: app takes parser, encoder, decoder, stateStore and eventQueue, which
        // all take lazyRef, and lazyRef gets app as its delegate. app is stored in no field and is
        // reached only through lazyRef.
        BindingProvider app =
                CachedProvider.wrap(
                        new SyncHandlerFactory(
                                compositeBinding,
                                codecMakerRef1b,
                                noticeHolder,
                                traceHolder,
                                resultTypeHolderRef1,
                                this.mediaStore,
                                majorVersionHolderRef1,
                                this.parser,
                                this.encoder,
                                this.decoder,
                                this.stateStore,
                                this.eventQueue,
                                intentBuilder,
                                classLoaderRef2b,
                                localeSourceRef3,
                                contextRef6,
                                this.spanRecorder,
                                this.retryPolicy,
                                analyticsRef1));

        // The delegate closes the dependency cycle and may be set only once.
        if (this.lazyRef.delegate != null) {
            throw new IllegalStateException();
        }
        // Without this assignment, getSyncHandler and the five providers above would be resolving
        // a delegate that was never set.
        this.lazyRef.delegate = app;
    }

    /**
     * Resolves through lazyRef rather than a field of its own; the cast throws ClassCastException
     * if the delegate yields another type.
     */
    public final SyncHandler getSyncHandler() {
        return (SyncHandler) this.lazyRef.create();
    }

    /**
     * The userSession provider wraps IndexedFactory id 8 over the settings set; its result is cast
     * to StatusCache.
     */
    public final StatusCache getStatusCache() {
        return (StatusCache) this.userSession.create();
    }

    /**
     * Calls create on ten providers in argument order, left to right; snapshotSource comes from
     * the parent component, not from a field of this class.
     */
    public final SnapshotReport buildSnapshotReport() {
        return new SnapshotReport(
                (SearchIndex) this.searchIndex.create(),
                (EventChannel) this.eventBus.create(),
                (InterceptorChain) this.interceptors.create(),
                (ListBuilder) this.listBuilder.create(),
                (PriceCalculator) this.priceCalculator.create(),
                (SnapshotSource) this.dataModule.snapshotSource.create(),
                (WidgetHost) this.widgetHost.create(),
                (PagerSource) this.pagerSource.create(),
                (AlertSource) this.alertSource.create(),
                (Notifier) this.notifier.create());
    }

    /**
     * Resolves the same ten providers in the same order as buildSnapshotReport; only the result
     * type differs.
     */
    public final SnapshotSummary buildSnapshotSummary() {
        return new SnapshotSummary(
                (SearchIndex) this.searchIndex.create(),
                (EventChannel) this.eventBus.create(),
                (InterceptorChain) this.interceptors.create(),
                (ListBuilder) this.listBuilder.create(),
                (PriceCalculator) this.priceCalculator.create(),
                (SnapshotSource) this.dataModule.snapshotSource.create(),
                (WidgetHost) this.widgetHost.create(),
                (PagerSource) this.pagerSource.create(),
                (AlertSource) this.alertSource.create(),
                (Notifier) this.notifier.create());
    }
}
