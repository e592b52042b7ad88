/*
 * Describes one format conversion with its flags and index, and formats a value by handing the
 * value, conversion and flags to a FormatAppender. A static table builds ten flagless specifiers
 * for each conversion once, at class initialisation, so they can be reused.
 */
package valvovia;

import java.util.Collections;
import java.util.EnumMap;
import java.util.Map;

public final class FormatSpecifier extends WindowInsetsListenerBase {
   /**
    * Maps each FormatConversion to an array of ten specifiers at indices 0 through 9, all built
    * with FormatFlags.NONE. The map is wrapped read-only once it is filled.
    */
   public static final Map CACHE;
   public final FormatConversion conversion;

   static {
      EnumMap cache = new EnumMap(FormatConversion.class);

      for (FormatConversion conversion : FormatConversion.values()) {
         FormatSpecifier[] specifiers = new FormatSpecifier[10];

         for (int index = 0; index < 10; index++) {
            specifiers[index] = new FormatSpecifier(index, conversion, FormatFlags.NONE);
         }

         cache.put(conversion, specifiers);
      }

      CACHE = Collections.unmodifiableMap(cache);
   }

   public FormatSpecifier(int index, FormatConversion conversion, FormatFlags flags) {
      super(flags, index);
      // Rejects a null conversion before it is stored in the final field.
      Checks.requireNonNull(conversion, "format char");
      this.conversion = conversion;
      if (!flags.isEmpty()) {
         int code = conversion.code;
         // upper-case flag clears the lower-case bit of the conversion letter
         int letter = flags.isUpper() ? code & 0xffdf : code;

         StringBuilder builder = new StringBuilder();
         builder.append("%");
         flags.appendFlags(builder);
         builder.append((char)letter);
      }
   }

   @Override
   public final void appendTo(FormatAppender appender, Object value) {
      appender.append(value, this.conversion, (FormatFlags)this.flags);
   }
}
