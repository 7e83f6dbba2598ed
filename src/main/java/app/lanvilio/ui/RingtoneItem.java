/*
 * One ringtone choice: its display title, its uri as text, and whether it is selected.
 */
package app.lanvilio.ui;

public class RingtoneItem {
    public boolean selected;
    public String title;
    public String uri;

    public RingtoneItem(boolean selected, String title, String uri) {
        this.selected = selected;
        this.title = title;
        this.uri = uri;
    }
}
