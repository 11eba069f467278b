/*
 * Holds one media period in a queue of holders linked through next, together with the renderers,
 * the current track selector result and one sample stream slot per renderer. The constructor
 * registers the period with the source list: it splits the period uid pair, looks up the child
 * source entry, enables it, creates the child period and wraps it in a ClippingMediaPeriod when an
 * end position is set. selectTracks only computes a new result; applyTrackSelection swaps that
 * result in, hands the streams to the period and re-attaches empty streams for renderers of type
 * -2. Track selections are enabled or disabled only while the holder is last in the queue.
 */
package app.callbacks2;

import android.util.Pair;

import com.google.android.exoplayer2.ExoPlaybackException;

import java.util.Objects;

import playerutil.Assertions;
import playerutil.PlayerLog;
import source.ClippingMediaPeriod;
import source.EmptySampleStream;
import source.MediaPeriod;
import source.MediaSource;
import source.SampleStream;
import source.TrackGroupArray;
import trackselection.TrackSelection;
import trackselection.TrackSelector;
import trackselection.TrackSelectorResult;
import upstream.Allocator;

public final class MediaPeriodHolder {
    /**
     * Holds one flag per renderer. applyTrackSelection refills it to tell the period which
     * existing streams it may keep.
     */
    public final boolean[] mayRetainStreamFlags;
    public final Renderer[] renderers;
    public final TrackSelector trackSelector;
    public final com.google.android.exoplayer2.s_2 mediaSourceList;
    public final Object uid;
    public MediaPeriodInfo info;
    public final MediaPeriod mediaPeriod;
    public TrackSelectorResult trackSelectorResult;
    /**
     * Indexed like renderers; a null slot means that renderer currently has no stream.
     */
    public final SampleStream[] sampleStreams;


    public boolean prepared;


    /**
     * A null value marks this holder as the last in the queue, and only then do the enable and
     * disable methods touch track selections.
     */
    public MediaPeriodHolder next;
    public TrackGroupArray timeline;
    /**
     * Added to info.startPositionUs to turn period time into renderer time.
     */
    public long rendererPositionOffset;
    public boolean loading;
    /**
     * Set by applyTrackSelection: true only when at least one renderer whose type is not -2
     * received a stream.
     */
    public boolean hasEnabledTracks;

    public MediaPeriodHolder(
            Renderer[] renderers,
            long rendererPositionOffset,
            TrackSelector trackSelector,
            Allocator allocator,
            com.google.android.exoplayer2.s_2 mediaSourceList,
            MediaPeriodInfo info,
            TrackSelectorResult emptyTrackSelectorResult) {
        this.renderers = renderers;
        this.rendererPositionOffset = rendererPositionOffset;
        this.trackSelector = trackSelector;
        this.mediaSourceList = mediaSourceList;
        MediaSource.MediaPeriodId id = info.id;
        uid = id.periodUid;
        this.info = info;
        timeline = TrackGroupArray.EMPTY;
        trackSelectorResult = emptyTrackSelectorResult;
        // Both arrays are sized by the renderer count, and later loops index them with the same
        // positions as the track selector results.
        sampleStreams = new SampleStream[renderers.length];
        mayRetainStreamFlags = new boolean[renderers.length];
        long startPositionUs = info.startPositionUs;
        long endPositionUs = info.endPositionUs;
        Objects.requireNonNull(mediaSourceList);
        // The period uid pairs the key of the child source with the child period uid.
        Pair periodUids = (Pair) id.periodUid;
        Object childSourceUid = periodUids.first;
        MediaSource.MediaPeriodId childPeriodId = id.copyWithPeriodUid(periodUids.second);
        com.google.android.exoplayer2.s_2.c_2 holder = mediaSourceList.c.get(childSourceUid);
        // Throws NullPointerException when no entry is registered for the child source uid.
        Objects.requireNonNull(holder);
        mediaSourceList.h.add(holder);
        com.google.android.exoplayer2.s_2.b_2 sourceAndCaller = mediaSourceList.g.get(holder);
        if (sourceAndCaller != null) {
            sourceAndCaller.a.enable(sourceAndCaller.b);
        }
        holder.c.add(childPeriodId);
        // The child period starts at info.startPositionUs and is stored in mediaSourceList.b under
        // the unwrapped period.
        MediaPeriod period = holder.a.createPeriod(childPeriodId, allocator, startPositionUs);
        mediaSourceList.b.put(period, holder);
        mediaSourceList.getValue();
        // -9223372036854775807L marks an unset end position.
        mediaPeriod = endPositionUs != -9223372036854775807L
                ? new ClippingMediaPeriod(period, true, 0L, endPositionUs)
                : period;
    }


