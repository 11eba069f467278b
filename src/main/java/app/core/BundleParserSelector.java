/*
 * Holds a type code that picks which Bundle decoder c() runs, and serves as a small callback for
 * several other interfaces. apply reads column 0 of a cursor's next row as a Long, or returns null
 * when there is no row. extract passes the app's installer package name through
 * FirebaseCommonRegistrar.a, or returns an empty string when no installer is recorded. read hands
 * JSON parsing to ReportJsonParser. compare returns a 0/1 greater-or-equal result. Only c()
 * depends on type.
 */
package app.core;

import android.content.Context;
import android.database.Cursor;
import android.os.Bundle;
import android.util.JsonReader;
import android.util.SparseBooleanArray;

import com.google.firebase.FirebaseCommonRegistrar;

import app.component.ComponentRegistrar.VersionExtractor;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Objects;

public final class BundleParserSelector implements DatabaseTransaction.DatabaseFunction, com.google.android.exoplayer2.f_2.a_2, VersionExtractor, report.ReportJsonParser.ObjectParser, expression.Calculator.Operation {
    /**
     * Shared presets whose number selects the c() branch: 2 decodes track group info, 4 decodes
     * ColorInfo, and 6 and 8 both fall to the VideoSize default.
     */
    public static final BundleParserSelector typeTwo = new BundleParserSelector(2);
    public static final BundleParserSelector typeFour = new BundleParserSelector(4);
    public static final BundleParserSelector typeSix = new BundleParserSelector(6);
    public static final BundleParserSelector typeEight = new BundleParserSelector(8);

    /**
     * Read only by c(); any value other than 1 to 4 takes the default VideoSize branch.
     */
    public final int type;

    public BundleParserSelector(int i) {
        this.type = i;
    }

    @Override
    public Object apply(Object object) {
        Cursor cursor = (Cursor) object;
        transport.Encoding encoding = DatabaseTransaction.ENCODING;
        // An empty cursor gives null rather than an exception, and only the first row is read.
        if (!cursor.moveToNext()) {
            return null;
        }
        return Long.valueOf(cursor.getLong(0));
    }

    @Override
    public String extract(Object object) {
        Context context = (Context) object;
        // getInstallerPackageName returns null when the platform has no installer recorded for the
        // package; that case maps to "".
        String installerPackageName = context.getPackageManager().getInstallerPackageName(context.getPackageName());
        return installerPackageName != null ? FirebaseCommonRegistrar.a(installerPackageName) : "";
    }

    @Override
    public com.google.android.exoplayer2.f_2 c(Bundle bundle) {
        int kind = this.type;
        switch (kind) {
            case 1: {
                com.google.android.exoplayer2.v.b_2 emptyValue = com.google.android.exoplayer2.v.b_2.b;
                // The key is the base-36 text of 0, which is "0"; when the list is absent, the
                // shared empty instance is returned.
                ArrayList integerArrayList = bundle.getIntegerArrayList(Integer.toString(0, 36));
                if (integerArrayList == null) {
                    return com.google.android.exoplayer2.v.b_2.b;
                }
                SparseBooleanArray sparseBooleanArray = new SparseBooleanArray();
                // Each listed integer becomes a set flag, so duplicate entries collapse into one.
                for (int i2 = 0; i2 < integerArrayList.size(); ++i2) {
                    sparseBooleanArray.append(((Integer) integerArrayList.get(i2)).intValue(), true);
                }
                return new com.google.android.exoplayer2.v.b_2(new playerutil.FlagSet(sparseBooleanArray, null), null);
            }
            case 2: {
                com.google.android.exoplayer2.f_2.a_2<com.google.android.exoplayer2.e0_2.a_2> e = com.google.android.exoplayer2.e0_2.a_2.e;
                // The track group bundle is required; requireNonNull throws if it is absent or
                // decodes to null.
                source.TrackGroupArray trackGroups = playerutil.BundleUtil.fromNullableBundle(source.TrackGroupArray.CREATOR, bundle.getBundle(com.google.android.exoplayer2.e0_2.a_2.a(0)));
                Objects.requireNonNull(trackGroups);
                // Missing arrays default to zero-filled arrays sized to the group count, so 3
                // groups give int[3] of 0 and boolean[3] of false; the int at key 2 defaults to
                // -1.
                int[] trackSupport = common.Fallbacks.firstNonNull(bundle.getIntArray(com.google.android.exoplayer2.e0_2.a_2.a(1)), new int[trackGroups.length]);
                int i = bundle.getInt(com.google.android.exoplayer2.e0_2.a_2.a(2), -1);
                boolean[] trackSelected = common.Fallbacks.firstNonNull(bundle.getBooleanArray(com.google.android.exoplayer2.e0_2.a_2.a(3)), new boolean[trackGroups.length]);
                return new com.google.android.exoplayer2.e0_2.a_2(trackGroups, trackSupport, i, trackSelected);
            }
            case 3: {
                selection.TrackSelector.Parameters defaults = selection.TrackSelector.Parameters.DEFAULT;
                return new selection.TrackSelector.ParametersBuilder(bundle, null).build();
            }
            case 4: {
                // Absent ints default to -1, and the byte array stays null when its key is
                // missing.
                return new video.ColorInfo(bundle.getInt(video.ColorInfo.keyForField(0), -1), bundle.getInt(video.ColorInfo.keyForField(1), -1), bundle.getInt(video.ColorInfo.keyForField(2), -1), bundle.getByteArray(video.ColorInfo.keyForField(3)));
            }
            default: {
                // Absent keys give 0 for the three ints and 1.0f for the float.
                int i = bundle.getInt(video.VideoSize.keyForField(0), 0);
                int i2 = bundle.getInt(video.VideoSize.keyForField(1), 0);
                int i3 = bundle.getInt(video.VideoSize.keyForField(2), 0);
                float f = bundle.getFloat(video.VideoSize.keyForField(3), 1.0f);
                return new video.VideoSize(i, i2, i3, f);
            }
        }
    }

    @Override
    public Object read(JsonReader reader) throws IOException {
        return report.ReportJsonParser.parseValue(reader);
    }

    // Yields 1.0 when the left operand is greater than or equal to the right one, else 0.0
    @Override
    public double compare(double d, char c, double d2) {
        String tag = expression.Expression.TAG;
        // If either operand is NaN, the comparison is false and the result is 0.0.
        return d >= d2 ? 1.0d : 0.0d;
    }
}
