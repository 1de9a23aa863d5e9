package com.xc.student;

/** The seed students of stubs/server/seed.json that the tests log in as. */
public final class TestData {
    public static final String ACCOUNT = "G440101200801010011";
    public static final String PASSWORD = "abc12345";

    private TestData() {
    }
}
