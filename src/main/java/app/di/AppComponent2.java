/*
 * Assembles the ads object graph in one constructor. Each dependency is created as a factory, or
 * as a factory wrapped by CachingProvider or LazyProvider, and most are kept in public final
 * fields while a few helpers stay local. Later factories take earlier fields and locals as
 * constructor arguments, so the constructor body reads as a dependency-ordered list. The
 * overridden getters call get() on one stored provider and cast the result, the new* methods
 * create a fresh object on each call, and the static get*(component) methods return the stored
 * field itself. The subcomponent methods hand this component to each subcomponent they create.
 */
package app.di;

import adloader.AdLoaderFactory;
import adloader.LoaderFactory;
import adloader.PreloadFactory;
import adloader.RequestTrackerFactory;
import adloader.SessionTracker;
import adloader.SessionTrackerFactory;
import adloader.SignalLoaderFactory;
import app.adtrack.AdRevenueTracker;
import bidding.BidAdapter;
import bidding.BidAdapters;
import bidding.BidRequestFactory;
import extras.ExtrasComponent;
import launcher.CoroutineLauncher;
import recycler.RecyclerUtil;
import scheduling.TaskService;
import services.ContextServicesFactory;
import settings.SettingsFactories;
import storage.StorageFactories;
import timekeeping.Clocks;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;

public final class AppComponent2 extends AdsComponent {
    /**
     * Same reference as this, set by the field initializer before the constructor body runs; the
     * session helper and subcomponent factory methods pass it to every object they create.
     */
    public final AppComponent2 self = this;
    /**
     * Besides being kept here, the module feeds ContextFactory, VersionInfoFactory,
     * PackageNameFactory, ModuleSettingsFactory, AppIdFactory, ModuleFlagsFactory and
     * ModuleOptionsFactory in the constructor.
     */
    public final AdsModule module;
    /**
     * Fields typed Provider hold the wrapped form and are read with get(). Fields typed by a
     * factory class, such as contextHolder or versionInfoFactory, hold that factory unwrapped,
     * exactly as it was passed to its consumers.
     */
    public final Provider executorProvider;
    public final Provider bigAlbumProvider;
    public final Provider scheduledExecutorProvider;
    public final Provider settingsProvider;
    public final Provider serviceProvider;
    /**
     * Passed to most factories below. ValueProvider with kind 0 reads the ApplicationInfo through
     * this factory's context() call, which is how applicationInfoProvider gets its value.
     */
    public final ContextFactory contextHolder;
    public final Provider timeSourceProvider;
    public final Provider loaderProvider;
    public final VersionInfoFactory versionInfoFactory;
    public final Provider parserProvider;
    public final Provider requestIdProvider;
    public final Provider flagProvider;
    public final Provider moduleSettingsProvider;
    public final Provider lazySettingsProvider;
    public final Provider requestConfigProvider;
    public final Provider requestCompositeProvider;
    public final Provider elapsedTimeProvider;
    public final Provider signalSourceProvider;
    public final Provider configFetcherProvider;
    public final Provider adRequestProvider;
    public final Provider sessionProvider;
    public final Provider counterProvider;
    public final Provider contextCompositeProvider;
    public final Provider contextServiceProvider;
    public final Provider contextResourceProvider;
    public final Provider loaderBridgeProvider;
    public final Provider storeFetcherProvider;
    public final LocaleFactory localeFactory;
    public final Provider adStoreProvider;
    public final Provider dispatchProvider;
    public final Provider urlHelperProvider;
    public final Provider adConfigurationProvider;
    public final Provider pingProvider;
    public final Provider pingQueueProvider;
    public final Provider pingWrapperProvider;
    public final InstanceProvider componentInstance;
    public final Provider moduleFlagsProvider;
    public final Provider flagReaderProvider;
    public final ConfigFactory configFactory;
    public final Provider serviceBinderProvider;
    public final Provider storeProvider;
    public final Provider binderValueProvider;
    public final Provider cacheProvider;
    public final Provider offlineProvider;
    public final Provider flagDerivedProvider;
    public final Provider eventHubProvider;
    public final Provider eventBusProvider;
    public final Provider requestTrackerProvider;
    public final Provider launchLoaderProvider;
    public final Provider adLoaderProvider;
    public final Provider sessionTrackerProvider;
    public final Provider clockProvider;
    public final Provider contextServicesProvider;
    public final Provider usageCounterProvider;
    public final WebDataFactory webDataFactory;
    public final Provider serviceBinderTaskProvider;
    public final DataStoreFactory dataStoreFactory;
    public final Provider applicationInfoProvider;
    public final Provider packageProvider;
    public final Provider visibilitySignalProvider;
    public final Provider mainHandlerProvider;
    public final GeoFactory geoFactory;
    public final Provider geoSignalProvider;
    public final Provider timingProvider;
    public final BatteryFactory batteryFactory;
    public final Provider batterySignalProvider;
    public final DeviceFactory deviceFactory;
    public final Provider deviceSignalProvider;
    public final DisplayFactory displayFactory;
    public final Provider displaySignalProvider;
    public final Provider carrierSignalProvider;
    public final DefaultsFactory defaultsFactory;
    public final Provider defaultsSignalProvider;
    public final Provider taskSignalProvider;
    public final UsageFactory usageFactory;
    public final Provider usageSignalProvider;
    public final AudioFactory audioFactory;
    public final Provider audioSignalProvider;
    public final VersionFactory versionFactory;
    public final Provider versionSignalProvider;
    public final Provider constantProvider;
    public final PreferencesFactory preferencesFactory;
    public final Provider preferencesSignalProvider;
    public final Provider jobsProvider;
    public final Provider moduleOptionsProvider;
    public final Provider runtimeSignalProvider;
    public final AppInfoFactory appInfoFactory;
    public final Provider recyclerProvider;
    public final Provider hostProvider;
    public final Provider loaderDerivedProvider;
    public final InstanceHolderFactory instanceHolderFactory;
    public final AdapterFactory adapterFactory;
    public final Provider adRevenueProvider;
    public final FlagFactory enabledFlagFactory;
    public final Provider viewProvider;
    public final ThrottleFactory throttleFactory;
    public final Provider uptimeProvider;
    public final Provider backgroundHandlerProvider;
    public final Provider cacheKeyProvider;
    public final Provider urlBinderProvider;
    public final Provider wallTimeProvider;
    public final Provider secondaryServicesProvider;
    public final Provider preloadProvider;
    public final Provider extraContextServiceProvider;

