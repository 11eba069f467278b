/*
 * Refresh listener that ignores the source and timeline it receives and, on each callback, calls
 * f(22) on the h field of the player's d object, cast to l_2.
 */
package app.callbacks2;

import source.MediaSource;

public final class PlayerEventForwarder implements MediaSource.RefreshListener {

  public final com.google.android.exoplayer2.s_2 player;

  @Override
  public final void onPlaybackEvent(MediaSource source,
      com.google.android.exoplayer2.d0_2 timeline) {
      ((com.google.android.exoplayer2.l_2) player.d).h.f(22);
  }

  public PlayerEventForwarder(com.google.android.exoplayer2.s_2 player)
  {
    super();
    this.player = player;
  }

}
