/*
 * Receives binder callbacks for usage reporting and turns transaction codes into calls on a
 * restriction checker. The descriptor string is passed to the base stub together with its second
 * argument. Each handled code reads its parcel values in the order they were written and then
 * calls finishRead; only code 2 completes the callback with a result.
 */
package valvovia;

import android.app.PendingIntent;
import android.os.IInterface;
import android.os.Parcel;

import com.google.android.gms.common.api.Status;

public final class UsageReportingCallbacks extends TransactionStub implements IInterface {
    /**
     * The checker that code 2 completes with the status and the wrapped reporting state.
     */
    public final DeviceRestrictionChecker callback;

    public UsageReportingCallbacks(UsageReportingClient client, DeviceRestrictionChecker deviceRestrictionChecker) {
        super("com.google.android.gms.usagereporting.internal.IUsageReportingCallbacks", 3);
        this.callback = deviceRestrictionChecker;
    }

    @Override // valvovia.TransactionStub
    public final boolean dispatchTransaction(int code, Parcel data, Parcel reply) {
        // Codes outside 2 to 15 return false without reading the parcel.
        switch (code) {
            case 2:
                // The Status must be read first, then the ReportingState, matching the order in
                // which the sender wrote them.
                Status status = (Status) ParcelReader.readParcelable(data, Status.CREATOR);
                ReportingState reportingState = (ReportingState) ParcelReader.readParcelable(data, ReportingState.CREATOR);
                ParcelReader.finishRead(data);
                // The reporting state is wrapped twice, first in a result object and then in a
                // response, before the callback is completed.
                ReportingStateResult stateResult = new ReportingStateResult(reportingState);
                ReportingResponse response = new ReportingResponse();
                response.result = stateResult;
                ComposeUtils.completeWith(status, response, this.callback);
                // Returning true reports the transaction as handled.
                return true;
            case 3:
                Status status2 = (Status) ParcelReader.readParcelable(data, Status.CREATOR);
                ParcelReader.finishRead(data);
                // Codes 3, 4, 7, 11 and 13 read only a Status, then report "Not implemented." and
                // return false.
                ErrorReporter2.report("Not implemented.");
                return false;
            case 4:
                Status status3 = (Status) ParcelReader.readParcelable(data, Status.CREATOR);
                ParcelReader.finishRead(data);
                ErrorReporter2.report("Not implemented.");
                return false;
            case 5:
                Status status4 = (Status) ParcelReader.readParcelable(data, Status.CREATOR);
                ParcelReader.finishRead(data);
                // Code 5 reads its Status and then throws IllegalStateException instead of
                // returning.
                throw new IllegalStateException("Not implemented.");
            case 6:
                Status status5 = (Status) ParcelReader.readParcelable(data, Status.CREATOR);
                // The string list is read and discarded so the read position still reaches the end
                // before finishRead.
                data.createStringArrayList();
                ParcelReader.finishRead(data);
                ErrorReporter2.report("Not implemented.");
                return false;
            case 7:
                Status status6 = (Status) ParcelReader.readParcelable(data, Status.CREATOR);
                ParcelReader.finishRead(data);
                ErrorReporter2.report("Not implemented.");
                return false;
            case 8:
                Status status7 = (Status) ParcelReader.readParcelable(data, Status.CREATOR);
                // Code 8 reads an int between the Status and the ReportingInfo; the value is not
                // kept but the read keeps the order right.
                data.readInt();
                ReportingInfo reportingInfo = (ReportingInfo) ParcelReader.readParcelable(data, ReportingInfo.CREATOR);
                ParcelReader.finishRead(data);
                ErrorReporter2.report("Not implemented.");
                return false;
            case 9:
                Status status8 = (Status) ParcelReader.readParcelable(data, Status.CREATOR);
                ReportingInfo reportingInfo2 = (ReportingInfo) ParcelReader.readParcelable(data, ReportingInfo.CREATOR);
                ParcelReader.finishRead(data);
                ErrorReporter2.report("Not implemented");
                return false;
            case 10:
                // Code 10 carries a PendingIntent instead of a Status.
                PendingIntent pendingIntent = (PendingIntent) ParcelReader.readParcelable(data, PendingIntent.CREATOR);
                ParcelReader.finishRead(data);
                ErrorReporter2.report("Not implemented");
                return false;
            case 11:
                Status status9 = (Status) ParcelReader.readParcelable(data, Status.CREATOR);
                ParcelReader.finishRead(data);
                ErrorReporter2.report("Not implemented.");
                return false;
            case 12:
                Status status10 = (Status) ParcelReader.readParcelable(data, Status.CREATOR);
                // Codes 9, 12, 14 and 15 each read a Status followed by one parcelable before
                // reporting the same message and returning false.
                ReportingSettings reportingSettings = (ReportingSettings) ParcelReader.readParcelable(data, ReportingSettings.CREATOR);
                ParcelReader.finishRead(data);
                ErrorReporter2.report("Not implemented.");
                return false;
            case 13:
                Status status11 = (Status) ParcelReader.readParcelable(data, Status.CREATOR);
                ParcelReader.finishRead(data);
                ErrorReporter2.report("Not implemented.");
                return false;
            case 14:
                Status status12 = (Status) ParcelReader.readParcelable(data, Status.CREATOR);
                ReportingDetails reportingDetails = (ReportingDetails) ParcelReader.readParcelable(data, ReportingDetails.CREATOR);
                ParcelReader.finishRead(data);
                ErrorReporter2.report("Not implemented.");
                return false;
            case 15:
                Status status13 = (Status) ParcelReader.readParcelable(data, Status.CREATOR);
                ReportingInfo reportingInfo3 = (ReportingInfo) ParcelReader.readParcelable(data, ReportingInfo.CREATOR);
                ParcelReader.finishRead(data);
                ErrorReporter2.report("Not implemented.");
                return false;
            default:
                return false;
        }
    }
}
