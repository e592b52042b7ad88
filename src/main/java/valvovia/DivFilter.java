/*
 * Base for four filter kinds, each wrapping one payload: a list of filters, an expression, a
 * scale-fade transition or a slide transition. getPayload picks the payload by runtime type,
 * isEquivalentTo compares two filters by evaluating their fields with each side's own resolver,
 * hash adds a class key to the payload hash and caches the sum, and writeToJSON hands the object
 * to the shared built-in serializer. A subclass outside those four reaches
 * ThrowHelper.throwNoWhenBranch in getPayload, in hash and in isEquivalentTo with a non-null
 * other.
 */
package valvovia;

import com.yandex.div.data.Hashable;
import com.yandex.div.json.JSONSerializable;
import com.yandex.div.json.expressions.ExpressionResolver;
import com.yandex.div.serialization.BuiltInParserKt;

import java.util.List;

import org.json.JSONObject;

public abstract class DivFilter implements JSONSerializable, Hashable {
    /**
     * Null until the first hash call, then returned by all later calls, so payload changes made
     * after that are not reflected.
     */
    public Integer cachedHash;

    public final boolean isEquivalentTo(DivFilter other, ExpressionResolver resolver, ExpressionResolver otherResolver) {
        // A null other is never equivalent.
        if (other != null) {
            boolean isList = this instanceof ListFilter;
            ExpressionPayload missingExpression = null;
            ScaleFadeTransition otherScale = null;
            SlideTransition otherSlide = null;
            if (isList) {
                ListFilter listFilter = (ListFilter) this;
                Object otherPayload = other.getPayload();
                ListPayload otherList;
                if (otherPayload instanceof ListPayload) {
                    otherList = (ListPayload) otherPayload;
                } else {
                    otherList = null;
                }
                // The other filter must also carry a list payload; any other kind makes them
                // unequal.
                if (otherList == null) {
                    return false;
                }
                List items = listFilter.payload.items;
                List otherItems = otherList.items;
                // Lists match only with equal sizes and pairwise equivalent items in the same
                // order, so [a, b] and [b, a] differ unless a matches b.
                if (items.size() != otherItems.size()) {
                    return false;
                }
                int i = 0;
                for (Object item : items) {
                    int next = i + 1;
                    // Guards against the int counter wrapping past Integer.MAX_VALUE.
                    if (i < 0) {
                        CollectionUtils.throwIndexOverflow();
                        throw null;
                    }
                    // Items are cast to DivFilter, so both lists must hold only filters; each pair
                    // recurses with the same two resolvers.
                    DivFilter otherItem = (DivFilter) otherItems.get(i);
                    if (!((DivFilter) item).isEquivalentTo(otherItem, resolver, otherResolver)) {
                        return false;
                    }
                    i = next;
                }
                return true;
            }
            if (this instanceof ExpressionFilter) {
                ExpressionFilter expressionFilter = (ExpressionFilter) this;
                Object otherPayload = other.getPayload();
                // Unlike the other kinds, a mismatched payload type is not rejected here: null is
                // passed on and the expression payload decides.
                ExpressionPayload otherExpression = otherPayload instanceof ExpressionPayload ? (ExpressionPayload) otherPayload : missingExpression;
                return expressionFilter.payload.isEquivalentTo(otherExpression, resolver, otherResolver);
            }
            if (this instanceof PayloadWrapper) {
                PayloadWrapper payloadWrapper = (PayloadWrapper) this;
                Object otherPayload = other.getPayload();
                if (otherPayload instanceof ScaleFadeTransition) {
                    otherScale = (ScaleFadeTransition) otherPayload;
                }
                if (otherScale == null) {
                    return false;
                }
                ScaleFadeTransition payload = payloadWrapper.payload;
                // Each side is evaluated with its own resolver, so filters with different
                // expressions still match when they resolve to equal values; interpolators are
                // compared by reference, durations and delays as longs, and pivots and alpha as
                // doubles, where NaN never matches.
                if (((Number) payload.duration.evaluate(resolver)).longValue() != ((Number) otherScale.duration.evaluate(otherResolver)).longValue()
                        || payload.interpolator.evaluate(resolver) != otherScale.interpolator.evaluate(otherResolver) || ((Number) payload.pivotX.evaluate(resolver))
                        .doubleValue() != ((Number) otherScale.pivotX.evaluate(otherResolver)).doubleValue()
                        || ((Number) payload.pivotY.evaluate(resolver)).doubleValue()
                        != ((Number) otherScale.pivotY.evaluate(otherResolver)).doubleValue() || ((Number) payload.alpha.evaluate(resolver))
                        .doubleValue() != ((Number) otherScale.alpha.evaluate(otherResolver)).doubleValue()
                        || ((Number) payload.startDelay.evaluate(resolver)).longValue()
                        != ((Number) otherScale.startDelay.evaluate(otherResolver)).longValue()) {
                    return false;
                }
            } else {
                if (!(this instanceof TransitionFilter)) {
                    ThrowHelper.throwNoWhenBranch();
                    return false;
                }
                TransitionFilter transitionFilter = (TransitionFilter) this;
                Object otherPayload = other.getPayload();
                if (otherPayload instanceof SlideTransition) {
                    otherSlide = (SlideTransition) otherPayload;
                }
                if (otherSlide == null) {
                    return false;
                }
                SlideTransition payload = transitionFilter.payload;
                SlideDistance distance = payload.distance;
                SlideDistance otherDistance = otherSlide.distance;
                // Distances match when both are null or the first reports equivalence to the
                // second; then duration, direction, interpolator and start delay must agree as in
                // the scale-fade case.
                if ((distance != null ? !distance.isEquivalentTo(otherDistance, resolver, otherResolver) : otherDistance != null) || ((Number) payload.duration.evaluate(resolver))
                        .longValue() != ((Number) otherSlide.duration.evaluate(otherResolver)).longValue()
                        || payload.direction.evaluate(resolver) != otherSlide.direction.evaluate(otherResolver)
                        || payload.interpolator.evaluate(resolver) != otherSlide.interpolator.evaluate(otherResolver) || ((Number) payload.startDelay.evaluate(resolver))
                        .longValue() != ((Number) otherSlide.startDelay.evaluate(otherResolver)).longValue()) {
                    return false;
                }
            }
            return true;
        }
        return false;
    }

