/*
 * A stateless class that implements many unrelated callbacks, so all of its instances behave
 * alike. read parses a JSON object into a ReportFile that requires both a filename and base64
 * contents. accept releases a holder's resource. apply turns a failure to open the database into a
 * SynchronizationException. createExtractors returns a single FormatExtractor. c decodes a
 * SelectionOverride from a Bundle. then completes with null. compare returns a 0/1 less-or-equal
 * result.
 */
package app.core;

import android.net.Uri;
import android.os.Bundle;
import android.util.Base64;
import android.util.JsonReader;

import com.google.android.datatransport.runtime.synchronization.SynchronizationException;

import compat.util.Concat;

import java.io.IOException;
import java.util.Map;
import java.util.Objects;

public final class ParserHub implements DatabaseTransaction.DatabaseFunction, extractor.ExtractorsFactory, playerutil.Consumer, com.google.android.exoplayer2.f_2.a_2, report.ReportJsonParser.ObjectParser, tasks.Continuation, expression.Calculator.Operation {
    /**
     * The instances have no fields and so behave the same; the names only mark where each one is
     * used.
     */
    public static final ParserHub filePayloadParser = new ParserHub();
    public static final ParserHub bundleDecoder = new ParserHub();
    public static final ParserHub bundleReader = new ParserHub();
    public static final ParserHub bundleFactory = new ParserHub();
    public static final ParserHub errorHandler = new ParserHub();
    public static final ParserHub sinkFactory = new ParserHub();

    @Override
    public Object read(JsonReader reader) throws IOException {
        encoders.DataEncoder encoder = report.ReportJsonParser.ENCODER;
        // Unknown keys are skipped, and when a key repeats, its last value wins.
        reader.beginObject();
        String fileName = null;
        byte[] contents = null;
        while (reader.hasNext()) {
            String nextName = reader.nextName();
            Objects.requireNonNull(nextName);
            if (!nextName.equals("filename")) {
                if (!nextName.equals("contents")) {
                    reader.skipValue();
                    continue;
                }
                // Flag 2 is Base64.NO_WRAP; malformed base64 makes decode throw
                // IllegalArgumentException.
                contents = Base64.decode(reader.nextString(), 2);
                Objects.requireNonNull(contents, "Null contents");
                continue;
            }
            fileName = reader.nextString();
            Objects.requireNonNull(fileName, "Null filename");
        }
        reader.endObject();
        String missing;
        // Example: when both keys are absent, the message becomes "Missing required properties:
        // filename contents".
        if (fileName == null) {
            missing = " filename";
        } else {
            missing = "";
        }
        if (contents == null) {
            missing = Concat.concat(missing, " contents");
        }
        if (!missing.isEmpty()) {
            throw new IllegalStateException(Concat.concat("Missing required properties:", missing));
        }
        return new reportmodel.ReportFile(fileName, contents, null);
    }

    @Override
    public void accept(Object object) {
        ((source.SourceList.Holder) object).resource.release();
    }

    @Override
    public Object apply(Object object) {
        Throwable db = (Throwable) object;
        transport.Encoding encoding = DatabaseTransaction.ENCODING;
        // Never returns; the timeout cause is kept as the exception's cause.
        throw new SynchronizationException("Timed out while trying to open db.", db);
    }

    public extractor.Extractor[] createExtractors() {
        // Builds a new one-element array on each call.
        return new extractor.Extractor[]{new formats.FormatExtractor(0)};
    }

    @Override
    public com.google.android.exoplayer2.f_2 c(Bundle bundle) {
        int i = bundle.getInt(selection.TrackSelector.SelectionOverride.keyForField(0), -1);
        int[] intArray = bundle.getIntArray(selection.TrackSelector.SelectionOverride.keyForField(1));
        int i2 = bundle.getInt(selection.TrackSelector.SelectionOverride.keyForField(2), -1);
        boolean z = true;
        // Absent index keys default to -1, so a bundle missing either one fails checkArgument.
        if (i < 0 || i2 < 0) {
            z = false;
        }
        playerutil.Assertions.checkArgument(z);
        Objects.requireNonNull(intArray);
        return new selection.TrackSelector.SelectionOverride(i, intArray, i2);
    }

    @Override
    public extractor.Extractor[] createExtractors(Uri uri, Map map) {
        // The uri and headers do not change the result.
        return createExtractors();
    }

    @Override
    public tasks.Task then(Object object) {
        com.google.firebase.remoteconfig.internal.a_2.a_3 configUpdate = (com.google.firebase.remoteconfig.internal.a_2.a_3) object;
        // The incoming update is ignored, and the task completes at once with null.
        return tasks.Tasks.forResult(null);
    }

    // Yields 1.0 when the left operand is less than or equal to the right one, else 0.0
    @Override
    public double compare(double d, char c, double d2) {
        String tag = expression.Expression.TAG;
        // If either operand is NaN, the result is 0.0.
        return d <= d2 ? 1.0d : 0.0d;
    }
}