    /**
     * The order of the statements is load-bearing: a provider must be assigned before any later
     * factory takes it as an argument. Java rejects reading a blank final field through this
     * before its assignment, so moving a line above its dependencies stops the class compiling.
     * configModule is used only to build configFactory.
     */
    public AppComponent2(AdsModule module, ConfigModule configModule) {
        this.module = module;
        // Backs getExecutor and is also passed to AdRequestFactory and EventHubFactory, so all
        // three read the same provider object.
        this.executorProvider = CachingProvider.wrap(CoreFactories.executor);
        this.bigAlbumProvider = CachingProvider.wrap(BigAlbumBinder.factory);
        // The scheduler is built from bigAlbumProvider, so that provider is created first. The
        // resulting provider is shared by ad requests, pings, the loader pipeline, the ad loader,
        // throttling, preloading, getScheduledExecutor and newPool.
        this.scheduledExecutorProvider = CachingProvider.wrap(new SchedulerFactory(this.bigAlbumProvider, 8, null));
        this.settingsProvider = CachingProvider.wrap(SettingsFactories.settings);
        // newPool casts what this provider returns to TaskService. The same provider object also
        // goes to the ping, ping queue and throttle factories, to serviceBinderTaskProvider, and
        // to each signal provider built near the end of the constructor.
        this.serviceProvider = CachingProvider.wrap(new ConstantFactory(8, 0));
        this.contextHolder = new ContextFactory(module);
        // Kept as a local rather than a field: only loaderProvider and adConfigurationProvider
        // receive it.
        MetadataFactory metadataFactory = new MetadataFactory(this.contextHolder);
        this.timeSourceProvider = CachingProvider.wrap(ClockFactories.timeSource);
        // parserProvider, adRequestProvider, adConfigurationProvider and loaderDerivedProvider all
        // take this provider, so it must stay ahead of them.
        this.loaderProvider = CachingProvider.wrap(new LoaderFactory(metadataFactory, this.timeSourceProvider, 3));
        this.versionInfoFactory = new VersionInfoFactory(module);
        this.parserProvider = CachingProvider.wrap(new ParserFactory(this.loaderProvider, 0, 0));
        // Read once from CommonFactories and shared. The cache factory and the visibility, carrier
        // and runtime signal providers all receive this same lifecycle factory.
        LifecycleFactory lifecycle = CommonFactories.lifecycle;
        this.requestIdProvider = CachingProvider.wrap(new RequestIdFactory());
        PackageNameFactory packageNameFactory = new PackageNameFactory(module);
        this.flagProvider = CachingProvider.wrap(new FlagFactory(0, 0));
        this.moduleSettingsProvider = CachingProvider.wrap(new ModuleSettingsFactory(module, 0));
        // This is the only LazyProvider in the graph. It wraps a DerivedFactory over
        // moduleSettingsProvider, and this wrapped provider, not moduleSettingsProvider itself, is
        // what the request config, cache and offline factories receive.
        this.lazySettingsProvider = LazyProvider.wrap(new DerivedFactory((Object) this.moduleSettingsProvider, 1));
        // The bid request factory and the default bid adapter stay local because
        // RequestConfigFactory is their only consumer.
        BidRequestFactory bidRequestFactory = new BidRequestFactory(this.contextHolder, this.versionInfoFactory);
        BidAdapter bidAdapter = BidAdapters.defaultAdapter;
        // One of the most shared nodes. urlHelperProvider derives from it, and the request
        // composite, request tracker, pipeline, ad loader and session tracker factories take it
        // directly.
        this.requestConfigProvider = CachingProvider.wrap(new RequestConfigFactory(this.lazySettingsProvider, bidRequestFactory, bidAdapter, this.contextHolder));
        this.requestCompositeProvider = CachingProvider.wrap(new CompositeFactory(this.flagProvider, this.requestConfigProvider, 5));
        this.elapsedTimeProvider = CachingProvider.wrap(TimeFactories.elapsed);
        this.signalSourceProvider = CachingProvider.wrap(new SignalSourceFactory(this.elapsedTimeProvider, 0));
        int defaultSize = SetFactory.defaultSize;
        List emptyList = Collections.emptyList();
        // The set factory gets an empty list first and this list second. The list's capacity of 1
        // matches its single entry, signalSourceProvider.
        List providers = new ArrayList<>(1);
        providers.add(this.signalSourceProvider);
        SetFactory setFactory = new SetFactory(emptyList, providers);
        // The signal set factory wraps that set and is passed only to AdRequestFactory.
        SignalSetFactory signalSetFactory = new SignalSetFactory(setFactory);
        // Built from context, version info and the time source. It is shared by ad requests, ad
        // configuration, dispatch, the cache, the adapter factory and the view factory, and it
        // backs getConfigFetcher.
        this.configFetcherProvider = CachingProvider.wrap(new FetcherFactory(this.contextHolder, this.versionInfoFactory, this.timeSourceProvider, 2));
        // Gathers executors, package name, loader, request composite, signal set and config
        // fetcher. loaderBridgeProvider and adConfigurationProvider both build on it.
        this.adRequestProvider = CachingProvider.wrap(new AdRequestFactory(this.executorProvider, this.contextHolder, packageNameFactory, this.loaderProvider, this.scheduledExecutorProvider, this.requestCompositeProvider, this.versionInfoFactory, signalSetFactory, this.configFetcherProvider));
        this.sessionProvider = CachingProvider.wrap(new SessionFactory());
        this.counterProvider = CachingProvider.wrap(new CounterFactory(1, 0));
        this.contextCompositeProvider = CachingProvider.wrap(new CompositeFactory(this.contextHolder, this.versionInfoFactory, 6));
        this.contextServiceProvider = CachingProvider.wrap(new ContextServiceFactory((Object) this.contextHolder, 8));
        this.contextResourceProvider = CachingProvider.wrap(new ContextResourceFactory(this.contextHolder, 7));
        // Combines the ad request provider with the time source. Only AdStoreFactory consumes it.
        this.loaderBridgeProvider = CachingProvider.wrap(new LoaderBridgeFactory(this.adRequestProvider, this.timeSourceProvider, 1));
        // This is a second FetcherFactory instance, built from the package name and the context
        // composite provider rather than from the time source. It feeds only AdStoreFactory.
        this.storeFetcherProvider = CachingProvider.wrap(new FetcherFactory(this.contextHolder, packageNameFactory, this.contextCompositeProvider, 0));
        this.localeFactory = new LocaleFactory(this.contextHolder);
        // Backs getAdStore and is also one of the inputs of AdConfigurationFactory. Every argument
        // here must already be assigned, which is why the context composite, service, resource,
        // bridge and store fetcher providers come first.
        this.adStoreProvider = CachingProvider.wrap(new AdStoreFactory(this.contextCompositeProvider, this.contextServiceProvider, this.contextResourceProvider, this.contextHolder, this.versionInfoFactory, this.loaderBridgeProvider, this.storeFetcherProvider, this.localeFactory));
        AppIdFactory appIdFactory = new AppIdFactory(module);
        this.dispatchProvider = CachingProvider.wrap(new DispatchFactory(this.contextHolder, this.configFetcherProvider, this.versionInfoFactory, 0));
        // Derived from requestConfigProvider. It backs getUrlHelper and reaches the ping sink,
        // cache-adjacent offline factory, event hub, URL binder and almost every signal provider,
        // so it has to precede all of them.
        this.urlHelperProvider = CachingProvider.wrap(new DerivedFactory(this.requestConfigProvider, 11, 0));
        // Pulls together most of the request-side providers assembled so far, so it sits after
        // each of its fourteen inputs.
        this.adConfigurationProvider = CachingProvider.wrap(new AdConfigurationFactory(this.contextHolder, this.versionInfoFactory, this.loaderProvider, this.parserProvider, this.requestIdProvider, this.adRequestProvider, this.sessionProvider, this.counterProvider, this.adStoreProvider, appIdFactory, this.configFetcherProvider, metadataFactory, this.dispatchProvider, this.urlHelperProvider));
        this.pingProvider = CachingProvider.wrap(new PingFactory(this.contextHolder, this.versionInfoFactory, this.scheduledExecutorProvider, this.serviceProvider, 1));
        PingSinkFactory pingSinkFactory = new PingSinkFactory(this.urlHelperProvider);
        // The queue combines the ping provider, a sink built on the URL helper, the context and
        // the task service. pingWrapperProvider then wraps this queue.
        this.pingQueueProvider = CachingProvider.wrap(new PingQueueFactory(this.pingProvider, pingSinkFactory, this.contextHolder, this.serviceProvider));
        this.pingWrapperProvider = CachingProvider.wrap(new WrapperFactory((Object) this.pingQueueProvider, 8));
        // Wraps this component while the constructor is still running. Fields assigned below this
        // line are still null if something reads them through this wrapper before construction
        // finishes. AdLoaderFactory and InstanceHolderFactory receive it.
        this.componentInstance = InstanceProvider.of(this);
        this.moduleFlagsProvider = CachingProvider.wrap(new ModuleFlagsFactory(module, 0));
        // Reads from moduleFlagsProvider. It is shared by flagDerivedProvider, the event hub and
        // the ad loader.
        this.flagReaderProvider = CachingProvider.wrap(new FlagReaderFactory(this.moduleFlagsProvider, 0));
        this.configFactory = new ConfigFactory(configModule);
        // The service binder feeds binderValueProvider, the offline factory and the event hub, so
        // all three see the same provider object.
        this.serviceBinderProvider = CachingProvider.wrap(new ServiceBinderFactory(this.contextHolder, 10, 0));
        this.storeProvider = CachingProvider.wrap(StorageFactories.store);
        this.binderValueProvider = CachingProvider.wrap(new ValueFactory((Object) this.serviceBinderProvider, 13));
        // The cache depends on context, lifecycle, store, lazy settings, binder value and config
        // fetcher. It is passed on to the event hub and the ad loader.
        this.cacheProvider = CachingProvider.wrap(new CacheFactory(this.contextHolder, lifecycle, this.storeProvider, this.lazySettingsProvider, this.binderValueProvider, this.configFetcherProvider, 2));
        this.offlineProvider = CachingProvider.wrap(new OfflineFactory(this.contextHolder, this.serviceBinderProvider, this.lazySettingsProvider, this.urlHelperProvider, 0));
        this.flagDerivedProvider = CachingProvider.wrap(new DerivedFactory((Object) this.flagReaderProvider, 14));
        // The event hub takes ten inputs. Callers reach it through eventBusProvider, the
        // ValueFactory built on it next, which is what getEventBus reads.
        this.eventHubProvider = CachingProvider.wrap(new EventHubFactory(this.contextHolder, this.executorProvider, this.flagReaderProvider, this.versionInfoFactory, this.configFactory, this.serviceBinderProvider, this.cacheProvider, this.urlHelperProvider, this.offlineProvider, this.flagDerivedProvider));
        this.eventBusProvider = CachingProvider.wrap(new ValueFactory(this.eventHubProvider, 0));
        this.requestTrackerProvider = CachingProvider.wrap(new RequestTrackerFactory(this.contextHolder, this.requestConfigProvider));
        LaunchFactory launchFactory = CoroutineLauncher.launchFactory;
        this.launchLoaderProvider = CachingProvider.wrap(new LoaderFactory(this.contextHolder, launchFactory, this.versionInfoFactory, 0));
        // The pipeline stays local and goes only to AdLoaderFactory. It takes the same scheduled
        // executor, request tracker, launch loader and request config provider objects that the ad
        // loader also receives directly.
        PipelineFactory pipelineFactory = new PipelineFactory(this.scheduledExecutorProvider, this.requestTrackerProvider, this.launchLoaderProvider, this.requestConfigProvider);
        // The ad loader gets componentInstance alongside its other providers, so it can reach this
        // component itself.
        this.adLoaderProvider = CachingProvider.wrap(new AdLoaderFactory(this.componentInstance, this.contextHolder, this.flagReaderProvider, this.eventBusProvider, this.scheduledExecutorProvider, this.requestConfigProvider, this.cacheProvider, this.versionInfoFactory, pipelineFactory, this.flagDerivedProvider, this.requestTrackerProvider, this.launchLoaderProvider));
        this.sessionTrackerProvider = CachingProvider.wrap(new SessionTrackerFactory(this.requestConfigProvider));
        // Backs getClock, which casts the value from this system-clock provider to Clock.
        this.clockProvider = CachingProvider.wrap(Clocks.system);
        this.contextServicesProvider = CachingProvider.wrap(new ContextServicesFactory(this.contextHolder, 0));
        // WebDataFactory, DataStoreFactory and UsageFactory all receive this one provider object.
        // counterProvider is a separate CounterFactory built with different arguments.
        this.usageCounterProvider = CachingProvider.wrap(new CounterFactory(0, 0));
        this.webDataFactory = new WebDataFactory(this.usageCounterProvider);
        this.serviceBinderTaskProvider = CachingProvider.wrap(new ServiceBinderFactory(this.serviceProvider, 9));
        this.dataStoreFactory = new DataStoreFactory(this.usageCounterProvider);
        // A ValueProvider with kind 0 returns the context's ApplicationInfo after passing it
        // through Checks.checkNotNull. packageProvider and geoFactory both take it.
        this.applicationInfoProvider = CachingProvider.wrap(new ValueProvider((Object) this.contextHolder, 0));
        this.packageProvider = CachingProvider.wrap(new PackageFactory(this.contextHolder, this.applicationInfoProvider, 0));
        VisibilityFactory visibilityFactory = new VisibilityFactory(this.contextHolder);
        // From here the signal providers share one shape: a data factory built from the context or
        // another provider, wrapped together with serviceProvider and urlHelperProvider. The
        // visibility, carrier and runtime wrappers also take lifecycle. Their data factories stay
        // local, while the others are kept as fields for the static accessors.
        this.visibilitySignalProvider = CachingProvider.wrap(new SignalLoaderFactory(visibilityFactory, this.serviceProvider, lifecycle, this.urlHelperProvider, 2));
        this.mainHandlerProvider = CachingProvider.wrap(HandlerFactories.main);
        this.geoFactory = new GeoFactory(this.applicationInfoProvider, this.packageProvider, this.contextHolder);
        this.geoSignalProvider = CachingProvider.wrap(new DispatchFactory(this.geoFactory, this.serviceProvider, this.urlHelperProvider));
        this.timingProvider = CachingProvider.wrap(CoreFactories.timing);
        this.batteryFactory = new BatteryFactory(this.contextHolder);
        this.batterySignalProvider = CachingProvider.wrap(new BatterySignalFactory(this.batteryFactory, this.serviceProvider, this.urlHelperProvider));
        this.deviceFactory = new DeviceFactory(this.contextHolder, this.versionInfoFactory, this.localeFactory);
        this.deviceSignalProvider = CachingProvider.wrap(new FetcherFactory(this.deviceFactory, this.serviceProvider, this.urlHelperProvider));
        this.displayFactory = new DisplayFactory(this.contextHolder);
        this.displaySignalProvider = CachingProvider.wrap(new DisplaySignalFactory(this.displayFactory, this.serviceProvider, this.urlHelperProvider, 2));
        CarrierFactory carrierFactory = new CarrierFactory(this.contextHolder);
        this.carrierSignalProvider = CachingProvider.wrap(new CarrierSignalFactory(carrierFactory, this.serviceProvider, lifecycle, this.urlHelperProvider, 2));
        // The defaults data factory is built from constant arguments alone and takes no context.
        this.defaultsFactory = new DefaultsFactory(5, 0);
        this.defaultsSignalProvider = CachingProvider.wrap(new LoaderFactory(this.defaultsFactory, this.serviceProvider, this.urlHelperProvider, 4));
        // The task signal has no separate data factory. It combines serviceProvider and
        // urlHelperProvider directly.
        this.taskSignalProvider = CachingProvider.wrap(new CompositeFactory(this.serviceProvider, this.urlHelperProvider, 7));
        this.usageFactory = new UsageFactory(this.usageCounterProvider);
        this.usageSignalProvider = CachingProvider.wrap(new UsageSignalFactory(this.usageFactory, this.serviceProvider, this.urlHelperProvider));
        this.audioFactory = new AudioFactory(this.contextHolder);
        this.audioSignalProvider = CachingProvider.wrap(new AudioSignalFactory(this.audioFactory, this.serviceProvider, this.urlHelperProvider));
        this.versionFactory = new VersionFactory(this.versionInfoFactory);
        this.versionSignalProvider = CachingProvider.wrap(new VersionSignalFactory(this.versionFactory, this.serviceProvider, this.urlHelperProvider, 2));
        this.constantProvider = CachingProvider.wrap(new ConstantFactory(1, 0));
        // The preferences data factory reads through both the context and the constant provider
        // built just above it.
        this.preferencesFactory = new PreferencesFactory(this.contextHolder, this.constantProvider);
        this.preferencesSignalProvider = CachingProvider.wrap(new PreferencesSignalFactory(this.preferencesFactory, this.serviceProvider, this.urlHelperProvider, 4));
        this.jobsProvider = CachingProvider.wrap(CommonFactories.jobs);
        this.moduleOptionsProvider = CachingProvider.wrap(new ModuleOptionsFactory(module, 0));
        RuntimeFactory runtimeFactory = new RuntimeFactory(this.contextHolder);
        this.runtimeSignalProvider = CachingProvider.wrap(new RuntimeSignalFactory(runtimeFactory, this.serviceProvider, lifecycle, this.urlHelperProvider, 2));
        this.appInfoFactory = new AppInfoFactory(this.contextHolder);
        // Exposed only through getRecyclerProvider. newTimingHelper builds its own RecyclerUtil
        // instead of reading this provider.
        this.recyclerProvider = CachingProvider.wrap(RecyclerUtil.factory);
        this.hostProvider = CachingProvider.wrap(HostFactories.host);
        new LaunchFactory(0, 0);
        this.loaderDerivedProvider = CachingProvider.wrap(new DerivedFactory(this.loaderProvider, 0));
        // The instance holder is built on componentInstance, so it refers back to this component.
        this.instanceHolderFactory = new InstanceHolderFactory(this.componentInstance);
        this.adapterFactory = new AdapterFactory(this.contextHolder, this.configFetcherProvider);
        this.adRevenueProvider = CachingProvider.wrap(AdRevenueTracker.factory);
        this.enabledFlagFactory = new FlagFactory(1, 0);
        this.viewProvider = CachingProvider.wrap(new ViewFactory(this.contextHolder, this.versionInfoFactory, this.configFetcherProvider));
        new EmptyFactory();
        this.throttleFactory = new ThrottleFactory(this.scheduledExecutorProvider, this.serviceProvider);
        this.uptimeProvider = CachingProvider.wrap(ClockFactories.uptime);
        this.backgroundHandlerProvider = CachingProvider.wrap(HandlerFactories.background);
        this.cacheKeyProvider = CachingProvider.wrap(new CacheKeyFactory(this.contextHolder, 0));
        // This is the third use of ServiceBinderFactory, here built on the URL helper rather than
        // on the context or the task service.
        this.urlBinderProvider = CachingProvider.wrap(new ServiceBinderFactory(this.urlHelperProvider, 7));
        this.wallTimeProvider = CachingProvider.wrap(TimeFactories.wall);
        // A second ContextServicesFactory on the same context, differing from
        // contextServicesProvider only in its last argument. Only the preload factory takes it.
        this.secondaryServicesProvider = CachingProvider.wrap(new ContextServicesFactory(this.contextHolder, 1));
        // Preloading combines context, module options, package info, the secondary services and
        // the scheduled executor, so all of them must be assigned first.
        this.preloadProvider = CachingProvider.wrap(new PreloadFactory(this.contextHolder, this.moduleOptionsProvider, this.packageProvider, this.secondaryServicesProvider, this.scheduledExecutorProvider));
        this.extraContextServiceProvider = CachingProvider.wrap(new ContextServiceFactory((Object) this.contextHolder, 11));
    }

