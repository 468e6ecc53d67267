/*
 * A Swing label that shows elapsed time as mm:ss, plus a frame builder with two such labels and
 * Start and Stop buttons. Each label's start() drives a java.util.Timer that runs a
 * CustomTimerTaskThread every second, and stop() cancels that timer. The Start button shows both
 * labels, starts both timers and launches a fresh PaintPanelsTaskThread over the two port panels.
 * The Stop button cancels both timers, hides the labels, interrupts the paint thread and sets both
 * panels back to red. main() builds one instance only to call initComponents(), and that
 * instance's own text is never put on screen.
 */
package ru.talravex.view;

import java.awt.Color;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Timer;
import java.util.TimerTask;

import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;

public class TestConnections_Old extends JLabel {

    /**
     * Replaced by every start() and cancelled by stop().
     */
    private Timer timer;
    private TimerTask timerTask;
    /**
     * Read by the button handlers of the instance that built the frame, so that each press can
     * interrupt the previous paint thread.
     */
    private PaintPanelsTaskThread paintThread;
    JFrame frame;
    JPanel buttonsPanel;
    JButton buttonStart;
    JButton buttonStop;
    JPanel timersPanel;
    /**
     * Separate instances of this class act as the two port time labels, and each one keeps its own
     * timer; their frame and panel fields stay null.
     */
    TestConnections_Old timerLabelPort1Timer;
    TestConnections_Old timerLabelPort2Timer;
    JPanel timerLabelPort1TimerPanel;
    JPanel timerLabelPort2TimerPanel;
    BoxLayout timerLabelPort1TimerPanelBoxLayout;
    BoxLayout timerLabelPort2TimerPanelBoxLayout;
    JLabel timerLabelPort1TimerPanelLabel;
    JLabel timerLabelPort2TimerPanelLabel;
    JPanel mainFramePanel;

    public TestConnections_Old(int fontSize) {
        super();
        // Keeps the current font name and style and changes only the size.
        setFont(new Font(getFont().getFontName(), getFont().getStyle(), fontSize));
        // A new label reads 00:00 before any timer task runs.
        setTime(0);
    }

    public void start() {
        // A Timer cannot be reused after cancel(), so start() cancels the old one and makes a new one.
        stop();
        timer = new Timer();
        timerTask = new CustomTimerTaskThread(this, timerLabelPort1TimerPanel, timerLabelPort2TimerPanel);

        // The first run is immediate, then one every 1000 ms; a fixed rate means a late run is
        // followed by quicker ones to catch up.
        timer.scheduleAtFixedRate(timerTask, 0, 1 * 1000);
        paintThread = new PaintPanelsTaskThread(timerLabelPort1TimerPanel, timerLabelPort2TimerPanel);
    }

    public void stop() {
        // Before the first start() there is no timer to cancel.
        if (timer != null) {
            // The field is not cleared, so a later stop() calls cancel() again, which has no
            // effect on a Timer that is already cancelled.
            timer.cancel();
        }
    }

    public void setTime(int t) {
        // Whole seconds split into minutes and seconds: t = 125 gives 2 and 5, shown as 02:05;
        // %02d only pads, so t = 6000 shows 100:00.
        setText(String.format("%02d:%02d", t / 60, t % 60));
    }

