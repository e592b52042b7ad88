/*
 * Holds a properties object, an expression and optional transitions, and gives them a memoized
 * structural hash. It serializes itself through a serializer taken from the built-in parser
 * component.
 */
package valvovia;

import com.yandex.div.data.Hashable;
import com.yandex.div.json.JSONSerializable;
import com.yandex.div.json.expressions.Expression;
import com.yandex.div.serialization.BuiltInParserKt;

import org.json.JSONObject;

public final class DivHashableEntity implements JSONSerializable, Hashable {
   public Integer hashCache;
   public final ShadowState properties;
   public final Expression expression;
   public final ExpressionHolder transitions;

   public DivHashableEntity(ShadowState properties, Expression expression, ExpressionHolder transitions) {
      this.properties = properties;
      this.expression = expression;
      this.transitions = transitions;
   }

   @Override
   public final int hash() {
      // Computed once and cached, so later changes inside the members are not reflected. The value
      // is the sum of the type hash, the properties hash, the expression hashCode and, when
      // present, the transitions hash; int addition wraps on overflow.
      Integer cached = this.hashCache;
      if (cached != null) {
         return cached;
      } else {
         int baseHash = ReflectionHelper.INSTANCE.typeHash(DivHashableEntity.class).hashCode() + this.properties.hash() + this.expression.hashCode();
         ExpressionHolder transitions = this.transitions;
         int result = baseHash;
         if (transitions != null) {
            result = baseHash + transitions.hash();
         }

         this.hashCache = result;
         return result;
      }
   }

   @Override
   public final JSONObject writeToJSON() {
      // Looks up the serializer lazily from the built-in component and writes with the built-in
      // parsing context.
      return ((DivHashableEntitySerializer)BuiltInParserKt.getBuiltInParserComponent().X7.getValue()).write(BuiltInParserKt.getBuiltInParsingContext(), this);
   }
}