    /**
     * The cast is unchecked at compile time. If the provider yields something other than an
     * Executor, a ClassCastException surfaces at this call, not while the graph is being built.
     */
    @Override
    public final Executor getExecutor() {
        return (Executor) this.executorProvider.get();
    }

    @Override
    public final ScheduledExecutorService getScheduledExecutor() {
        return (ScheduledExecutorService) this.scheduledExecutorProvider.get();
    }

    /**
     * Returns a new RecyclerUtil on every call, so callers never share one instance through this
     * method.
     */
    @Override
    public final RecyclerUtil newTimingHelper() {
        return new RecyclerUtil();
    }

    /**
     * A new pool is built on each call. Both of its arguments come from the same two providers
     * each time: the scheduled executor, and the serviceProvider value cast to TaskService.
     */
    @Override
    public final ExecutorPool newPool() {
        ScheduledExecutorService scheduledExecutor = (ScheduledExecutorService) this.scheduledExecutorProvider.get();
        TaskService taskService = (TaskService) this.serviceProvider.get();
        return new ExecutorPool(scheduledExecutor, taskService);
    }

    @Override
    public final UrlHelper getUrlHelper() {
        return (UrlHelper) this.urlHelperProvider.get();
    }

    @Override
    public final AdStore getAdStore() {
        return (AdStore) this.adStoreProvider.get();
    }

