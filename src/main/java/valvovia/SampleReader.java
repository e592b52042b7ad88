/*
 * Reads per-sample metadata for one track and writes each sample's encryption signalling to a
 * TrackOutput2. Before started is set, sizes, times and flags come from the track's SampleTable.
 * After markStarted, they come from the fragment's SampleBuffer, indexed by sampleIndex, or by
 * runIndex for decode times. advance steps both indexes. writeSampleData emits the signal byte, IV
 * and subsample map, while skipEncryptionData consumes the same bytes without writing. setTrack
 * and resetState rewind everything to the unstarted state.
 */
package valvovia;

public final class SampleReader {

	public final SampleBuffer sampleBuffer;
	public final TrackOutput2 output;
	public final Ac4Format mediaFormatBuilder;
	public final ByteBuffer2 headerBuffer;
	public final ByteBuffer2 tagBuffer;
	public final ByteBuffer2 ivBuffer;

	public boolean started;

	public SampleTable sampleTable;
	public Format2 format;

	public int sampleIndex;
	public int runIndex;
	public int sampleRunCount;
	public int syncSampleIndex;

	/**
	 * Unstarted samples use the table's stored flags; started samples give 1 for a sync sample and
	 * 0 otherwise. Bit 0x40000000 is added whenever getEncryptionInfo returns non-null.
	 */
	public int getFlags() {
		return (
			(
				!started
					? sampleTable.flags[sampleIndex]
					: sampleBuffer.syncFlags[sampleIndex] ? 1 : 0
			) | (
				getEncryptionInfo() != null
					? 0x40000000
					: 0
			)
		);
	}

	public long getDecodeTime() {
		return !started
			? sampleTable.offsets[sampleIndex]
			: sampleBuffer.runDataPositions[runIndex];
	}

	public long getPresentationTime() {
		return !started
			? sampleTable.timestamps[sampleIndex]
			: sampleBuffer.presentationTimes[sampleIndex];
	}

	public int getSize() {
		return !started
			? sampleTable.sizes[sampleIndex]
			: sampleBuffer.sampleSizes[sampleIndex];
	}

	public EncryptionInfo getEncryptionInfo() {
		// Unstarted samples never report encryption.
		if (started) {
			int descriptionIndex = sampleBuffer.header.descriptionIndex;
			// The fragment's own box wins over the one from the track description.
			EncryptionInfo encryptionInfo = sampleBuffer.encryptionInfo;
			if (encryptionInfo == null) {
				encryptionInfo = sampleTable.track.encryptionInfos[descriptionIndex];
			}
			if (encryptionInfo != null && encryptionInfo.encrypted) {
				return encryptionInfo;
			}
		}
		return null;
	}

	public SampleReader(
		TrackOutput2 output,
		SampleTable sampleTable,
		Format2 format,
		Ac4Format mediaFormatBuilder
	) {
		this.output = output;
		this.sampleTable = sampleTable;
		this.format = format;
		this.mediaFormatBuilder = mediaFormatBuilder;
		// The buffers are created before setTrack because its resetState call writes into
		// sampleBuffer.
		sampleBuffer = new SampleBuffer();
		headerBuffer = new ByteBuffer2();
		tagBuffer = new ByteBuffer2(1);
		ivBuffer = new ByteBuffer2();
		setTrack(sampleTable, format);
	}

	public static boolean isStarted(SampleReader reader) {
		return reader.started;
	}

	public static void markStarted(SampleReader reader) {
		reader.started = true;
	}

	/**
	 * Returns true while the current run still has samples left. With runLengths[0] = 3, the first
	 * two calls return true. The third returns false, moves runIndex to 1 and clears
	 * sampleRunCount. When unstarted, it only bumps sampleIndex and returns false.
	 */
	public boolean advance() {
		++sampleIndex;
		if (!started) {
			return false;
		}
		if (
			++sampleRunCount
				!= sampleBuffer.runLengths[runIndex]
		) {
			return true;
		}
		++runIndex;
		sampleRunCount = 0;
		return false;
	}

