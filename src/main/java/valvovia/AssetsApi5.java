/*
 * A serializable value with two strings, hVideo and vVideo, that default to empty. The
 * deserialization constructor copies only the fields flagged as present, and equality, hashing and
 * the text form all use both fields.
 */
package valvovia;

import ru.obverix.core.network.api.models.common.onboarding.OnBoardingApi;

import kotlin.jvm.internal.Intrinsics;

/**
 * The compiled form of OnBoardingApi.AssetsApi (the same fields, defaults and serializer companion).
 */
@kotlinx.serialization.Serializable
public final class AssetsApi5 {
    public static final OnBoardingApi.AssetsApi.Companion Companion = OnBoardingApi.AssetsApi.Companion;
    /**
     * Shared instance with both strings empty; it equals any other instance whose two strings are
     * empty.
     */
    public static final AssetsApi5 EMPTY = new AssetsApi5();
    public final String hVideo;
    public final String vVideo;

    // Deserialization constructor: bits in seenFields mark which values were present.
    public AssetsApi5(int seenFields, String hVideo, String vVideo) {
        // Bit value 1 marks hVideo as present and bit value 2 marks vVideo. For example,
        // seenFields 2 leaves hVideo empty and copies vVideo from the argument.
        if ((seenFields & 1) == 0) {
            this.hVideo = "";
        } else {
            this.hVideo = hVideo;
        }
        if ((seenFields & 2) == 0) {
            this.vVideo = "";
            return;
        }
        this.vVideo = vVideo;
    }

    public AssetsApi5() {
        this.hVideo = "";
        this.vVideo = "";
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof AssetsApi5)) {
            return false;
        }
        AssetsApi5 assetsApi5 = (AssetsApi5) other;
        if (!Intrinsics.areEqual(this.hVideo, assetsApi5.hVideo) || !Intrinsics.areEqual(this.vVideo, assetsApi5.vVideo)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Computes 31 times the hVideo hash plus the vVideo hash, so equal instances always hash
        // alike.
        return this.vVideo.hashCode() + (this.hVideo.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "AssetsApi(hVideo=" + this.hVideo + ", vVideo=" + this.vVideo + ")";
    }
}
