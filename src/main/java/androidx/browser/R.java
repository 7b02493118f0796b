package androidx.browser;

public final class R {
    private R() {
    }

    public static final class id {

        public static final int browser_actions_header_text = 2131362157;
        public static final int browser_actions_menu_item_icon = 2131362158;
        public static final int browser_actions_menu_item_text = 2131362159;
        public static final int browser_actions_menu_items = 2131362160;
        public static final int browser_actions_menu_view = 2131362161;

        private id() {
        }
    }

    public static final class color {
        public static final int browser_actions_bg_grey = 2131099694;
        public static final int browser_actions_divider_color = 2131099695;
        public static final int browser_actions_text_color = 2131099696;
        public static final int browser_actions_title_color = 2131099697;

        private color() {
        }
    }

    public static final class dimen {
        public static final int browser_actions_context_menu_max_width = 2131166030;
        public static final int browser_actions_context_menu_min_padding = 2131166031;

        private dimen() {
        }
    }

    public static final class layout {
        public static final int browser_actions_context_menu_page = 2131558505;
        public static final int browser_actions_context_menu_row = 2131558506;

        private layout() {
        }
    }

    public static final class string {
        public static final int    copy_toast_msg                  = 2131951998;
        public static final int    fallback_menu_item_copy_link    = 2131952190;
        public static final int    fallback_menu_item_open_in_browser = 2131952191;
        public static final int    fallback_menu_item_share_link   = 2131952192;

        private string() {
        }
    }

    public static final class xml {
        public static final int    image_share_filepaths           = 2132148225;

        private xml() {
        }
    }
}
