/*
 * Sends a fixed UDP payload to the Wi-Fi gateway on port 9889 every 800 ms while
 * controller.keepAlive stays true. The socket and packet are stored on the controller, and the
 * socket is closed when the loop or the setup ends.
 */
package app.wifi;

import android.text.format.Formatter;

import com.fenvetix.wificat.LormeZaController;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;

/**
 * Background thread sending UDP keep-alive packets.
 *
 * Topology:
 * app.wifi.SwiperPingThread
 * ├─ Field: controller -> LormeZaController
 * └─ Method: run() / modifiers: public
 */
public class SwiperPingThread extends Thread{
    public final LormeZaController controller;

    public SwiperPingThread(LormeZaController controller) {
        this.controller = controller;
    }

    @Override
    public void run() {
        // keepAlive is set true before the loop starts, so setting it false beforehand does not
        // stop this thread.
        controller.keepAlive = true;
        // The gateway address comes from the current DHCP info, formatted as a dotted IPv4 string.
        controller.gatewayIp = Formatter.formatIpAddress(controller.wifiManager.getDhcpInfo().gateway);
        DatagramSocket socket = null;
        try {
            socket = new DatagramSocket();
            controller.udpSocket = socket;
            String sending= "LKL_IDT_MOFi-3";
            // The byte count is taken from the string length, which matches because the payload is
            // ASCII.
            controller.udpPacket = new DatagramPacket(sending.getBytes(), sending.length(), InetAddress.getByName(controller.gatewayIp), 9889);
            while (controller.keepAlive){
                try {
                    // The first packet goes out only after the first 800 ms sleep. An interrupt
                    // skips that send and the loop continues.
                    Thread.sleep(800);
                    socket.send(controller.udpPacket);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        } catch (IOException e) {
            // Any IOException from setup or send ends the loop and the thread.
            e.printStackTrace();
        } finally {
            if (socket != null) {
                socket.close();
            }
        }
    }
}