    public long applyTrackSelection(
            TrackSelectorResult newTrackSelectorResult,
            long positionUs,
            boolean forceRecreateStreams,
            boolean[] streamResetFlags) {
        // A stream may be kept only when recreation is not forced and the new result is equivalent
        // at that index; with forceRecreateStreams true, every flag is cleared.
        for (int i = 0; i < newTrackSelectorResult.length; i++) {
            mayRetainStreamFlags[i] =
                    !forceRecreateStreams && newTrackSelectorResult.isEquivalent(trackSelectorResult, i);
        }
        // Slots of type -2 renderers are nulled before the period's selectTracks and refilled with
        // EmptySampleStream afterwards.
        disassociateNoSampleRenderersWithEmptySampleStream(sampleStreams);
        // Order matters: the old selections are disabled while trackSelectorResult still holds the
        // old result, and only then is the new result stored and enabled.
        disableTrackSelectionsInResult();
        trackSelectorResult = newTrackSelectorResult;
        enableTrackSelectionsInResult();
        // The period may return a start position different from positionUs, and that value is what
        // the caller receives.
        long newPositionUs =
                mediaPeriod.selectTracks(newTrackSelectorResult.selections, mayRetainStreamFlags, sampleStreams,
                        streamResetFlags, positionUs);
        associateNoSampleRenderersWithEmptySampleStream(sampleStreams);

        hasEnabledTracks = false;
        // Each non-null stream must belong to a renderer the result enables, and each empty slot
        // must have no selection; checkState rejects either mismatch.
        for (int i = 0; i < sampleStreams.length; i++) {
            if (sampleStreams[i] != null) {
                Assertions.checkState(newTrackSelectorResult.isRendererEnabled(i));
                if (((com.google.android.exoplayer2.e_2) renderers[i]).a != -2) {
                    hasEnabledTracks = true;
                }
            } else {
                Assertions.checkState(newTrackSelectorResult.selections[i] == null);
            }
        }
        return newPositionUs;
    }

    // Renderers with track type -2 consume no samples.
    private void disassociateNoSampleRenderersWithEmptySampleStream(
            SampleStream[] sampleStreams) {
        for (int i = 0; i < renderers.length; i++) {
            if (((com.google.android.exoplayer2.e_2) renderers[i]).a == -2) {
                sampleStreams[i] = null;
            }
        }
    }

    /**
     * Only type -2 renderers that the current result enables get an EmptySampleStream; disabled
     * ones keep the null left in their slot.
     */
    private void associateNoSampleRenderersWithEmptySampleStream(
            SampleStream[] sampleStreams) {
        for (int i = 0; i < renderers.length; i++) {
            if (((com.google.android.exoplayer2.e_2) renderers[i]).a == -2
                    && trackSelectorResult.isRendererEnabled(i)) {
                sampleStreams[i] = new EmptySampleStream();
            }
        }
    }


    /**
     * Returns early unless this holder is last in the queue; otherwise it calls disable on each
     * non-null selection whose renderer is enabled.
     */
    public final void disableTrackSelectionsInResult() {
        if (!isLastInQueue()) {
            return;
        }
        for (int i = 0; i < trackSelectorResult.length; i++) {
            boolean trackSelected = trackSelectorResult.isRendererEnabled(i);
            TrackSelection trackSelection = trackSelectorResult.selections[i];
            if (trackSelected && trackSelection != null) {
                trackSelection.disable();
            }
        }
    }