    @Override
    public final SessionTracker getSessionTracker() {
        return (SessionTracker) this.sessionTrackerProvider.get();
    }

    /**
     * A new helper on each call, combining the caller's session config with this component through
     * self.
     */
    @Override
    public final SessionHelper newSessionHelper(SessionConfig sessionConfig) {
        return new SessionHelper(self, sessionConfig);
    }

    @Override
    public final Clock getClock() {
        return (Clock) this.clockProvider.get();
    }

    /**
     * Goes through eventBusProvider, the ValueFactory layered on eventHubProvider.
     */
    @Override
    public final EventBus getEventBus() {
        return (EventBus) this.eventBusProvider.get();
    }

    @Override
    public final ConfigFetcher getConfigFetcher() {
        return (ConfigFetcher) this.configFetcherProvider.get();
    }

    /**
     * Each static accessor returns the stored field itself, not the result of get(), so the caller
     * holds the provider or factory and decides when to call get().
     */
    public static Provider getCarrierSignalProvider(AppComponent2 component) {
        return component.carrierSignalProvider;
    }

    public static DeviceFactory getDeviceFactory(AppComponent2 component) {
        return component.deviceFactory;
    }

    public static Provider getRuntimeSignalProvider(AppComponent2 component) {
        return component.runtimeSignalProvider;
    }

