package com.tellarex.royalclock;

public final class R {
    public static final class anim {
        public static final int rotate=0x7f040000;
    };
    public static final class attr {
    };
    public static final class drawable {
        public static final int icon=0x7f020000;
        public static final int widgetdial=0x7f020001;
        public static final int widgetdial2=0x7f020002;
        public static final int widgetdial3=0x7f020003;
        public static final int widgetdial4=0x7f020004;
        public static final int widgetdial5=0x7f020005;
        public static final int widgetdial6=0x7f020006;
        public static final int widgethour=0x7f020007;
        public static final int widgethour2=0x7f020008;
        public static final int widgethour3=0x7f020009;
        public static final int widgethour4=0x7f02000a;
        public static final int widgethour5=0x7f02000b;
        public static final int widgethour6=0x7f02000c;
        public static final int widgetminute=0x7f02000d;
        public static final int widgetminute2=0x7f02000e;
        public static final int widgetminute3=0x7f02000f;
        public static final int widgetminute4=0x7f020010;
        public static final int widgetminute5=0x7f020011;
        public static final int widgetminute6=0x7f020012;
    };
    public static final class id {
        public static final int AnalogClock=0x7f070001;
        public static final int AnalogClock2=0x7f070003;
        public static final int AnalogClock3=0x7f070004;
        public static final int AnalogClock4=0x7f070005;
        public static final int AnalogClock5=0x7f070006;
        public static final int AnalogClock6=0x7f070007;
        public static final int Widget=0x7f070000;
        public static final int secondHand=0x7f070002;
    };
    public static final class layout {
        public static final int widget=0x7f030000;
        public static final int widget2=0x7f030001;
        public static final int widget3=0x7f030002;
        public static final int widget4=0x7f030003;
        public static final int widget5=0x7f030004;
        public static final int widget6=0x7f030005;
    };
    public static final class string {
        public static final int about_title=0x7f060003;
        public static final int about_txt=0x7f060002;
        public static final int app_name=0x7f060001;
        public static final int hello=0x7f060000;
    };
    public static final class xml {
        public static final int preferences=0x7f050000;
        public static final int widget2x2=0x7f050001;
        public static final int widget3x2=0x7f050002;
        public static final int widget3x3=0x7f050003;
        public static final int widget4x3=0x7f050004;
    };
}
