/*
 * Builds two static lookup tables once at class load, both keyed by the name of the handled type:
 * one of shared serializer instances and one of serializer classes. Strings, text-like types,
 * boxed and primitive numbers, booleans, big numbers and date types go straight into the instance
 * table. A second map keyed by Class is then split: values that are ValueSerializer instances go
 * to the instance table and the rest go to the class table. The abstract class itself holds no
 * instance state.
 */
package valvovia;

import java.io.File;
import java.io.Serializable;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.net.URI;
import java.net.URL;
import java.util.Calendar;
import java.util.Currency;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;
import java.util.regex.Pattern;

public abstract class SerializerRegistry extends ComposeScreens3 implements Serializable {
   public static final int NO_FLAGS;
   static final HashMap serializerClasses;
   static final HashMap serializers;

   static {
      NO_FLAGS = 0;
      // Serializer classes and shared serializer instances, both keyed by the name of the handled type.
      serializerClasses = new HashMap();
      serializers = new HashMap();
      // Keys come from Class.getName, so primitives are registered as "int" or "long" and wrappers
      // as "java.lang.Integer"; both forms are added so that either one resolves.
      serializers.put(String.class.getName(), new DirectSerializer());
      TextSerializer textSerializer = TextSerializer.TEXT;
      serializers.put(StringBuffer.class.getName(), textSerializer);
      serializers.put(StringBuilder.class.getName(), textSerializer);
      serializers.put(Character.class.getName(), textSerializer);
      serializers.put(Character.TYPE.getName(), textSerializer);
      // Integer, Long and Double get a fresh NumberSerializer per key, while byte, short and float
      // each share one constant between the wrapper and the primitive.
      serializers.put(Integer.class.getName(), new NumberSerializer());
      serializers.put(Integer.TYPE.getName(), new NumberSerializer());
      serializers.put(Long.class.getName(), new NumberSerializer());
      serializers.put(Long.TYPE.getName(), new NumberSerializer());
      String typeName = Byte.class.getName();
      NumberSerializer numberSerializer = NumberSerializer.BYTE;
      serializers.put(typeName, numberSerializer);
      serializers.put(Byte.TYPE.getName(), numberSerializer);
      typeName = Short.class.getName();
      numberSerializer = NumberSerializer.SHORT;
      serializers.put(typeName, numberSerializer);
      serializers.put(Short.TYPE.getName(), numberSerializer);
      serializers.put(Double.class.getName(), new NumberSerializer());
      serializers.put(Double.TYPE.getName(), new NumberSerializer());
      String floatName = Float.class.getName();
      NumberSerializer floatSerializer = NumberSerializer.FLOAT;
      serializers.put(floatName, floatSerializer);
      serializers.put(Float.TYPE.getName(), floatSerializer);
      serializers.put(Boolean.TYPE.getName(), new DirectSerializer());
      serializers.put(Boolean.class.getName(), new DirectSerializer());
      serializers.put(BigInteger.class.getName(), new DirectSerializer());
      serializers.put(BigDecimal.class.getName(), new DirectSerializer());
      serializers.put(Calendar.class.getName(), DateSerializer.CALENDAR);
      serializers.put(Date.class.getName(), DateSerializer.DATE);
      // A temporary map whose values are either serializer instances or Class objects; the loop
      // below sorts them by type.
      HashMap byType = new HashMap();
      byType.put(URL.class, new TextSerializer());
      byType.put(URI.class, new TextSerializer());
      byType.put(Currency.class, new TextSerializer());
      byType.put(UUID.class, new DirectSerializer());
      byType.put(Pattern.class, new TextSerializer());
      byType.put(Locale.class, new TextSerializer());
      // These values are Class objects, which never pass the ValueSerializer check, so they land
      // in serializerClasses.
      byType.put(AtomicBoolean.class, AtomicBooleanSerializer.class);
      byType.put(AtomicInteger.class, AtomicIntegerSerializer.class);
      byType.put(AtomicLong.class, AtomicLongSerializer.class);
      byType.put(File.class, NumberSerializer.class);
      byType.put(Class.class, DateSerializer.class);
      byType.put(Void.class, TextSerializer.VOID);
      byType.put(Void.TYPE, TextSerializer.VOID);
      // The iteration order of the HashMap does not matter, since every key is a distinct type
      // name that is not registered earlier.
      Iterator iterator = byType.entrySet().iterator();

      while(iterator.hasNext()) {
         Map.Entry entry = (Map.Entry)iterator.next();
         Object value = entry.getValue();
         // Any value that is not a ValueSerializer is cast to Class; every value in the map is one
         // or the other.
         if (value instanceof ValueSerializer) {
            serializers.put(((Class)entry.getKey()).getName(), (ValueSerializer)value);
         } else {
            serializerClasses.put(((Class)entry.getKey()).getName(), (Class)value);
         }
      }

      // Added directly after the loop, so this entry is in the class table only.
      serializerClasses.put(FlushableStream.class.getName(), FlushableStreamSerializer.class);
   }
}