    public static DefaultsFactory getDefaultsFactory(AppComponent2 component) {
        return component.defaultsFactory;
    }

    public static Provider getVisibilitySignalProvider(AppComponent2 component) {
        return component.visibilitySignalProvider;
    }

    public static UsageFactory getUsageFactory(AppComponent2 component) {
        return component.usageFactory;
    }

    public static Provider getExecutorProvider(AppComponent2 component) {
        return component.executorProvider;
    }

    public static AudioFactory getAudioFactory(AppComponent2 component) {
        return component.audioFactory;
    }

    public static Provider getTimeSourceProvider(AppComponent2 component) {
        return component.timeSourceProvider;
    }

    public static VersionFactory getVersionFactory(AppComponent2 component) {
        return component.versionFactory;
    }

    public static Provider getCounterProvider(AppComponent2 component) {
        return component.counterProvider;
    }

    public static PreferencesFactory getPreferencesFactory(AppComponent2 component) {
        return component.preferencesFactory;
    }

    public static Provider getDispatchProvider(AppComponent2 component) {
        return component.dispatchProvider;
    }

    public static WebDataFactory getWebDataFactory(AppComponent2 component) {
        return component.webDataFactory;
    }

    public static Provider getClockProvider(AppComponent2 component) {
        return component.clockProvider;
    }

