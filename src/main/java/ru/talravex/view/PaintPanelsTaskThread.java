package ru.talravex.view;

import java.awt.Color;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;

import javax.swing.JPanel;
import javax.swing.SwingUtilities;

/**
 * Paints a port's panel green once the port of the BSKP accepts a TCP connection. A port that is
 * not active is left red. Ends once both ports are active, or when interrupted.
 */
public class PaintPanelsTaskThread extends Thread {

    /** Settings "host:port"; unless set, the ports are looked for on this machine. */
    private final String[] addresses = {
        System.getProperty("bskp.port1", "localhost:5001"),
        System.getProperty("bskp.port2", "localhost:5002")};
    private final JPanel[] panels;

    public PaintPanelsTaskThread(JPanel port1Panel, JPanel port2Panel) {
        panels = new JPanel[] {port1Panel, port2Panel};
    }

    private static boolean isActive(String address) {
        int colon = address.lastIndexOf(':');
        try (Socket socket = new Socket()) {
            socket.connect(new InetSocketAddress(address.substring(0, colon),
                    Integer.parseInt(address.substring(colon + 1))), 100);
            return true;
        } catch (IOException ex) {
            return false;
        }
    }

    private void firePanelActive(final JPanel panel) {
        SwingUtilities.invokeLater(new Runnable() {
            @Override
            public void run() {
                panel.setBackground(Color.GREEN);
            }
        });
    }

    @Override
    public void run() {
        boolean[] active = new boolean[2];
        try {
            while (!interrupted() && !(active[0] && active[1])) {
                for (int i = 0; i < 2; i++) {
                    if (!active[i] && isActive(addresses[i])) {
                        active[i] = true;
                        firePanelActive(panels[i]);
                    }
                }
                sleep(100);
            }
        } catch (InterruptedException ex) {
            System.out.println("run: thread interrupted!");
        }
    }
}
