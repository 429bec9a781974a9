/*
 * Wraps an InstanceSource in an InstancePolicy chosen for the current runtime, and looks up
 * instances by name through that policy.
 */
package app.di;

import java.security.GeneralSecurityException;

public final class SecretCipher {
    public static final SecretCipher DEFAULT = new SecretCipher(new DefaultSource(0));
    public static final SecretCipher SECONDARY = new SecretCipher(new SecondarySource(1));
    public final InstancePolicy cipher;

    static {
        new SecretCipher(new KeyedSource(0));
        new SecretCipher(new DigestingSource(0));
        new SecretCipher(new PairSource(0));
        new SecretCipher(new OptionSource(4));
        new SecretCipher(new AgreementSource(0));
    }

    public SecretCipher(InstanceSource source) {
        InstancePolicy policy;
        // The policy depends on the runtime the code is running on
        if (!RuntimeChecks.isAlternateRuntime()) {
            // On the standard path, a java.vendor of exactly "The Android Project" selects
            // AndroidPolicy. Any other vendor, or a missing property, selects DefaultPolicy.
            policy = "The Android Project".equals(System.getProperty("java.vendor")) ? new AndroidPolicy(source, 0, 0) : new DefaultPolicy(source, 1, 0);
        } else {
            policy = new AlternatePolicy(source, 1, 0);
        }
        this.cipher = policy;
    }

    public final Object decrypt(String s) throws GeneralSecurityException {
        // Returns whatever the policy's getInstance gives for the name. A GeneralSecurityException
        // from it propagates to the caller.
        return this.cipher.getInstance(s);
    }
}
