/*
 * One class serves many unrelated factory, parser, binder and cleanup interfaces, and the int kind
 * fixed at construction chooses the branch taken in createKeyTemplate, release and
 * createPrimitive. The key paths convert between protobuf key messages and parameter objects.
 * parseKey checks an AES-EAX key's type URL and version, then rebuilds its parameters.
 * serializeKey packs an HMAC key input into a serialized proto. createPrimitive pairs a key
 * template with its output prefix bytes. Methods that can fail pass every throwable through
 * sneakyThrow, so checked exceptions reach callers unwrapped and undeclared.
 */
package app.crypto.keys;

import android.os.IBinder;
import android.os.IInterface;

import androidx.appcompat.widget.r1_2;

import coroutines.CoroutineLauncher;

import java.lang.reflect.Constructor;
import java.security.GeneralSecurityException;

import playlist.SaveToPlaylistDialog;

import handles.KeyHandle;

import app.di.AesEaxEntry;
import app.di.AesEaxKey;
import app.di.AesEaxKeyPb;
import app.di.AesEaxParams;
import app.di.AesEaxParamsBuilder;
import app.di.AesEaxParamsConverter;
import app.di.ByteStringView;
import app.di.ByteUtil;
import app.di.ClearcutConstants;
import app.di.ClearcutProxy;
import app.di.ClearcutService;
import app.di.ConfigOptions;
import app.di.ConfigTarget;
import app.di.ExtensionRegistry;
import app.di.ExtensionRegistryLite;
import app.di.HmacKeyConverter;
import app.di.HmacKeyInput;
import app.di.HmacKeyProto;
import app.di.HmacParams;
import app.di.KeyConfigurator;
import app.di.KeyConverter;
import app.di.KeyDisposer;
import app.di.KeyEntry;
import app.di.KeyFactory;
import app.di.KeyFormatSpec;
import app.di.KeyInstanceFactory;
import app.di.KeyMessage;
import app.di.KeyParser;
import app.di.KeyProto;
import app.di.KeyRegistry;
import app.di.KeyReleaser;
import app.di.KeyResult;
import app.di.KeyStatusTable;
import app.di.KeyTemplateFactory;
import app.di.KeyTemplateProto;
import app.di.KeyTemplateProvider;
import app.di.KeysetPair;
import app.di.Lifecycle;
import app.di.OutputPrefixStrategy;
import app.di.OutputPrefixType;
import app.di.PrefixConstants;
import app.di.PrimitiveHolder;
import app.di.PrimitiveSetWrapper;
import app.di.ProtoBuilder;
import app.di.ProtoConverter;
import app.di.ProtoHelper;
import app.di.ProtoKey;
import app.di.ProtoParseException;
import app.di.Primitive;
import app.di.ReleasableKey;
import app.di.TypedAmount;
import app.di.ByteString;

import mapping.KeyStatusMapper;

import db.AdjustEvents;
import db.Releasable;

import toast.ToastUtils;

// Multi-purpose implementation; the behaviour of most methods is selected by kind.
public final class KeyProtoCodec implements AdjustEvents, KeyTemplateProvider, KeyHandle, KeyFactory, KeyConfigurator, KeyTemplateFactory, KeyParser, KeyDisposer, KeyInstanceFactory, KeyReleaser, TypedAmount {
  /**
   * Chooses the branch in the switch-based methods; each constructor sets it once, and nothing
   * changes it afterwards.
   */
  public final int kind;

  /**
   * Kind 4 matches no explicit case, so createKeyTemplate, release and createPrimitive all take
   * their default branches.
   */
  public KeyProtoCodec() {
    this.kind = 4;
  }

