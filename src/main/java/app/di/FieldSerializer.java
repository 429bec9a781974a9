/*
 * serializeField seals an ExtendableRecord's extensions; serializeEntry reads the key as an
 * ExtensionKey and always ends in a thrown exception.
 */
package app.di;

import java.io.IOException;
import java.util.Map;

public final class FieldSerializer extends SerializerBase {
    @Override
    public final void serializeField(Object target) {
        ((ExtendableRecord) target).extensions.seal();
    }

    @Override
    public final void serializeEntry(Map.Entry entry) throws IOException {
        ExtensionKey s = (ExtensionKey) entry.getKey();
        s.getClass();
        FieldKind b = FieldKind.GROUP;
        throw null;
    }
}
