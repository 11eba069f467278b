/*
 * Supplies a d0_2 through getTimeline together with an untyped identifier through getUid.
 */
package app.callbacks2;

public interface TimelineProvider {

    com.google.android.exoplayer2.d0_2 getTimeline();

    Object getUid();
}