    public static DisplayFactory getDisplayFactory(AppComponent2 component) {
        return component.displayFactory;
    }

    public static Provider getUrlHelperProvider(AppComponent2 component) {
        return component.urlHelperProvider;
    }

    public static Provider getCacheProvider(AppComponent2 component) {
        return component.cacheProvider;
    }

    public static Provider getRequestConfigProvider(AppComponent2 component) {
        return component.requestConfigProvider;
    }

    public static Provider getFlagReaderProvider(AppComponent2 component) {
        return component.flagReaderProvider;
    }

    public static Provider getConstantProvider(AppComponent2 component) {
        return component.constantProvider;
    }

    public static Provider getPreferencesSignalProvider(AppComponent2 component) {
        return component.preferencesSignalProvider;
    }

    public static Provider getAdStoreProvider(AppComponent2 component) {
        return component.adStoreProvider;
    }

    public static AdapterFactory getAdapterFactory(AppComponent2 component) {
        return component.adapterFactory;
    }

    public static Provider getHostProvider(AppComponent2 component) {
        return component.hostProvider;
    }

    public static Provider getLoaderDerivedProvider(AppComponent2 component) {
        return component.loaderDerivedProvider;
    }

    public static Provider getParserProvider(AppComponent2 component) {
        return component.parserProvider;
    }

