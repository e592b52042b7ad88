/*
 * Keeps interleaved float audio in three growable buffers, input, output and staging, each sized
 * as frames times channels, and does the sample arithmetic for a caller that drives it through
 * SampleProcessor. Samples enter through readFrom and leave through writeTo. In between, a pitch
 * period is estimated with findBestPeriod, on raw samples or on block averages. Output is then
 * built by crossfading input spans or by interpolating staged frames. findBestPeriod leaves its
 * error figures in averageError and maxError; hasValidPeriod compares them with the value
 * savePrevious last stored, and flush zeroes all three.
 */
package valvovia;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.FloatBuffer;
import java.util.Arrays;

public final class TimeStretchProcessor implements SampleProcessor {
   public final ProcessorConfig config;
   public final float[] averages;
   public float[] inputSamples;
   public float[] outputSamples;
   public float[] stagingSamples;
   public double previousAverage;
   public double averageError;
   public double maxError;

   public TimeStretchProcessor(ProcessorConfig config) {
      this.config = config;
      this.averages = new float[config.windowSize];
      this.inputSamples = new float[config.windowSize * config.channels];
      this.outputSamples = new float[config.windowSize * config.channels];
      this.stagingSamples = new float[config.windowSize * config.channels];
   }

   @Override
   public final void readFrom(int byteCount, ByteBuffer buffer) {
      FloatBuffer floatBuffer = buffer.asFloatBuffer();
      // Reads byteCount / 4 floats, so 16 bytes give 4 samples, placed from frame inputOffset
      // onward. The float view keeps its own position, so the byte buffer is advanced by hand
      // afterwards.
      floatBuffer.get(this.inputSamples, this.config.inputOffset * this.config.channels, byteCount / 4);
      ((Buffer)buffer).position(buffer.position() + byteCount);
   }

   @Override
   public final void writeTo(int outputCount, ByteBuffer buffer) {
      FloatBuffer floatBuffer = buffer.asFloatBuffer();
      // Writes outputCount frames from the start of outputSamples. With 2 channels and 10 frames
      // that is 20 floats, and the byte position moves by 80.
      floatBuffer.put(this.outputSamples, 0, outputCount * this.config.channels);
      ((Buffer)buffer).position(buffer.position() + outputCount * 4 * this.config.channels);
   }

   @Override
   public final void clearRange(int offset, int count) {
      // offset is an array index, not a frame, while count is in frames, so count * channels
      // entries are zeroed.
      for (int index = 0; index < count * this.config.channels; index++) {
         this.inputSamples[offset + index] = 0.0F;
      }
   }

   @Override
   public final void computeAverages(int samples, int windowSize) {
      // Splits config.windowSize into blocks of windowSize frames, starting at frame samples. With
      // windowSize 1024, blocks of 4 and 2 channels, that gives 256 averages, each the mean of 8
      // floats.
      int averageCount = this.config.windowSize / windowSize;
      int blockLength = windowSize * this.config.channels;
      int start = samples * this.config.channels;

      for (int block = 0; block < averageCount; block++) {
         double sum = 0.0;

         for (int index = 0; index < blockLength; index++) {
            sum += this.inputSamples[block * blockLength + start + index];
         }

         this.averages[block] = (float)(sum / blockLength);
      }
   }

   @Override
   public final int estimatePeriod(int offset, int minPeriod, int maxPeriod) {
      return this.findBestPeriod(offset, minPeriod, maxPeriod, this.inputSamples);
   }

   @Override
   public final void growOutput(int minCapacity) {
      this.outputSamples = this.resizeBuffer(this.config.outputOffset, minCapacity, this.outputSamples);
   }

   @Override
   public final void flush() {
      this.previousAverage = 0.0;
      this.averageError = 0.0;
      this.maxError = 0.0;
   }

   @Override
   public final boolean hasValidPeriod() {
      // True only when an error was measured, periodLimit is nonzero, the worst error is at most
      // three times the best, and the best error exceeds 1.5 times previousAverage. For example,
      // with previousAverage 1.0 it must be above 1.5.
      return this.averageError != 0.0 && this.config.periodLimit != 0 && !(this.maxError > this.averageError * 3.0) && !(this.averageError * 2.0 <= this.previousAverage * 3.0);
   }

