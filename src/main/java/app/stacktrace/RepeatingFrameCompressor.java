/*
 * Shortens a stack trace by finding frames seen before and checking whether the frames since that
 * earlier occurrence repeat straight away. Repeats of such a cycle are copied only while the
 * current run stays below ten copies; later repeats are skipped. A map from each frame to its
 * latest index drives the detection. The result is used only if it is strictly shorter than the
 * input.
 */
package app.stacktrace;

import java.util.HashMap;

/**
 * Collapses repeating cycles of frames, keeping at most ten occurrences of a cycle.
 */
public class RepeatingFrameCompressor implements StackTraceProcessor {

    public RepeatingFrameCompressor(int ignoredLimit) {
    }

    @Override
    public StackTraceElement[] process(StackTraceElement[] stackTraceElements) {
        HashMap<StackTraceElement, Integer> frameIndices = new HashMap<>();
        StackTraceElement[] compressed = new StackTraceElement[stackTraceElements.length];
        int repeatCount = 1;
        int compressedIndex = 0;
        int index = 0;

        while (index < stackTraceElements.length) {
            StackTraceElement frame = stackTraceElements[index];
            Integer previousIndex = frameIndices.get(frame);

            if (previousIndex != null) {
                int cycleLength = index - previousIndex;
                boolean isRepeat = true;

                // The repeated block must fit inside the array; if it would run past the end, the
                // frame is copied on its own as a new start.
                if (index + cycleLength <= stackTraceElements.length) {
                    for (int j = 0; j < cycleLength; j++) {
                        if (!stackTraceElements[previousIndex + j].equals(stackTraceElements[index + j])) {
                            isRepeat = false;
                            break;
                        }
                    }
                } else {
                    isRepeat = false;
                }

                if (isRepeat) {
                    int frameCount = index - previousIndex;
                    // repeatCount counts the copies kept in the current run, starting from 1 for
                    // the first occurrence; once it reaches 10, further cycles are consumed but
                    // not copied.
                    if (repeatCount < 10) {
                        System.arraycopy(stackTraceElements, index, compressed, compressedIndex, frameCount);
                        compressedIndex += frameCount;
                        repeatCount++;
                    }

                    frameIndices.put(frame, index);
                    // Skips past the whole matched cycle. For A B A B C, index 2 matches the cycle
                    // A B, so A B is copied again and index moves to 4. Nothing was dropped, so
                    // the final length check returns the original array.
                    index += frameCount - 1;
                    index++;
                    continue;
                }
            }

            repeatCount = 1;
            compressed[compressedIndex++] = stackTraceElements[index];
            frameIndices.put(frame, index);
            index++;
        }

        StackTraceElement[] trimmed = new StackTraceElement[compressedIndex];
        System.arraycopy(compressed, 0, trimmed, 0, compressedIndex);

        return trimmed.length < stackTraceElements.length ? trimmed : stackTraceElements;
    }
}
