// A stand-in for the BSKP device, not the device itself: it only activates ports.
// Run: java stubs/Bskp.java 5001:3 5002:7 -- each port listens after its seconds,
// accepting connections and closing them at once.
import java.io.IOException;
import java.net.ServerSocket;

public class Bskp {

    public static void main(String[] args) {
        for (final String arg : args) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    String[] parts = arg.split(":");
                    try {
                        Thread.sleep(Integer.parseInt(parts[1]) * 1000L);
                        try (ServerSocket server = new ServerSocket(Integer.parseInt(parts[0]))) {
                            System.out.println("port " + parts[0] + " active");
                            while (true) {
                                server.accept().close();
                            }
                        }
                    } catch (IOException | InterruptedException ex) {
                        System.out.println("port " + parts[0] + ": " + ex);
                    }
                }
            }).start();
        }
    }
}
