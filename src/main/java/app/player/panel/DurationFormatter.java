/*
 * Turns a millisecond count into clock text: whole hours, then minutes and seconds each padded to
 * two digits. The result is "H:MM:SS" when there is at least one hour and "MM:SS" otherwise. Any
 * exception is printed and null is returned.
 */
package app.player.panel;

public class DurationFormatter
{
    public String formatDuration(final long millis) {
        try {
            final long hours = millis / 3600000L;
            // Minutes come from what is left after whole hours, so they stay under 60 for a
            // non-negative input; 3,725,000 ms leaves 125,000 ms, which is 2 minutes, padded to
            // "02".
            final long minutes = (millis - hours * 3600000L) / 60000L;
            String minuteText = String.valueOf(minutes);
            String secondText = "00";
            if (minuteText.equals(0)) {
                minuteText = "00";
            }
            else if (minutes < 10L) {
                minuteText = "0" + minuteText;
            }
            // Both remainders strip hours and minutes before dividing, so seconds run 0 to 59;
            // 3,725,000 ms gives 5, padded to "05", while 0 keeps the preset "00".
            final int seconds = (int)(millis % 3600000L % 60000L / 1000L);
            final String secondValue = String.valueOf(seconds);
            if (seconds != 0) {
                if (seconds < 10) {
                    secondText = "0" + seconds;
                }
                else {
                    secondText = secondValue;
                }
            }
            // Hours are not padded, so 36,000,000 ms prints "10:00:00", and 65,000 ms, with no
            // hours, prints "01:05".
            if (hours > 0L) {
                final StringBuilder sb = new StringBuilder();
                sb.append(hours);
                sb.append(":");
                sb.append(minuteText);
                sb.append(":");
                sb.append(secondText);
                return sb.toString();
            }
            final StringBuilder sb2 = new StringBuilder();
            sb2.append(minuteText);
            sb2.append(":");
            sb2.append(secondText);
            return sb2.toString();
        }
        catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }
    }
}
