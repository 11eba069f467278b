// Stand-in for the swipe animation setting of the card-stack-view library
// (com.yuyakaido.android.cardstackview), which the registry does not serve: the direction (and the
// duration and interpolator) of a swipe started from code with CardStackView.swipe().
package com.yuyakaido.android.cardstackview;

import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

public class SwipeAnimationSetting {

    private final Direction direction;
    private final int duration;
    private final Interpolator interpolator;

    private SwipeAnimationSetting(Direction direction, int duration, Interpolator interpolator) {
        this.direction = direction;
        this.duration = duration;
        this.interpolator = interpolator;
    }

    public Direction getDirection() {
        return direction;
    }

    public int getDuration() {
        return duration;
    }

    public Interpolator getInterpolator() {
        return interpolator;
    }

    public static class Builder {
        private Direction direction = Direction.Right;
        private int duration = 200;
        private Interpolator interpolator = new LinearInterpolator();

        public Builder setDirection(Direction direction) {
            this.direction = direction;
            return this;
        }

        public Builder setDuration(int duration) {
            this.duration = duration;
            return this;
        }

        public Builder setInterpolator(Interpolator interpolator) {
            this.interpolator = interpolator;
            return this;
        }

        public SwipeAnimationSetting build() {
            return new SwipeAnimationSetting(direction, duration, interpolator);
        }
    }
}
