/*
 * Creates a ContextBoundObject on each create call from a SourceConfig, the shared Compat instance
 * after Checks.verify, and a Context.
 */
package app.di;

import android.content.Context;
import app.util.Checks;

public final class ContextBoundFactory implements BindingFactory {
    public final ValueProvider configProvider;
    public final ValueProvider contextSource;

    @Override
    public final Object create() {
        SourceConfig config = (SourceConfig) this.configProvider.create();
        Compat compat = CompatHolder.INSTANCE;
        Checks.verify(compat);
        // The constructor accepts only a ContextProvider, so this cast holds for instances built
        // through it.
        Context context = ((ContextProvider) this.contextSource).getContext();
        return new ContextBoundObject(config, compat, context);
    }

    public ContextBoundFactory(BindingProvider configProvider, ContextProvider contextSource) {
        this.configProvider = configProvider;
        this.contextSource = contextSource;
    }
}
