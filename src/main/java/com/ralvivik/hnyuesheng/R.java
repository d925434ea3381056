package com.ralvivik.hnyuesheng;

public final class R {

    private R() {
    }

    public static final class drawable {
        public static int icon = 0x7f0700c8;

        private drawable() {
        }
    }

    public static final class string {
        public static int app_name = 0x7f0e001c;
        public static int dcloud_permission_read_phone_state_message = 0x7f0e011c;
        public static int dcloud_permission_write_external_storage_message = 0x7f0e011d;

        private string() {
        }
    }

    public static final class style {
        public static int DCloudActivityTheme = 0x7f1000a5;
        public static int DCloudTranslucentTheme = 0x7f1000a8;

        private style() {
        }
    }
}
