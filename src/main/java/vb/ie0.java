/*
 * Builds the object graph for one component from a parent fe0, a scope, a context, a
 * configuration, a tracker and a handler, storing the results in dozens of fields. Each object is
 * created from parent values and from fields assigned earlier in the same constructor. Along the
 * way the constructor assembles string-keyed handler and renderer maps, a single-entry network
 * map, and sets of signal sources, listeners and event sinks. Most of these meet in j0, which K()
 * exposes. The other overridden methods read from the scope, the context, f and T, and a(...)
 * creates a new ge0 tied to the parent and this component.
 */
package vb;

public final class ie0 extends th0 {
    /**
     * Keeps this same instance in a field so that a(...) can pass the component itself to each new
     * ge0, next to the parent c.
     */
    public final ie0 d = this;
    public final fe0 c;
    public final xl0 a;
    public final oo0 b;
    /**
     * Created first from the context because g, h, i and many signal, renderer and network objects
     * take this same instance, so it has to be assigned before any of them.
     */
    public dm0 e_4;
    /**
     * The el2 fields from here to v are not final, so reading one in the constructor before its
     * assignment silently yields null. The final fields below cannot be read by name before
     * assignment without a compile error.
     */
    public el2 f;
    public el2 g;
    public el2 h;
    public u01 i;
    public e01 j;
    public el2 k;
    public el2 l;
    public el2 m;
    public el2 n;
    public el2 o;
    public el2 p;
    public el2 q;
    public el2 r;
    public bg0 s;
    public el2 t;
    public p21 u;
    public el2 v;
    public final el2 w;
    public final el2 x;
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
    public final wf0 k0;
    public final po0 l0;
    public final od0 m0;
    public final ig0 n0;
    public final oi0 o0;
    public final am0 p0;
    public final bg0 q0;
    public final el2 r0;
    public final od0 s0;
    public final bg0 t0;
    public final ab.c0_2 u0;
    public final nd0 v0;
    public final el2 w0;
    public final nd0 x0;
    public final md0 y0;
    public final qo0 z0;
    public final kj_2 A0;
    public final fd0 B0;
    public final el2 C0;
    public final el2 D0;
    public final el2 E0;
    public final el2 F0;
    public final bq0 G0;
    public final sd0 H0;
    public final jd0 I0;
    public final el2 J0;
    public final el2 K0;
    public final kd0 L0;
    public final to0 M0;
    public final od0 N0;
    public final el2 O0;
    public final aj0 P0;
    public final kj_2 Q0;

