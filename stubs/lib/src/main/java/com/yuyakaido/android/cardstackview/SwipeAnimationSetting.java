// Stand-in for CardStackView (com.yuyakaido.android:card-stack-view), which is not served here, with only the members the app calls.
package com.yuyakaido.android.cardstackview;

/** Which way swipe() sends the top card. Swipes here are immediate, so there is no duration. */
public final class SwipeAnimationSetting {
    private final Direction direction;

    private SwipeAnimationSetting(Direction direction) {
        this.direction = direction;
    }

    public Direction getDirection() {
        return direction;
    }

    public static final class Builder {
        private Direction direction = Direction.Right;

        public Builder setDirection(Direction direction) {
            if (direction == null) throw new IllegalArgumentException("direction must not be null");
            this.direction = direction;
            return this;
        }

        public SwipeAnimationSetting build() {
            return new SwipeAnimationSetting(direction);
        }
    }
}
