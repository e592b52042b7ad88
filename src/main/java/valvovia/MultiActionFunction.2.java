package valvovia;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class MultiActionFunction implements Function1 {
    public final Object target;
    public final int kind;

    public MultiActionFunction(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.kind;
        Object obj2 = this.target;
        switch (i) {
            case 0: {
                ObservableHolder observableHolder = (ObservableHolder) obj2;
                synchronized (observableHolder.lock) {
                    ObservationScope scope = observableHolder.current;
                    scope.getClass();
                    Object key = scope.key;
                    key.getClass();
                    int version = scope.version;
                    // The value set is created lazily and registered under the current key
                    ObjectSet valueSet = scope.valueSet;
                    if (valueSet == null) {
                        valueSet = new ObjectSet();
                        scope.valueSet = valueSet;
                        scope.registry.put(key, valueSet);
                    }
                    scope.record(obj, version, key, valueSet);
                }
                return Unit.INSTANCE;
            }

            case 1: {
                Function2 function2 = (Function2) obj2;
                ConverterPair pair = ComposeHelpers.horizontalPair;
                TransitionEntry entry = (TransitionEntry) obj;
                function2.invoke(entry.currentState.getValue(), pair.second.invoke(entry.target));
                return Unit.INSTANCE;
            }

            case 2:
                LinkStyles linkStyles = (LinkStyles) obj2;
                Range range = (Range) obj;
                UrlHolder urlHolder = (UrlHolder) range.item;
                if ((urlHolder instanceof LinkUrlAnnotation) && ((LinkUrlAnnotation) urlHolder).getStyle() == null) {
                    return Range.copy(range, LinkUrlAnnotation.withStyle((LinkUrlAnnotation) urlHolder, linkStyles), 0, 14);
                } else {
                    return (!(urlHolder instanceof LinkAnnotationClickable) || ((LinkAnnotationClickable) urlHolder).getStyle() != null) ? range : Range.copy(range, LinkAnnotationClickable.withStyle((LinkAnnotationClickable) urlHolder, linkStyles), 0, 14);
                }

            default:
                AnimatedState animatedState = (AnimatedState) obj2;
                return new IndexedAction(6, animatedState);
        }
    }
}
