// Stand-in for the video processing library (not served): hands the work on to the ffmpeg
// program on a worker thread, reports progress from its output and the result by its exit status.
package videoprocess;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class VideoProcessor {
    private static final Pattern DURATION = Pattern.compile("Duration: (\\d+):(\\d+):(\\d+\\.\\d+)");
    private static final Pattern TIME = Pattern.compile("time=(\\d+):(\\d+):(\\d+\\.\\d+)");

    /** Runs ffmpeg -i inPath options outPath. */
    public static void process(String inPath, String outPath, ProcessListener listener, String... options) {
        List<String> command = new ArrayList<>(Arrays.asList("ffmpeg", "-y", "-i", inPath));
        command.addAll(Arrays.asList(options));
        command.add(outPath);
        new Thread(() -> {
            try {
                Process process = new ProcessBuilder(command).redirectErrorStream(true).start();
                InputStream out = process.getInputStream();
                StringBuilder line = new StringBuilder();
                double duration = 0;
                int c;
                while ((c = out.read()) != -1) {
                    if (c != '\r' && c != '\n') {
                        line.append((char) c);
                        continue;
                    }
                    Matcher matcher = DURATION.matcher(line);
                    if (matcher.find()) {
                        duration = seconds(matcher);
                    }
                    matcher = TIME.matcher(line);
                    if (matcher.find() && duration > 0) {
                        listener.onProgress((float) Math.min(1, seconds(matcher) / duration));
                    }
                    line.setLength(0);
                }
                if (process.waitFor() == 0) {
                    listener.onSuccess();
                } else {
                    listener.onFailure();
                }
            } catch (IOException | InterruptedException e) {
                listener.onFailure();
            }
        }).start();
    }

    private static double seconds(Matcher matcher) {
        return Integer.parseInt(matcher.group(1)) * 3600 + Integer.parseInt(matcher.group(2)) * 60
                + Double.parseDouble(matcher.group(3));
    }
}
