/*
 * Constants shared by the statistics client: platform code, host and default user id.
 */
package com.galvenia.lib_stlstatistics;

public interface Config {

    int ANDROID = 2;

    String HOST = "https://stats-api.example/";

    String DEFAULT_USER_ID = "0";

}
