/*
 * Plain data holder for one caller: avatar drawable id, name, number, brand and location.
 */
package app.lanvilio.ui;

/**
 * 模拟来电的联系人；location 是号码归属地
 */
public class CallInfo {
    public int avatarResId;
    public String name;
    public String number;
    public String brand;
    public String location;
}