    public static Provider getDefaultsSignalProvider(AppComponent2 component) {
        return component.defaultsSignalProvider;
    }

    public static Provider getTaskSignalProvider(AppComponent2 component) {
        return component.taskSignalProvider;
    }

    public static Provider getPackageProvider(AppComponent2 component) {
        return component.packageProvider;
    }

    public static Provider getGeoSignalProvider(AppComponent2 component) {
        return component.geoSignalProvider;
    }

    public static ThrottleFactory getThrottleFactory(AppComponent2 component) {
        return component.throttleFactory;
    }

    public static Provider getScheduledExecutorProvider(AppComponent2 component) {
        return component.scheduledExecutorProvider;
    }

    public static Provider getSessionProvider(AppComponent2 component) {
        return component.sessionProvider;
    }

    public static Provider getDeviceSignalProvider(AppComponent2 component) {
        return component.deviceSignalProvider;
    }

    public static InstanceHolderFactory getInstanceHolderFactory(AppComponent2 component) {
        return component.instanceHolderFactory;
    }

    public static Provider getFlagProvider(AppComponent2 component) {
        return component.flagProvider;
    }

    public static Provider getDisplaySignalProvider(AppComponent2 component) {
        return component.displaySignalProvider;
    }

    public static VersionInfoFactory getVersionInfoFactory(AppComponent2 component) {
        return component.versionInfoFactory;
    }

