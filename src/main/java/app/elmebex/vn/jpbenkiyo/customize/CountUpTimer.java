package app.elmebex.vn.jpbenkiyo.customize;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

/**
 * Counts time up from start(): onTick gets the milliseconds since then, on the main thread, every
 * interval until stop().
 */
public abstract class CountUpTimer {
    private final long interval;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private long base;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            onTick(SystemClock.elapsedRealtime() - base);
            handler.postDelayed(this, interval);
        }
    };

    public CountUpTimer(long interval) {
        this.interval = interval;
    }

    public abstract void onTick(long elapsedTime);

    public void start() {
        base = SystemClock.elapsedRealtime();
        handler.post(tick);
    }

    public void stop() {
        handler.removeCallbacks(tick);
    }
}
