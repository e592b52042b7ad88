/*
 * Binder callback stub that receives Phenotype results and either completes a pending task or
 * notifies a flag-update listener. Each constructor fixes the interface descriptor and a kind: 0
 * for storage-info callbacks, 1 for general Phenotype callbacks, and 2 for flag-update
 * notifications. onTransact branches first on that kind and then on the transaction code. Each
 * handled code reads its arguments from the parcel in sender order, calls
 * ParcelCodec.finishReading, and only then passes the result on and returns true. Codes not
 * handled for the kind return false.
 */
package valvovia;

import android.os.Parcel;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.internal.measurement.zzagl;

public final class PhenotypeCallbackStub extends BaseBinderStub {

    /**
     * Picks the onTransact branch: 0 for storage info, 1 for Phenotype calls, and any other value
     * for flag updates. Only the constructors set it, to 0, 1 or 2.
     */
    public final int kind;
    /**
     * Holds a TaskCallback for kinds 0 and 1 and a FlagUpdateCallback for kind 2. onTransact casts
     * it according to kind.
     */
    public final Object target;

    public PhenotypeCallbackStub(SearchRequestLoader searchRequestLoader, TaskCallback callback) {
        super("com.google.android.gms.phenotype.internal.IGetStorageInfoCallbacks");
        this.kind = 0;
        this.target = callback;
    }

    public PhenotypeCallbackStub(TaskCallback callback) {
        super("com.google.android.gms.phenotype.internal.IPhenotypeCallbacks");
        this.kind = 1;
        this.target = callback;
    }

    public PhenotypeCallbackStub(SearchRequestLoader searchRequestLoader, FlagUpdateCallback listener) {
        super("com.google.android.gms.phenotype.internal.IFlagUpdateListener");
        this.kind = 2;
        this.target = listener;
    }

