/*
 * Holds a date and time in the form RCI's service uses, written as seven elements in propOrder
 * order: year, month, day, monthNumber, hour, minute and second. The month appears twice, as a
 * MonthEnum name and as an int. Nothing here keeps the two in step, so callers must set both. The
 * accessors only read and write fields.
 */
package za.co.cyvenor;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * A date and time as RCI gives it: the month both by name and by number.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Date", propOrder = {
    "year",
    "month",
    "day",
    "monthNumber",
    "hour",
    "minute",
    "second"
})
public class Date {

    protected int year;
    protected MonthEnum month;
    protected int day;
    // Not derived from month: setting month to MAR leaves this 0 unless setMonthNumber is called
    // too.
    protected int monthNumber;
    // Ints default to 0, so an unset time is sent as hour 0, minute 0, second 0.
    protected int hour;
    protected int minute;
    protected int second;

    public int getYear() {
        return year;
    }

    public void setYear(int value) {
        this.year = value;
    }

    public MonthEnum getMonth() {
        return month;
    }

    public void setMonth(MonthEnum value) {
        this.month = value;
    }

    public int getDay() {
        return day;
    }

    public void setDay(int value) {
        this.day = value;
    }

    public int getMonthNumber() {
        return monthNumber;
    }

    public void setMonthNumber(int value) {
        this.monthNumber = value;
    }

    public int getHour() {
        return hour;
    }

    public void setHour(int value) {
        this.hour = value;
    }

    public int getMinute() {
        return minute;
    }

    public void setMinute(int value) {
        this.minute = value;
    }

    public int getSecond() {
        return second;
    }

    public void setSecond(int value) {
        this.second = value;
    }

}
