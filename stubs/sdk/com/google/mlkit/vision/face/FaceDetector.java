// Stand-in for FaceDetector of ML Kit face detection (com.google.mlkit.vision.face), which the
// registry does not serve. It has no face model: it finds the regions of the frame whose
// brightness stands apart from the frame's border (the background) and reports each region at
// least minFaceSize of the frame's width wide as a face, in upright coordinates.
package com.google.mlkit.vision.face;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.mlkit.vision.common.InputImage;
import java.io.Closeable;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

/**
 * Finds faces without any face model. It averages the border pixels' brightness as the background,
 * marks each 8-pixel cell where most pixels differ from that background by more than 40, and joins
 * touching cells into regions. Each region wide enough becomes a face. So, unlike ML Kit, any
 * object standing out from a plain background counts, and a face matching its background is
 * missed.
 */
public class FaceDetector implements Closeable {

    private static final int CELL = 8;
    private static final int CONTRAST = 40;

    private final FaceDetectorOptions options;
    private boolean closed;

    FaceDetector(FaceDetectorOptions options) {
        this.options = options;
    }

    public Task<List<Face>> process(InputImage image) {
        if (closed) {
            return Tasks.forException(new IllegalStateException("This detector is already closed!"));
        }
        int width = image.getWidth();
        int height = image.getHeight();
        int[] luma = luminance(image, width, height);
        if (luma == null) {
            return Tasks.forException(new IllegalArgumentException("Unsupported image format: " + image.getFormat()));
        }
        List<Face> faces = new ArrayList<>();
        for (Rect box : regions(luma, width, height)) {
            if (box.width() >= options.minFaceSize * width) {
                faces.add(new Face(upright(box, width, height, image.getRotationDegrees())));
            }
        }
        return Tasks.forResult(faces);
    }

    @Override
    public void close() {
        closed = true;
    }

    private static int[] luminance(InputImage image, int width, int height) {
        int[] luma = new int[width * height];
        Bitmap bitmap = image.getBitmapInternal();
        if (bitmap != null) {
            for (int y = 0; y < height; y++) {
                for (int x = 0; x < width; x++) {
                    int p = bitmap.getPixel(x, y);
                    luma[y * width + x] = (Color.red(p) * 299 + Color.green(p) * 587 + Color.blue(p) * 114) / 1000;
                }
            }
            return luma;
        }
        ByteBuffer buffer = image.getByteBuffer();
        if (buffer == null || buffer.remaining() < luma.length) {
            return null;
        }
        // NV21 and YV12 both start with the full-size Y plane.
        ByteBuffer y = buffer.duplicate();
        for (int i = 0; i < luma.length; i++) {
            luma[i] = y.get() & 0xff;
        }
        return luma;
    }

    /** Bounding boxes of the connected groups of cells that stand apart from the border. */
    private static List<Rect> regions(int[] luma, int width, int height) {
        long sum = 0;
        int count = 0;
        for (int x = 0; x < width; x++) {
            sum += luma[x] + luma[(height - 1) * width + x];
            count += 2;
        }
        for (int y = 0; y < height; y++) {
            sum += luma[y * width] + luma[y * width + width - 1];
            count += 2;
        }
        int background = count == 0 ? 0 : (int) (sum / count);
        int cols = width / CELL;
        int rows = height / CELL;
        boolean[] marked = new boolean[cols * rows];
        for (int r = 0; r < rows; r++) {
            for (int c = 0; c < cols; c++) {
                int apart = 0;
                for (int y = r * CELL; y < (r + 1) * CELL; y++) {
                    for (int x = c * CELL; x < (c + 1) * CELL; x++) {
                        if (Math.abs(luma[y * width + x] - background) > CONTRAST) {
                            apart++;
                        }
                    }
                }
                marked[r * cols + c] = apart * 2 > CELL * CELL;
            }
        }
        List<Rect> boxes = new ArrayList<>();
        boolean[] seen = new boolean[marked.length];
        int[] stack = new int[marked.length];
        for (int start = 0; start < marked.length; start++) {
            if (!marked[start] || seen[start]) {
                continue;
            }
            Rect box = null;
            int top = 0;
            stack[top++] = start;
            seen[start] = true;
            while (top > 0) {
                int cell = stack[--top];
                int r = cell / cols;
                int c = cell % cols;
                Rect cellRect = new Rect(c * CELL, r * CELL, (c + 1) * CELL, (r + 1) * CELL);
                if (box == null) {
                    box = cellRect;
                } else {
                    box.union(cellRect);
                }
                int[] next = {r > 0 ? cell - cols : -1, r < rows - 1 ? cell + cols : -1, c > 0 ? cell - 1 : -1, c < cols - 1 ? cell + 1 : -1};
                for (int n : next) {
                    if (n >= 0 && marked[n] && !seen[n]) {
                        seen[n] = true;
                        stack[top++] = n;
                    }
                }
            }
            boxes.add(box);
        }
        return boxes;
    }

    private static Rect upright(Rect box, int width, int height, int rotation) {
        switch (rotation) {
            case 90:
                return new Rect(height - box.bottom, box.left, height - box.top, box.right);
            case 180:
                return new Rect(width - box.right, height - box.bottom, width - box.left, height - box.top);
            case 270:
                return new Rect(box.top, width - box.right, box.bottom, width - box.left);
            default:
                return box;
        }
    }
}
