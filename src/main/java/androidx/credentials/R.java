package androidx.credentials;

public final class R {

    public static final class drawable {
        public static int ic_other_sign_in = 2131231173;
        public static int ic_passkey = 2131231174;
        public static int ic_password = 2131231175;

        private drawable() {
        }
    }

    public static final class string {
        public static int android_credentials_TYPE_PASSWORD_CREDENTIAL = 2131951647;
        public static int androidx_credentials_TYPE_PUBLIC_KEY_CREDENTIAL = 2131951648;

        private string() {
        }
    }

    private R() {
    }
}
