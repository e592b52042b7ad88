/*
 * Watches a stream of timestamps for a steady interval. The gap between the first two samples
 * becomes the reference. Each later gap within 1,000,000 units of it is added to a running sum;
 * any other gap is flagged in a 15-slot ring. isStable holds once more than 15 samples have
 * arrived and no slot is flagged.
 */
package valvovia;

import java.util.Arrays;

public final class FrameIntervalTracker
{
   public long startTime;
   public long firstInterval;
   public long lastTimestamp;
   public long sampleCount;
   public long validCount;
   public long intervalSum;
   public int outlierCount;
   public final boolean[] outlierFlags = new boolean[15];
   
   public final boolean isStable()
   {
      return sampleCount > 15L && outlierCount == 0;
   }
   
   public final void addSample(long timestamp)
   {
      if(sampleCount == 0L)
      {
         startTime = timestamp;
      }
      else if(sampleCount == 1L)
      {
         // add first interval
         firstInterval = timestamp - startTime;
         intervalSum = firstInterval;
         validCount = 1L;
      }
      else          // add second / all subsequent intervals
      {
         long newInterval = timestamp - lastTimestamp;
         
         // Circular buffer indexing
         int outlierIndex = (int)(sampleCount % 15L);
         
         // Check if current interval is within acceptable threshold
         long deviation = Math.abs(newInterval - firstInterval);
         if(deviation <= 1000000L)
         {
            // We have a valid sample
            validCount++;
            intervalSum += newInterval;
            
            // If this index was previously outlier - now cleared
            if(outlierFlags[outlierIndex])
            {
               outlierFlags[outlierIndex] = false;
               outlierCount--;
            }
         }
         else
         {
            // We have an outlier
            if(!outlierFlags[outlierIndex])
            {
               outlierFlags[outlierIndex] = true;
               outlierCount++;
            }
         }
      }
      
      sampleCount++;
      lastTimestamp = timestamp;
   }
   
   /**
    * startTime, firstInterval and lastTimestamp are left as they are; the next two samples
    * overwrite them because sampleCount restarts at 0.
    */
   public final void reset()
   {
      sampleCount = 0L;
      validCount = 0L;
      intervalSum = 0L;
      outlierCount = 0;
      Arrays.fill(outlierFlags, false);
   }
}
