/*
 * Subclass of Moshi's d whose b and d methods change with the kind number given at construction.
 * Kind 1 makes b return c(jsonReader) instead of calling the parent. Kind 0 makes d invoke the
 * stored Method itself, passing the writer, the value and the stored adapter array. Every other
 * kind leaves both methods to the parent.
 */
package valvovia;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;

import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Type;
import java.util.Set;

public final class MoshiMethodAdapter extends com.squareup.moshi.d {
    public final int kind;

    /**
     * The first seven arguments go to the parent unchanged; i3 only sets kind.
     */
    public MoshiMethodAdapter(Type type, Set set, Object obj, Method method, int i, int i2, boolean z, int i3) {
        super(type, set, obj, method, i, i2, z);
        this.kind = i3;
    }

    @Override
    public Object b(JsonReader jsonReader) throws IOException, InvocationTargetException {
        switch (this.kind) {
            case 1:
                return c(jsonReader);
            default:
                return super.b(jsonReader);
        }
    }

    @Override
    public void d(JsonWriter jsonWriter, Object obj) throws IOException, InvocationTargetException {
        switch (this.kind) {
            case 0:
                // Passes the writer, the value and the bound adapters on to the adapter method.
                JsonAdapter[] jsonAdapterArr = this.f;
                // Two leading slots, then the adapters; e.g. three adapters give a five-element
                // argument array.
                Object[] objArr = new Object[jsonAdapterArr.length + 2];
                objArr[0] = jsonWriter;
                objArr[1] = obj;
                System.arraycopy(jsonAdapterArr, 0, objArr, 2, jsonAdapterArr.length);
                try {
                    // Called with c as the receiver; an InvocationTargetException from the method
                    // reaches the caller as declared.
                    this.d.invoke(this.c, objArr);
                    return;
                } catch (IllegalAccessException unused) {
                    ErrorReporter2.report();
                    return;
                }
            default:
                super.d(jsonWriter, obj);
                return;
        }
    }
}