  @Override
  public Object createKeyTemplate() {
    try {
      switch (kind) {
        case 12: {
          // Kind 12 builds AES-EAX parameters with a 16-byte key and a 16-byte IV and the
          // TINK_PREFIX output prefix; normalize runs before the prefix is set and build is
          // called.
          AesEaxParamsBuilder builder = new AesEaxParamsBuilder();
          builder.setKeySize(16);
          builder.setIvSize(16);
          builder.normalize();
          builder.outputPrefix = PrefixConstants.TINK_PREFIX;
          return builder.build();
        }
        default: {
          // Any other kind returns a registry holding a single entry that maps format spec (11, 0)
          // to AesEaxKey.
          KeyRegistry registry = new KeyRegistry();
          KeyFormatSpec spec = new KeyFormatSpec(11, 0);
          registry.register(new KeyEntry(spec, AesEaxKey.class));
        return registry;
        }
      }
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  @Override
  public void release(Object keyObj) {
    try {
      // Each case casts keyObj to the type its kind expects and calls that type's cleanup method;
      // an object of the wrong type fails with ClassCastException, which the catch rethrows.
      switch (kind) {
        case 7: ((Lifecycle) keyObj).dispose(); break;
        case 9: ((Releasable) keyObj).release(); break;
        case 6: ((ReleasableKey) keyObj).clear(); break;
        case 8: ((SaveToPlaylistDialog) keyObj).dismiss(); break;
        // Kind 18 and the default branch only cast the argument, so they dispose of nothing but
        // still reject anything that is not a KeyMessage.
        case 18: {
          KeyMessage keyMessage = (KeyMessage) keyObj;
          break;
        }
        default: {
        KeyMessage keyMessage = (KeyMessage) keyObj;
          break;
        }
      }
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  @Override
  public Object createPrimitive(CoroutineLauncher unused) {
    try {
      switch (kind) {
        case 10: {
          // Kind 10 treats the argument as an AesEaxKey, copies its type URL, value and status
          // into a new KeyProto, and converts that proto to a KeyTemplateProto.
          AesEaxKey key = (AesEaxKey) unused;
          int status = KeyStatusTable.ORDINALS[KeyStatusMapper.map(key.keyData.status)];
          ProtoKey keyData = key.keyData;

          // ensureMutable is called on the builder before every write to protoBuilder.message, and
          // build runs only after all three fields are set.
          ProtoBuilder protoBuilder = KeyProto.newBuilder();
          String typeUrl = keyData.typeUrl;
          protoBuilder.ensureMutable();
          KeyProto.setTypeUrl((KeyProto) protoBuilder.message, typeUrl);
          ByteString value = keyData.value;
          protoBuilder.ensureMutable();
          KeyProto.setValue((KeyProto) protoBuilder.message, value);
          protoBuilder.ensureMutable();
          KeyProto.setVersion((KeyProto) protoBuilder.message, keyData.status);
          KeyProto container = (KeyProto) protoBuilder.build();
          KeyTemplateProto keyTemplate = (KeyTemplateProto) ProtoHelper.convert(container, KeyTemplateProto.class);

          byte[] outputPrefix;
          OutputPrefixType outputPrefixType = keyData.prefix;
          // Prefix bytes follow the ordinal of keyData.prefix: 1 gives a legacy prefix from
          // idRequirement, 2 and 4 give a crunchy one, and 3 gives the raw prefix; ordinal 0 or
          // any other value throws GeneralSecurityException naming the type.
          switch (outputPrefixType.ordinal()) {
            case 1:
              outputPrefix = OutputPrefixStrategy.legacy(key.keyData.idRequirement).toBytes();
              break;
            case 2:

              outputPrefix = OutputPrefixStrategy.crunchy(key.keyData.idRequirement).toBytes();
              break;
            case 3:
              outputPrefix = OutputPrefixStrategy.RAW_PREFIX.toBytes();
              break;
            case 4:
              outputPrefix = OutputPrefixStrategy.crunchy(key.keyData.idRequirement).toBytes();
              break;
            default:
              throw new GeneralSecurityException(
                  "unknown output prefix type " + outputPrefixType);
          }
          return new KeysetPair(keyTemplate, outputPrefix);
        }
        default: {
          // Every kind other than 10 builds the entry's primitive set and wraps the result with
          // the entry's idRequirement.
          AesEaxEntry entry = (AesEaxEntry) unused;
          return new PrimitiveSetWrapper(((PrimitiveHolder) entry.holder.primitiveSet).build(), entry.idRequirement);
        }
      }
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  @Override
  public CoroutineLauncher parseKey(ProtoKey protoKey) {
    try {
      ProtoConverter converter = AesEaxParamsConverter.CONVERTER;
      // Rejects a key whose type URL is not the AES-EAX one before any bytes are parsed.
      if (!protoKey.typeUrl.equals("type.googleapis.com/google.crypto.tink.AesEaxKey")) {
        throw new IllegalArgumentException("Wrong type URL in call to AesEaxProtoSerialization.parseKey");
      }
      AesEaxKeyPb aesEaxKeyPb;
      try {
        ByteString value = protoKey.value;
        ExtensionRegistryLite defaultRegistry = ExtensionRegistryLite.DEFAULT;
        ExtensionRegistry extensionRegistry = ExtensionRegistry.INSTANCE;
        // A malformed payload raises ProtoParseException, which the inner catch turns into
        // GeneralSecurityException; that exception does not carry the parse error as its cause.
        aesEaxKeyPb = AesEaxKeyPb.parseFrom(value, ExtensionRegistryLite.EMPTY);
        // Only version 0 passes; for example, a stored version of 1 throws before any parameters
        // are built.
        if (aesEaxKeyPb.getVersion() != 0) {
          throw new GeneralSecurityException("Only version 0 keys are accepted");
        }
        // The IV size is read from the params message and the key size from the key params; the
        // output prefix is converted from the outer ProtoKey, not from the parsed payload.
        AesEaxParamsBuilder paramsBuilder = new AesEaxParamsBuilder();
        paramsBuilder.setIvSize(aesEaxKeyPb.getParams().getIvSize());
        paramsBuilder.setKeySize(aesEaxKeyPb.getKeyParams().getKeySize());
        paramsBuilder.normalize();
        paramsBuilder.outputPrefix = AesEaxParamsConverter.toPrefixType(protoKey.prefix);
        AesEaxParams parameters = paramsBuilder.build();
        // The result combines the rebuilt parameters, the key bytes and the caller's
        // idRequirement.
        KeyResult keyResult = new KeyResult();
        keyResult.key = parameters;
        keyResult.keyBytes = ByteUtil.copyOf(aesEaxKeyPb.getParams().getKeyBytes());
        keyResult.idRequirement = protoKey.idRequirement;
        return keyResult.build();
      } catch (ProtoParseException e) {
        throw new GeneralSecurityException("Parsing AesEaxcKey failed");
      }
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  /**
   * Lets a caller pass any kind directly; each of the other constructors fixes kind from its
   * parameter type alone and ignores the argument's value.
   */
  public KeyProtoCodec(int marker) {
    this.kind = marker;
  }

  public KeyProtoCodec(r1_2 widget) {
    this.kind = 17;
  }

  public KeyProtoCodec(ToastUtils toastUtils) {
    this.kind = 19;
  }

  /**
   * A boxed value such as Integer.valueOf(3) resolves to this overload, because Java's first
   * resolution phase allows no unboxing; the result has kind 18, not 3.
   */
  public KeyProtoCodec(Object source) {
    this.kind = 18;
  }

  @Override
  public Object asInterface(Object b) {
    // A null binder returns null. A binder whose local interface is a ClearcutService, meaning it
    // lives in the same process, is returned as is. Any other binder is wrapped in a
    // ClearcutProxy.
    IBinder binder = (IBinder) b;
    int i = ClearcutConstants.VERSION;
    if (binder == null) {
      return null;
    }
    IInterface iInterface = binder.queryLocalInterface("com.google.android.gms.ads.clearcut.IClearcut");
    return iInterface instanceof ClearcutService
        ? (ClearcutService) iInterface : new ClearcutProxy(binder);
  }

  @Override
  public Constructor findExtractorConstructor() {
    try {
      // Because the class is looked up by name, problems appear only when this runs:
      // ClassNotFoundException if it is absent, ClassCastException from asSubclass if it is not a
      // Primitive, and NoSuchMethodException if it has no public no-argument constructor.
      return Class.forName("androidx.media3.decoder.midi.MidiExtractor").asSubclass(Primitive.class).getConstructor();
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  @Override
  public ProtoKey serializeKey(CoroutineLauncher coroutineLauncher) {
    try {
      // Builds an HmacKeyProto from the converted params and the key material, serializes it, and
      // wraps it in a ProtoKey with the HMAC type URL, material type 2, the converted output
      // prefix and the input's idRequirement.
      HmacKeyInput hmacKeyInput = (HmacKeyInput) coroutineLauncher;
      KeyConverter keyConverter = HmacKeyConverter.CONVERTER;
      ProtoBuilder protoBuilder = HmacKeyProto.newBuilder();
      HmacParams params = HmacKeyConverter.toParams(hmacKeyInput.params);
      protoBuilder.ensureMutable();
      HmacKeyProto.setParams((HmacKeyProto) protoBuilder.message, params);
      final byte[] all = hmacKeyInput.keyMaterial.toByteArray();
      // copyFrom takes the offset and length before the array; here they span the whole array.
      final ByteStringView copyFrom = ByteString.copyFrom(0, all.length, all);
      protoBuilder.ensureMutable();
      HmacKeyProto.setKeyValue((HmacKeyProto) protoBuilder.message, copyFrom);
      HmacKeyProto container = (HmacKeyProto) protoBuilder.build();
      final byte[] serialized = container.toByteArray();
      final int materialType = 2;

      final String typeUrl = "type.googleapis.com/google.crypto.tink.HmacKey";
      final OutputPrefixType outputPrefixType = (OutputPrefixType) HmacKeyConverter.CONVERTER.convert(hmacKeyInput.params.outputPrefix);
      return ProtoKey.create(typeUrl, serialized, materialType, outputPrefixType, hmacKeyInput.idRequirement);
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  @Override
  public void configure(Object target, ConfigOptions options) {
    final ConfigTarget configTarget = (ConfigTarget) target;
  }

  @Override
  public int getAmount() {
    return 1;
  }

  @Override
  public String getType() {
    return "";
  }

  // Rethrows any throwable, checked ones included, without declaring it.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    // The cast to T makes the compiler treat this throw as unchecked. The RuntimeException return
    // type lets callers write throw sneakyThrow(...), so every path through a method still ends
    // without a return value.
    throw (T) thrown;
  }
}
