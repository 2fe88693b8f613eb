/*
 * Resolves a host name to addresses through an ordered chain of strategies and remembers in
 * requestMode which one worked. resolve first retries the remembered mode, then the normal lookup
 * through Dns.dpP. Only when shouldReadCache is true does it go on to the spare hosts in hostList,
 * the HTTPDNS step, and finally a fixed IP literal. The shared instance comes from getInstance,
 * and each instance starts with one spare host.
 */
package com.fenvetix.core.http;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import okhttp3.Dns;

public class FenvetixHttpDns {
    private static FenvetixHttpDns instance;

    /**
     * Creates the shared instance on first call; the public constructor still allows separate
     * instances with their own mode and host list.
     */
    public static FenvetixHttpDns getInstance() {
        if (instance == null) {
            instance=new FenvetixHttpDns();
        }
        return instance;
    }

    private String Tag = "FenvetixHttpDns";
    private String fallbackIp = "203.0.113.10";
    private int timeout = 8000;
    private List<String> hostList = new ArrayList<>();
    /**
     * Records which strategy last succeeded; HOST is the start value and what resetRequestMode
     * restores.
     */
    public enum RequestMode {HOST,HOST_SPARE,HTTPDNS,IP}
    private RequestMode requestMode = RequestMode.HOST;

    public FenvetixHttpDns() {
        addDefaultHost();
    }

    /**
     * 获取dns解析域名的结果
     */
    public List<InetAddress> resolve(boolean shouldReadCache, String host) {
        List<InetAddress> hostAdresses = null;
        // HOST has no case because the normal lookup runs next anyway. Example: with the mode at
        // HOST_SPARE, a failing spare host followed by a successful normal lookup sets the mode
        // back to HOST.
        switch (requestMode) {
            // Returns the addresses of a spare host, not of the requested host.
            case HOST_SPARE:
                hostAdresses = resolveBySpareHost();
                if (hasAddresses(hostAdresses)) {
                    return hostAdresses;
                }
                break;
            case HTTPDNS:
                hostAdresses = resolveByHttpDns(host);
                if (hasAddresses(hostAdresses)) {
                    return hostAdresses;
                }
                break;
            case IP:
                // fallbackIp is an IP literal, so getAllByName returns it without a network query.
                hostAdresses = resolveBySystem(fallbackIp);
                if (hasAddresses(hostAdresses)) {
                    return hostAdresses;
                }
                break;
            default:
                break;
        }
        //1.使用业务HOST -> IP解析
        hostAdresses = resolveByDnsService(host);
        if (hasAddresses(hostAdresses)) {
            requestMode = RequestMode.HOST;
            return hostAdresses;
        }

        // When false, a failed normal lookup returns null without trying the later steps.
        if (shouldReadCache) {
            //2.使用配置的域名源不同HOST
            hostAdresses = resolveBySpareHost();
            if (hasAddresses(hostAdresses)) {
                requestMode = RequestMode.HOST_SPARE;
                return hostAdresses;
            }

            //3.通过HTTPDNS -> IP 解析
            hostAdresses = resolveByHttpDns(host);
            if (hasAddresses(hostAdresses)) {
                requestMode = RequestMode.HTTPDNS;
                return hostAdresses;
            }

            //4.若上述都无法解析，则使用兜底IP解析
            hostAdresses = resolveBySystem(fallbackIp);
            if (hasAddresses(hostAdresses)) {
                requestMode = RequestMode.IP;
                return hostAdresses;
            }
        }

        // Failure is null rather than an empty list; hasAddresses covers both.
        return null;
    }

    /**
     * 判断域名IP地址列表是否可用
     */
    public boolean hasAddresses(List<InetAddress> addresses) {
        if (addresses == null || addresses.size() == 0) {
            return false;
        }
        return true;
    }

    /**
     * 基于系统实现DNS IP 解析
     */
    public List<InetAddress> resolveBySystem(String host) {
        try {
            InetAddress[] inetAddresses = InetAddress.getAllByName(host);
            if (inetAddresses != null) {
                return Arrays.asList(inetAddresses);
            }
        } catch (UnknownHostException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 使用okhttp解析HOST -> IP解析
     */
    public List<InetAddress> resolveByDnsService(String host) {
        try {
            // Only UnknownHostException is caught and logged; other exceptions reach the caller.
            List<InetAddress> hostAddresses = Dns.dpP.lookup(host);
            if (hasAddresses(hostAddresses)) {
                return hostAddresses;
            }
        } catch (UnknownHostException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * HTTPDNS IP 解析
     */
    public List<InetAddress> resolveByHttpDns(String host) {
        return null;
    }

    /**
     * Position in hostList of the spare host that last resolved; only resolveBySpareHost writes
     * it.
     */
    private int index = 0;

    /**
     * 使用源域名解析
     */
    public List<InetAddress> resolveBySpareHost() {
        // Hosts are tried in list order, and the first non-empty result wins.
        for (int i = 0; i < hostList.size(); i++) {
            try {
                List<InetAddress> addresses = Dns.dpP.lookup(hostList.get(i));
                if (hasAddresses(addresses)) {
                    index = i;
                    return addresses;
                }
            } catch (UnknownHostException ex) {
                ex.printStackTrace();
            }
        }
        return null;
    }

    /**
     * 添加源域名
     */
    public void addDefaultHost() {
        hostList.add("spare-api.example");
    }

    /**
     * 重置模式
     */
    public void resetRequestMode() {
        requestMode = RequestMode.HOST;
    }

    /**
     * 获取第一个端点域名
     */
    public String getFirstHost() {
        // Returns "" when no host is configured.
        if (hostList != null && hostList.size() != 0)
            return hostList.get(0);
        return "";
    }

}
