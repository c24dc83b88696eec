package com.galvedex.webview_library;

public final class R {
    private R() {
    }

    public static final class id {
        private id() {
        }

        public static final int close_btn = 2131361978;
        public static final int pre_load_close_btn = 2131362396;
        public static final int webview = 2131362557;
    }

    public static final class drawable {
        private drawable() {
        }

        public static final int close = 2131230962;
    }

    public static final class dimen {
        private dimen() {
        }

        public static final int fab_margin = 2131165376;
        public static final int close_btn_margin = 2131165316;
        public static final int close_btn_width = 2131165317;

        public static final int pre_load_close_btn_id = 2131165688;
    }

    public static final class string {
        private string() {
        }

        public static final int first_fragment_label = 2131886242;
        public static final int hello_first_fragment = 2131886249;
        public static final int hello_second_fragment = 2131886250;
        public static final int next = 2131886346;
        public static final int previous = 2131886363;
        public static final int second_fragment_label = 2131886373;
        public static final int title_activity_app_luck_web_view = 2131886379;


        public static final int close_btn_desc = 2131886193;
    }

    public static final class layout {
        private layout() {
        }

        public static final int activity_app_luck_pre_load_web_view = 2131558428;
        public static final int activity_app_luck_web_view = 2131558429;
    }

    public static final class style {
        private style() {
        }

        public static final int Theme_Appluckintergrationguideuniwebviewandroid_AppBarOverlay = 2131952066;
        public static final int Theme_Appluckintergrationguideuniwebviewandroid_PopupOverlay = 2131952067;
    }
}
