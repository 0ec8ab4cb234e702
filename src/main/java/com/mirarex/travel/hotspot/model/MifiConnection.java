/*
 * Holds data usage figures, device status text, timestamps and plan purchase details for one
 * connection as a plain mutable object, with no JSON annotations or parceling. Values arrive
 * either all at once through the long constructor or one by one through the public fields and
 * setters.
 */
package com.mirarex.travel.hotspot.model;

public class MifiConnection {

    public String connName;
    public double totalData;
    public double usedData;
    /**
     * These readings are kept as ready-made strings, so no arithmetic is done on them here.
     */
    public String battery , connections,signal,country,status  , RemainingDays , RemainingTime;
    /**
     * Boxed Long, so both can be null: the no-arg constructor leaves them null, and unboxing such
     * a result into a long throws NullPointerException.
     */
    public Long addedTime ,  ExpireTime;
    public double Price,  ValidHours, DataSize ;
    /**
     * These four have no accessors; they are read and set only through the public fields or the
     * constructor.
     */
    public String PlanName , OrderId , TransactionId,PlanId ;

    /**
     * addedTime and ExpireTime arrive as primitive long and are autoboxed, so this constructor
     * never leaves them null; every other value is stored as given, without checks.
     */
    public MifiConnection(String connName, double totalData, double usedData, long addedTime, long ExpireTime, String battery,
                          String connections, String signal, String country, String status, String RemainingDays, String RemainingTime,
                          double Price, double ValidHours, double DataSize, String PlanName, String OrderId, String TransactionId , String PlanId) {
        this.connName = connName;
        this.totalData = totalData;
        this.usedData = usedData;
        this.addedTime = addedTime;
        this.ExpireTime = ExpireTime;
        this.battery = battery;
        this.connections = connections;
        this.signal = signal;
        this.country = country;
        this.status = status;
        this.RemainingDays = RemainingDays;
        this.RemainingTime = RemainingTime;
        this.Price = Price;
        this.ValidHours = ValidHours;
        this.DataSize = DataSize;
        this.PlanName = PlanName;
        this.OrderId = OrderId;
        this.TransactionId = TransactionId;
        this.PlanId = PlanId;
    }

    /**
     * Leaves each field at its default: doubles 0.0, strings and both Long times null.
     */
    public MifiConnection() {
    }

    /**
     * Overloaded with setTotalData(int): an int argument such as setTotalData(5) selects the int
     * version, which widens to 5.0 in the same double field, so both give the same result.
     */
    public void setTotalData(double totalData) {
        this.totalData = totalData;
    }

    public void setUsedData(double usedData) {
        this.usedData = usedData;
    }

    public Long getAddedTime() {
        return addedTime;
    }

    public void setAddedTime(Long addedTime) {
        this.addedTime = addedTime;
    }

    public Long getExpireTime() {
        return ExpireTime;
    }

    public void setExpireTime(Long expireTime) {
        ExpireTime = expireTime;
    }

    public String getConnName() {
        return connName;
    }

    public void setConnName(String connName) {
        this.connName = connName;
    }

    public double getTotalData() {
        return totalData;
    }

    public void setTotalData(int totalData) {
        this.totalData = totalData;
    }

    public double getUsedData() {
        return usedData;
    }

    /**
     * Same overload pattern as setTotalData: int and double arguments both end up in the double
     * usedData field.
     */
    public void setUsedData(int usedData) {
        this.usedData = usedData;
    }

    public String getBattery() {
        return battery;
    }

    public void setBattery(String battery) {
        this.battery = battery;
    }

    public String getConnections() {
        return connections;
    }

    public void setConnections(String connections) {
        this.connections = connections;
    }

    public String getSignal() {
        return signal;
    }

    public void setSignal(String signal) {
        this.signal = signal;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getRemainingDays() {
        return RemainingDays;
    }

    public void setRemainingDays(String remainingDays) {
        RemainingDays = remainingDays;
    }

    public String getRemainingTime() {
        return RemainingTime;
    }

    public void setRemainingTime(String remainingTime) {
        RemainingTime = remainingTime;
    }

    public double getPrice() {
        return Price;
    }

    public void setPrice(double price) {
        Price = price;
    }

    public double getValidHours() {
        return ValidHours;
    }

    public void setValidHours(double validHours) {
        ValidHours = validHours;
    }

    public double getDataSize() {
        return DataSize;
    }

    public void setDataSize(double dataSize) {
        DataSize = dataSize;
    }



}
