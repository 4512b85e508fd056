package com.umeng;

public final class R {
    private R() {}

    public static final class drawable {
        private drawable() {}

        public static final int umeng_socialize_back_icon=0x7f0802d6;

        public static final int umeng_socialize_btn_bg=0x7f0802d7;

        public static final int umeng_socialize_copy=0x7f0802d8;

        public static final int umeng_socialize_copyurl=0x7f0802d9;

        public static final int umeng_socialize_delete=0x7f0802da;

        public static final int umeng_socialize_edit_bg=0x7f0802dc;

        public static final int umeng_socialize_menu_default=0x7f0802dd;

        public static final int umeng_socialize_more=0x7f0802de;

        public static final int umeng_socialize_share_music=0x7f0802df;

        public static final int umeng_socialize_share_video=0x7f0802e0;

        public static final int umeng_socialize_share_web=0x7f0802e1;
    }

    public static final class layout {
        private layout() {}

        public static final int socialize_share_menu_item=0x7f0c0195;
        public static final int umeng_socialize_oauth_dialog=0x7f0c01ad;
        public static final int umeng_socialize_share=0x7f0c01ae;
    }

    public static final class string {
        private string() {}

        public static final int app_name=0x7f110042;
        public static final int umeng_socialize_sharetodouban=0x7f110117;
        public static final int umeng_socialize_sharetolinkin=0x7f110118;
        public static final int umeng_socialize_sharetorenren=0x7f110119;
        public static final int umeng_socialize_sharetosina=0x7f11011a;
        public static final int umeng_socialize_sharetotencent=0x7f11011b;
        public static final int umeng_socialize_sharetotwitter=0x7f11011c;
    }

    public static final class id {
        private id() {}

        public static final int progress_bar_parent=0x7f090410;

        public static final int root=0x7f090443;

        public static final int socialize_image_view=0x7f0904ac;

        public static final int socialize_text_view=0x7f0904ad;

        public static final int umeng_back=0x7f0905c4;

        public static final int umeng_del=0x7f0905c5;

        public static final int umeng_image_edge=0x7f0905c6;

        public static final int umeng_share_btn=0x7f0905c7;

        public static final int umeng_share_icon=0x7f0905c8;

        public static final int umeng_socialize_follow=0x7f0905c9;

        public static final int umeng_socialize_follow_check=0x7f0905ca;

        public static final int umeng_socialize_share_bottom_area=0x7f0905cb;

        public static final int umeng_socialize_share_edittext=0x7f0905cc;

        public static final int umeng_socialize_share_titlebar=0x7f0905cd;

        public static final int umeng_socialize_share_word_num=0x7f0905ce;

        public static final int umeng_socialize_titlebar=0x7f0905cf;

        public static final int umeng_title=0x7f0905d0;

        public static final int umeng_web_title=0x7f0905d1;

        public static final int webView=0x7f090634;
    }

    public static final class style {
        private style() {}

        public static final int Theme_UMDefault=0x7f120283;

        public static final int umeng_socialize_popup_dialog=0x7f12045e;

    }

}
