/*
 * Rebuilds one of many parcelable types from an Android Parcel. The kind code chosen at
 * construction selects the type for both createFromParcel and newArray. Several kinds use the
 * SafeParcel layout: read an object header to find the end position, loop over field headers until
 * that end, keep known field ids and skip the rest, then check that reading stopped exactly at the
 * end. Other kinds read fixed fields in order, pass the parcel to the target type's constructor,
 * or convert a platform MediaDescription. Each kind must read exactly what its writer wrote, in
 * the same order.
 */
package valvovia;

import android.app.PendingIntent;
import android.content.Intent;
import android.content.IntentSender;
import android.media.MediaDescription;
import android.os.Bundle;
import android.os.Parcel;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import android.os.Parcelable;
import android.os.ResultReceiver;
import android.support.v4.media.MediaBrowserCompat$MediaItem;
import android.support.v4.media.MediaDescriptionCompat;

import com.google.android.exoplayer2.drm.DrmInitData;
import com.google.android.exoplayer2.metadata.emsg.EventMessage;
import com.google.android.exoplayer2.metadata.icy.IcyHeaders;
import com.google.android.exoplayer2.metadata.icy.IcyInfo;
import com.google.android.exoplayer2.metadata.id3.GeobFrame;
import com.google.android.exoplayer2.metadata.id3.InternalFrame;
import com.google.android.exoplayer2.source.hls.HlsTrackMetadataEntry;
import com.google.android.gms.identitycredentials.GetCredentialRequest;

import java.util.ArrayList;

public final class ParcelCreator implements Parcelable.Creator {
    /**
     * Any value outside 0 to 28 selects the MediaDescriptionCompat branch in both methods.
     */
    public final int kind;

