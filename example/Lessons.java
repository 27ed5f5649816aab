import java.util.Locale;

import pl.jalrelix.rozmowkianggre.Data;

/* Lists the lessons, or with a lesson index, that lesson's phrases with their start and end in seconds */
public class Lessons {
    public static void main(String[] args) {
        if (args.length == 0) {
            for (int i = 0; i < Data.LESSONS.length; i++) {
                System.out.println(i + "  " + Data.LESSONS[i][1] + "  " + Data.LESSONS[i][0] + "  "
                        + Data.TIMES[i].length / 2 + " phrases");
            }
            return;
        }
        int lesson = Integer.parseInt(args[0]);
        String[] times = Data.TIMES[lesson];
        System.out.println(Data.LESSONS[lesson][1]);
        for (int k = 0; k < times.length / 2; k++) {
            // The times are text: parse them before any arithmetic
            double start = Double.parseDouble(times[2 * k]);
            double end = start + Double.parseDouble(times[2 * k + 1]);
            System.out.println(String.format(Locale.ROOT, "%2d  %7.2f  %7.2f", k + 1, start, end));
        }
    }
}
