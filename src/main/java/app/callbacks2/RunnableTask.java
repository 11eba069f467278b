/*
 * A Runnable that carries three untyped arguments and a kind, and casts the arguments only when it
 * runs, so their types must match the kind. Kind 0 rebuilds an AnalyticsCollector period queue
 * tracker from a list of period ids; every other kind passes a Session and two Strings to
 * Session.H.
 */
package app.callbacks2;

import com.opentok.android.Session;

import java.util.AbstractCollection;
import java.util.Objects;

import analytics.AnalyticsCollector;
import source.MediaSource;

public final class RunnableTask implements Runnable {

    public final Object firstArg;
    public final Object secondArg;
    public final Object thirdArg;
    public final int kind;

    public RunnableTask(Object firstArg, Object secondArg, Object thirdArg, int kind) {
        this.kind = kind;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
        this.thirdArg = thirdArg;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                com.google.android.exoplayer2.r_2 player = (com.google.android.exoplayer2.r_2) firstArg;
                com.google.common.collect.r_2.a_2 subGroup = (com.google.common.collect.r_2.a_2) secondArg;
                MediaSource.MediaPeriodId actionBeanEvent = (MediaSource.MediaPeriodId) thirdArg;
                AnalyticsCollector lastEventHolder = player.c;
                AbstractCollection eventBean = subGroup.c();
                AnalyticsCollector.PeriodQueueTracker tracker = lastEventHolder.queueTracker;
                com.google.android.exoplayer2.v currentPlayer = lastEventHolder.player;
                Objects.requireNonNull(currentPlayer);
                Objects.requireNonNull(tracker);
                // The queue becomes a copy of the list. Only a non-empty list replaces the playing
                // id (its first element) and the reading id (the passed id); with an empty list
                // the previous ids remain.
                tracker.mediaPeriodQueue = com.google.common.collect.r_2.A(eventBean);
                if (!eventBean.isEmpty()) {
                    tracker.playingMediaPeriod =
                            (MediaSource.MediaPeriodId) ((com.google.common.collect.j0_2) eventBean).get(0);
                    Objects.requireNonNull(actionBeanEvent);
                    tracker.readingMediaPeriod = actionBeanEvent;
                }
                // The current period is computed only when none is set yet, using the player, the
                // new queue, the playing id and the tracker's period.
                if (tracker.currentPlayerMediaPeriod == null) {
                    tracker.currentPlayerMediaPeriod = AnalyticsCollector.PeriodQueueTracker.findCurrentPeriod(
                            currentPlayer, tracker.mediaPeriodQueue,
                            tracker.playingMediaPeriod, tracker.period);
                }
                // The timelines are refreshed whether or not the list was empty.
                tracker.updateTimelines(currentPlayer.I());
                return;
            default:
                // For any kind other than 0, the three arguments must be a Session and two
                // Strings, or the casts throw.
                Session.H((Session) firstArg,
                        (String) secondArg,
                        (String) thirdArg);
        }
    }
}