    public static Provider getModuleOptionsProvider(AppComponent2 component) {
        return component.moduleOptionsProvider;
    }

    public static Provider getLoaderProvider(AppComponent2 component) {
        return component.loaderProvider;
    }

    public static Provider getRecyclerProvider(AppComponent2 component) {
        return component.recyclerProvider;
    }

    public static Provider getElapsedTimeProvider(AppComponent2 component) {
        return component.elapsedTimeProvider;
    }

    public static Provider getServiceBinderProvider(AppComponent2 component) {
        return component.serviceBinderProvider;
    }

    public static Provider getOfflineProvider(AppComponent2 component) {
        return component.offlineProvider;
    }

    public static Provider getAudioSignalProvider(AppComponent2 component) {
        return component.audioSignalProvider;
    }

    public static ConfigFactory getConfigFactory(AppComponent2 component) {
        return component.configFactory;
    }

    public static Provider getUsageSignalProvider(AppComponent2 component) {
        return component.usageSignalProvider;
    }

    public static Provider getUsageCounterProvider(AppComponent2 component) {
        return component.usageCounterProvider;
    }

    public static Provider getApplicationInfoProvider(AppComponent2 component) {
        return component.applicationInfoProvider;
    }

    public static Provider getVersionSignalProvider(AppComponent2 component) {
        return component.versionSignalProvider;
    }

    public static Provider getBatterySignalProvider(AppComponent2 component) {
        return component.batterySignalProvider;
    }

    public static Provider getAdRevenueProvider(AppComponent2 component) {
        return component.adRevenueProvider;
    }

    public static Provider getTimingProvider(AppComponent2 component) {
        return component.timingProvider;
    }

    public static DataStoreFactory getDataStoreFactory(AppComponent2 component) {
        return component.dataStoreFactory;
    }

    public static Provider getServiceProvider(AppComponent2 component) {
        return component.serviceProvider;
    }

    public static Provider getFlagDerivedProvider(AppComponent2 component) {
        return component.flagDerivedProvider;
    }

    public static ContextFactory getContextHolder(AppComponent2 component) {
        return component.contextHolder;
    }

    public static Provider getJobsProvider(AppComponent2 component) {
        return component.jobsProvider;
    }

    public static Provider getConfigFetcherProvider(AppComponent2 component) {
        return component.configFetcherProvider;
    }

    public static Provider getAdRequestProvider(AppComponent2 component) {
        return component.adRequestProvider;
    }

    public static Provider getEventBusProvider(AppComponent2 component) {
        return component.eventBusProvider;
    }

    public static Provider getMainHandlerProvider(AppComponent2 component) {
        return component.mainHandlerProvider;
    }

    public static Provider getRequestIdProvider(AppComponent2 component) {
        return component.requestIdProvider;
    }

    public static InstanceProvider getComponentInstance(AppComponent2 component) {
        return component.componentInstance;
    }

    public static GeoFactory getGeoFactory(AppComponent2 component) {
        return component.geoFactory;
    }

    public static AppInfoFactory getAppInfoFactory(AppComponent2 component) {
        return component.appInfoFactory;
    }

    public static BatteryFactory getBatteryFactory(AppComponent2 component) {
        return component.batteryFactory;
    }

    /**
     * Each subcomponent method builds a new instance bound to this component through self and
     * stores nothing. Two calls therefore give two separate subcomponents built on the same
     * component.
     */
    public final HelperComponent newHelperComponent() {
        return new HelperComponent(self);
    }

    public final ExtrasComponent newExtrasComponent() {
        return new ExtrasComponent(self);
    }

    @Override
    public final CacheReaderComponent newCacheReader() {
        return new CacheReaderComponent(self);
    }

    @Override
    public final LoaderComponent newLoader() {
        return new LoaderComponent(self);
    }

    @Override
    public final ReporterComponent newReporter() {
        return new ReporterComponent(self);
    }

    @Override
    public final ResolverComponent newResolver() {
        return new ResolverComponent(self);
    }

    @Override
    public final MonitorComponent newMonitor() {
        return new MonitorComponent(self);
    }

    @Override
    public final TrackerComponent newTracker() {
        return new TrackerComponent(self);
    }
}
