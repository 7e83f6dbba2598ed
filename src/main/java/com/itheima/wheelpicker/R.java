package com.itheima.wheelpicker;

public final class R {
    public static final class array {
        public static final int WheelArrayDefault = 2130903040;
        public static final int WheelArrayWeek = 2130903041;
    }

    public static final class attr {
        public static final int wheel_atmospheric = 2130969690;
        public static final int wheel_curtain = 2130969691;
        public static final int wheel_curtain_color = 2130969692;
        public static final int wheel_curved = 2130969693;
        public static final int wheel_cyclic = 2130969694;
        public static final int wheel_data = 2130969695;
        public static final int wheel_indicator = 2130969696;
        public static final int wheel_indicator_color = 2130969697;
        public static final int wheel_indicator_size = 2130969698;
        public static final int wheel_item_align = 2130969699;
        public static final int wheel_item_space = 2130969700;
        public static final int wheel_item_text_color = 2130969701;
        public static final int wheel_item_text_size = 2130969702;
        public static final int wheel_maximum_width_text = 2130969703;
        public static final int wheel_maximum_width_text_position = 2130969704;
        public static final int wheel_same_width = 2130969705;
        public static final int wheel_selected_item_position = 2130969706;
        public static final int wheel_selected_item_text_color = 2130969707;
        public static final int wheel_visible_item_count = 2130969708;
    }

    public static final class dimen {
        public static final int WheelIndicatorSize = 2131165184;
        public static final int WheelItemSpace = 2131165185;
        public static final int WheelItemTextSize = 2131165186;
        public static final int WheelMargins = 2131165187;
    }

    public static final class id {
        public static final int center = 2131296394;
        public static final int left = 2131296754;
        public static final int right = 2131296937;
        public static final int wheel_date_picker_day = 2131297359;
        public static final int wheel_date_picker_day_tv = 2131297360;
        public static final int wheel_date_picker_month = 2131297361;
        public static final int wheel_date_picker_month_tv = 2131297362;
        public static final int wheel_date_picker_year = 2131297363;
        public static final int wheel_date_picker_year_tv = 2131297364;
    }

    public static final class layout {
        public static final int view_wheel_date_picker = 2131493175;
    }

    public static final class string {
        public static final int Day = 2131755010;
        public static final int Month = 2131755011;
        public static final int Year = 2131755012;
    }

    public static final class styleable {
        public static final int WheelPicker_wheel_atmospheric = 0;
        public static final int WheelPicker_wheel_curtain = 1;
        public static final int WheelPicker_wheel_curtain_color = 2;
        public static final int WheelPicker_wheel_curved = 3;
        public static final int WheelPicker_wheel_cyclic = 4;
        public static final int WheelPicker_wheel_data = 5;
        public static final int WheelPicker_wheel_indicator = 6;
        public static final int WheelPicker_wheel_indicator_color = 7;
        public static final int WheelPicker_wheel_indicator_size = 8;
        public static final int WheelPicker_wheel_item_align = 9;
        public static final int WheelPicker_wheel_item_space = 10;
        public static final int WheelPicker_wheel_item_text_color = 11;
        public static final int WheelPicker_wheel_item_text_size = 12;
        public static final int WheelPicker_wheel_maximum_width_text = 13;
        public static final int WheelPicker_wheel_maximum_width_text_position = 14;
        public static final int WheelPicker_wheel_same_width = 15;
        public static final int WheelPicker_wheel_selected_item_position = 16;
        public static final int WheelPicker_wheel_selected_item_text_color = 17;
        public static final int WheelPicker_wheel_visible_item_count = 18;
        public static final int[] WheelPicker = new int[]{2130969690, 2130969691, 2130969692, 2130969693, 2130969694, 2130969695, 2130969696, 2130969697, 2130969698, 2130969699, 2130969700, 2130969701, 2130969702, 2130969703, 2130969704, 2130969705, 2130969706, 2130969707, 2130969708};
    }

}
