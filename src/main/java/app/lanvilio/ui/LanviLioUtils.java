/*
 * Holds state shared by the call screens and helpers: the contact list indexed by the "position"
 * intent extra, the ringtone URI that RingtoneLoader fills, and lookup tables.
 * requestStatusBarHeight sizes a spacer view to the status bar through the notch library, and
 * applyStatusBarHeight does the resize in its callback. formatCity tidies location strings for
 * display.
 */
package app.lanvilio.ui;

import android.app.Activity;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;

import com.raldator.module_virtual_caller.ui.R;
import com.smarx.notchlib.INotchScreen;
import com.smarx.notchlib.NotchScreenManager;

import java.util.ArrayList;
import java.util.List;

public class LanviLioUtils {

    /**
     * Static and mutable; the fragments read entries by index, so an entry must exist at each
     * index they are given.
     */
    public static List<CallInfo> contacts = new ArrayList<>();
    public static String ringtoneUri = "";
    public static long startTime;
    public static String[] phonePrefixes = {"188", "155", "138", "187"};
    public static int[] avatarResIds = {R.mipmap.ic_virtual_caller_people_1, R.mipmap.ic_virtual_caller_people_2, R.mipmap.ic_virtual_caller_people_3, R.mipmap.ic_virtual_caller_people_4, R.mipmap.ic_virtual_caller_people_5, R.mipmap.ic_virtual_caller_people_6, R.mipmap.ic_virtual_caller_people_7, R.mipmap.ic_virtual_caller_people_8};
    public static String[] nicknames = {"老婆", "宝贝", "老妈", "老爸", "经理", "王总", "龙哥", "陌生号码"};

    /**
     * Lets the activity draw into the notch first, then resizes view asynchronously once the notch
     * info arrives.
     */
    public static void requestStatusBarHeight(Activity activity, View view) {
        NotchScreenManager.getInstance().setDisplayInNotch(activity);
        NotchScreenManager.getInstance().getNotchInfo(activity, result -> applyStatusBarHeight(view, result));
    }

    public static void applyStatusBarHeight(View view, INotchScreen.NotchScreenInfo result) {
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        // Uses the bottom of the first rect only when the screen has a notch and the list is non-empty.
        // Otherwise it uses 10 dp rounded: density 3.0 gives 30.5, which becomes 30 px.
        if (result.hasNotch && result.notchRects.size() > 0) {
            layoutParams.height = result.notchRects.get(0).bottom;
        } else {
            //默认状态栏高度
            layoutParams.height = (int) (Resources.getSystem().getDisplayMetrics().density * 10 + 0.5f);
        }
        // Setting the params again makes the view request a new layout; changing the height field
        // alone does not.
        view.setLayoutParams(layoutParams);
    }

    /**
     * Collapses the four doubled municipality names, so "上海上海" gives "上海". A null input gives an
     * empty string, and anything else comes back unchanged.
     */
    public static String formatCity(String str) {

        if (str == null) {
            return "";
        } else if (str.equals("北京北京")) {
            return "北京";
        } else if (str.equals("天津天津")) {
            return "天津";
        } else if (str.equals("重庆重庆")) {
            return "重庆";
        } else if (str.equals("上海上海")) {
            return "上海";
        } else {
            return str;
        }

    }
}
