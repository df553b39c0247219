package com.ym.sdk.liantong;

public final class R {
    public static final class color {
        public static final int colorAccent = 0x7f050000;
        public static final int colorPrimary = 0x7f050001;
        public static final int colorPrimaryDark = 0x7f050002;
    }

    public static final class drawable {
        public static final int ic_launcher = 0x7f020001;
    }

    public static final class mipmap {
        public static final int ic_launcher = 0x7f030000;
    }

    public static final class string {
        public static final int APP_PROXY_NAME = 0x7f060000;/**CP游戏主类**/
        public static final int Game_Screenorientation = 0x7f060001;/** CP游戏横竖屏**/
        public static final int Game_isWuBanHao = 0x7f060002;/**CP游戏是否为无版号游戏 **/
        public static final int PAY_PLUGINS = 0x7f060003;/** 加载哪些计费插件 **/
        public static final int SDK_EXIT = 0x7f060004;/** SDK是否启用自带退出框**/
        public static final int SDK_EXITWITHJIDI = 0x7f060005;//** SDK退出时是否直接调用集地退出方法**/
        public static final int USER_PLUGINS = 0x7f060006;/** 加载哪些账号插件 **/
        public static final int app_name = 0x7f060007;
    }

    public static final class style {
        public static final int AppBaseTheme = 0x7f040000;
        public static final int AppTheme = 0x7f040001;
        public static final int Theme_Dialog_Custom = 0x7f040004;
        public static final int Theme_UPPay = 0x7f040003;
    }
}
