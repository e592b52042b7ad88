/*
 * Parses an SCTE-35 splice info section from a hex or Base64 string into a SpliceInfoSection.
 * decode turns Base64 into hex, decodeHex turns hex into bytes, and decodeContents reads the bytes
 * in order: the fixed header, a command chosen by its type, the descriptor loop, then the CRC. A
 * read past the end of the byte array raises ArrayIndexOutOfBoundsException, which decodeHex turns
 * into DecodingException, so a section that is too short fails instead of returning partial
 * fields.
 */
package nsk.ads.sdk.library.sctedecoder;

import android.util.Base64;

import java.util.Locale;

/*
    Decodes an SCTE-35 splice info section.
    In addition to hex with the 0xFC prefix, you can give Base64
 */
public final class Scte35DecoderSimplified {
 
    /**
     * A null signal throws NullPointerException from toUpperCase, not DecodingException.
     */
    public static SpliceInfoSection decode( String signal)
            throws DecodingException {

        // the signal comes either as hex with the 0xFC prefix or as Base64
        if ( signal.toUpperCase(Locale.getDefault()).startsWith("0XFC")) { // if with a prefix
            // Only the two prefix characters are dropped, so FC stays as the first byte and
            // tableID comes out as 252.
            return decodeHex(signal.substring(2)); // decode the message without the "0x" prefix
        } else { // the message is Base64
            byte[] binaryData;
            try {
                binaryData = Base64.decode( // translate to binary form
                        signal,
                        Base64.DEFAULT
                );
            } catch ( IllegalArgumentException e) {
                throw new DecodingException("Decoding from Base64", e);
            } // try
            StringBuilder sb = new StringBuilder();
            // %02X prints a negative byte in its unsigned form, so 0xFC gives FC and not FFFFFFFC;
            // every byte yields exactly two digits.
            for ( final byte b: binaryData)
                sb.append(String.format("%02X", b)); // append every byte as two hex digits
            return decodeHex( sb.toString()); // and feed to decoding for HEX messages
        } // if
    } // decode

    /*
        Decodes the section given as hex digits, without the 0x prefix
     */
    
    public static SpliceInfoSection decodeHex( String hexInput) throws DecodingException {

        byte[] contents;

        try {
            contents = Hex.decodeHex(hexInput.toCharArray()); // turn the hex digits into bytes
        } catch ( Exception e) {
            // Any exception type thrown by Hex is wrapped, so callers only need to handle
            // DecodingException.
            throw new DecodingException("Decoding from Hex", e);
        } // try

        try {
            // Only index errors are translated here; the parser reads by array length and does not
            // stop at sectionLength.
            return decodeContents(contents);
        } catch ( ArrayIndexOutOfBoundsException e) { // a length or offset points past the end of the section
            throw new DecodingException("Section is shorter than its fields", e);
        } // try
    } // decodeHex