    public ParcelCreator(int i) {
        this.kind = i;
    }

    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        int i = this.kind;
        // Used only by kind 26, where it stays false unless the int read there is exactly 1.
        boolean enabled = false;
        switch (i) {
            case 0: {
                // The returned end position bounds the field loop and is checked again by
                // ensureAtEnd.
                int end = SafeParcelReader.validateObjectHeader(parcel);
                BundleHolder bundleHolder = null;
                PendingIntent pendingIntent = null;
                while (parcel.dataPosition() < end) {
                    // Each field starts with a header int. Casting it to char keeps its low 16
                    // bits as the field id, while the full header is handed to the reader call. A
                    // header of 0x00080002 has id 2.
                    int readInt = parcel.readInt();
                    char c = (char) readInt;
                    if (c == 1) {
                        pendingIntent = (PendingIntent) SafeParcelReader.createParcelable(parcel, readInt, PendingIntent.CREATOR);
                    } else if (c != 2) {
                        // Unknown ids are skipped rather than rejected, so extra fields in the
                        // data do not stop the read.
                        SafeParcelReader.skipUnknownField(parcel, readInt);
                    } else {
                        bundleHolder = (BundleHolder) SafeParcelReader.createParcelable(parcel, readInt, BundleHolder.CREATOR);
                    }
                }
                // ensureAtEnd checks that the loop stopped exactly at end, so a field that overran
                // the object is reported rather than accepted.
                SafeParcelReader.ensureAtEnd(parcel, end);
                // Fields missing from the parcel stay null, so either constructor argument may be
                // null.
                return new ActionPayload(pendingIntent, bundleHolder);
            }
            case 1: {
                int end = SafeParcelReader.validateObjectHeader(parcel);
                Bundle bundle = null;
                String str = null;
                while (parcel.dataPosition() < end) {
                    int readInt = parcel.readInt();
                    char c = (char) readInt;
                    if (c == 1) {
                        str = SafeParcelReader.createString(parcel, readInt);
                    } else if (c != 2) {
                        SafeParcelReader.skipUnknownField(parcel, readInt);
                    } else {
                        bundle = SafeParcelReader.createBundle(parcel, readInt);
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                // The bundle is passed first and the string second, the reverse of their field
                // ids.
                return new BundleHolder(bundle, str);
            }
            case 2: {
                int end = SafeParcelReader.validateObjectHeader(parcel);
                // type, requestType and protocolType default to the empty string when their field
                // is absent; matcher and both bundles default to null.
                String type = "";
                String requestType = type;
                String protocolType = requestType;
                Bundle data = null;
                Bundle queryData = null;
                String matcher = null;
                while (parcel.dataPosition() < end) {
                    int readInt = parcel.readInt();
                    switch ((char) readInt) {
                        case 1:
                            type = SafeParcelReader.createString(parcel, readInt);
                            break;
                        case 2:
                            data = SafeParcelReader.createBundle(parcel, readInt);
                            break;
                        case 3:
                            queryData = SafeParcelReader.createBundle(parcel, readInt);
                            break;
                        case 4:
                            matcher = SafeParcelReader.createString(parcel, readInt);
                            break;
                        case 5:
                            requestType = SafeParcelReader.createString(parcel, readInt);
                            break;
                        case 6:
                            protocolType = SafeParcelReader.createString(parcel, readInt);
                            break;
                        default:
                            SafeParcelReader.skipUnknownField(parcel, readInt);
                            break;
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                return new RequestPayload(type, data, queryData, matcher, requestType, protocolType);
            }
            case 3: {
                int end = SafeParcelReader.validateObjectHeader(parcel);
                Bundle bundle = null;
                while (parcel.dataPosition() < end) {
                    int readInt = parcel.readInt();
                    if (((char) readInt) != 1) {
                        SafeParcelReader.skipUnknownField(parcel, readInt);
                    } else {
                        bundle = SafeParcelReader.createBundle(parcel, readInt);
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                // Single-field layout: only field 1, a bundle, is kept. Kinds 13 and 22 read the
                // same layout into other types.
                return new BundleWrapper(bundle);
            }
            case 4:
                // Kind 4 is not SafeParcel: the parcel holds a single long.
                return new TimestampPayload(parcel.readLong());
            case 5:
                parcel.getClass();
                // The int is read and thrown away, and the created object holds nothing from the
                // parcel.
                parcel.readInt();
                return new DebugScreen();
            case 6:
                // Kinds 6 through 12 pass the parcel to the type's own Parcel constructor, which
                // does the reading.
                return new ParcelableStatus(parcel);
            case 7:
                return new ParcelableEvent(parcel);
            case 8:
                return new PositionRange(parcel);
            case 9:
                return new DrmInitData(parcel);
            case 10:
                return new ParcelableRecord(parcel);
            case 11:
                return new ParcelableFeature(parcel);
            case 12:
                return new EventMessage(parcel);
            case 13: {
                int end = SafeParcelReader.validateObjectHeader(parcel);
                Bundle bundle = null;
                while (parcel.dataPosition() < end) {
                    int readInt = parcel.readInt();
                    if (((char) readInt) != 1) {
                        SafeParcelReader.skipUnknownField(parcel, readInt);
                    } else {
                        bundle = SafeParcelReader.createBundle(parcel, readInt);
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                return new BundleMeta(bundle);
            }
            case 14: {
                TextItem textItem = new TextItem();
                // The text comes first and the int second, so a writer must write them in that
                // order.
                textItem.text = parcel.readString();
                textItem.code = parcel.readInt();
                return textItem;
            }
            case 15: {
                // The key and the two state lists set here are overwritten by the reads below. A
                // list that was written as null comes back null.
                CollectionPayload collectionPayload = new CollectionPayload(0);
                collectionPayload.key = null;
                collectionPayload.stateKeys = new ArrayList();
                collectionPayload.stateEntries = new ArrayList();
                // Read order: first keys, second keys, record array, index, key, state keys, state
                // entries, text items.
                collectionPayload.firstKeys = parcel.createStringArrayList();
                collectionPayload.secondKeys = parcel.createStringArrayList();
                collectionPayload.records = parcel.createTypedArray(RecordEntry.CREATOR);
                collectionPayload.index = parcel.readInt();
                collectionPayload.key = parcel.readString();
                collectionPayload.stateKeys = parcel.createStringArrayList();
                collectionPayload.stateEntries = parcel.createTypedArrayList(StateEntry.CREATOR);
                collectionPayload.textItems = parcel.createTypedArrayList(TextItem.CREATOR);
                return collectionPayload;
            }
            case 16:
                // Kinds 16, 17, 19 to 21, 24 and 28 also pass the parcel to the type's own
                // constructor.
                return new ParcelableSegment(parcel);
            case 17:
                return new GeobFrame(parcel);
            case 18: {
                int end = SafeParcelReader.validateObjectHeader(parcel);
                String str = null;
                ArrayList arrayList = null;
                Bundle bundle = null;
                ResultReceiver resultReceiver = null;
                while (parcel.dataPosition() < end) {
                    int readInt = parcel.readInt();
                    char c = (char) readInt;
                    if (c == 1) {
                        // Field ids: 1 is the request list, 2 the bundle, 3 the string, 4 the
                        // ResultReceiver. Each stays null when absent.
                        arrayList = SafeParcelReader.createTypedList(parcel, readInt, RequestPayload.CREATOR);
                    } else if (c == 2) {
                        bundle = SafeParcelReader.createBundle(parcel, readInt);
                    } else if (c == 3) {
                        str = SafeParcelReader.createString(parcel, readInt);
                    } else if (c != 4) {
                        SafeParcelReader.skipUnknownField(parcel, readInt);
                    } else {
                        resultReceiver = (ResultReceiver) SafeParcelReader.createParcelable(parcel, readInt, ResultReceiver.CREATOR);
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                return new GetCredentialRequest(arrayList, bundle, str, resultReceiver);
            }
            case 19:
                return new HlsTrackMetadataEntry(parcel);
            case 20:
                return new IcyHeaders(parcel);
            case 21:
                return new IcyInfo(parcel);
            case 22: {
                int end = SafeParcelReader.validateObjectHeader(parcel);
                Bundle bundle = null;
                while (parcel.dataPosition() < end) {
                    int readInt = parcel.readInt();
                    if (((char) readInt) != 1) {
                        SafeParcelReader.skipUnknownField(parcel, readInt);
                    } else {
                        bundle = SafeParcelReader.createBundle(parcel, readInt);
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                return new BundleConfig(bundle);
            }
            case 23: {
                parcel.getClass();
                // Not SafeParcel: an IntentSender, then an optional Intent, then two ints, in that
                // order.
                ClassLoader classLoader = IntentSender.class.getClassLoader();
                Parcelable readParcelable = parcel.readParcelable(classLoader);
                // Throws a NullPointerException if the IntentSender slot held null, whereas a null
                // Intent is accepted.
                readParcelable.getClass();
                IntentSender intentSender = (IntentSender) readParcelable;
                Intent intent = (Intent) parcel.readParcelable(Intent.class.getClassLoader());
                int flagsMask = parcel.readInt();
                int flagsValues = parcel.readInt();
                return new IntentRequest(intentSender, intent, flagsMask, flagsValues);
            }
            case 24:
                return new InternalFrame(parcel);
            case 25:
                parcel.getClass();
                parcel.readInt();
                // As with kind 5, one int is read and dropped.
                return new EmptyPayload();
            case 26: {
                FlagsPayload flagsPayload = new FlagsPayload();
                flagsPayload.flags = parcel.readInt();
                flagsPayload.mask = parcel.readInt();
                int readInt = parcel.readInt();
                // Only exactly 1 counts as true; 0, 2 or -1 all leave enabled false.
                if (readInt == 1) {
                    enabled = true;
                }
                flagsPayload.enabled = enabled;
                return flagsPayload;
            }
            case 27: {
                Class cls = ValuePayload.class;
                // The constructor reads its own part first. One more value is then read with this
                // class's loader and cast to Integer, and a value of any other type fails the
                // cast.
                ValuePayload valuePayload = new ValuePayload(parcel);
                valuePayload.value = (Integer) parcel.readValue(cls.getClassLoader());
                return valuePayload;
            }
            case 28:
                return new MediaBrowserCompat$MediaItem(parcel);
            default:
                // Default kind: the platform MediaDescription creator reads the data, and the
                // result is converted to MediaDescriptionCompat.
                return MediaDescriptionCompat.fromMediaDescription(MediaDescription.CREATOR.createFromParcel(parcel));
        }
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int i) {
        // The array types match the createFromParcel types kind for kind. The length is used as
        // given, so a negative length throws NegativeArraySizeException.
        switch (this.kind) {
            case 0:
                return new ActionPayload[i];
            case 1:
                return new BundleHolder[i];
            case 2:
                return new RequestPayload[i];
            case 3:
                return new BundleWrapper[i];
            case 4:
                return new TimestampPayload[i];
            case 5:
                return new DebugScreen[i];
            case 6:
                return new ParcelableStatus[i];
            case 7:
                return new ParcelableEvent[i];
            case 8:
                return new PositionRange[i];
            case 9:
                return new DrmInitData[i];
            case 10:
                return new ParcelableRecord[i];
            case 11:
                return new ParcelableFeature[i];
            case 12:
                return new EventMessage[i];
            case 13:
                return new BundleMeta[i];
            case 14:
                return new TextItem[i];
            case 15:
                return new CollectionPayload[i];
            case 16:
                return new ParcelableSegment[i];
            case 17:
                return new GeobFrame[i];
            case 18:
                return new GetCredentialRequest[i];
            case 19:
                return new HlsTrackMetadataEntry[i];
            case 20:
                return new IcyHeaders[i];
            case 21:
                return new IcyInfo[i];
            case 22:
                return new BundleConfig[i];
            case 23:
                return new IntentRequest[i];
            case 24:
                return new InternalFrame[i];
            case 25:
                return new EmptyPayload[i];
            case 26:
                return new FlagsPayload[i];
            case 27:
                return new ValuePayload[i];
            case 28:
                return new MediaBrowserCompat$MediaItem[i];
            default:
                return new MediaDescriptionCompat[i];
        }
    }
}
