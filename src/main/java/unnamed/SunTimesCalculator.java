/*
 * Computes sunrise and sunset for an epoch-millisecond time at a latitude and longitude in
 * degrees, storing them with a status in fields that each calculate call overwrites. From the day
 * count since the 2000 reference, it derives the sun's mean anomaly, ecliptic longitude, nearest
 * solar transit and declination, then solves for the hour angle at which the sun reaches a fixed
 * altitude.
 */
package unnamed;

public final class SunTimesCalculator {
    // 0 while the given time lies between sunrise and sunset, 1 otherwise
    public int status;
    public long sunset;
    public long sunrise;

    public final void calculate(long time, double latitude, double longitude) {
        // Milliseconds since noon UTC on 1 January 2000
        long millisSince2000 = time - 946728000000L;
        float daysSince2000 = ((float) millisSince2000) / 8.64E7f;
        float meanAnomaly = (0.01720197f * daysSince2000) + 6.24006f;

        double sinMeanAnomaly = Math.sin(meanAnomaly);
        double anomalyWithCenter = (sinMeanAnomaly * 0.03341960161924362d) + meanAnomaly;
        double eclipticLongitude = (Math.sin(2.0f * meanAnomaly) * 0.00034906598739326d) + anomalyWithCenter + (Math.sin(3.0f * meanAnomaly) * 5.236000106378924E-6d) + 1.796593063d + 3.141592653589793d;
        double dayOffset = daysSince2000 - 9.0E-4f;
        double meanTransit = (Math.round(dayOffset + (longitude / 360.0d)) + 0.0009f) - (longitude / 360.0d);
        double solarTransit = meanTransit + (sinMeanAnomaly * 0.0053d) + ((-0.0069d) * Math.sin(2.0d * eclipticLongitude));
        double declination = Math.asin(Math.sin(0.4092797040939331d) * Math.sin(eclipticLongitude));
        double sinLatitude = Math.sin(latitude * 0.01745329238474369d);
        double sinTwilight = Math.sin(-0.10471975803375244d);
        double sinDeclination = Math.sin(declination);
        double cosLatitude = Math.cos(latitude * 0.01745329238474369d);
        double cosHourAngle = (sinTwilight - (sinLatitude * sinDeclination)) / (cosLatitude * Math.cos(declination));
        // No crossing that day: at or above 1 the sun stays below that altitude, giving status 1;
        // at or below -1 it stays above, giving status 0; both times are -1 in either case.
        if(cosHourAngle >= 1.0d) {
            this.status = 1;
            this.sunset = -1L;
            this.sunrise = -1L;
            return;
        }
        if(cosHourAngle <= -1.0d) {
            this.status = 0;
            this.sunset = -1L;
            this.sunrise = -1L;
            return;
        }
        // Dividing by 2π turns the angle into a fraction of a day: a transit at day 100.5 with
        // 0.25 gives sunrise at day 100.25 and sunset at day 100.75, which are then converted back
        // to epoch milliseconds.
        float hourAngle = (float) (Math.acos(cosHourAngle) / 6.283185307179586d);
        this.sunset = Math.round((hourAngle + solarTransit) * 8.64E7d) + 946728000000L;
        long sunriseTime = Math.round((solarTransit - hourAngle) * 8.64E7d) + 946728000000L;
        this.sunrise = sunriseTime;
        if(sunriseTime < time && this.sunset > time)
            this.status = 0;
        else
            this.status = 1;
    }

    public static SunTimesCalculator current;
}
