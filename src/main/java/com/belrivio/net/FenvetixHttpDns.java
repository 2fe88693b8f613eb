/*
 * Resolves a hostname to addresses through a fallback chain and remembers which source last
 * answered, so the next call tries that source first. resolve reads the stored mode, then asks the
 * system resolver, then, when fallback is allowed, tries the spare hostnames via lookupHosts and
 * finally the fixed address from fallbackIp. After each fallback it sets mode to the source that
 * answered. hasAddresses is the success test at every step, so a null or empty list counts as
 * failure.
 */
package com.belrivio.net;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import okhttp3.Dns;

public class FenvetixHttpDns {

    public static FenvetixHttpDns instance;
    public List<String> hosts;
    public RequestMode mode;

    public FenvetixHttpDns() {
        hosts = new ArrayList<>();
        mode = RequestMode.HOST;
        hosts.add("spare.host.example");
    }

    /**
     * Returns addresses, or null when every tried source fails. For example, with mode HOST, a
     * failed system lookup and allowFallback true, the first spare host's addresses are returned
     * and mode becomes HOST_SPARE. The next call then returns spare addresses before the system
     * resolver is asked.
     */
    public List<InetAddress> resolve(boolean allowFallback, String hostname) {
        List<InetAddress> ipAddresses = null;
        // Branches key on the ordinal: 1 is HOST_SPARE, 2 is HTTPDNS and 3 is IP, while HOST (0)
        // goes straight to the system lookup.
        int ordinal = this.mode.ordinal();
        if (ordinal != 1) {
            if (ordinal != 2) {
                if (ordinal == 3) {
                    try {
                        ipAddresses = Arrays.asList(InetAddress.getAllByName(fallbackIp()));
                    } catch (UnknownHostException e) {
                        e.printStackTrace();
                    }

                    if (this.hasAddresses(ipAddresses)) {
                        return ipAddresses;
                    }
                }
            } else {
                if (this.hasAddresses(null)) {
                    return null;
                }
            }
        } else {
            List<InetAddress> spareAddresses = this.lookupHosts();
            if (this.hasAddresses(spareAddresses)) {
                return spareAddresses;
            }
        }

        List<InetAddress> systemAddresses = null;

        try {
            systemAddresses = Dns.SYSTEM.lookup(hostname);
            if (!this.hasAddresses(systemAddresses)) {
                systemAddresses = null;
            }
        } catch (UnknownHostException e) {
            e.printStackTrace();
        }

        if (this.hasAddresses(systemAddresses)) {
            // A system answer resets the preference to HOST.
            this.mode = RequestMode.HOST;
            return systemAddresses;
        } else {
            // Without allowFallback, a failed system lookup ends with null and mode unchanged.
            if (allowFallback) {
                List<InetAddress> spareAddresses = this.lookupHosts();
                if (this.hasAddresses(spareAddresses)) {
                    this.mode = RequestMode.HOST_SPARE;
                    return spareAddresses;
                }

                if (this.hasAddresses(null)) {
                    this.mode = RequestMode.HTTPDNS;
                    return null;
                }

                try {
                    ipAddresses = Arrays.asList(InetAddress.getAllByName(fallbackIp()));
                } catch (UnknownHostException e) {
                    e.printStackTrace();
                    ipAddresses = null;
                }

                if (this.hasAddresses(ipAddresses)) {
                    this.mode = RequestMode.IP;
                    return ipAddresses;
                }
            }

            return null;
        }
    }

    /**
     * Returns the first non-empty answer from the spare hosts in list order; lookup errors are
     * printed and skipped. Returns null when the list is empty or every host fails.
     */
    public List<InetAddress> lookupHosts() {
        for (int i = 0; i < this.hosts.size(); i++) {
            try {
                List<InetAddress> addresses = Dns.SYSTEM.lookup(this.hosts.get(i));
                if (this.hasAddresses(addresses)) {
                    return addresses;
                }
            } catch (UnknownHostException e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    /**
     * The fixed address of the last fallback step: the host of the backend that the system property
     * dorledex.backend names when it is set, else the service's address.
     */
    public static String fallbackIp() {
        String backend = System.getProperty("dorledex.backend");
        // A value without a scheme gets a "//" prefix so that URI parses it as an authority:
        // "api.test:8443" yields host "api.test".
        return backend == null || backend.isEmpty() ? "203.0.113.10"
                : java.net.URI.create(backend.contains("://") ? backend : "//" + backend).getHost();
    }

    public boolean hasAddresses(List<InetAddress> addresses) {
        return addresses != null && addresses.size() != 0;
    }


    /**
     * resolve compares ordinals, so reordering or inserting constants changes the branch each mode
     * takes.
     */
    public enum RequestMode {
        HOST,
        HOST_SPARE,
        HTTPDNS,
        IP
    }
}