    /**
     * Mirrors disableTrackSelectionsInResult, with the same last-in-queue guard, but calls enable.
     */
    public final void enableTrackSelectionsInResult() {
        if (!isLastInQueue()) {
            return;
        }
        for (int i = 0; i < trackSelectorResult.length; i++) {
            boolean trackSelected = trackSelectorResult.isRendererEnabled(i);
            TrackSelection trackSelection = trackSelectorResult.selections[i];
            if (trackSelected && trackSelection != null) {
                trackSelection.enable();
            }
        }
    }

    /**
     * Before preparation this reports the start position. With no enabled tracks, or when the
     * period reports Long.MIN_VALUE, it returns info.durationUs; for example, with no enabled
     * tracks and a durationUs of 5000000, the result is 5000000.
     */
    public long getBufferedPositionUs() {
        if (!prepared) {
            return info.startPositionUs;
        }
        long bufferedPositionUs =
                hasEnabledTracks ? mediaPeriod.getBufferedPositionUs() : Long.MIN_VALUE;
        return bufferedPositionUs == Long.MIN_VALUE
                ? info.durationUs
                : bufferedPositionUs;
    }

    /**
     * For example, a startPositionUs of 1000000 and an offset of 60000000 give 60001000000? No:
     * they give 61000000.
     */
    public long getStartPositionRendererTime() {
        return info.startPositionUs + rendererPositionOffset;
    }

    /**
     * Never true before preparation. Once prepared, a holder with no enabled tracks counts as
     * fully buffered without asking the period.
     */
    public boolean isFullyBuffered() {
        return prepared
                && (!hasEnabledTracks || mediaPeriod.getBufferedPositionUs() == Long.MIN_VALUE);
    }

    public final boolean isLastInQueue() {
        return next == null;
    }

    /**
     * The clipping wrapper is unwrapped, so the list receives the same period the constructor
     * stored in mediaSourceList.b. Runtime failures are logged rather than rethrown.
     */
    public void release() {
        disableTrackSelectionsInResult();
        try {
            if (mediaPeriod instanceof ClippingMediaPeriod) {
                mediaSourceList.h(((ClippingMediaPeriod) mediaPeriod).mediaPeriod);
            } else {
                mediaSourceList.h(mediaPeriod);
            }
        } catch (RuntimeException e) {
            PlayerLog.warn("MediaPeriodHolder", "Period release failed.", e);
        }
    }

    /**
     * The selector sees this holder's track groups from the field timeline together with the
     * passed timeline. The result is not stored here; it is returned so the caller can pass it to
     * applyTrackSelection.
     */
    public TrackSelectorResult selectTracks(
            float playbackSpeed, com.google.android.exoplayer2.d0_2 timeline)
            throws ExoPlaybackException {
        TrackSelectorResult newTrackSelectorResult =
                trackSelector.selectTracks(renderers, this.timeline,
                        info.id, timeline);
        for (TrackSelection trackSelection : newTrackSelectorResult.selections) {
            if (trackSelection != null) {
                trackSelection.onPlaybackSpeed(playbackSpeed);
            }
        }
        return newTrackSelectorResult;
    }


    /**
     * Only clipping periods change: start is reset to 0 and an unset end becomes Long.MIN_VALUE. A
     * holder built without an end position has no wrapper, so this call leaves it untouched.
     */
    public void updateClipping() {
        MediaPeriod mediaPeriod = this.mediaPeriod;
        if (mediaPeriod instanceof ClippingMediaPeriod) {
            long endUs = info.endPositionUs;
            if (endUs == -9223372036854775807L) {
                endUs = Long.MIN_VALUE;
            }
            ClippingMediaPeriod clippingPeriod = (ClippingMediaPeriod) mediaPeriod;
            clippingPeriod.startUs = 0L;
            clippingPeriod.endUs = endUs;
        }
    }
}
