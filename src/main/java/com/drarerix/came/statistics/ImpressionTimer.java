package com.drarerix.came.statistics;

/**
 * Times an impression of the home page: started when the page shows, reset when it shows again.
 */
public class ImpressionTimer {

    private static final ImpressionTimer INSTANCE = new ImpressionTimer();

    private long startTime;
    private boolean running;

    public static ImpressionTimer getInstance() {
        return INSTANCE;
    }

    public void start() {
        startTime = System.currentTimeMillis();
        running = true;
    }

    public boolean isRunning() {
        return running;
    }

    public void setRunning(boolean running) {
        this.running = running;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }
}
