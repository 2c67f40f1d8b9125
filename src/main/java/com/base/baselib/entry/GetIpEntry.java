/*
 * Holds an IP address and its country, region and city, all as strings.
 */
package com.base.baselib.entry;

public class GetIpEntry {

    public String ip;
    public String country;
    public String region;
    public String city;

}