    public void initComponents() {
        frame = new JFrame();
        frame.setTitle("Измерение времени активации портов БСКП");
        frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        frame.getContentPane().setLayout(new FlowLayout(FlowLayout.LEFT, 10, 10));

        buttonsPanel = new JPanel(new FlowLayout(FlowLayout.CENTER, 20, 20));
        buttonStop = new JButton("Стоп");
        buttonStart = new JButton("Старт");
        buttonsPanel.add(buttonStart);
        buttonsPanel.add(buttonStop);

        timersPanel = new JPanel(new FlowLayout(FlowLayout.CENTER, 20, 10));
        timerLabelPort1Timer = new TestConnections_Old(22);
        timerLabelPort2Timer = new TestConnections_Old(22);
        timerLabelPort1TimerPanel = new JPanel();
        timerLabelPort1TimerPanelBoxLayout = new BoxLayout(timerLabelPort1TimerPanel, BoxLayout.Y_AXIS);
        timerLabelPort1TimerPanel.setLayout(timerLabelPort1TimerPanelBoxLayout);

        timerLabelPort2TimerPanel = new JPanel();
        timerLabelPort2TimerPanelBoxLayout = new BoxLayout(timerLabelPort2TimerPanel, BoxLayout.Y_AXIS);
        timerLabelPort2TimerPanel.setLayout(timerLabelPort2TimerPanelBoxLayout);

        timersPanel.add(timerLabelPort1TimerPanel);
        timerLabelPort1TimerPanel.add(timerLabelPort1Timer);
        timerLabelPort1TimerPanelLabel = new JLabel("Порт 1");
        timerLabelPort1TimerPanelLabel.setFont(new Font("Arial", Font.BOLD, 22));
        timerLabelPort1TimerPanel.add(timerLabelPort1TimerPanelLabel);
        // Red is the idle color, and the Stop handler sets it again.
        timerLabelPort1TimerPanel.setBackground(Color.red);

        timersPanel.add(timerLabelPort2TimerPanel);
        timerLabelPort2TimerPanel.add(timerLabelPort2Timer);
        timerLabelPort2TimerPanelLabel = new JLabel("Порт 2");
        timerLabelPort2TimerPanelLabel.setFont(new Font("Arial", Font.BOLD, 22));
        timerLabelPort2TimerPanel.add(timerLabelPort2TimerPanelLabel);
        timerLabelPort2TimerPanel.setBackground(Color.red);

        // The time labels stay hidden until Start is pressed.
        timerLabelPort1Timer.setVisible(false);
        timerLabelPort2Timer.setVisible(false);

        buttonStart.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                timerLabelPort1Timer.setVisible(true);
                timerLabelPort2Timer.setVisible(true);
                // Each start() cancels that label's previous timer first, so pressing Start
                // repeatedly never leaves two timers running for one label.
                timerLabelPort1Timer.start();
                timerLabelPort2Timer.start();
                // A Thread can be started only once, so each press stops the old one and builds a new one.
                if (paintThread != null) {
                    // interrupt() only signals the old thread; it is not waited for before the new
                    // one starts.
                    paintThread.interrupt();
                }
                paintThread = new PaintPanelsTaskThread(timerLabelPort1TimerPanel, timerLabelPort2TimerPanel);
                paintThread.start();
            }
        });
        buttonStop.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                timerLabelPort1Timer.stop();
                timerLabelPort2Timer.stop();
                timerLabelPort1Timer.setVisible(false);
                timerLabelPort2Timer.setVisible(false);
                if (paintThread != null) {
                    paintThread.interrupt();
                }
                // Sets the idle red after the interrupt, whatever color the paint thread set last.
                timerLabelPort1TimerPanel.setBackground(Color.RED);
                timerLabelPort2TimerPanel.setBackground(Color.RED);
            }
        });

        mainFramePanel = new JPanel();
        BoxLayout mainFramePanelBoxLayout = new BoxLayout(mainFramePanel, BoxLayout.Y_AXIS);
        mainFramePanel.setLayout(mainFramePanelBoxLayout);

        JLabel titleLabel = new JLabel("Измерение времени активации портов БСКП");
        titleLabel.setAlignmentX(JLabel.CENTER_ALIGNMENT);
        titleLabel.setAlignmentY(JLabel.CENTER_ALIGNMENT);
        mainFramePanel.add(titleLabel);
        mainFramePanel.add(buttonsPanel);
        mainFramePanel.add(timersPanel);

        frame.add(mainFramePanel);
        frame.pack();
        frame.setVisible(true);
        // Runs after pack(), so the fixed 300 by 200 size replaces the packed size.
        frame.setSize(300, 200);
        frame.repaint();
    }

    /**
     * @param args the command line arguments
     */
    public static void main(String[] args) {
        // This instance is used only to build the frame and hold the shared fields.
        new TestConnections_Old(22).initComponents();
    }
}
