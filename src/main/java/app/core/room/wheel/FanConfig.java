package app.core.room.wheel;

import android.content.Context;

/**
 * The gift wheel's shape, in dp: the radius of its arc, the width each item takes along the arc,
 * the angle at which the centre item stands, and whether the radius follows the wheel's width
 * (scaled from a 360dp-wide wheel).
 */
public class FanConfig {

    public final float density;
    public final boolean autoFit;
    public final float startAngle;
    public final float radius;
    public final float itemWidth;

    private FanConfig(Builder builder) {
        density = builder.density;
        autoFit = builder.autoFit;
        startAngle = builder.startAngle;
        radius = builder.radius;
        itemWidth = builder.itemWidth;
    }

    public static Builder builder(Context context) {
        return new Builder(context);
    }

    public static class Builder {
        private final float density;
        private boolean autoFit;
        private float startAngle;
        private float radius = 120f;
        private float itemWidth = 64f;

        public Builder(Context context) {
            density = context.getResources().getDisplayMetrics().density;
        }

        public Builder setAutoFit(boolean autoFit) {
            this.autoFit = autoFit;
            return this;
        }

        public Builder setStartAngle(float startAngle) {
            this.startAngle = startAngle;
            return this;
        }

        public Builder setRadius(float radius) {
            this.radius = radius;
            return this;
        }

        public Builder setItemWidth(float itemWidth) {
            this.itemWidth = itemWidth;
            return this;
        }

        public FanConfig build() {
            return new FanConfig(this);
        }
    }
}
