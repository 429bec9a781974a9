/*
 * Carries a map of named Bundle states alongside a parent view state so the map can pass through a
 * Parcel. writeToParcel writes the parent state, the entry count, the key array and the Bundle
 * array. The parcel constructor reads them back in the same order and pairs keys with bundles by
 * index, so the two methods must stay in step.
 */
package extendable;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.collection.SimpleArrayMap;

/**
 * Saved state that additionally carries a map of named {@link Bundle} states.
 */
public final class ExtendableSavedState extends androidx.customview.view.AbsSavedState {
  public static final Parcelable.Creator<ExtendableSavedState> CREATOR =
      new Parcelable.ClassLoaderCreator<ExtendableSavedState>() {
        @Override
        public ExtendableSavedState createFromParcel(Parcel in) {
          return new ExtendableSavedState(in, null);
        }

        @Override
        public ExtendableSavedState createFromParcel(Parcel in, ClassLoader loader) {
          return new ExtendableSavedState(in, loader);
        }

        @Override
        public ExtendableSavedState[] newArray(int size) {
          return new ExtendableSavedState[size];
        }
      };

  /** Saved state bundles keyed by name. */
  public final SimpleArrayMap<String, Bundle> states;

  public ExtendableSavedState(Parcel in, ClassLoader loader) {
    super(in, loader);
    final int size = in.readInt();
    final String[] ids = new String[size];
    in.readStringArray(ids);
    final Bundle[] savedStates = new Bundle[size];
    in.readTypedArray(savedStates, Bundle.CREATOR);
    states = new SimpleArrayMap<>(size);
    // If a key appears twice, the later bundle replaces the earlier one in the map.
    for (int index = 0; index < size; ++index) {
      states.put(ids[index], savedStates[index]);
    }
  }

  @Override
  public String toString() {
    return "ExtendableSavedState{"
           + Integer.toHexString(System.identityHashCode(this))
           + " states="
           + states
           + "}";
  }

  @Override
  public void writeToParcel(Parcel out, int flags) {
    super.writeToParcel(out, flags);
    // number of entries in the map
    final int size = states.size();
    out.writeInt(size);
    final String[] ids = new String[size];
    final Bundle[] savedStates = new Bundle[size];
    // Keys and values are copied out at the same index, so each key stays paired with its bundle
    // after reading.
    for (int index = 0; index < size; ++index) {
      ids[index] = states.keyAt(index);
      savedStates[index] = states.valueAt(index);
    }
    out.writeStringArray(ids);
    out.writeTypedArray(savedStates, 0);
  }
}