    public final Object getPayload() {
        // Tests the subtypes in the same order as isEquivalentTo and hash, so all three agree on
        // which payload a filter owns.
        if (this instanceof ListFilter) {
            return ((ListFilter) this).payload;
        }
        if (this instanceof ExpressionFilter) {
            return ((ExpressionFilter) this).payload;
        }
        if (this instanceof PayloadWrapper) {
            return ((PayloadWrapper) this).payload;
        }
        if (this instanceof TransitionFilter) {
            return ((TransitionFilter) this).payload;
        }
        ThrowHelper.throwNoWhenBranch();
        return null;
    }

    @Override // com.yandex.div.data.Hashable
    public final int hash() {
        Number cached = this.cachedHash;
        if (cached != null) {
            return cached.intValue();
        }
        Class type = getClass();
        // Example: a class key hashing to 100 and a payload hash of 7 give 107; int addition wraps
        // on overflow instead of failing.
        int hashCode = ReflectionHelper.INSTANCE.keyFor(type).hashCode();
        int payloadHash;
        if (this instanceof ListFilter) {
            payloadHash = ((ListFilter) this).payload.hash();
        } else if (this instanceof ExpressionFilter) {
            payloadHash = ((ExpressionFilter) this).payload.hash();
        } else if (this instanceof PayloadWrapper) {
            payloadHash = ((PayloadWrapper) this).payload.hash();
        } else {
            if (!(this instanceof TransitionFilter)) {
                ThrowHelper.throwNoWhenBranch();
                return 0;
            }
            payloadHash = ((TransitionFilter) this).payload.hash();
        }
        int result = hashCode + payloadHash;
        this.cachedHash = result;
        return result;
    }

    @Override // com.yandex.div.json.JSONSerializable
    public final JSONObject writeToJSON() {
        // Uses the parser component's shared serializer with the built-in parsing context, so the
        // JSON shape is decided there, not here.
        return ((FilterSerializer) BuiltInParserKt.getBuiltInParserComponent().z1.getValue())
                .serializeOut(BuiltInParserKt.getBuiltInParsingContext(), this);
    }
}
