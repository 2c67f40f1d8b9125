/*
 * Models the reverse-geocoding reply that GeoSearcher parses with a default Gson instance, which
 * matches JSON keys to field names exactly; that is why fields keep snake_case names such as
 * city_code and formatted_address. The reply nests status and msg beside a result holding
 * addressComponent, formatted_address and location. GeoSearcher reads only location's lon and lat
 * and the poi, address, city and city_code components.
 */
package com.yx.talk.geosearch;

import java.io.Serializable;

public class GeocodeResponse implements Serializable {
    private String msg;
    /**
     * Null when the reply has no result key; GeoSearcher checks this before reading anything
     * nested inside it.
     */
    private GeocodeResult result;
    /**
     * Declared as String; Gson also accepts a JSON number here and stores its digits as text, e.g.
     * 0 becomes "0".
     */
    private String status;

    public String getMsg() {
        return msg;
    }

    public GeocodeResult getResult() {
        return result;
    }

    public String getStatus() {
        return status;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setResult(GeocodeResult result) {
        this.result = result;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * Static nested, so Gson can build it without an enclosing GeocodeResponse; GeoSearcher reads
     * both location and addressComponent whenever result is present.
     */
    public static class GeocodeResult implements Serializable {
        private GeocodeResult.AddressComponent addressComponent;
        /**
         * Not read by GeoSearcher, which builds its snippet from addressComponent.address instead.
         */
        private String formatted_address;
        private GeocodeResult.GeocodeLocation location;

        public GeocodeResult.AddressComponent getAddressComponent() {
            return addressComponent;
        }

        public String getFormatted_address() {
            return formatted_address;
        }

        public GeocodeResult.GeocodeLocation getLocation() {
            return location;
        }

        public void setAddressComponent(GeocodeResult.AddressComponent addressComponent) {
            this.addressComponent = addressComponent;
        }

        public void setFormatted_address(String formatted_address) {
            this.formatted_address = formatted_address;
        }

        public void setLocation(GeocodeResult.GeocodeLocation location) {
            this.location = location;
        }

        /**
         * Holds one string per named part, from nation down to town plus road, poi and address,
         * with a paired _code or _distance where given; absent strings stay null and absent ints
         * stay 0.
         */
        public static class AddressComponent implements Serializable {
            /**
             * Becomes the bean snippet in GeoSearcher.
             */
            private String address;
            /**
             * Typed int, so Gson rejects a fractional JSON value here with a JsonSyntaxException
             * and the whole reply fails to parse.
             */
            private int address_distance;
            private String address_position;
            private String city;
            /**
             * Copied with city into the bean's city code by GeoSearcher.
             */
            private String city_code;
            private String county;
            private String county_code;
            private String nation;
            /**
             * Becomes the bean title in GeoSearcher.
             */
            private String poi;
            private int poi_distance;
            private String poi_position;
            private String province;
            private String province_code;
            private String road;
            private int road_distance;
            private String town;
            private String town_code;

            public String getAddress() {
                return address;
            }

            public int getAddress_distance() {
                return address_distance;
            }

            public String getAddress_position() {
                return address_position;
            }

            public String getCity() {
                return city;
            }

            public String getCity_code() {
                return city_code;
            }

            public String getCounty() {
                return county;
            }

            public String getCounty_code() {
                return county_code;
            }

            public String getNation() {
                return nation;
            }

            public String getPoi() {
                return poi;
            }

            public int getPoi_distance() {
                return poi_distance;
            }

            public String getPoi_position() {
                return poi_position;
            }

            public String getProvince() {
                return province;
            }

            public String getProvince_code() {
                return province_code;
            }

            public String getRoad() {
                return road;
            }

            public int getRoad_distance() {
                return road_distance;
            }

            public String getTown() {
                return town;
            }

            public String getTown_code() {
                return town_code;
            }

            public void setAddress(String address) {
                this.address = address;
            }

            public void setAddress_distance(int address_distance) {
                this.address_distance = address_distance;
            }

            public void setAddress_position(String address_position) {
                this.address_position = address_position;
            }

            public void setCity(String city) {
                this.city = city;
            }

            public void setCity_code(String city_code) {
                this.city_code = city_code;
            }

            public void setCounty(String county) {
                this.county = county;
            }

            public void setCounty_code(String county_code) {
                this.county_code = county_code;
            }

            public void setNation(String nation) {
                this.nation = nation;
            }

            public void setPoi(String poi) {
                this.poi = poi;
            }

            public void setPoi_distance(int poi_distance) {
                this.poi_distance = poi_distance;
            }

            public void setPoi_position(String poi_position) {
                this.poi_position = poi_position;
            }

            public void setProvince(String province) {
                this.province = province;
            }

            public void setProvince_code(String province_code) {
                this.province_code = province_code;
            }

            public void setRoad(String road) {
                this.road = road;
            }

            public void setRoad_distance(int road_distance) {
                this.road_distance = road_distance;
            }

            public void setTown(String town) {
                this.town = town;
            }

            public void setTown_code(String town_code) {
                this.town_code = town_code;
            }
        }

        /**
         * Reply coordinates copied into the bean's longitude and latitude; a missing key leaves
         * 0.0.
         */
        public static class GeocodeLocation implements Serializable {
            private double lat;
            private double lon;


            public double getLat() {
                return lat;
            }

            public double getLon() {
                return lon;
            }



            public void setLat(double lat) {
                this.lat = lat;
            }

            public void setLon(double lon) {
                this.lon = lon;
            }
        }
    }
}
