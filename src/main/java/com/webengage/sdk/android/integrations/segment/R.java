package com.webengage.sdk.android.integrations.segment;

public final class R {
    private R() {
    }

    public static final class drawable {
        public static final int carousel_v1_drop_shadow = 2131230866;
        public static final int left = 2131231463;
        public static final int right = 2131231559;
        public static final int star_selected = 2131231609;
        public static final int star_unselected = 2131231610;

        private drawable() {
        }
    }

    public static final class id {
        public static final int action_list = 2131296364;
        public static final int actions = 2131296410;
        public static final int actions_container = 2131296411;
        public static final int app_name = 2131296467;
        public static final int big_picture_container = 2131296514;
        public static final int big_picture_image = 2131296515;
        public static final int carousel_body_landscape = 2131296622;
        public static final int carousel_body_portrait = 2131296623;
        public static final int carousel_landscape_container = 2131296624;
        public static final int carousel_landscape_desc = 2131296625;
        public static final int carousel_landscape_image = 2131296626;
        public static final int carousel_portrait_0_container = 2131296627;
        public static final int carousel_portrait_0_desc = 2131296628;
        public static final int carousel_portrait_0_image = 2131296629;
        public static final int carousel_portrait_1_container = 2131296630;
        public static final int carousel_portrait_1_desc = 2131296631;
        public static final int carousel_portrait_1_image = 2131296632;
        public static final int carousel_portrait_2_container = 2131296633;
        public static final int carousel_portrait_2_desc = 2131296634;
        public static final int carousel_portrait_2_image = 2131296635;
        public static final int carousel_v1_body = 2131296636;
        public static final int custom_base_container = 2131296795;
        public static final int custom_container = 2131296796;
        public static final int custom_head_container = 2131296797;
        public static final int custom_icon = 2131296798;
        public static final int custom_message = 2131296799;
        public static final int custom_small_head_container = 2131296803;
        public static final int custom_title = 2131296806;
        public static final int next = 2131297572;
        public static final int prev = 2131297745;
        public static final int push_base_container = 2131297790;
        public static final int push_base_margin_view = 2131297791;
        public static final int rating_v1_body = 2131297808;
        public static final int rating_v1_frame = 2131297809;
        public static final int rating_v1_icon = 2131297810;
        public static final int rating_v1_image = 2131297811;
        public static final int rating_v1_message = 2131297812;
        public static final int rating_v1_star1 = 2131297813;
        public static final int rating_v1_star10 = 2131297814;
        public static final int rating_v1_star2 = 2131297815;
        public static final int rating_v1_star3 = 2131297816;
        public static final int rating_v1_star4 = 2131297817;
        public static final int rating_v1_star5 = 2131297818;
        public static final int rating_v1_star6 = 2131297819;
        public static final int rating_v1_star7 = 2131297820;
        public static final int rating_v1_star8 = 2131297821;
        public static final int rating_v1_star9 = 2131297822;
        public static final int rating_v1_star_body = 2131297823;
        public static final int rating_v1_submit = 2131297824;
        public static final int rating_v1_submit_margin = 2131297825;
        public static final int rating_v1_title = 2131297827;
        public static final int small_icon = 2131298003;

        private id() {
        }
    }

    public static final class layout {
        public static final int big_picture = 2131492923;
        public static final int big_text = 2131492924;
        public static final int carousel_v1 = 2131492941;
        public static final int push_action_list = 2131493340;
        public static final int push_base = 2131493341;
        public static final int rating_v1 = 2131493342;

        private layout() {
        }
    }

    public static final class string {
        public static final int app_name = 2131886217;

        private string() {
        }
    }
}
