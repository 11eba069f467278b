/*
 * Keeps a bounded, weighted window of float samples and answers weighted percentile queries over
 * it. addSample appends samples in arrival order, then removes or shrinks the oldest ones until
 * the total weight is at most maxWeight. getPercentile sorts by value and walks the cumulative
 * weight. Both share one list whose order switches between index and value, tracked by
 * currentSortOrder, so alternating calls pay for a sort each time. Removed samples are reused from
 * a pool of five.
 */
package upstream;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

public class SlidingPercentile {
   public static final Comparator<SlidingPercentile.Sample> indexComparator = (first, second) -> first.index - second.index;
   public static final Comparator<SlidingPercentile.Sample> valueComparator = (first, second) -> Float.compare(first.value, second.value);
   public final ArrayList<SlidingPercentile.Sample> samples;
   /**
    * Keeps up to five removed Sample objects for reuse; any beyond five are simply dropped.
    */
   public final SlidingPercentile.Sample[] recycledSamples;
   public final int maxWeight;
   // -1 = unsorted, 1 = sorted by index, 0 = sorted by value
   public int currentSortOrder;
   /**
    * A counter that only increases, so sorting by it restores arrival order and samples.get(0) is
    * the oldest sample.
    */
   public int nextSampleIndex;
   public int totalWeight;
   public int recycledSampleCount;

   public SlidingPercentile(int maxWeight) {
      this.maxWeight = maxWeight;
      this.recycledSamples = new SlidingPercentile.Sample[5];
      this.samples = new ArrayList<>();
      this.currentSortOrder = -1;
   }

   public void addSample(int weight, float value) {
      // Trimming removes from the front of the list, which holds the oldest sample only while the
      // list is sorted by index.
      if (this.currentSortOrder != 1) {
         Collections.sort(this.samples, indexComparator);
         this.currentSortOrder = 1;
      }

      SlidingPercentile.Sample newSample;
      if (this.recycledSampleCount > 0) {
         newSample = this.recycledSamples[--this.recycledSampleCount];
      } else {
         newSample = new SlidingPercentile.Sample();
      }

      newSample.index = this.nextSampleIndex++;
      newSample.weight = weight;
      newSample.value = value;
      this.samples.add(newSample);
      this.totalWeight += weight;

      // Drop or shrink the oldest samples until the total weight fits again.
      while (this.totalWeight > this.maxWeight) {
         // Example: maxWeight 10 with weights 4 and 4 held, then adding 5, gives a total of 13 and
         // an excess of 3. The oldest weight, 4, is more than 3, so it shrinks to 1 and the total
         // drops to 10, which ends the loop.
         int excessWeight = this.totalWeight - this.maxWeight;
         SlidingPercentile.Sample oldestSample = this.samples.get(0);
         if (oldestSample.weight <= excessWeight) {
            this.totalWeight -= oldestSample.weight;
            this.samples.remove(0);
            if (this.recycledSampleCount < 5) {
               this.recycledSamples[this.recycledSampleCount++] = oldestSample;
            }
         } else {
            oldestSample.weight -= excessWeight;
            this.totalWeight -= excessWeight;
         }
      }
   }

   /**
    * percentile is a fraction of the total weight. Example: values 1, 2, 3 with weights 2, 3, 5
    * give a total of 10 and a target of 5 for 0.5. The cumulative 2 is below 5 and the cumulative
    * 5 is not, so the result is 2.
    */
   public float getPercentile(float percentile) {
      if (this.currentSortOrder != 0) {
         Collections.sort(this.samples, valueComparator);
         this.currentSortOrder = 0;
      }

      float desiredWeight = percentile * this.totalWeight;
      int accumulatedWeight = 0;
      int i = 0;

      float lifecycle_status;
      while(true) {
         if (i < this.samples.size()) {
            SlidingPercentile.Sample sample = this.samples.get(i);
            accumulatedWeight += sample.weight;
            if (accumulatedWeight < desiredWeight) {
               ++i;
               continue;
            }

            lifecycle_status = sample.value;
            break;
         }

         // Reached when no cumulative weight reaches the target, as with a fraction above 1. It
         // returns the largest value, or NaN if there are no samples.
         if (this.samples.isEmpty()) {
            lifecycle_status = Float.NaN;
         } else {
            ArrayList<SlidingPercentile.Sample> sampleList = this.samples;
            lifecycle_status = sampleList.get(sampleList.size() - 1).value;
         }
         break;
      }

      return lifecycle_status;
   }

   public static class Sample {
      public int index;
      public float value;
      public int weight;

      public Sample() {
      }

   }
}
