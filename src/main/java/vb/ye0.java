/*
 * Builds and wires a large graph of objects for one request scope, drawing on a parent fe0
 * component and on config, ad, session and renderer modules passed to the constructor. The
 * constructor first calls c(), which fills the mutable fields that later steps read. It then
 * assembles signal tasks, setter maps, renderer and adapter maps, and several listener sets. These
 * feed composite objects wrapped by xk2.b and stored in the final fields. The interface methods
 * read those fields: K(), a() and I1() call K() on m0, W and g, and b() creates a we0 bound to the
 * parent and to this component. Construction order matters throughout, because nearly every step
 * reads a field or local set by an earlier one.
 */
package vb;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Within this class, the non-final fields e_4 through x are assigned only inside c(), and the
 * final fields only in the constructor. d differs: its initializer sets it to this, and
 * initializers run before the constructor body.
 */
public final class ye0 extends yv0 {
    public dm0 e_4;
    public dg0 f;
    public el2 g;
    public el2 h;
    public el2 i;
    public u01 j;
    public e01 k;
    public zv0 l;
    public el2 m;
    public el2 n;
    public el2 o;
    public el2 p;
    public el2 q;
    public el2 r;
    public el2 s;
    public el2 t;
    public bg0 u;
    public el2 v;
    public p21 w;
    public b31 x;
    /**
     * Holds the component itself so that b() can hand it to each new we0.
     */
    public final ye0 d = this;
    public final fe0 c;
    public final xl0 a;
    public final oo0 b;
    public final el2 y;
    public final el2 z;
    public final el2 A;
    public final el2 B;
    public final el2 C;
    public final el2 D;
    public final el2 E;
    public final el2 F;
    public final el2 G;
    public final el2 H;
    public final el2 I;
    public final el2 J;
    public final el2 K;
    public final el2 L;
    public final el2 M;
    public final el2 N;
    public final el2 O;
    public final el2 P;
    public final el2 Q;
    public final el2 R;
    public final el2 S;
    public final el2 T;
    public final el2 U;
    public final el2 V;
    public final el2 W;
    public final el2 X;
    public final el2 Y;
    public final el2 Z;
    public final el2 a0;
    public final el2 b0;
    public final el2 c0;
    public final el2 d0;
    public final el2 e0;
    public final el2 f0;
    public final el2 g0;
    public final el2 h0;
    public final el2 i0;
    public final el2 j0;
    public final el2 k0;
    public final el2 l0;
    public final el2 m0;
    public final wf0 n0;
    public final po0 o0;
    public final od0 p0;
    public final ig0 q0;
    public final oi0 r0;
    public final el2 s0;
    public final oi0 t0;
    public final am0 u0;
    public final bg0 v0;
    public final el2 w0;
    public final od0 x0;
    public final bg0 y0;
    public final ab.c0_2 z0;
    public final nd0 A0;
    public final el2 B0;
    public final nd0 C0;
    public final md0 D0;
    public final qo0 E0;
    public final kj_2 F0;
    public final fd0 G0;
    public final el2 H0;
    public final el2 I0;
    public final el2 J0;
    public final el2 K0;
    public final bq0 L0;
    public final sd0 M0;
    public final jd0 N0;
    public final el2 O0;
    public final el2 P0;
    public final kd0 Q0;
    public final to0 R0;
    public final od0 S0;
    public final el2 T0;
    public final aj0 U0;
    public final kj_2 V0;

