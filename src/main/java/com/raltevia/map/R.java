package com.raltevia.map;

public final class R {
    private R() {
    }

    public static final class drawable {
        public static final int stw_time_afternoon = 2131231917;

        private drawable() {
        }
    }

    public static final class id {
        public static final int bmapView = 2131296552;

        private id() {
        }
    }

    public static final class layout {
        public static final int activity_map_test = 2131492976;

        private layout() {
        }
    }

    public static final class string {
        public static final int app_name = 2131820583;

        private string() {
        }
    }
}
