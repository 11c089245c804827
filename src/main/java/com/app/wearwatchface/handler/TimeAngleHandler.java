package com.app.wearwatchface.handler;

import java.util.Calendar;

/**
 * The current time and the needle angles of an analogue clock, in degrees clockwise from 12.
 */
public class TimeAngleHandler {

    public static class TimeInstance {
        public int hour;
        public int minute;
        /** Seconds with their fraction, so a smooth second needle can sweep. */
        public float second;
    }

    private Calendar calendar;
    private final TimeInstance timeInstance = new TimeInstance();

    public void initAnalogClock() {
        calendar = Calendar.getInstance();
    }

    /**
     * Reads the clock now and returns the time.
     */
    public TimeInstance getTimeInstance() {
        calendar.setTimeInMillis(System.currentTimeMillis());
        timeInstance.hour = calendar.get(Calendar.HOUR_OF_DAY);
        timeInstance.minute = calendar.get(Calendar.MINUTE);
        timeInstance.second = calendar.get(Calendar.SECOND) + calendar.get(Calendar.MILLISECOND) / 1000f;
        return timeInstance;
    }

    public float getHourAngleByTimeInterval(int hour, int minute) {
        return (hour % 12) * 30f + minute * 0.5f;
    }

    public float getMinutAngleByTimeInterval(int minute) {
        return minute * 6f;
    }

    /**
     * Mode KEYS_FEATURE_NEEDLETYPE_SMOOTH (1) sweeps with the fraction of the second; any other
     * mode ticks once a second.
     */
    public float getSecondAngleByTimeInterval(float second, int mode) {
        return (mode == 1 ? second : (int) second) * 6f;
    }
}