    /**
     * Each of sessionModule, rendererModule, topicsInstance and adapterInstance is read in exactly
     * one place: L0, E, topicsFactory and adapterFactory respectively. The parent and the ad and
     * config modules are read all through the body.
     */
    public ye0(fe0 parent, s0_2 sessionModule, oo0 adModule, xl0 configModule, q71 rendererModule, ti1 topicsInstance, ai1 adapterInstance) {
        // c must be assigned before c() runs, because c() reads the parent's fields through
        // this.c; with c still null, its first parent access would throw NullPointerException.
        this.c = parent;
        this.a = configModule;
        this.b = adModule;
        // Must come before everything else here. The lines that follow read x, q, s, u, h, i, n,
        // t, e_4, f, g, k, m, v, w and j, and c() is what assigns them.
        c(configModule);
        b31 sourceFactory = this.x;
        lf0 sharedFactory = a32.l;
        // Reads x, which is the last field c() assigns, so y depends on all of c() having
        // completed.
        this.y = xk2.b(new ri0(sourceFactory, 9, 0));
        // Every set builder in this class is sized the same way: the first number equals its count
        // of e() calls and the second its count of d() calls. Here that is e for s and y, and d
        // for q and u. Update both numbers when adding or removing an entry.
        a20 signalSetBuilder = gl2.a(2, 2);
        signalSetBuilder.d(this.q);
        signalSetBuilder.e(this.s);
        signalSetBuilder.d(u);
        signalSetBuilder.e(this.y);
        gl2 signalSet = signalSetBuilder.f();
        hm1 signalSetFactory = new hm1(signalSet);
        el2 executor = parent.f;
        // z combines the four-entry signal set with the parent's executor field f. It is later
        // reused under the names scheduler, schedulerCopy and schedulerSecond for M, sl0, both r81
        // objects, ml0 and p71.
        this.z = xk2.b(new s60(executor, signalSetFactory));
        jf0 consentSource = parent.L0;
        wf0 npaSetter = new wf0(consentSource, 1);
        el2 inspectorSource = parent.F;
        dg0 inspectorDataSetter = new dg0(inspectorSource, 0);
        // Two string-keyed setters; this map and the nine-entry settings map below are combined at
        // rf0 and reach m0 as setterRegistry.
        al2 consentMapBuilder = bl2.a(2);
        consentMapBuilder.d("setAppMeasurementNPA", npaSetter);
        consentMapBuilder.d("setInspectorServerData", inspectorDataSetter);
        bl2 consentSetters = consentMapBuilder.f();
        gd0 context = parent.i;
        A = xk2.b(new jh0(configModule, context));
        kd0 cookieSetter = new kd0((Object) A, 1);
        el2 browserSource = parent.y0;
        ig0 renderInBrowserSetter = new ig0((Object) browserSource, 0);
        dd0 optOutSource = parent.h0;
        B = xk2.b(new wf0(optOutSource, 0));
        dd0 verticalOptOutSource = parent.h0;
        kf0 verticalOptOutSetter = new kf0(verticalOptOutSource, 1);
        gd0 consentContext = parent.i;
        gg0 consentConfigSetter = new gg0(consentContext, 0);
        el2 gestureSource = parent.F;
        nd0 gestureSetter = new nd0((Object) gestureSource, 2);
        md0 testModeSetter = new md0((Object) gestureSource, 2);
        // C is built with hl2.a rather than xk2.b and goes into the settings map as it is.
        C = hl2.a(p6_2.b);
        gd0 topicsContext = parent.i;
        el2 scheduler = this.z;
        h41 topicsClient = new h41(topicsContext);
        el2 cookieSource = A;
        bg0 topicsSetter = new bg0((Object) topicsClient, 0);
        // The nine keys match the declared size. Most values are plain objects, but B and C are
        // the wrapped fields themselves, so looking up those two keys yields the wrapped form.
        al2 settingsMapBuilder = bl2.a(9);
        settingsMapBuilder.d("setCookie", cookieSetter);
        settingsMapBuilder.d("setRenderInBrowser", renderInBrowserSetter);
        settingsMapBuilder.d("contentUrlOptedOutSetting", B);
        settingsMapBuilder.d("contentVerticalOptedOutSetting", verticalOptOutSetter);
        settingsMapBuilder.d("setAppMeasurementConsentConfig", consentConfigSetter);
        settingsMapBuilder.d("setInspectorGesture", gestureSetter);
        settingsMapBuilder.d("setTestMode", testModeSetter);
        settingsMapBuilder.d("setPrivacyPreservingApiConsent", C);
        settingsMapBuilder.d("invokeGetTopicsApiWithRecordObservation", topicsSetter);
        bl2 settingsSetters = settingsMapBuilder.f();
        rf0 setterRegistry = new rf0(consentSetters, settingsSetters);
        el2 rendererSource = parent.M0;
        el2 requestExecutor = parent.j;
        el2 uiExecutor = parent.H;
        m71 rendererFactory = new m71(rendererSource, requestExecutor, uiExecutor);
        el2 sessionState = this.h;
        // D is read later as sessionRenderer, by E, g71, p71 and m0; it depends on h from c().
        D = xk2.b(new yl0(configModule, sessionState, 0));
        el2 appContext = parent.h;
        el2 rendererOptions = parent.T;
        // E, later named rendererState, feeds Y, g71, w61 and p71.
        E = xk2.b(new s71(rendererModule, appContext, rendererFactory, D, rendererOptions));
        gd0 loaderContext = parent.i;
        wd0 loaderSource = parent.f0;
        F = xk2.b(new yk0(loaderContext, loaderSource, 3));
        nd0 loaderSetter = new nd0(F, 15);
        // topicsInstance is wrapped once here; G and topicsTask both reuse this same wrapper.
        zk2 topicsFactory = zk2.b(topicsInstance);
        el2 requestLoader = this.n;
        // G is later aliased as topicsProvider, topicsProviderCopy and topicsProviderSecond, and
        // feeds H, c0, e0, w0, B0 and J0.
        G = xk2.b(new jh0(requestLoader, topicsFactory, 3));
        H = xk2.b(new kf0(G, 6, 0));
        I = xk2.b(new jd0(configModule, 1));
        el2 requestQueue = this.i;
        el2 requestSource = parent.r;
        el2 topicsProvider = G;
        // J is read later under the name trackerSource, by i0 and K0.
        J = xk2.b(new gx0(requestQueue, requestSource, I, 0));
        K = xk2.b(new vd0(J, 9));
        el2 eventSource = this.t;
        fd0 eventSetter = new fd0(eventSource);
        el2 eventTracker = K;
        nd0 adSetter = new nd0(adModule, 16);
        el2 debugSource = parent.F;
        el2 trackerSource = J;
        dm0 requestInfo = this.e_4;
        el2 rendererState = E;
        el2 sessionRenderer = D;
        L = xk2.b(new yw0(debugSource, requestInfo, sessionState, 1));
        md0 listenerSetter = new md0(L, 8);
        el2 listenerSource = L;
        // Locals ending in Copy, Second or Alias are assigned inside a call's argument list and
        // refer to the same object as their source. For example, schedulerCopy is z and
        // cookieSourceCopy is A; nothing is duplicated.
        el2 cookieSourceCopy;
        el2 schedulerCopy;
        M = xk2.b(new by0(schedulerCopy = scheduler, cookieSourceCopy = cookieSource, 2));
        el2 signalInput = parent.k0;
        el2 signalFetcher = M;
        gd0 signalContext = parent.i;
        el2 signalOutput = parent.e0;
        // From here, each signal object is paired with an executor in a task object. taskExecutor,
        // signalExecutor and mainExecutor all read parent.f, so they are one and the same
        // reference despite their names.
        wa1 signalAdapter = new wa1(signalInput, requestInfo, signalContext, signalOutput);
        el2 signalExecutor = parent.f;
        el0 signalTask = new el0(signalAdapter, signalExecutor, 2);
        // requestSet holds only f. It is read twice: by ce1 here and by filterTask further down.
        a20 requestSetBuilder = gl2.a(1, 0);
        requestSetBuilder.e(this.f);
        gl2 requestSet = requestSetBuilder.f();
        gd0 taskContext = parent.i;
        ce1 contextSignal = new ce1(taskContext, requestSet);
        el2 taskExecutor = parent.f;
        mh0 contextTask = new mh0(contextSignal, taskExecutor, 3);
        el2 deviceSource = parent.k;
        el2 networkSource = parent.w;
        el2 loaderConfig = I;
        el2 storageSource = parent.l0;
        db1 deviceSignal = new db1(deviceSource, networkSource, storageSource);
        lh0 deviceTask = new lh0(deviceSignal, taskExecutor, 3);
        ad1 appSignal = new ad1(taskContext);
        fh0 appTask = new fh0(appSignal, taskExecutor, 8);
        ge1 idSource = parent.m0;
        el2 idStore = parent.n0;
        el2 sharedStore = parent.o0;
        // The parent's m0 field is a ge1, cast to el2 for this constructor overload.
        yw0 idTask = new yw0((el2) idSource, idStore, sharedStore, 3);
        zb1 sdkSource = parent.p0;
        el2 sdkStore = parent.q0;
        el2 sharedStoreCopy;
        el2 taskExecutorCopy;
        // sharedStore, sharedStoreCopy and sharedStoreSecond all come from parent.o0.
        x31 sdkTask = new x31(sdkSource, sdkStore, sharedStoreCopy = sharedStore, taskExecutorCopy = taskExecutor, 1);
        df1 adInfoSource = parent.r0;
        el2 adInfoStore = parent.s0;
        mj0 adInfoTask = new mj0(adInfoSource, adInfoStore, sharedStoreCopy, taskExecutorCopy, 2);
        el2 signalInputCopy = parent.k0;
        by0 signalInputTask = new by0(signalInputCopy, taskExecutor, 3);
        yf1 locationSource = parent.t0;
        el2 locationStore = parent.u0;
        rx0 locationTask = new rx0(locationSource, locationStore, sharedStore, taskExecutor);
        el2 audioSource = parent.v0;
        su0 audioTask = new su0(audioSource, taskExecutor, 3);
        yd0 attributionSource = parent.w0;
        el2 attributionStore = parent.x0;
        ab.l0_2 attributionTask = new ab.l0_2(attributionSource, attributionStore, sharedStoreCopy, taskExecutorCopy, 3);
        el2 batterySource = parent.x;
        af1 batterySignal = new af1(batterySource, taskContext);
        pd0 batteryTask = new pd0(batterySignal, taskExecutor, 2);
        new qo0(4, 0);
        gg0 executorTask = new gg0(taskExecutor, 11, null);
        el2 browserSourceCopy = parent.y0;
        yd1 browserSignal = new yd1(browserSourceCopy);
        lh0 browserTask = new lh0(browserSignal, taskExecutor, 4);
        lb1 cellSource = parent.z0;
        el2 cellStore = parent.A0;
        uc1 cellTask = new uc1(cellSource, cellStore, sharedStore, taskExecutor);
        if1 memorySignal = new if1(taskContext);
        s60 memoryTask = new s60(memorySignal, taskExecutor, 3);
        zk2 adapterFactory = zk2.b(adapterInstance);
        jc1 adapterSignal = new jc1(adapterFactory);
        el2 mainExecutor = parent.f;
        s60 adapterTask = new s60(adapterSignal, mainExecutor, 2);
        el2 viewSource = parent.y;
        dm0 requestInfoCopy = this.e_4;
        dg0 requestFilter = this.f;
        rc1 viewSignal = new rc1(viewSource, requestInfoCopy, requestFilter);
        ab.s0_2 viewTask = new ab.s0_2(viewSignal, mainExecutor, 5);
        new yd0(4, 0);
        pi0 delayedTask = new pi0(mainExecutor, 6);
        el2 debugSourceCopy = parent.F;
        td1 debugSignal = new td1(debugSourceCopy);
        f60 debugTask = new f60(debugSignal, mainExecutor, 2);
        ld1 requestSignal = new ld1(requestInfoCopy);
        wg0 requestTask = new wg0(requestSignal, mainExecutor, 5);
        el2 privacySource = parent.c0;
        pa1 privacySignal = new pa1(requestInfoCopy, privacySource);
        f60 privacyTask = new f60(privacySignal, mainExecutor, 1);
        ga1 timezoneSource = parent.B0;
        el2 timezoneStore = parent.C0;
        el2 sharedStoreSecond = parent.o0;
        el2 topicsFetcher = H;
        yi0 timezoneTask = new yi0(timezoneSource, timezoneStore, sharedStoreSecond, 3);
        gd0 contextCopy = parent.i;
        td0 settingsSource = parent.l;
        me1 settingsSignal = new me1(contextCopy, requestInfoCopy, settingsSource);
        yk0 settingsTask = new yk0(settingsSignal, mainExecutor, 2);
        vb1 packageSource = parent.D0;
        el2 packageStore = parent.E0;
        ab.h1_2 packageTask = new ab.h1_2(packageSource, packageStore, sharedStoreSecond, mainExecutor, 2);
        gd1 sensorSignal = new gd1(contextCopy);
        // Unlike its neighbours, sensorTask receives the parent's context object instead of an
        // executor.
        ui0 sensorTask = new ui0(sensorSignal, contextCopy, 5);
        pd1 networkStateSource = parent.G0;
        el2 networkStateStore = parent.H0;
        vc1 networkStateTask = new vc1(networkStateSource, networkStateStore, sharedStoreSecond, mainExecutor);
        gb1 screenSignal = new gb1(contextCopy);
        mh0 screenTask = new mh0(screenSignal, mainExecutor, 2);
        el2 appContextCopy = parent.h;
        wd0 loaderSourceCopy = parent.f0;
        // N feeds O, which is read under three names: as the input to adRequestSignal, as adState
        // for the engagement steps, and as adStateCopy or adStateSecond for stateSetter, p0, v0,
        // A0 and H0.
        N = xk2.b(new vk0(appContextCopy, loaderSourceCopy, requestInfoCopy));
        el2 appContextSecond = parent.h;
        O = xk2.b(new ui0(appContextSecond, N, 1));
        bm0 adRequestSignal = new bm0(O);
        gd0 requestContext = fe0.u0(parent);
        el2 requestStore = fe0.b0(parent);
        el2 requestQueueCopy = this.i;
        el2 requestLog = fe0.v(parent);
        el2 requestOutput = fe0.e0(parent);
        dm0 requestInfoAlias;
        // Besides the per-request state, this task takes both O and F; F is also what loaderSetter
        // wraps.
        ab.e0_2 adRequestTask = new ab.e0_2(requestContext, adRequestSignal, requestStore, O, F, requestInfoAlias = requestInfoCopy, requestQueueCopy, requestLog, requestOutput, 1);
        el2 timingSource = fe0.t0(parent);
        el0 timingTask = new el0(timingSource, requestInfoCopy, 1);
        wj0 filterTask = new wj0((Object) requestSet, 6);
        zl0 configSignal = new zl0(configModule);
        pi0 configTask = new pi0(configSignal, 7, null);
        ig0 topicsTask = new ig0((Object) topicsFactory, 10);
        wd0 sharedSource = fe0.G0(parent);
        lf0 sharedFactoryCopy;
        nh0 sharedTask = new nh0(sharedFactoryCopy = sharedFactory, requestInfoCopy, sharedSource, 2);
        el2 cacheSource = fe0.K(parent);
        gd0 cacheContext = fe0.u0(parent);
        el2 cacheOutput = fe0.e0(parent);
        P = xk2.b(new d01(cacheSource, cacheContext, requestInfoCopy, cacheOutput));
        el2 cacheStore = fe0.X(parent);
        su0 cacheTask = new su0(P, cacheStore);
        el2 preferenceSource = fe0.f0(parent);
        Q = xk2.b(new kd0((Object) preferenceSource, 9));
        el2 engagementSource = fe0.X(parent);
        el2 engagementStore = fe0.x0(parent);
        el2 preferenceSourceCopy = fe0.f0(parent);
        el2 engagementOutput = fe0.h0(parent);
        el2 adState = O;
        ve1 engagementTask;
        ve1 engagementTaskAlias = engagementTask = new ve1(engagementSource, requestFilter, engagementStore, cookieSourceCopy, requestInfoAlias, Q, preferenceSourceCopy, engagementOutput, loaderConfig);
        el2 sessionStateCopy = this.h;
        wg0 sessionTask = new wg0(sessionStateCopy, loaderConfig, 6);
        gd0 versionContext = fe0.u0(parent);
        el2 versionSource = fe0.n0(parent);
        el2 versionStore = fe0.X(parent);
        vu0 versionTask = new vu0(versionContext, versionSource, versionStore);
        dd0 historySource = fe0.t(parent);
        gd0 historyContext = fe0.u0(parent);
        el2 historyStore = fe0.X(parent);
        td0 historySettings = fe0.d0(parent);
        el2 preferences = Q;
        ug0 historyTask = new ug0(historySource, historyContext, sharedFactoryCopy, historyStore, topicsClient, requestInfoAlias, historySettings, 1);
        // 38 e() entries and 2 d() entries: delayedTask and sensorTask are the two added with d().
        // One entry, fe0.B(parent), comes straight from the parent instead of being built here.
        a20 taskSetBuilder = gl2.a(38, 2);
        taskSetBuilder.e(signalTask);
        taskSetBuilder.e(contextTask);
        taskSetBuilder.e(deviceTask);
        taskSetBuilder.e(appTask);
        taskSetBuilder.e(idTask);
        taskSetBuilder.e(sdkTask);
        taskSetBuilder.e(adInfoTask);
        taskSetBuilder.e(signalInputTask);
        taskSetBuilder.e(locationTask);
        taskSetBuilder.e(audioTask);
        taskSetBuilder.e(attributionTask);
        taskSetBuilder.e(batteryTask);
        taskSetBuilder.e(executorTask);
        taskSetBuilder.e(browserTask);
        taskSetBuilder.e(cellTask);
        taskSetBuilder.e(memoryTask);
        taskSetBuilder.e(adapterTask);
        taskSetBuilder.e(viewTask);
        taskSetBuilder.d(delayedTask);
        taskSetBuilder.e(debugTask);
        taskSetBuilder.e(requestTask);
        taskSetBuilder.e(privacyTask);
        taskSetBuilder.e(timezoneTask);
        taskSetBuilder.e(settingsTask);
        taskSetBuilder.e(packageTask);
        taskSetBuilder.d(sensorTask);
        taskSetBuilder.e(networkStateTask);
        taskSetBuilder.e(screenTask);
        taskSetBuilder.e(adRequestTask);
        taskSetBuilder.e(timingTask);
        taskSetBuilder.e(filterTask);
        taskSetBuilder.e(configTask);
        taskSetBuilder.e(topicsTask);
        taskSetBuilder.e(sharedTask);
        taskSetBuilder.e(cacheTask);
        taskSetBuilder.e(fe0.B(parent));
        taskSetBuilder.e(engagementTaskAlias);
        taskSetBuilder.e(sessionTask);
        taskSetBuilder.e(versionTask);
        taskSetBuilder.e(historyTask);
        gl2 taskSet = taskSetBuilder.f();
        gd0 collectorContext = fe0.u0(parent);
        el2 collectorStore = this.g;
        el2 collectorOutput = fe0.I(parent);
        // signalCollector gathers all 40 tasks in the set together with g from c(). It reaches m0
        // only through sl0.
        of1 signalCollector = new of1(collectorContext, taskSet, collectorStore, collectorOutput);
        el2 reportSource = fe0.t0(parent);
        el2 reportLog = fe0.v(parent);
        dm0 requestInfoSecond = this.e_4;
        el2 sessionStateSecond = this.h;
        // R is read twice: through S into the one-entry report set that becomes T, and directly as
        // reportProvider for I0.
        R = xk2.b(new mj0(reportSource, reportLog, requestInfoSecond, sessionStateSecond, 1));
        S = xk2.b(new gg0(R, 2));
        a20 reportSetBuilder = gl2.a(0, 1);
        reportSetBuilder.d(S);
        gl2 reportSet = reportSetBuilder.f();
        T = xk2.b(new vd0((Object) reportSet, 5));
        td0 rendererSettings = fe0.d0(parent);
        el2 rendererStore = fe0.o0(parent);
        e01 rendererContext = this.k;
        el2 rendererOutput = fe0.U(parent);
        dd0 rendererHistory = fe0.t(parent);
        el2 rendererTimer = this.m;
        dm0 requestInfoThird = this.e_4;
        // signalLoader ties together z, M, signalCollector, T and I, along with k and m from c().
        // It is passed both to y21 and to m0.
        sl0 signalLoader = new sl0(schedulerCopy, rendererSettings, rendererStore, rendererContext, rendererOutput, signalFetcher, rendererHistory, rendererTimer, signalCollector, requestInfoThird, T, loaderConfig);
        gd0 adLoaderContext = fe0.u0(parent);
        el2 loaderState = this.v;
        p21 loaderPool = this.w;
        dd0 loaderHistory = fe0.t(parent);
        y21 adLoaderTask = new y21(adLoaderContext, signalLoader, loaderState, loaderPool, loaderHistory);
        dd0 loaderHistoryCopy = fe0.t(parent);
        // U also feeds O0 under the name adLoaderProvider; V wraps U and joins the listener set
        // below.
        U = xk2.b(new ui0(adLoaderTask, loaderHistoryCopy, 3));
        V = xk2.b(new pi0(U, 5, 0));
        // Five e() and two d() entries: eventSetter and adSetter are the two plain objects added
        // with d().
        a20 listenerSetBuilder = gl2.a(5, 2);
        listenerSetBuilder.e(loaderSetter);
        listenerSetBuilder.e(topicsFetcher);
        listenerSetBuilder.e(eventTracker);
        listenerSetBuilder.d(eventSetter);
        listenerSetBuilder.d(adSetter);
        listenerSetBuilder.e(listenerSetter);
        listenerSetBuilder.e(V);
        gl2 listenerSet = listenerSetBuilder.f();
        // W pairs the ad module with the seven-entry listener set; a() returns the result of
        // W.K().
        W = xk2.b(new yl0(adModule, listenerSet, 1));
        cm0 configRenderer = new cm0(configModule);
        X = xk2.b(ak.j_2.J);
        td0 presenterSettings = fe0.d0(parent);
        el2 presenterStore = fe0.b0(parent);
        el2 presenterTiming = fe0.t0(parent);
        el2 presenterCache = fe0.K(parent);
        Y = xk2.b(new ln1(rendererState, presenterSettings, adRequestSignal, presenterStore, cookieSourceCopy, configRenderer, X, presenterTiming, presenterCache));
        // selfFactory wraps this while the constructor is still running. dl0, sm0, w71 and c61
        // receive it before Z, a0, b0 and the later fields are assigned, so anything reading those
        // fields through it during construction would find null.
        zk2 selfFactory = zk2.a(this);
        el2 thirdPartySource = fe0.D(parent);
        el2 cookieSourceSecond;
        dl0 thirdPartyAdapter = new dl0(cookieSourceSecond = cookieSourceCopy, thirdPartySource, selfFactory);
        el2 thirdPartyStore = fe0.P(parent);
        el2 thirdPartyOutput = fe0.R(parent);
        el2 schedulerSecond;
        r81 thirdPartyRenderer = new r81(schedulerSecond = schedulerCopy, thirdPartyStore, thirdPartyOutput, thirdPartyAdapter);
        el2 rtbSource = fe0.D(parent);
        sm0 rtbAdapter = new sm0(cookieSourceSecond, rtbSource, selfFactory);
        el2 rtbStore = fe0.P(parent);
        el2 rtbOutput = fe0.Q(parent);
        el2 adLoaderProvider = U;
        r81 rtbRenderer = new r81(schedulerSecond, rtbStore, rtbOutput, rtbAdapter);
        dm0 requestInfoFourth = this.e_4;
        // Combines the two r81 objects, which differ only in their adapter and output field, with
        // e_4.
        jl0 thirdPartyRendererSelector = new jl0(thirdPartyRenderer, rtbRenderer, requestInfoFourth, 1);
        w71 rewardedAdapter = new w71(cookieSourceSecond, selfFactory);
        el2 rewardedSource = fe0.f0(parent);
        el2 reportProvider = R;
        m81 rewardedListener = new m81(preferences, rewardedSource);
        el2 rewardedStore = fe0.P(parent);
        ml0 rtbRewardedRenderer = new ml0(schedulerSecond, rewardedStore, rewardedAdapter, rewardedListener);
        gd0 firstPartyContext = fe0.u0(parent);
        el2 firstPartyStore = fe0.X(parent);
        el2 firstPartyCollector = this.g;
        Z = xk2.b(new nq(firstPartyContext, firstPartyStore, firstPartyCollector, 0));
        ai0 firstPartyConfig = fe0.W(parent);
        vd0 firstPartyConfigSetter = new vd0((Object) firstPartyConfig, 4);
        el2 firstPartyCache = fe0.K(parent);
        td0 firstPartySettings = fe0.d0(parent);
        cf0 firstPartyFactory = fe0.l0(parent);
        el2 firstPartyLoader = this.n;
        el2 firstPartyHistory = fe0.j0(parent);
        el2 firstPartyLog = fe0.u(parent);
        a0 = xk2.b(new kw0(cookieSourceSecond, firstPartyCache, Z, firstPartySettings, firstPartyFactory, firstPartyLoader, firstPartyConfigSetter, firstPartyHistory, firstPartyLog));
        td0 firstPartyRendererSettings = fe0.d0(parent);
        el2 firstPartyRendererSource = fe0.D(parent);
        el2 firstPartyRendererHistory = fe0.j0(parent);
        el2 firstPartyRendererQueue = this.i;
        el2 firstPartyRendererOutput = fe0.I(parent);
        el2 listenerProvider = W;
        c61 firstPartyRenderer;
        c61 firstPartyRendererAlias = firstPartyRenderer = new c61(cookieSourceSecond, firstPartyRendererSettings, requestInfoFourth, firstPartyRendererSource, selfFactory, a0, firstPartyRendererHistory, firstPartyRendererQueue, firstPartyRendererOutput, 1);
        em0 recursiveConfig = new em0(configModule);
        ro0 recursiveAdapter = new ro0(adModule);
        zk2 recursiveFactory = fe0.y(parent);
        g71 recursiveRenderer = new g71(recursiveFactory, recursiveConfig, recursiveAdapter, configRenderer, rendererState, sessionRenderer);
        // This map uses e(), where the setter maps above use d(). Its four string keys map to the
        // objects built just above.
        al2 rendererMapBuilder = bl2.a(4);
        rendererMapBuilder.e("ThirdPartyRenderer", thirdPartyRendererSelector);
        rendererMapBuilder.e("RtbRendererRewarded", rtbRewardedRenderer);
        rendererMapBuilder.e("FirstPartyRenderer", firstPartyRendererAlias);
        rendererMapBuilder.e("RecursiveRenderer", recursiveRenderer);
        bl2 renderers = rendererMapBuilder.f();
        b0 = xk2.b(new fd0((Object) renderers, 1));
        el2 selectionStore = fe0.X(parent);
        el2 rendererStateCopy;
        // w61 reads b0, the wrapped renderer map, together with E and Y, and is handed on to p71.
        w61 rendererSelector = new w61(selectionStore, b0, rendererStateCopy = rendererState, Y);
        gd0 adContext = fe0.u0(parent);
        el2 adOutput = fe0.I0(parent);
        el2 adStore = fe0.X(parent);
        el2 adCollector = this.g;
        el2 adQueue = this.i;
        // adPresenter collects twelve inputs, including z, W, Y, b0, D, g, i and rendererSelector.
        // It reaches the rest of the graph only through m0.
        p71 adPresenter = new p71(adContext, schedulerCopy, rendererStateCopy, listenerProvider, Y, adOutput, b0, adStore, sessionRenderer, adCollector, rendererSelector, adQueue);
        el2 adStateCopy;
        pi0 adStateTask = new pi0(adStateCopy = adState, 1);
        el2 topicsProviderCopy;
        c0 = xk2.b(new nd0(topicsProviderCopy = topicsProvider, 10, 0));
        // A two-entry set built with e() only, giving gl2.a(2, 0); d0 wraps it and goes to m0.
        a20 stateSetBuilder = gl2.a(2, 0);
        stateSetBuilder.e(adStateTask);
        stateSetBuilder.e(c0);
        gl2 stateSet = stateSetBuilder.f();
        d0 = xk2.b(new dg0(stateSet, 3));
        // The zk2 wrapper around null is passed to m0 as is.
        zk2 emptyFactory = zk2.b(null);
        gd0 networkContext = fe0.u0(parent);
        c11 networkClient = new c11(networkContext);
        ae0 transportSource = fe0.O(parent);
        i21 transport = new i21(transportSource);
        gd0 handlerContext = fe0.u0(parent);
        qd0 handlerSettings = fe0.a0(parent);
        el2 handlerStore = fe0.r0(parent);
        el2 handlerOutput = fe0.v0(parent);
        // networkHandler is shared: both networkRequester and cookieRequester are built around
        // this one pj0.
        pj0 networkHandler = new pj0(handlerContext, handlerSettings, transport, handlerStore, handlerOutput);
        q11 networkRequester = new q11(networkClient, networkHandler);
        f01 cookieHandler = new f01(cookieSourceSecond);
        b01 cookieRequester = new b01(cookieHandler, networkHandler);
        gd0 adapterContext = fe0.u0(parent);
        dm0 adapterRequestInfo = this.e_4;
        el2 adapterStore = fe0.X(parent);
        el2 adapterLoaderState = this.v;
        el2 adapterCollector = this.g;
        o01 networkAdapter = new o01(adapterContext, adapterRequestInfo, cookieRequester, adapterStore, adapterLoaderState, adapterCollector);
        // The adapter map holds a single Network entry; i11 pairs it with the listener registry
        // below.
        cl2 adapterMapBuilder = dl2.a();
        adapterMapBuilder.d("Network", networkAdapter);
        dl2 adapters = adapterMapBuilder.e();
        dg0 stateSetter = new dg0(adStateCopy, 1, 0);
        this.e0 = xk2.b(new oi0(topicsProviderCopy, 6, 0));
        gd0 listenerContext = fe0.u0(parent);
        dm0 listenerRequestInfo = this.e_4;
        td0 listenerSettings = fe0.d0(parent);
        dd0 listenerHistory = fe0.t(parent);
        el2 listenerLog = fe0.w(parent);
        el2 listenerOutput = fe0.v0(parent);
        this.f0 = xk2.b(new hl0(listenerContext, listenerRequestInfo, listenerSettings, listenerHistory, listenerLog, listenerOutput));
        g0 = xk2.b(new kf0(this.f0, 3, null));
        el2 eventLogSource = fe0.G(parent);
        this.h0 = xk2.b(new wf0(eventLogSource, 4, null));
        i0 = xk2.b(new pi0(trackerSource, 4, 0));
        el2 eventSourceCopy = this.t;
        kf0 eventListener = new kf0(eventSourceCopy);
        wj0 adListener = new wj0(adModule, 7);
        kf0 loadListener = new kf0(listenerSource, 8, 0);
        gd0 serviceContext = fe0.u0(parent);
        el2 serviceStore = fe0.Y(parent);
        f11 serviceFactory = new f11(serviceContext, serviceStore);
        j0 = xk2.b(new vd0(serviceFactory, 10));
        gd0 cacheContextSecond = fe0.u0(parent);
        el2 cacheOutputSecond = fe0.I(parent);
        this.k0 = xk2.b(new ui0(cacheContextSecond, cacheOutputSecond, 2));
        this.l0 = xk2.b(new bg0((Object) this.k0, 6));
        // Eight e() and two d() entries: eventListener and adListener are the two plain objects
        // added with d().
        a20 adListenerSetBuilder = gl2.a(8, 2);
        adListenerSetBuilder.e(stateSetter);
        adListenerSetBuilder.e(this.e0);
        adListenerSetBuilder.e(g0);
        adListenerSetBuilder.e(this.h0);
        adListenerSetBuilder.e(i0);
        adListenerSetBuilder.d(eventListener);
        adListenerSetBuilder.d(adListener);
        adListenerSetBuilder.e(loadListener);
        adListenerSetBuilder.e(j0);
        adListenerSetBuilder.e(this.l0);
        gl2 adListenerSet = adListenerSetBuilder.f();
        rn0 listenerRegistry = new rn0(adListenerSet);
        i11 adapterRegistry = new i11(adapters, listenerRegistry);
        u01 requestManager = this.j;
        dm0 requestInfoFifth = this.e_4;
        // m0 is the widest join in the graph. It takes j and e_4 from c(), along with z, the
        // setter registry, the presenter, d0, the null wrapper, the network requester, the signal
        // loader, the adapter registry and D; K() returns the result of m0.K().
        this.m0 = xk2.b(new uk0(requestManager, requestInfoFifth, schedulerCopy, setterRegistry, adPresenter, d0, emptyFactory, networkRequester, signalLoader, adapterRegistry, sessionRenderer));
        el2 eventSourceSecond = this.t;
        // None of the fields from here to the end is read by this class's own methods. Each wraps
        // a single input, most often the ad module, t, O, G, U, J or R.
        this.n0 = new wf0(eventSourceSecond);
        this.o0 = new po0();
        el2 adStateSecond;
        this.p0 = new od0(adStateSecond = adState, 1, 0);
        this.q0 = new ig0(eventSourceSecond);
        this.r0 = new oi0(adModule, 9);
        // s0 wraps a static value, and t0 is built on s0, so s0 must be assigned first.
        this.s0 = xk2.b(e.c0_2.h);
        this.t0 = new oi0((Object) this.s0, 5);
        this.u0 = new am0(configModule);
        this.v0 = new bg0(adStateSecond, 0);
        el2 topicsProviderSecond;
        this.w0 = xk2.b(new md0(topicsProviderSecond = topicsProvider, 6));
        this.x0 = new od0(eventSourceSecond);
        this.y0 = new bg0(adModule, 7);
        this.z0 = new ab.c0_2(adModule, 2);
        A0 = new nd0(adStateSecond, 4);
        B0 = xk2.b(new kd0(topicsProviderSecond, 7, 0));
        C0 = new nd0(eventSourceSecond, 12, null);
        D0 = new md0(adModule, 9);
        E0 = new qo0(0, 0);
        F0 = new kj_2(3, 0);
        G0 = new fd0(adModule, 6);
        H0 = xk2.b(new oi0(adStateSecond, 1));
        I0 = xk2.b(new ri0(reportProvider, 2, null));
        J0 = xk2.b(new bg0(topicsProviderSecond, null));
        K0 = xk2.b(new ri0(trackerSource, 7, 0));
        L0 = new bq0(sessionModule, eventSourceSecond);
        M0 = new sd0(adModule, 1);
        N0 = new jd0(adModule, 2);
        O0 = xk2.b(new vd0(adLoaderProvider, 11));
        md0 eventBinding = new md0(eventSourceSecond);
        ig0 adBinding = new ig0(adModule, 12);
        a20 bindingSetBuilder = gl2.a(0, 2);
        bindingSetBuilder.d(eventBinding);
        bindingSetBuilder.d(adBinding);
        // P0 and T0 are both made by e.h_2.e from a set of d() entries plus a number.
        P0 = e.h_2.e(bindingSetBuilder.f(), 7);
        Q0 = new kd0(adModule, 11);
        R0 = new to0();
        S0 = new od0(adModule, 7);
        vd0 adObserver = new vd0(adModule, 14);
        a20 observerSetBuilder = gl2.a(0, 1);
        observerSetBuilder.d(adObserver);
        T0 = e.h_2.e(observerSetBuilder.f(), 6);
        U0 = new aj0();
        V0 = new kj_2(2, 0);
    }