    /**
     * Wires every field in dependency order, so each object is built only after its inputs exist:
     * A before B, C before loaderListener, L before adapterMonitor. source is used only for G0 and
     * configuration only for B; tracker and handler are each wrapped with zk2.b before use.
     */
    public ie0(fe0 parent, s0_2 source, oo0 scope, xl0 context, q71 configuration, ti1 tracker, ai1 handler) {
        this.c = parent;
        this.a = context;
        this.b = scope;
        this.e_4 = new dm0(context);
        // f is built from parent.v and later goes into i, signalGenerator, W, appOpenRenderer and
        // the network client; I1() returns what f.K() yields.
        this.f = xk2.b(new od0((Object) parent.v, 6));
        this.g = xk2.b(new ri0(this.e_4, 8, null));
        // commonSource is one shared object read from ak.j_2.I; h, i, the one-entry commonSources
        // set and the rc1 and ve1 signal sources all receive this same instance.
        xd0 commonSource = ak.j_2.I;
        this.h = xk2.b(new jx0(parent.i, parent.r, parent.f0, this.e_4, this.g, commonSource, parent.N));
        lf0 defaultLoader = a32.l;
        // i takes f and h, so both must be assigned first; otherwise it would receive null. Its
        // only later use is as the first argument of j0.
        this.i = new u01(parent.M, parent.i, parent.l, this.e_4, commonSource, this.f, this.h, parent.f);
        this.j = new e01(parent.i);
        this.k = xk2.b(a8.a_2.i);
        this.l = xk2.b(new vw0(parent.i, this.j, parent.l, hc.z_2.h, this.k));
        this.m = xk2.b(hc.x_2.d);
        this.n = xk2.b(h22.c);
        // Two entries keyed by dm1 constants, matching the size passed to bl2.a; the finished map
        // goes with l into the bx0 that o wraps.
        al2 stageMap = bl2.a(2);
        stageMap.d(dm1.SIGNALS, this.m);
        stageMap.d(dm1.RENDERER, this.n);
        bl2 stages = stageMap.f();
        this.o = xk2.b(new vd0(new bx0(this.l, stages), 8, 0));
        // In every set built here, the two arguments to gl2.a equal how many e and then d calls
        // follow; this one has two e calls and no d call.
        a20 requestSet = gl2.a(2, 0);
        requestSet.e(o1_2.l);
        requestSet.e(p1_2.c);
        gl2 requestSources = requestSet.f();
        this.p = xk2.b(new jl0(this.h, requestSources, parent.h, 2));
        this.q = xk2.b(new wj0(this.p));
        // r, built from parent.g0 and parent.M, is shared by s, settingsListener, settingsEvents,
        // settingsHandler and the fields k0, n0, s0, x0 and G0.
        this.r = xk2.b(new su0(parent.g0, parent.M, 1));
        this.s = new bg0(this.r);
        this.t = xk2.b(hc.w_2.c);
        // u must exist before v, whose inner u21 takes it; topicsLoader later reuses u together
        // with t.
        this.u = new p21(new k21(parent.i), parent.g);
        this.v = xk2.b(new ri0(new b31(this.t, new u21(this.u, parent.h0)), 9, 0));
        // o and s are added with d and q and v with e, matching gl2.a(2, 2); the finished set is
        // used only to build the hm1 inside w.
        a20 sessionSources = gl2.a(2, 2);
        sessionSources.d(this.o);
        sessionSources.e(this.q);
        sessionSources.d(this.s);
        sessionSources.e(this.v);
        hm1 sessionMonitor = new hm1(sessionSources.f());
        // w is later passed to J, adLoaderFactory, the rtb and third-party renderers,
        // appOpenRenderer and j0.
        this.w = xk2.b(new s60(parent.f, sessionMonitor));

        // Handlers keyed by command name.
        wf0 npaHandler = new wf0(parent.L0, 1);
        dg0 inspectorServerDataHandler = new dg0(parent.F, 0);
        al2 measurementHandlerMap = bl2.a(2);
        // This two-entry map and the nine-entry setting map below are combined into
        // handlerRegistry, which reaches the rest of the graph only through j0.
        measurementHandlerMap.d("setAppMeasurementNPA", npaHandler);
        measurementHandlerMap.d("setInspectorServerData", inspectorServerDataHandler);
        bl2 measurementHandlers = measurementHandlerMap.f();
        // x, built from the context and parent.i, is shared by the cookie handler, J, the ve1
        // signal source, V, X, the rtb, first-party and third-party renderer inputs, and the
        // network bridge.
        this.x = xk2.b(new jh0(context, parent.i));
        kd0 cookieHandler = new kd0((Object) this.x, 1);
        ig0 renderInBrowserHandler = new ig0((Object) parent.y0, 0);
        this.y = xk2.b(new wf0(parent.h0, 0));
        kf0 contentVerticalHandler = new kf0(parent.h0, 1);
        gg0 consentConfigHandler = new gg0(parent.i, 0);
        nd0 inspectorGestureHandler = new nd0((Object) parent.F, 2);
        md0 testModeHandler = new md0((Object) parent.F, 2);
        this.z = hl2.a(p6_2.b);
        h41 topicsClient = new h41(parent.i);
        bg0 topicsHandler = new bg0((Object) topicsClient, 0);
        // Nine setting names, matching bl2.a(9): the first two are added with d and the other
        // seven with e. y and z are also kept as fields, so the same objects stay reachable after
        // construction.
        al2 settingHandlerMap = bl2.a(9);
        settingHandlerMap.d("setCookie", cookieHandler);
        settingHandlerMap.d("setRenderInBrowser", renderInBrowserHandler);
        settingHandlerMap.e("contentUrlOptedOutSetting", this.y);
        settingHandlerMap.e("contentVerticalOptedOutSetting", contentVerticalHandler);
        settingHandlerMap.e("setAppMeasurementConsentConfig", consentConfigHandler);
        settingHandlerMap.e("setInspectorGesture", inspectorGestureHandler);
        settingHandlerMap.e("setTestMode", testModeHandler);
        settingHandlerMap.e("setPrivacyPreservingApiConsent", this.z);
        settingHandlerMap.e("invokeGetTopicsApiWithRecordObservation", topicsHandler);
        bl2 settingHandlers = settingHandlerMap.f();
        rf0 handlerRegistry = new rf0(measurementHandlers, settingHandlers);

        // From here on, parent values are read through static fe0 accessors that take the parent,
        // rather than through the parent's fields as above.
        m71 renderInputs = new m71(fe0.g0(parent), fe0.E(parent), fe0.I(parent));
        // A is assigned before B because B takes it; A is also passed to recursiveRenderer,
        // appOpenRenderer and j0.
        A = xk2.b(new yl0(context, this.g, 0));
        B = xk2.b(new s71(configuration, fe0.t0(parent), renderInputs, A, fe0.I0(parent)));
        C = xk2.b(new yk0(fe0.u0(parent), fe0.G0(parent), 3));
        nd0 loaderListener = new nd0(C, 15);
        zk2 trackerInstance = zk2.b(tracker);
        // D pairs l with the wrapped tracker and is reused by E, Z, b0, r0, w0 and E0.
        D = xk2.b(new jh0(this.l, trackerInstance, 3));
        E = xk2.b(new kf0(D, 6, 0));
        F = xk2.b(new jd0(context, 1));
        G = xk2.b(new gx0(this.h, fe0.J(parent), F, 0));
        H = xk2.b(new vd0(G, 9));
        fd0 settingsListener = new fd0(this.r);
        nd0 scopeListener = new nd0(scope, 16);
        I = xk2.b(new yw0(fe0.N(parent), this.e_4, this.g, 1));
        md0 pageListener = new md0(I, 8);
        J = xk2.b(new by0(this.w, this.x, 2));

        // Thirty-eight sources are added with e and two with d (the pi0 and ui0 ones), matching
        // gl2.a(38, 2). Most wrap their inner object together with fe0.X(parent). The finished set
        // goes only into signalGenerator.
        a20 signalSources = gl2.a(38, 2);
        signalSources.e(new el0(new wa1(fe0.C(parent), this.e_4, fe0.u0(parent), fe0.n0(parent)), fe0.X(parent), 2));
        a20 commonSet = gl2.a(1, 0);
        commonSet.e(commonSource);
        gl2 commonSources = commonSet.f();
        signalSources.e(new mh0(new ce1(fe0.u0(parent), commonSources), fe0.X(parent), 3));
        signalSources.e(new lh0(new db1(fe0.f0(parent), fe0.w(parent), fe0.x(parent)), fe0.X(parent), 3));
        signalSources.e(new fh0(new ad1(fe0.u0(parent)), fe0.X(parent), 8));
        signalSources.e(new yw0((el2) fe0.y0(parent), fe0.V(parent), fe0.s0(parent), 3));
        signalSources.e(new x31(fe0.z0(parent), fe0.q0(parent), fe0.s0(parent), fe0.X(parent), 1));
        signalSources.e(new mj0(fe0.A0(parent), fe0.Z(parent), fe0.s0(parent), fe0.X(parent), 2));
        signalSources.e(new by0(fe0.C(parent), fe0.X(parent), 3));
        signalSources.e(new rx0(fe0.H0(parent), fe0.c0(parent), fe0.s0(parent), fe0.X(parent)));
        signalSources.e(new su0(fe0.A(parent), fe0.X(parent), 3));
        signalSources.e(new ab.l0_2(fe0.B0(parent), fe0.S(parent), fe0.s0(parent), fe0.X(parent), 3));
        signalSources.e(new pd0(new af1(fe0.Y(parent), fe0.u0(parent)), fe0.X(parent), 2));
        new qo0(4, 0);
        signalSources.e(new gg0(fe0.X(parent), 11, null));
        signalSources.e(new lh0(new yd1(fe0.T(parent)), fe0.X(parent), 4));
        signalSources.e(new uc1(fe0.C0(parent), fe0.m0(parent), fe0.s0(parent), fe0.X(parent)));
        signalSources.e(new s60(new if1(fe0.u0(parent)), fe0.X(parent), 3));
        signalSources.e(new s60(new jc1(zk2.b(handler)), fe0.X(parent), 2));
        signalSources.e(new ab.s0_2(new rc1(fe0.F(parent), this.e_4, commonSource), fe0.X(parent), 5));
        new yd0(4, 0);
        signalSources.d(new pi0(fe0.X(parent), 6));
        signalSources.e(new f60(new td1(fe0.N(parent)), fe0.X(parent), 2));
        signalSources.e(new wg0(new ld1(this.e_4), fe0.X(parent), 5));
        signalSources.e(new f60(new pa1(this.e_4, fe0.H(parent)), fe0.X(parent), 1));
        signalSources.e(new yi0(fe0.D0(parent), fe0.k0(parent), fe0.s0(parent), 3));
        signalSources.e(new yk0(new me1(fe0.u0(parent), this.e_4, fe0.d0(parent)), fe0.X(parent), 2));
        signalSources.e(new ab.h1_2(fe0.E0(parent), fe0.p0(parent), fe0.s0(parent), fe0.X(parent), 2));
        signalSources.d(new ui0(new gd1(fe0.u0(parent)), fe0.u0(parent), 5));
        signalSources.e(new vc1(fe0.F0(parent), fe0.M(parent), fe0.s0(parent), fe0.X(parent)));
        signalSources.e(new mh0(new gb1(fe0.u0(parent)), fe0.X(parent), 2));
        // K and L are built in the middle of the signal list because the ab.e0_2 source just below
        // needs adapterMonitor, L and C. L also feeds adapterListener, adapterEvents and the
        // fields m0, q0, v0 and C0.
        K = xk2.b(new vk0(fe0.t0(parent), fe0.G0(parent), this.e_4));
        L = xk2.b(new ui0(fe0.t0(parent), K, 1));
        bm0 adapterMonitor = new bm0(L);
        signalSources.e(new ab.e0_2(fe0.u0(parent), adapterMonitor, fe0.b0(parent), L, C, this.e_4, this.h, fe0.v(parent), fe0.e0(parent), 1));
        signalSources.e(new el0(fe0.t0(parent), this.e_4, 1));
        signalSources.e(new wj0((Object) commonSources, 6));
        signalSources.e(new pi0(new zl0(context), 7, null));
        signalSources.e(new ig0((Object) trackerInstance, 10));
        signalSources.e(new nh0(defaultLoader, this.e_4, fe0.G0(parent), 2));
        M = xk2.b(new d01(fe0.K(parent), fe0.u0(parent), this.e_4, fe0.e0(parent)));
        signalSources.e(new su0(M, fe0.X(parent)));
        N = xk2.b(new kd0((Object) fe0.f0(parent), 9));
        signalSources.e(fe0.B(parent));
        signalSources.e(new ve1(fe0.X(parent), commonSource, fe0.x0(parent), this.x, this.e_4, N, fe0.f0(parent), fe0.h0(parent), F));
        signalSources.e(new wg0(this.g, F, 6));
        signalSources.e(new vu0(fe0.u0(parent), fe0.n0(parent), fe0.X(parent)));
        signalSources.e(new ug0(fe0.t(parent), fe0.u0(parent), defaultLoader, fe0.X(parent), topicsClient, this.e_4, fe0.d0(parent), 1));
        gl2 signalSourceSet = signalSources.f();
        // signalGenerator enters the graph only through adLoaderFactory.
        of1 signalGenerator = new of1(fe0.u0(parent), signalSourceSet, this.f, fe0.I(parent));

        O = xk2.b(new mj0(fe0.t0(parent), fe0.v(parent), this.e_4, this.g, 1));
        P = xk2.b(new gg0(O, 2));
        // One d entry, matching gl2.a(0, 1); Q wraps this set and goes into adLoaderFactory.
        a20 loaderSet = gl2.a(0, 1);
        loaderSet.d(P);
        gl2 loaderSources = loaderSet.f();
        Q = xk2.b(new vd0((Object) loaderSources, 5));
        // adLoaderFactory is used in two places: inside topicsLoader, which feeds R and then S,
        // and directly by j0.
        sl0 adLoaderFactory = new sl0(this.w, fe0.d0(parent), fe0.o0(parent), this.j, fe0.U(parent), J, fe0.t(parent), this.k, signalGenerator, this.e_4, Q, F);
        y21 topicsLoader = new y21(fe0.u0(parent), adLoaderFactory, this.t, this.u, fe0.t(parent));
        R = xk2.b(new ui0(topicsLoader, fe0.t(parent), 3));
        S = xk2.b(new pi0(R, 5, 0));
        // Five listeners are added with e and two with d, matching gl2.a(5, 2). The set and the
        // scope build T, which zzc returns and appOpenRenderer also takes.
        a20 listenerSet = gl2.a(5, 2);
        listenerSet.e(loaderListener);
        listenerSet.e(E);
        listenerSet.e(H);
        listenerSet.d(settingsListener);
        listenerSet.d(scopeListener);
        listenerSet.e(pageListener);
        listenerSet.e(S);
        gl2 listeners = listenerSet.f();
        T = xk2.b(new yl0(scope, listeners, 1));
        cm0 contextInfo = new cm0(context);
        U = xk2.b(ak.j_2.J);
        // V combines B, adapterMonitor, x and contextInfo with parent values, and is passed to
        // both rendererSelector and appOpenRenderer.
        V = xk2.b(new ln1(B, fe0.d0(parent), adapterMonitor, fe0.b0(parent), this.x, contextInfo, U, fe0.t0(parent), fe0.K(parent)));

        // The component is wrapped while its constructor is still running, so fields assigned
        // after this point, such as X, Y, j0 and those from k0 on, are not yet set when the wrap
        // happens.
        zk2 selfInstance = zk2.a(this);
        z41 rendererSource = new z41(this.x, selfInstance);
        m81 rendererCache = new m81(N, fe0.f0(parent));
        vh0 rtbRenderer = new vh0(this.w, fe0.P(parent), rendererSource, rendererCache);
        W = xk2.b(new nq(fe0.u0(parent), fe0.X(parent), this.f, 0));
        vd0 workerFactory = new vd0((Object) fe0.W(parent), 4);
        X = xk2.b(new kw0(this.x, fe0.K(parent), W, fe0.d0(parent), fe0.l0(parent), this.l, workerFactory, fe0.j0(parent), fe0.u(parent)));
        t41 firstPartyRenderer = new t41(selfInstance, this.x, fe0.D(parent), X, this.e_4, fe0.d0(parent), fe0.j0(parent), this.h, fe0.I(parent));
        em0 contextSource = new em0(context);
        ro0 scopeSource = new ro0(scope);
        b71 recursiveRenderer = new b71(fe0.y(parent), contextSource, scopeSource, B, A);
        ui0 thirdPartySource = new ui0(this.x, selfInstance);
        r81 thirdPartyRenderer = new r81(this.w, fe0.P(parent), fe0.Q(parent), thirdPartySource);

        // Renderers keyed by renderer type.
        al2 rendererMapBuilder = bl2.a(4);
        rendererMapBuilder.e("RtbRendererAppOpenInterstitial", rtbRenderer);
        rendererMapBuilder.e("FirstPartyRendererAppOpenInterstitial", firstPartyRenderer);
        rendererMapBuilder.e("RecursiveRendererAppOpenInterstitial", recursiveRenderer);
        rendererMapBuilder.e("ThirdPartyRendererAppOpenInterstitial", thirdPartyRenderer);
        // Y wraps this four-entry map and goes to both rendererSelector and appOpenRenderer, so
        // the same four keys are visible to each.
        bl2 renderers = rendererMapBuilder.f();
        Y = xk2.b(new fd0((Object) renderers, 1));
        w61 rendererSelector = new w61(fe0.X(parent), Y, B, V);
        // Takes twelve arguments, including B, T, V, Y and rendererSelector, which itself also
        // holds Y, B and V; it is used only by j0.
        p71 appOpenRenderer = new p71(fe0.u0(parent), this.w, B, T, V, fe0.I0(parent), Y, fe0.X(parent), A, this.f, rendererSelector, this.h);

        pi0 adapterListener = new pi0(L, 1);
        Z = xk2.b(new nd0(D, 10, 0));
        a20 adapterSet = gl2.a(2, 0);
        adapterSet.e(adapterListener);
        adapterSet.e(Z);
        gl2 adapterListeners = adapterSet.f();
        // a0 wraps a two-entry set: adapterListener built from L, and Z built from D.
        this.a0 = xk2.b(new dg0(adapterListeners, 3));

        // emptyInstance wraps null and is passed to j0 right after a0.
        zk2 emptyInstance = zk2.b(null);
        c11 clientFactory = new c11(fe0.u0(parent));
        i21 requestBuilder = new i21(fe0.O(parent));
        pj0 requestSource = new pj0(fe0.u0(parent), fe0.a0(parent), requestBuilder, fe0.r0(parent), fe0.v0(parent));
        q11 networkLoader = new q11(clientFactory, requestSource);
        b01 networkBridge = new b01(new f01(this.x), requestSource);
        o01 networkClient = new o01(fe0.u0(parent), this.e_4, networkBridge, fe0.X(parent), this.t, this.f);
        // The network map is built with cl2 and dl2 rather than bl2 and has the single key
        // "Network"; i11 pairs it with the event set.
        cl2 networkBuilder = dl2.a();
        networkBuilder.d("Network", networkClient);
        dl2 networkMap = networkBuilder.e();

        dg0 adapterEvents = new dg0(L, 1, 0);
        b0 = xk2.b(new oi0(D, 6, 0));
        c0 = xk2.b(new hl0(fe0.u0(parent), this.e_4, fe0.d0(parent), fe0.t(parent), fe0.w(parent), fe0.v0(parent)));
        d0 = xk2.b(new kf0(c0, 3, null));
        e0 = xk2.b(new wf0(fe0.G(parent), 4, null));
        this.f0 = xk2.b(new pi0(G, 4, 0));
        kf0 settingsEvents = new kf0(this.r);
        wj0 scopeEvents = new wj0(scope, 7);
        kf0 pageEvents = new kf0(I, 8, 0);
        this.g0 = xk2.b(new vd0(new f11(fe0.u0(parent), fe0.Y(parent)), 10));
        this.h0 = xk2.b(new ui0(fe0.u0(parent), fe0.I(parent), 2));
        i0 = xk2.b(new bg0((Object) this.h0, 6));
        // Eight sinks are added with e and two with d, matching gl2.a(8, 2); the set is wrapped in
        // rn0 and joined with the network map in networkEvents.
        a20 eventSet = gl2.a(8, 2);
        eventSet.e(adapterEvents);
        eventSet.e(b0);
        eventSet.e(d0);
        eventSet.e(e0);
        eventSet.e(this.f0);
        eventSet.d(settingsEvents);
        eventSet.d(scopeEvents);
        eventSet.e(pageEvents);
        eventSet.e(this.g0);
        eventSet.e(i0);
        gl2 events = eventSet.f();
        i11 networkEvents = new i11(networkMap, new rn0(events));
        // j0 is built last among the core pieces because it takes i, e_4, w, handlerRegistry,
        // appOpenRenderer, a0, networkLoader, adLoaderFactory, networkEvents and A, all of which
        // must already be assigned.
        j0 = xk2.b(new uk0(this.i, this.e_4, this.w, handlerRegistry, appOpenRenderer, this.a0, emptyInstance, networkLoader, adLoaderFactory, networkEvents, A));

        // The fields from here on are built from r, scope, context, L, D, O, G, R or source; none
        // of them feeds j0 or any object above.
        k0 = new wf0(this.r);
        l0 = new po0();
        m0 = new od0(L, 1, 0);
        n0 = new ig0(this.r);
        o0 = new oi0(scope, 9);
        p0 = new am0(context);
        q0 = new bg0(L, 0);
        r0 = xk2.b(new md0(D, 6));
        s0 = new od0(this.r);
        t0 = new bg0(scope, 7);
        u0 = new ab.c0_2(scope, 2);
        v0 = new nd0(L, 4);
        w0 = xk2.b(new kd0(D, 7, 0));
        x0 = new nd0(this.r, 12, null);
        this.y0 = new md0(scope, 9);
        z0 = new qo0(0, 0);
        A0 = new kj_2(3, 0);
        B0 = new fd0(scope, 6);
        C0 = xk2.b(new oi0(L, 1));
        D0 = xk2.b(new ri0(O, 2, null));
        E0 = xk2.b(new bg0(D, null));
        F0 = xk2.b(new ri0(G, 7, 0));
        G0 = new bq0(source, this.r);
        H0 = new sd0(scope, 1);
        I0 = new jd0(scope, 2);
        J0 = xk2.b(new vd0(R, 11));
        md0 settingsHandler = new md0(this.r);
        ig0 scopeHandler = new ig0(scope, 12);
        // Two d entries and no e entry, matching gl2.a(0, 2); the set itself is not kept, only
        // what e.h_2.e returns for it.
        a20 handlerSet = gl2.a(0, 2);
        handlerSet.d(settingsHandler);
        handlerSet.d(scopeHandler);
        K0 = e.h_2.e(handlerSet.f(), 7);
        L0 = new kd0(scope, 11);
        M0 = new to0();
        N0 = new od0(scope, 7);
        vd0 scopeWorker = new vd0(scope, 14);
        a20 workerSet = gl2.a(0, 1);
        workerSet.d(scopeWorker);
        O0 = e.h_2.e(workerSet.f(), 6);
        P0 = new aj0();
        Q0 = new kj_2(2, 0);
    }

    @Override
    public final ni1 F1() {
        // Reads field o of the scope given to the constructor on each call; nothing is cached
        // here.
        return b.o;
    }

    @Override
    public final bk1 H1() {
        // Reads b from the context on each call and passes it to c5.a_2.A before returning. The
        // caller gets the field's value itself, not anything that call produces.
        bk1 result = a.b;
        c5.a_2.A(result);
        return result;
    }

    @Override
    public final pm1 I1() {
        // The value comes from f, which was built from parent.v; the cast throws
        // ClassCastException if f.K() yields something other than a pm1.
        return (pm1) f.K();
    }

    @Override
    public final tk0 K() {
        // j0 holds the uk0 wired from most of this constructor's pieces; its K() result is cast to
        // tk0.
        return (tk0) j0.K();
    }

    @Override
    public final ge0 a(wx parameters, yp0 callback, v.a_2 options) {
        // Creates a fresh ge0 on every call, passing the parent c and this component d along with
        // the caller's arguments; no instance is reused between calls.
        return new ge0(c, d, parameters, callback, options);
    }

    @Override
    public final lm0 zzc() {
        // T was built from the scope and the seven-entry listener set; its K() result is cast to
        // lm0.
        return (lm0) T.K();
    }
}