   @Override
   public final void crossfade(int length, int outputOffset, int sourceOffset1, int crossfadeOffset, int sourceOffset2) {
      float[] output = this.outputSamples;
      float[] input = this.inputSamples;

      // Here outputOffset serves as the channel count and frame stride. Each step mixes linearly:
      // with length 4, step 1 gives three quarters of the fade-out sample plus one quarter of the
      // fade-in sample. A length of 0 runs no steps, so no division happens.
      for (int channel = 0; channel < outputOffset; channel++) {
         int outIndex = sourceOffset1 * outputOffset + channel;
         int fadeInIndex = sourceOffset2 * outputOffset + channel;
         int fadeOutIndex = crossfadeOffset * outputOffset + channel;

         for (int step = 0; step < length; step++) {
            output[outIndex] = (input[fadeOutIndex] * (length - step) + input[fadeInIndex] * step) / length;
            outIndex += outputOffset;
            fadeOutIndex += outputOffset;
            fadeInIndex += outputOffset;
         }
      }
   }

   @Override
   public final void growInput(int capacity) {
      this.inputSamples = this.resizeBuffer(this.config.inputOffset, capacity, this.inputSamples);
   }

   @Override
   public final int estimatePeriodAverage(int minPeriod, int maxPeriod) {
      return this.findBestPeriod(0, minPeriod, maxPeriod, this.averages);
   }

   @Override
   public final void interpolateOutput(int position, long outputPosition, long inputPosition) {
      // Writes one frame at config.outputOffset, blending staged frame position with the frame
      // after it, channel by channel.
      for (int channel = 0; channel < this.config.channels; channel++) {
         float left = this.stagingSamples[position * this.config.channels + channel];
         float right = this.stagingSamples[position * this.config.channels + channel + this.config.channels];
         // With shift 1, outputPosition 6, inputPosition 4 and overlap 1, end is 8, remaining is 2
         // and span is 4, so the result is half left and half right. span always reduces to
         // inputPosition.
         long shifted = this.config.shift * outputPosition;
         long end = inputPosition * (this.config.overlap + 1);
         long remaining = end - shifted;
         long span = end - inputPosition * this.config.overlap;
         // linear interpolation between two neighbouring staged frames
         this.outputSamples[this.config.outputOffset * this.config.channels + channel] = ((span - remaining) * right + remaining * left) / span;
      }
   }

   @Override
   public final void savePrevious() {
      // Stores the latest best error for the next hasValidPeriod comparison.
      this.previousAverage = this.averageError;
   }

   @Override
   public final int getBytesPerSample() {
      // Four bytes per float, matching the byte arithmetic in readFrom and writeTo.
      return 4;
   }

   @Override
   public final Object getInputSamples() {
      return this.inputSamples;
   }

   @Override
   public final Object getOutputSamples() {
      return this.outputSamples;
   }

   @Override
   public final Object getStagingSamples() {
      return this.stagingSamples;
   }

   @Override
   public final void growStaging(int requiredCapacity) {
      this.stagingSamples = this.resizeBuffer(this.config.stagingOffset, requiredCapacity, this.stagingSamples);
   }

   public final float[] resizeBuffer(int start, int offset, float[] samples) {
      int frames = samples.length / this.config.channels;
      // Returns the same array when start plus offset frames still fit. Otherwise it grows to one
      // and a half times the current frames plus offset, copying the old data. For example, 100
      // frames with start 90 and offset 20 grow to 170 frames, so callers must keep the returned
      // array.
      if (start + offset <= frames) {
         return samples;
      } else {
         int newFrames = frames * 3 / 2 + offset;
         return Arrays.copyOf(samples, this.config.channels * newFrames);
      }
   }

   // searches the period with the smallest and the largest mean absolute difference
   public final int findBestPeriod(int offset, int minLength, int maxLength, float[] sampleData) {
      int base = offset * this.config.channels;
      int worstPeriod = 255;
      double bestDiff = 1.0;
      double worstDiff = 0.0;
      int bestPeriod = 0;

      // Mean differences diff/period are compared by cross-multiplying instead of dividing. The
      // initial bestPeriod of 0 makes the first positive period win, and the initial worstDiff of
      // 0 lets the first nonzero difference become the worst.
      for (int period = minLength; period <= maxLength; period++) {
         double diff = 0.0;

         for (int index = 0; index < period; index++) {
            // Reads 2 * period consecutive entries from base, so sampleData needs 2 * maxLength
            // values past base.
            diff += Math.abs(sampleData[base + index] - sampleData[base + index + period]);
         }

         if (bestPeriod * diff < period * bestDiff) {
            bestPeriod = period;
            bestDiff = diff;
         }

         if (worstPeriod * diff > period * worstDiff) {
            worstPeriod = period;
            worstDiff = diff;
         }
      }

      // If minLength exceeds maxLength, bestPeriod stays 0. averageError then becomes infinity,
      // maxError becomes 0, and 0 is returned.
      this.averageError = bestDiff / bestPeriod;
      this.maxError = worstDiff / worstPeriod;
      return bestPeriod;
   }
}
