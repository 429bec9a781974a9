/*
 * Immutable value pairing an int level with a boolean flag, compared and hashed on both fields so
 * it can serve as a map key.
 */
package app.callback;

public final class IntBoolKey {
   public final int level;
   public final boolean enabled;
   public static final IntBoolKey DEFAULT = new IntBoolKey(0, false);

   public IntBoolKey(int level, boolean enabled) {
      this.level = level;
      this.enabled = enabled;
   }

   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else {
         boolean result = false;
         if (other == null) {
            return false;
         } else if (IntBoolKey.class != other.getClass()) {
            return false;
         } else {
            IntBoolKey key = (IntBoolKey)other;
            int ownLevel = this.level;
            int otherLevel = key.level;
            if (ownLevel == otherLevel) {
               if (this.enabled == key.enabled) {
                  result = true;
               }
            }

            return result;
         }
      }
   }

   public final int hashCode() {
      int value = this.level;
      // Puts the flag in the low bit: level 3 enabled hashes to 7, disabled to 6.
      return (value << 1) + (this.enabled ? 1 : 0);
   }
}