    @Override
    public final boolean onTransact(int i, Parcel parcel, Parcel reply) {
        int kind = this.kind;
        boolean z = false;
        switch (kind) {
            case 0:
                // Storage info handles only code 2. Its parcel holds a Status followed by a byte
                // array, and they must be read in that order.
                if (i == 2) {
                    Status status = (Status) ParcelCodec.readTyped(parcel, Status.CREATOR);
                    byte[] bytes = parcel.createByteArray();
                    ParcelCodec.finishReading(parcel);
                    TaskCallback callback = (TaskCallback) this.target;
                    handled: {
                        // When status.d() is true, the bytes are parsed into a StorageInfo.
                        // Otherwise the task is completed with the status and a null result.
                        if (status.d()) {
                            StorageInfo storageInfo;
                            try {
                                // reading these fields initializes both classes before parsing
                                ProtoRegistry registry = ProtoRegistry.INSTANCE;
                                int value = ProtoConstants.DEFAULT_VALUE;
                                // Parses with the empty extension registry. A zzagl parse failure
                                // fails the task instead of completing it.
                                storageInfo = StorageInfo.parseFrom(bytes, ProtoRegistry.EMPTY);
                            } catch (zzagl e) {
                                callback.setException(e);
                                // Leaves the labeled block so complete is skipped after
                                // setException. The transaction is still reported as handled.
                                break handled;
                            }
                            // Completes the task with the parsed StorageInfo as its result.
                            TaskResults.complete(status, storageInfo, callback);
                        } else {
                            TaskResults.complete(status, null, callback);
                        }
                    }
                    z = true;
                }
                return z;
            case 1: {
                // Set before the inner switch, so every matched code from 1 to 16 returns true.
                z = true;
                TaskCallback callback = (TaskCallback) this.target;
                // Every code reads a Status first. Codes 4, 6, 7, 9, 10 and 13 then read a typed
                // result object, code 16 reads a long result, and code 11 reads a long that is not
                // passed on. All the others complete with a null result.
                switch (i) {
                    case 1: {
                        Status status = (Status) ParcelCodec.readTyped(parcel, Status.CREATOR);
                        ParcelCodec.finishReading(parcel);
                        TaskResults.complete(status, null, callback);
                        return z;
                    }
                    case 2: {
                        Status status = (Status) ParcelCodec.readTyped(parcel, Status.CREATOR);
                        ParcelCodec.finishReading(parcel);
                        TaskResults.complete(status, null, callback);
                        return z;
                    }
                    case 3: {
                        Status status = (Status) ParcelCodec.readTyped(parcel, Status.CREATOR);
                        ParcelCodec.finishReading(parcel);
                        TaskResults.complete(status, null, callback);
                        return z;
                    }
                    case 4: {
                        Status status = (Status) ParcelCodec.readTyped(parcel, Status.CREATOR);
                        ConfigurationsResult configurations = (ConfigurationsResult) ParcelCodec.readTyped(parcel, ConfigurationsResult.CREATOR);
                        ParcelCodec.finishReading(parcel);
                        TaskResults.complete(status, configurations, callback);
                        return z;
                    }
                    case 5: {
                        Status status = (Status) ParcelCodec.readTyped(parcel, Status.CREATOR);
                        ParcelCodec.finishReading(parcel);
                        TaskResults.complete(status, null, callback);
                        return z;
                    }
                    case 6: {
                        Status status = (Status) ParcelCodec.readTyped(parcel, Status.CREATOR);
                        FlagResult flag = (FlagResult) ParcelCodec.readTyped(parcel, FlagResult.CREATOR);
                        ParcelCodec.finishReading(parcel);
                        TaskResults.complete(status, flag, callback);
                        return z;
                    }
                    case 7: {
                        Status status = (Status) ParcelCodec.readTyped(parcel, Status.CREATOR);
                        ExperimentTokensResult tokens = (ExperimentTokensResult) ParcelCodec.readTyped(parcel, ExperimentTokensResult.CREATOR);
                        ParcelCodec.finishReading(parcel);
                        TaskResults.complete(status, tokens, callback);
                        return z;
                    }
                    case 8: {
                        Status status = (Status) ParcelCodec.readTyped(parcel, Status.CREATOR);
                        ParcelCodec.finishReading(parcel);
                        TaskResults.complete(status, null, callback);
                        return z;
                    }
                    case 9: {
                        Status status = (Status) ParcelCodec.readTyped(parcel, Status.CREATOR);
                        DogfoodTokensResult dogfoodTokens = (DogfoodTokensResult) ParcelCodec.readTyped(parcel, DogfoodTokensResult.CREATOR);
                        ParcelCodec.finishReading(parcel);
                        TaskResults.complete(status, dogfoodTokens, callback);
                        return z;
                    }
                    case 10: {
                        Status status = (Status) ParcelCodec.readTyped(parcel, Status.CREATOR);
                        ConfigurationsResult configurations = (ConfigurationsResult) ParcelCodec.readTyped(parcel, ConfigurationsResult.CREATOR);
                        ParcelCodec.finishReading(parcel);
                        TaskResults.complete(status, configurations, callback);
                        return z;
                    }
                    case 11: {
                        Status status = (Status) ParcelCodec.readTyped(parcel, Status.CREATOR);
                        // Reading the long keeps the parcel consumed in sender order before
                        // finishReading, even though its value is dropped.
                        parcel.readLong();
                        ParcelCodec.finishReading(parcel);
                        TaskResults.complete(status, null, callback);
                        return z;
                    }
                    case 12: {
                        Status status = (Status) ParcelCodec.readTyped(parcel, Status.CREATOR);
                        ParcelCodec.finishReading(parcel);
                        TaskResults.complete(status, null, callback);
                        return z;
                    }
                    case 13: {
                        Status status = (Status) ParcelCodec.readTyped(parcel, Status.CREATOR);
                        ServingVersionResult servingVersion = (ServingVersionResult) ParcelCodec.readTyped(parcel, ServingVersionResult.CREATOR);
                        ParcelCodec.finishReading(parcel);
                        TaskResults.complete(status, servingVersion, callback);
                        return z;
                    }
                    case 14: {
                        Status status = (Status) ParcelCodec.readTyped(parcel, Status.CREATOR);
                        ParcelCodec.finishReading(parcel);
                        TaskResults.complete(status, null, callback);
                        return z;
                    }
                    case 15: {
                        Status status = (Status) ParcelCodec.readTyped(parcel, Status.CREATOR);
                        ParcelCodec.finishReading(parcel);
                        TaskResults.complete(status, null, callback);
                        return z;
                    }
                    case 16: {
                        Status status = (Status) ParcelCodec.readTyped(parcel, Status.CREATOR);
                        long readLong = parcel.readLong();
                        ParcelCodec.finishReading(parcel);
                        // The long is boxed so it can travel through the generic complete call as
                        // the task result.
                        TaskResults.complete(status, Long.valueOf(readLong), callback);
                        return z;
                    }
                    // Codes outside 1 to 16 return false without reading the parcel.
                    default:
                        return false;
                }
            }
            default:
                // Flag updates handle only code 2, whose payload is a single byte array.
                if (i == 2) {
                    byte[] bytes = parcel.createByteArray();
                    ParcelCodec.finishReading(parcel);
                    FlagUpdateCallback listener = (FlagUpdateCallback) this.target;
                    ((TaskExecutor) listener.executor).execute(new ExecutableTask(15, listener, new StubListener(this, bytes)));
                    z = true;
                }
                return z;
        }
    }
}
