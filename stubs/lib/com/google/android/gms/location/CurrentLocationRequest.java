// Stand-in for com.google.android.gms.location: a request for one current location.
package com.google.android.gms.location;

/**
 * Defaults to high accuracy here, whereas the library's builder defaults to balanced power
 * accuracy.
 */
public final class CurrentLocationRequest {
    private final long durationMillis;
    private final int priority;

    private CurrentLocationRequest(long durationMillis, int priority) {
        this.durationMillis = durationMillis;
        this.priority = priority;
    }

    public long getDurationMillis() {
        return durationMillis;
    }

    public int getPriority() {
        return priority;
    }

    public static final class Builder {
        private long durationMillis = Long.MAX_VALUE;
        private int priority = Priority.PRIORITY_HIGH_ACCURACY;

        public Builder setDurationMillis(long durationMillis) {
            this.durationMillis = durationMillis;
            return this;
        }

        public Builder setPriority(int priority) {
            this.priority = priority;
            return this;
        }

        public CurrentLocationRequest build() {
            return new CurrentLocationRequest(durationMillis, priority);
        }
    }
}
