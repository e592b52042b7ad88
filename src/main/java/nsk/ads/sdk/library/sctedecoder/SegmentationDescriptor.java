/*
 * Holds the one flag the decoder keeps from a segmentation descriptor's flags byte.
 */
package nsk.ads.sdk.library.sctedecoder;

public class SegmentationDescriptor {

    public int ProgramSegmenationFlag; // 1 bit

}
