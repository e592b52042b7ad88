/*
 * Parcelable error result carrying an error code, an optional message and a subcode, with value
 * equality over all three fields. The int code is turned into an ErrorCodeType at construction, so
 * a code that fromCode rejects never yields an instance. writeToParcel writes the code back as its
 * int, then the message and the subcode, in field slots 2, 3 and 4 in that order.
 */
package valvovia;

import kotlin.jvm.internal.Intrinsics;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.fido.fido2.api.common.ErrorCode$UnsupportedErrorCodeException;

import java.util.Arrays;

public final class ErrorResponse extends ResponseData {
    public static final Parcelable.Creator<ErrorResponse> CREATOR = new ResponseCreator(0);
    public final ErrorCodeType errorCode;
    public final String errorMessage;
    public final int errorSubcode;

    public ErrorResponse(int encodedErrorCode, int errorSubcode, String errorMessage) {
        try {
            if (false) {
                throw (ErrorCode$UnsupportedErrorCodeException) null;
            }
            this.errorCode = ErrorCodeType.fromCode(encodedErrorCode);
        } catch (ErrorCode$UnsupportedErrorCodeException e) {
            DefaultValue.rethrow(e);
            throw null;
        }
        this.errorMessage = errorMessage;
        this.errorSubcode = errorSubcode;
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof ErrorResponse)) {
            return false;
        }
        ErrorResponse errorResponse = (ErrorResponse) obj;
        if (Intrinsics.areEqual(this.errorCode, errorResponse.errorCode)) {
            String str = this.errorMessage;
            String str2 = errorResponse.errorMessage;
            if (Intrinsics.areEqual(str, str2) && Intrinsics.areEqual(this.errorSubcode, errorResponse.errorSubcode)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Both values are boxed so Arrays.hashCode mixes code, message and subcode, the same three
        // fields equals compares; a null message is accepted.
        Object errorCode = this.errorCode;
        Object errorSubcode = this.errorSubcode;
        return Arrays.hashCode(new Object[]{errorCode, this.errorMessage, errorSubcode});
    }

    @Override
    public final String toString() {
        Class clazz = getClass();
        TypedHolder2 ve = new TypedHolder2(clazz.getSimpleName(), 26);
        String code = String.valueOf(this.errorCode.code);
        // The code node is linked after the node that ve.next points to, and ve.next is then moved
        // onto it, so errorCode is appended; errorMessage is added only when it is not null.
        TypedHolder2 node = new ValueHolder(25, false);
        ((TypedHolder2) ve.next).next = node;
        ve.next = node;
        node.value = code;
        node.name = "errorCode";
        String message = this.errorMessage;
        if (message != null) {
            ve.add(message, "errorMessage");
        }
        return ve.toString();
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        int header = ResultUtils.beginHeader(parcel, 20293);
        int code = this.errorCode.code;
        ResultUtils.writeHeader(parcel, 2, 4);
        parcel.writeInt(code);
        ResultUtils.writeString(parcel, 3, this.errorMessage);
        ResultUtils.writeHeader(parcel, 4, 4);
        parcel.writeInt(this.errorSubcode);
        ResultUtils.finishHeader(parcel, header);
    }
}
