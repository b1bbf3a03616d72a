/*
 * One vehicle option inside the quote lists of GetQuoteResponse, describing the vehicle and its
 * fares. Every field is a String, so no amount is parsed or added up here.
 */
package za.co.drataza;

public class Price {

    /**
     * trip_price, total_fare and bse_fare are separate text values; this class never derives one
     * from another.
     */
    private String trip_price;
    private String vehicle_id;
    private String vehicle_name;
    /**
     * Capacity held as text; comparing it with a quote's passenger count means parsing both first.
     */
    private String vehicle_max_passengers;
    private String total_fare;
    private String bse_fare;
    private String fare_format;


    public String getTrip_price() {
        return trip_price;
    }

    public void setTrip_price(String trip_price) {
        this.trip_price = trip_price;
    }

    public String getVehicle_id() {
        return vehicle_id;
    }

    public void setVehicle_id(String vehicle_id) {
        this.vehicle_id = vehicle_id;
    }

    public String getVehicle_max_passengers() {
        return vehicle_max_passengers;
    }

    public void setVehicle_max_passengers(String vehicle_max_passengers) {
        this.vehicle_max_passengers = vehicle_max_passengers;
    }

    public String getVehicle_name() {
        return vehicle_name;
    }

    public void setVehicle_name(String vehicle_name) {
        this.vehicle_name = vehicle_name;
    }

    public String getTotal_fare() {
        return total_fare;
    }

    public void setTotal_fare(String total_fare) {
        this.total_fare = total_fare;
    }

    public String getBse_fare() {
        return bse_fare;
    }

    public void setBse_fare(String bse_fare) {
        this.bse_fare = bse_fare;
    }

    public String getFare_format() {
        return fare_format;
    }

    public void setFare_format(String fare_format) {
        this.fare_format = fare_format;
    }
}
