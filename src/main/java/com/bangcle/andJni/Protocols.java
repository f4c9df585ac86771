package com.bangcle.andJni;

/**
 * The protocol numbers that the SDK's own calls post to the server (the last part of each URL).
 */
final class Protocols {
    static final int ACTIVATE = 1;
    static final int INIT = 2;
    static final int REGISTER = 3;
    static final int LOGIN = 4;
    static final int BIND_ACCOUNT = 5;
    static final int VERIFY_ACCOUNT = 6;
    static final int LOGOUT = 7;
    static final int USER = 8;
    static final int COLLECT = 9;
    static final int ORDER = 10;
    static final int PAY_LIST = 11;
    static final int QUERY_ROLE_BIND = 12;
    static final int QUERY_BALANCE = 13;
    static final int REPORT_ONLINE = 14;
    static final int SUBMIT_PAY = 15;
    static final int BIND_ROLE = 16;

    private Protocols() {
    }
}