    /**
     * Returns the ad module's field o as is, without wrapping.
     */
    @Override
    public final ni1 F1() {
        return b.o;
    }

    /**
     * Reads the config module's field b, passes it to c5.a_2.A, and returns that same reference.
     */
    @Override
    public final bk1 H1() {
        bk1 result = a.b;
        c5.a_2.A(result);
        return result;
    }

    /**
     * g is set in c() from the parent's v field. The cast throws ClassCastException if K() yields
     * anything other than a pm1.
     */
    @Override
    public final pm1 I1() {
        return (pm1) g.K();
    }

    /**
     * Resolves m0, the object assembled at the end of the constructor; the cast fails at runtime
     * on any other type.
     */
    @Override
    public final tk0 K() {
        return (tk0) m0.K();
    }

    /**
     * Resolves W, built from the ad module and the listener set.
     */
    @Override
    public final lm0 a() {
        return (lm0) W.K();
    }

    /**
     * Builds a fresh we0 on every call, with nothing cached. It passes the parent c and this
     * component, via d, with the caller's request and listener.
     */
    @Override
    public final we0 b(wx request, xv0 listener) {
        return new we0(c, d, request, listener);
    }

    // Creates the providers that the constructor builds on.
    public final void c(xl0 config) {
        // Every later step in this method builds on requestInfo, either directly or through f, h
        // and i.
        dm0 requestInfo = new dm0(config);
        e_4 = requestInfo;
        this.f = new dg0(requestInfo, 5);
        fe0 parentComponent = this.c;
        el2 storageSource = parentComponent.v;
        this.g = xk2.b(new od0((Object) storageSource, 6));
        // Assigns h and binds it to a local in one expression; i below needs both h and f to
        // exist.
        el2 sessionState = this.h = xk2.b(new ri0(requestInfo, 8, null));
        gd0 context = parentComponent.i;
        el2 requestSource = parentComponent.r;
        wd0 loaderSource = parentComponent.f0;
        dg0 requestFilter = this.f;
        el2 networkSource = parentComponent.N;
        dm0 requestInfoCopy;
        // i joins the parent's context, its r and f0 fields, h, f and its N field. The constructor
        // reads i again for J, the ad request task and p71.
        el2 requestQueue = this.i = xk2.b(new jx0(context, requestSource, loaderSource, requestInfoCopy = requestInfo, sessionState, requestFilter, networkSource));
        zk2 managerFactory = parentComponent.M;
        gd0 managerContext = parentComponent.i;
        td0 settingsSource = parentComponent.l;
        el2 collectorStore = this.g;
        el2 executor = parentComponent.f;
        // j is a plain u01 that is not wrapped by xk2.b; it is built after g and i because it
        // takes both.
        j = new u01(managerFactory, managerContext, settingsSource, requestInfoCopy, requestFilter, collectorStore, requestQueue, executor);
        this.k = new e01(managerContext);
        this.l = new zv0(requestInfo);
        el2 timer = m = xk2.b(a8.a_2.i);
        gd0 loaderContext = parentComponent.i;
        e01 rendererContext = this.k;
        td0 loaderSettings = parentComponent.l;
        zv0 rendererConfig = this.l;
        // n depends on k, l and m, so those three must be assigned before this line.
        this.n = xk2.b(new vw0(loaderContext, rendererContext, loaderSettings, rendererConfig, timer));
        o = xk2.b(hc.x_2.d);
        this.p = xk2.b(h22.c);
        int mapDefault = bl2.b;
        // The two entries are keyed by the dm1 constants SIGNALS and RENDERER, mapping them to o
        // and p.
        al2 stageMapBuilder = new al2(2);
        stageMapBuilder.d(dm1.SIGNALS, o);
        stageMapBuilder.d(dm1.RENDERER, this.p);
        bl2 stageProviders = stageMapBuilder.f();
        el2 requestLoader = this.n;
        bx0 stageLoader = new bx0(requestLoader, stageProviders);
        // q wraps the stage loader, which combines n with the stage map; the constructor's first
        // signal set adds q with d().
        q = xk2.b(new vd0(stageLoader, 8, 0));
        int setDefault = gl2.c;
        // This set is built directly rather than through gl2.a: two static entries go in the first
        // list and the second collection is empty. That mirrors a builder sized (2, 0).
        List signalSources = new ArrayList<>(2);
        List emptyCollection = Collections.emptyList();
        signalSources.add(o1_2.l);
        signalSources.add(p1_2.c);
        gl2 signalSourceSet = new gl2(signalSources, emptyCollection);
        fe0 parentComponentCopy = this.c;
        el2 requestQueueCopy = this.i;
        el2 appContext = parentComponentCopy.h;
        // r combines i with the two-entry set and the parent's h field; s wraps r.
        el2 signalGroup = this.r = xk2.b(new jl0(requestQueueCopy, signalSourceSet, appContext, 2));
        s = xk2.b(new wj0(signalGroup));
        el2 eventInput = parentComponentCopy.g0;
        zk2 managerFactoryCopy = parentComponentCopy.M;
        // t is read repeatedly by the constructor as eventSource and its aliases; u wraps it here.
        el2 eventSource = t = xk2.b(new su0(eventInput, managerFactoryCopy, 1));
        this.u = new bg0(eventSource);
        el2 loaderState = this.v = xk2.b(hc.w_2.c);
        gd0 poolContext = parentComponentCopy.i;
        k21 poolFactory = new k21(poolContext);
        el2 poolExecutor = parentComponentCopy.g;
        // w pairs a k21 built on the parent's context with the parent's g field; poolRecorder then
        // pairs w with the parent's h0.
        p21 loaderPool = w = new p21(poolFactory, poolExecutor);
        dd0 historySource = parentComponentCopy.h0;
        u21 poolRecorder = new u21(loaderPool, historySource);
        // x is the last field assigned here. The constructor reads it first, for y, so every
        // earlier step of this method must have run.
        x = new b31(loaderState, poolRecorder);
    }
}