	/**
	 * Returns the number of bytes appended. Example: an 8-byte IV with no subsample data and
	 * arrayIndex 0 writes signal byte 0x08 and the IV, returning 9.
	 */
	public int writeSampleData(
		int index,
		int arrayIndex
	) {
		EncryptionInfo encryptionInfo = getEncryptionInfo();
		if (encryptionInfo == null) {
			return 0;
		}
		int size = encryptionInfo.ivSize;
		ByteBuffer2 buffer;
		if (size != 0) {
			buffer = sampleBuffer.encryptionData;
		} else {
			// Without a per-sample IV the default IV of the encryption box is written.
			byte[] defaultIv = encryptionInfo.defaultIv;
			buffer = ivBuffer;
			buffer.wrap(defaultIv, defaultIv.length);
			size = defaultIv.length;
		}
		boolean subsampleEncryption = (
			sampleBuffer.hasEncryptionData
				&& sampleBuffer.subsampleEncryption[sampleIndex]
		);
		// The high bit of the signal byte marks that a subsample map follows, and the low bits
		// hold the IV size, so the IV size must stay below 128.
		int offset = (
			subsampleEncryption
				|| arrayIndex != 0
		)
			? 128
			: 0;
		tagBuffer.data[0] = (byte) (offset | size);
		tagBuffer.setPosition(0);
		output.appendBytes(tagBuffer, 1, 1);
		output.appendBytes(buffer, size, 1);
		if (offset == 0) {
			return size + 1;
		}
		// With no stored subsample map but a nonzero arrayIndex, an 8-byte map is built: a 16-bit
		// count of 1, then arrayIndex's low byte in a 16-bit field, then index as a 32-bit
		// big-endian value.
		if (!subsampleEncryption) {
			headerBuffer.reset(8);
			byte[] data = headerBuffer.data;
			data[0] = 0;
			data[1] = 1;
			data[2] = 0;
			data[3] = (byte) (arrayIndex & 0xFF);
			data[4] = (byte) (index >> 24 & 0xFF);
			data[5] = (byte) (index >> 16 & 0xFF);
			data[6] = (byte) (index >> 8 & 0xFF);
			data[7] = (byte) (index & 0xFF);
			output.appendBytes(headerBuffer, 8, 1);
			return size + 9;
		}
		ByteBuffer2 buffer2 = sampleBuffer.encryptionData;
		// Peeks the 16-bit entry count and rewinds. Each entry is 6 bytes after the 2-byte count,
		// so 2 entries give 14 bytes.
		int unencryptedSize = buffer2.readUnsignedShort();
		buffer2.skip(-2);
		int subsampleDataLength = (6 * unencryptedSize) + 2;
		ByteBuffer2 header = headerBuffer;
		// A nonzero arrayIndex is added to the 16-bit value in bytes 2 and 3 of a copy, leaving
		// the buffer's own bytes unchanged. Otherwise the map is written directly from the
		// encryption data.
		if (arrayIndex != 0) {
			header.reset(subsampleDataLength);
			byte[] headerData = header.data;
			buffer2.readBytes(headerData, 0, subsampleDataLength);
			int originalEncryptedSize = (
				((headerData[2] & 0xFF) << 8)
					| (headerData[3] & 0xFF)
			);
			int newEncryptedSize = arrayIndex + originalEncryptedSize;
			headerData[2] = (byte) (newEncryptedSize >> 8 & 0xFF);
			headerData[3] = (byte) (newEncryptedSize & 0xFF);
		} else {
			header = buffer2;
		}
		output.appendBytes(header, subsampleDataLength, 1);
		return size + 1 + subsampleDataLength;
	}

	public void setTrack(
		SampleTable sampleTable,
		Format2 format
	) {
		this.sampleTable = sampleTable;
		this.format = format;
		output.setFormat(mediaFormatBuilder);
		resetState();
	}

	public void resetState() {
		sampleBuffer.runCount = 0;
		sampleBuffer.nextDecodeTime = 0L;
		sampleBuffer.decodeTimeIncludesHeader = false;
		sampleBuffer.hasEncryptionData = false;
		sampleBuffer.encryptionDataPending = false;
		sampleBuffer.encryptionInfo = null;
		sampleIndex = 0;
		runIndex = 0;
		sampleRunCount = 0;
		syncSampleIndex = 0;
		started = false;
	}

	public void seekToSync(
		long timeUs
	) {
		// Records the last sync sample at or before timeUs, scanning from the current sampleIndex.
		// With times 0, 33, 66, 100 and sync samples at 0 and 66, timeUs 80 sets syncSampleIndex
		// to 2. The index is left unchanged when no sync sample qualifies.
		for (
			int index = sampleIndex;
			index < sampleBuffer.sampleCount
				&& (
					sampleBuffer.presentationTimes[index]
						<= timeUs
				);
			index++
		) {
			if (sampleBuffer.syncFlags[index]) {
				syncSampleIndex = index;
			}
		}
	}

	/**
	 * Advances the encryption data past this sample's IV and subsample map without writing,
	 * mirroring the reads of writeSampleData so the next sample starts at its own data.
	 */
	public void skipEncryptionData() {
		EncryptionInfo encryptionInfo = getEncryptionInfo();
		if (encryptionInfo == null) {
			return;
		}
		ByteBuffer2 buffer = sampleBuffer.encryptionData;
		if (encryptionInfo.ivSize != 0) {
			buffer.skip(encryptionInfo.ivSize);
		}
		if (
			sampleBuffer.hasEncryptionData
				&& sampleBuffer.subsampleEncryption[sampleIndex]
		) {
			buffer.skip(6 * buffer.readUnsignedShort());
		}
	}

	public void updateDrmInitData(
		ParcelableRecord parcelableRecord
	) {
		EncryptionInfo encryptionInfo = sampleTable.track.encryptionInfos[sampleBuffer.header.descriptionIndex];
		parcelableRecord = parcelableRecord.withSchemeType(
			encryptionInfo != null
				? encryptionInfo.schemeType
				: null
		);
		// The new DRM data goes out in a new Ac4Format built from toBuilder. The
		// mediaFormatBuilder field keeps pointing at the format it already held.
		MediaFormatBuilder mediaFormatBuilder = this.mediaFormatBuilder.toBuilder();
		mediaFormatBuilder.drmData = parcelableRecord;
		Ac4Format updatedFormat = new Ac4Format(mediaFormatBuilder);
		output.setFormat(updatedFormat);
	}
}
