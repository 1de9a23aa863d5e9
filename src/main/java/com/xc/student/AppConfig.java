/*
 * Holds compile-time constants for the release build: application identity, version, debug and
 * mock flags, and the base addresses of the API, user, evaluation and file services.
 */
package com.xc.student;

public final class AppConfig {

    public static final String APPLICATION_ID = "com.xc.student";
    public static final String BUILD_TYPE = "release";
    public static final String FLAVOR = "xcstudent";
    public static final String VERSION_NAME = "2.0.3";
    public static final int VERSION_CODE = 10;

    public static final boolean DEBUG = false;
    public static final boolean MOCK_DATA = false;

    /**
     * Both service base addresses end with a slash, so a relative endpoint path is appended
     * directly after it.
     */
    public static final String BASE_URL = "http://api.example:9002/service/";
    //用户信息服务
    public static final String USER_SERVICE_URL = "http://api.example:9002/service/userservice/";

    public static final String EVALUATE_URL = "http://evaluate.example/";

    // Oss
    public static final String OSS_FILE_URL = "http://files.example/";

    public static final boolean TEST_MODE = false;

}