    /*
        Decodes the section from its bytes
     */
    private static SpliceInfoSection decodeContents( byte[] contents) {

        SpliceInfoSection spliceInfoSection = new SpliceInfoSection();
        // Has room for ten descriptors; the array stays local to this method.
        SegmentationDescriptor[] segmentationDescriptors = new SegmentationDescriptor[10];

        spliceInfoSection.tableID = contents[0] & 0xFF;
        byte sectionFlags = contents[1];
        // Masking after the shift turns sign-extended bits into 0 or 1 even when the flags byte is
        // negative.
        spliceInfoSection.sectionSyntaxIndicator = (sectionFlags >> 7) & 1;
        spliceInfoSection.privateIndicator = (sectionFlags >> 6) & 1;
        spliceInfoSection.reserved1 = (sectionFlags >> 4) & 3;
        // Twelve bits: the low nibble of byte 1 followed by byte 2; bytes 0x30 0x2F give reserved1
        // 3 and sectionLength 47.
        spliceInfoSection.sectionLength = ((sectionFlags & 0x0F) << 8) + (contents[2] & 0xFF);

        // Stored without an 0xFF mask, unlike the neighbouring fields.
        spliceInfoSection.protocolVersion = contents[3];

        byte encryptionFlags = contents[4];
        spliceInfoSection.encryptedPacket = (encryptionFlags >> 7) & 1;
        // Bits 6 to 1 hold the algorithm; bit 0 is the top bit of ptsAdjustment below.
        spliceInfoSection.encryptionAlgorithm = (encryptionFlags >> 1) & 0x3F;

        // the last bytes read here and below are reused when the CRC32 is cut short
        long byte1 = contents[5] & 0xFF;
        long byte2 = contents[6] & 0xFF;
        long byte3 = contents[7] & 0xFF;
        // Builds a 33-bit value: flags 0x01 and bytes 00 00 00 10 give 4294967296 + 16 =
        // 4294967312; the long operands keep the shifts from overflowing.
        spliceInfoSection.ptsAdjustment = ((long) (encryptionFlags & 0x01) << 32) +
                (byte1 << 24) +
                (byte2 << 16) +
                (byte3 << 8) +
                (contents[8] & 0xFF);

        spliceInfoSection.cwIndex = contents[9] & 0xFF;

        int tierHigh = contents[10] & 0xFF;
        byte tierLow = contents[11];
        // Twelve bits from byte 10 and the high nibble of byte 11; 0xFF, 0xF0 give 0xFF0 + 0xF =
        // 4095.
        spliceInfoSection.tier = (tierHigh << 4) + ((tierLow & 0xF0) >> 4);
        // The low nibble of byte 11 joined with byte 12; only the default branch uses it to find
        // the descriptor loop.
        spliceInfoSection.spliceCommandLength = ((tierLow & 0xF) << 8) + (contents[12] & 0xFF);
        spliceInfoSection.spliceCommandType = contents[13] & 0xFF;

        // Attached for every command type, so for types other than 5 it is returned as
        // constructed.
        SpliceInsert spliceInsert = new SpliceInsert();
        spliceInfoSection.spliceInsert = spliceInsert;

        // For command types other than 5 and 6, the descriptor loop length is read at byte 14
        // plus the splice command length.
        int EOParser = 14; // position right after the splice command

        switch ( spliceInfoSection.spliceCommandType ) {
            case 5: { // splice insert
                long byte0 = contents[14] & 0xFF;
                byte1 = contents[15] & 0xFF;
                byte2 = contents[16] & 0xFF;
                byte3 = contents[17] & 0xFF;
                // The cast keeps the low 32 bits, so an id of 0xFFFFFFFF becomes -1.
                spliceInsert.spliceEventID = (int) ((byte0 << 24) + (byte1 << 16) + (byte2 << 8) + byte3);

                if (( contents[18] & 0x80 ) != 0 )
                    spliceInsert.spliceEventCancelIndicator = 1;
                else
                    spliceInsert.spliceEventCancelIndicator = 0;

                // A cancelled insert has only the event id and this byte, so the loop length is
                // read at bytes 19 and 20.
                if ( spliceInsert.spliceEventCancelIndicator == 1 ) { // only the event id and the cancel byte
                    EOParser = 19;
                    break;
                }

                byte insertFlags = contents[19];
                // Bits 7 to 4 of byte 19: out of network, program splice, duration, splice
                // immediate.
                spliceInsert.outOfNetworkIndicator = (insertFlags & 0x80) >> 7;
                spliceInsert.programSpliceFlag = (insertFlags & 0x40) >> 6;
                spliceInsert.durationFlag = (insertFlags & 0x20) >> 5;
                spliceInsert.spliceImmediateFlag = (insertFlags & 0x10) >> 4;

                int insertPosition = 20;

                // splice time of the splice insert
                if ( ( spliceInsert.programSpliceFlag == 1 ) && ( spliceInsert.spliceImmediateFlag == 0 ) ) {
                    byte timeFlags = contents[20];
                    spliceInsert.sisp = new SpliceTime();
                    spliceInsert.sisp.timeSpecifiedFlag = ( timeFlags & 0x80 ) >> 7;
                    if ( ( timeFlags & 0x80 ) != 0 ) {
                        byte1 = contents[21] & 0xFF;
                        byte2 = contents[22] & 0xFF;
                        byte3 = contents[23] & 0xFF;
                        int byte4 = contents[24] & 0xFF;
                        spliceInsert.sisp.ptsTime = ((long) (timeFlags & 0x01) << 32) +
                                (byte1 << 24) +
                                (byte2 << 16) +
                                (byte3 << 8) +
                                byte4;
                        insertPosition = 24;
                    }
                    // Moves past the last time byte: to 25 when a time was given in bytes 20 to
                    // 24, or to 21 when only the flag byte was read.
                    insertPosition++;
                } // if

                // break duration of the splice insert
                if ( spliceInsert.durationFlag != 0 ) {
                    // Five bytes: auto return in bit 7, bit 0 as the 33rd bit, then four bytes of
                    // ticks.
                    byte durationFlags = contents[insertPosition];
                    BreakDuration breakDuration = spliceInsert.breakDuration = new BreakDuration();
                    breakDuration.autoReturn = (durationFlags & 0x80) >> 7;
                    byte1 = contents[insertPosition + 1] & 0xFF;
                    byte2 = contents[insertPosition + 2] & 0xFF;
                    byte3 = contents[insertPosition + 3] & 0xFF;
                    int byte4 = contents[insertPosition + 4] & 0xFF;
                    insertPosition += 5;
                    breakDuration.duration = ((long) (durationFlags & 0x01) << 32) +
                            (byte1 << 24) +
                            (byte2 << 16) +
                            (byte3 << 8) +
                            byte4;
                    // For example, 2700000 ticks give 30.0 seconds.
                    breakDuration.durationSec = breakDuration.duration / 90000.0; // 90 kHz clock
                }

                spliceInsert.uniqueProgramID = ((contents[insertPosition] & 0xFF) << 8) + (contents[insertPosition + 1] & 0xFF);
                spliceInsert.availNum = contents[insertPosition + 2] & 0xFF;
                spliceInsert.availsExpected = contents[insertPosition + 3] & 0xFF;
                // Traced with a time and a duration: time at 20 to 24, duration at 25 to 29,
                // program id at 30 and 31, avails at 32 and 33, so the loop length starts at 34,
                // which is 20 bytes after byte 14.
                EOParser = insertPosition + 4;

                break;
            }

            case 6: { // time signal
                TimeSignal timeSignal = new TimeSignal();
                byte timeFlags = contents[14];
                timeSignal.spliceTime.timeSpecifiedFlag = ( timeFlags & 0x80 ) >> 7;

                int lastTimeByte;
                if ( timeSignal.spliceTime.timeSpecifiedFlag != 0 ) {
                    byte1 = contents[15] & 0xFF;
                    byte2 = contents[16] & 0xFF;
                    byte3 = contents[17] & 0xFF;
                    int byte4 = contents[18] & 0xFF;
                    timeSignal.spliceTime.ptsTime = ((long) (timeFlags & 0x01) << 32) +
                            (byte1 << 24) +
                            (byte2 << 16) +
                            (byte3 << 8) +
                            byte4;
                    lastTimeByte = 18;
                } else {
                    lastTimeByte = 14;
                } // if
                // The loop length follows at 19 when a time is given, otherwise at 15;
                // spliceCommandLength is not consulted.
                EOParser = lastTimeByte + 1;
                break;
            }

            default:
                // For example, a command length of 0 puts the loop length at bytes 14 and 15.
                EOParser = 14 + spliceInfoSection.spliceCommandLength;
                break;

        } // switch

        int loopLengthHigh = contents[EOParser] & 0xFF;
        int loopLengthLow = contents[EOParser + 1] & 0xFF;
        // From here EOParser marks the first descriptor byte, and the loop is measured from it.
        EOParser += 2;
        spliceInfoSection.descriptorLoopLength = (loopLengthHigh << 8) + loopLengthLow;

        int position;

        // splice descriptors
        if ( spliceInfoSection.descriptorLoopLength > 0 ) {
            position = EOParser;
            int SegDescPos = 0;
            // Every branch moves position forward, by at least 2 for CUEI descriptors and by
            // descriptorLength + 2 for the others, so the loop ends.
            while ( position - EOParser < spliceInfoSection.descriptorLoopLength ) {

                int spliceDescriptorTag = contents[position] & 0xFF;
                int descriptorLength = contents[position + 1] & 0xFF;
                // The identifier is read for every descriptor, so each one needs six bytes in the
                // array even if its length field is smaller.
                long identifierByte = contents[position + 2] & 0xFF;
                byte1 = contents[position + 3] & 0xFF;
                byte2 = contents[position + 4] & 0xFF;
                byte3 = contents[position + 5] & 0xFF;
                int next = position + 6;

                // For CUEI tags 0 and 1 and cancelled segmentation descriptors, position moves by
                // the fields parsed; other CUEI descriptors end at descriptorLength + 2.
                if ( (int) ((identifierByte << 24) + (byte1 << 16) + (byte2 << 8) + byte3) == 0x43554549 ) { // "CUEI"
                    switch ( spliceDescriptorTag ) {
                        case 0x00:
                            // Avail descriptor: the bytes up to +9 are touched, and the next
                            // descriptor starts 10 bytes in.
                            byte1 = contents[position + 7] & 0xFF;
                            byte2 = contents[position + 8] & 0xFF;
                            byte3 = contents[position + 9] & 0xFF;
                            next = position + 10;
                            break;

                        case 0x01: {
                            // The top three bits of byte +7 count DTMF characters; 0x60 gives 3,
                            // and the descriptor then advances 8 + 3 = 11 bytes.
                            int count = (contents[position + 7] & 0xE0) >> 5;
                            position += 8;
                            next = position;
                            for ( int index = 0; index < count; index++ )
                                next++;
                            break;
                        }

                        case 0x02: { // segmentation descriptor
                            SegmentationDescriptor descriptor = new SegmentationDescriptor();
                            // Only the first ten segmentation descriptors get a slot; later ones
                            // are still parsed for position.
                            if ( SegDescPos < segmentationDescriptors.length )
                                segmentationDescriptors[SegDescPos] = descriptor;
                            // bytes read only for their position
                            byte ignoredByte = contents[next];
                            byte1 = contents[position + 7] & 0xFF;
                            byte2 = contents[position + 8] & 0xFF;
                            byte3 = contents[position + 9] & 0xFF;
                            // A cancelled descriptor stops after this byte, so position moves 11
                            // bytes whatever descriptorLength says.
                            int segmentEventCancelIndicator = (contents[position + 10] & 0x80) >> 7;
                            next = position + 11;

                            if ( segmentEventCancelIndicator == 0 ) {
                                byte segmentationFlags = contents[next];
                                // Bit 6 of the flags byte is stored; when it is 1, bytes +12 to
                                // +16 are stepped over and the UPID starts at +17.
                                descriptor.ProgramSegmenationFlag = (segmentationFlags & 0x40) >> 6;
                                if ( (segmentationFlags & 0x20) >> 5 == 0 )
                                    ignoredByte = contents[next];

                                int upidPosition = position + 12;
                                if ( descriptor.ProgramSegmenationFlag == 1 ) { // 40 bit duration is skipped
                                    ignoredByte = contents[upidPosition];
                                    byte1 = contents[position + 13] & 0xFF;
                                    byte2 = contents[position + 14] & 0xFF;
                                    byte3 = contents[position + 15] & 0xFF;
                                    ignoredByte = contents[position + 16];
                                    upidPosition = position + 17;
                                }

                                int segUpidType = contents[upidPosition] & 0xFF;
                                int segUpidLength = contents[upidPosition + 1] & 0xFF;
                                int typeIdPosition = upidPosition + 2;
                                if ( segUpidType != 0 ) {
                                    if ( segUpidType != 0x08 ) {
                                        // For example, type 9 with length 12 puts the type id at
                                        // the UPID position + 14.
                                        typeIdPosition += segUpidLength;
                                    } else { // 8 byte upid is skipped
                                        ignoredByte = contents[typeIdPosition];
                                        byte1 = contents[upidPosition + 3] & 0xFF;
                                        byte2 = contents[upidPosition + 4] & 0xFF;
                                        byte3 = contents[upidPosition + 5] & 0xFF;
                                        ignoredByte = contents[upidPosition + 6];
                                        ignoredByte = contents[upidPosition + 7];
                                        ignoredByte = contents[upidPosition + 8];
                                        ignoredByte = contents[upidPosition + 9];
                                        // Type 8 always steps 8 bytes of UPID, whatever
                                        // segUpidLength holds.
                                        typeIdPosition = upidPosition + 10;
                                    }
                                }

                                // type id, segment num and segments expected
                                ignoredByte = contents[typeIdPosition];
                                ignoredByte = contents[typeIdPosition + 1];
                                ignoredByte = contents[typeIdPosition + 2];
                                // Counts only non-cancelled descriptors, so a cancelled one's slot
                                // is taken by the next descriptor.
                                SegDescPos++;
                                // The reads above only check that the bytes exist; the next
                                // position comes from the declared length plus the two header
                                // bytes.
                                next = position + 2 + descriptorLength;
                            } // if segmentation_event_cancel == 0
                            break;
                        }

                        default:
                            next = position + 2 + descriptorLength;
                            break;
                    } // switch splice descriptor tag

                    position = next;
                } else {
                    // skip a descriptor with another identifier
                    descriptorLength -= 4;
                    // The identifier's four bytes are part of descriptorLength, so a length of 10
                    // advances 6 + 6 = 12 bytes.
                    position = descriptorLength + next;
                }
            } // while
        } else {
            // With an empty loop, the CRC starts right after the loop length.
            position = EOParser;
        }

        // CRC32 after the descriptors; missing bytes keep the last values read above
        if ( position == spliceInfoSection.descriptorLoopLength + EOParser ) {
            // The first CRC byte must exist, or decoding fails; with only two bytes left, byte2
            // and byte3 keep the last values read before.
            long byte0 = contents[position] & 0xFF;
            int crcPosition = position + 1;
            if ( crcPosition < contents.length ) {
                byte1 = contents[crcPosition] & 0xFF;
                crcPosition = position + 2;
            }
            if ( crcPosition < contents.length ) {
                byte2 = contents[crcPosition] & 0xFF;
                crcPosition++;
            }
            // The cast to int makes a CRC of 0x80000000 or more negative.
            spliceInfoSection.CRC32 = (int) ((byte0 << 24) + (byte1 << 16) + (byte2 << 8) +
                    (crcPosition < contents.length ? contents[crcPosition] & 0xFF : byte3));
        } // if

        return spliceInfoSection;

    } // decodeContents
} // Scte35DecoderSimplified
